// Stand-in for a Pigeon host API's reply (outside code): a value as [value], an error as [type, message, details].
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

public final class PigeonReply {
    public final Engine reply;
    public final int kind;

    public PigeonReply(Engine reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void success(Object value) {
        reply.reply(Collections.singletonList(value));
    }

    public void error(Throwable error) {
        reply.reply(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
}
