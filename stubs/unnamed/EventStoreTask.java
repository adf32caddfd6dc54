// Stand-in for a task of Google data transport's SQLite event store (outside code): the store it works on.
package unnamed;

public final class EventStoreTask {
    public final Object store;

    public EventStoreTask(DatabaseHelper store) {
        this.store = store;
    }
}
