// Stand-in for the pay SDK's Task made from a Single (outside code): the Single runs at once and the outcome goes to
// the listeners on the main thread.
package unnamed;

public final class PendingTask {
    public final StateHolder holder;

    public PendingTask(ReactiveSingle single) {
        holder = TaskAdapter.fromSingle(single);
    }

    public void subscribe(Continuation onSuccess, Continuation onError) {
        holder.addListeners(onSuccess, onError);
    }
}
