// Stand-in for the pay SDK's error for a store service that can't be found or bound (outside code).
package unnamed;

public final class ServiceUnavailableException extends RuntimeException {
    public ServiceUnavailableException() {
        super("RuStore service is unavailable");
    }
}
