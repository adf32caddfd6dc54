// Stand-in for Kotlin's Result helpers: a failure is held as an OutcomeFailure, any other value is a success (outside code).
package unnamed;

public final class Outcome {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof OutcomeFailure ? ((OutcomeFailure) result).exception : null;
    }
}
