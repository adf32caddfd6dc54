// Stand-in for the pay plug-in's task-to-reply bridge (outside code): the value, converted, or the error goes to the reply.
package unnamed;

public final class TaskCallbacks {
    public static void subscribe(PigeonReply reply, Continuation converter, PendingTask task) {
        task.subscribe(value -> {
            reply.success(converter.invoke(value));
            return SuspendedValue.INSTANCE;
        }, error -> {
            reply.error((Throwable) error);
            return SuspendedValue.INSTANCE;
        });
    }
}
