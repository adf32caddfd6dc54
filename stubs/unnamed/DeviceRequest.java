// Stand-in for the pay SDK's device information request (outside code).
package unnamed;

public final class DeviceRequest implements RequestType {
    public static final DeviceRequest INSTANCE = new DeviceRequest();

    private DeviceRequest() {
    }
}
