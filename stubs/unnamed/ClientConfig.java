// Stand-in for the pay SDK's client configuration: the factory its requests go through (outside code).
package unnamed;

public final class ClientConfig {
    public final RequestFactory requestFactory;

    public ClientConfig(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
