// Stand-in for the pay SDK's API client, the network edge of purchase actions (outside code).
package unnamed;

public final class ApiClient {
    public final RequestFactory requestFactory;

    public ApiClient(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
