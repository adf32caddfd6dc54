// Stand-in for Google data transport's batched log request (outside code): the events one upload sends.
package unnamed;

import java.util.List;

public final class LogRequest {
    public final List<Object> events;

    public LogRequest(List<Object> events) {
        this.events = events;
    }
}
