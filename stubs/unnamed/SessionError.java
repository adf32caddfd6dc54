// Stand-in for the pay SDK's session result when the session could not be read (outside code).
package unnamed;

public final class SessionError extends SessionResult {
    public final Throwable error;

    public SessionError(Throwable error) {
        this.error = error;
    }
}
