// Stand-in for the pay plug-in's reply callback: answers the Dart call as the plug-in's codec wraps it,
// [value] on success and [error class, message, details] on failure (outside code).
package unnamed;

import java.util.Arrays;

public final class EngineCallback {
    public final Engine engine;
    public final int kind;

    public EngineCallback(Engine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    public void success(Object value) {
        engine.reply(Arrays.asList(value));
    }

    public void error(Throwable error) {
        engine.reply(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null));
    }
}
