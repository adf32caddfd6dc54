// Stand-in for Kotlin's Result as a task holds it: the value, or a Failure (outside code).
package unnamed;

public final class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
