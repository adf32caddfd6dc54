// Stand-in for kotlinx's channel of one-off screen events, holding up to its capacity (outside code).
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class StateChannel {
    public final ArrayBlockingQueue events;

    public StateChannel(int capacity) {
        this.events = new ArrayBlockingQueue(capacity);
    }
}
