// Stand-in for Kotlin's NoWhenBranchMatchedException, thrown when an exhaustive `when` meets an unknown kind (outside code).
package unnamed;

public final class UnmatchedBranchException extends RuntimeException {
}
