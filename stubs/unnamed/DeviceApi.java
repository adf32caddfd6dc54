// Stand-in for the pay SDK's device API, the network edge of device information (outside code).
package unnamed;

public final class DeviceApi {
    public final RequestFactory requestFactory;

    public DeviceApi(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
