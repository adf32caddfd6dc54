// Stand-in for the pay SDK's session request (outside code): reads the user's session through its source.
package unnamed;

import java.util.concurrent.Callable;

public final class SessionRequest implements Callable<SessionResult> {
    public final SessionSource source;
    public final int kind;

    public SessionRequest(SessionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public SessionResult call() {
        return source.api.session();
    }
}
