// Stand-in for Kotlin's Result.Failure, the failed outcome holding its exception (outside code).
package unnamed;

public final class OutcomeFailure {
    public final Throwable exception;

    public OutcomeFailure(Throwable exception) {
        this.exception = exception;
    }
}
