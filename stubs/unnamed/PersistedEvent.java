// Stand-in for Google data transport's TransportContext (outside code): backend, priority and extras of stored events.
package unnamed;

public final class PersistedEvent {
    public final String backendName;
    public final PriorityMapper priority;
    public final byte[] extras;

    public PersistedEvent(String backendName, PriorityMapper priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static LogRequestBuilder builder() {
        return new LogRequestBuilder();
    }
}
