// Stand-in for Kotlin's Closeable.use ending: close after a failure, keeping that failure as the primary one (outside code).
package unnamed;

import java.io.Closeable;

public final class IoUtils {
    public static void closeAfterError(Closeable closeable, Throwable error) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }
}
