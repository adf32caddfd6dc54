// Stand-in for the pay SDK's device repository (outside code).
package unnamed;

public final class DeviceRepository {
    public final DeviceRemoteDataSource remote;

    public DeviceRepository(DeviceRemoteDataSource remote) {
        this.remote = remote;
    }
}
