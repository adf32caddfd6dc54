// Stand-in for the pay SDK's Single-to-task bridge: subscribes at once and completes the task with the outcome (outside code).
package unnamed;

public final class TaskAdapter {
    public static StateHolder fromSingle(ReactiveSingle single) {
        return complete(new StateHolder(), single);
    }

    public static StateHolder complete(StateHolder task, ReactiveSingle single) {
        single.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                task.complete(new TaskResult(value));
            }

            @Override
            public void onError(Throwable error) {
                task.complete(new TaskResult(new Failure(error)));
            }
        });
        return task;
    }
}
