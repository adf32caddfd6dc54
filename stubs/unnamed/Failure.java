// Stand-in for Kotlin's Result.Failure: the error a failed result carries (outside code).
package unnamed;

public final class Failure {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }
}
