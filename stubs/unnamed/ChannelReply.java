// Stand-in for a Pigeon API's reply handler (outside code): turns the Dart side's reply into the callback's outcome,
// null on success or the error.
package unnamed;

import java.util.List;

public final class ChannelReply {
    public final ResultCallback callback;
    public final String channelName;
    public final int kind;

    public ChannelReply(ResultCallback callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
        this.kind = kind;
    }

    // A reply that is no list means nothing answered on the channel; a list of more than one item is an error.
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.onResult(new IllegalStateException("channel-error: Unable to establish connection on channel: '" + channelName + "'."));
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            callback.onResult(new IllegalStateException(error.get(0) + ": " + error.get(1)));
        } else {
            callback.onResult(null);
        }
    }
}
