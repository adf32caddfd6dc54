// Stand-in for the pay SDK's device remote data source (outside code).
package unnamed;

public final class DeviceRemoteDataSource {
    public final DeviceApi api;

    public DeviceRemoteDataSource(DeviceApi api) {
        this.api = api;
    }
}
