// Stand-in for Kotlin's intrinsics that end an exhausted `when` or a failed check (outside code).
package unnamed;

public final class Failures {
    public static void noBranchMatched() {
        throw new UnmatchedBranchException();
    }

    public static void noWhenBranchMatched() {
        throw new UnmatchedBranchException();
    }

    public static void unexpectedBranch() {
        throw new UnmatchedBranchException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
