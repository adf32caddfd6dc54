// Stand-in for the pay SDK's SDK description sent with requests and events (outside code).
package unnamed;

public final class SdkInfo {
    public final String type;

    public SdkInfo(String type) {
        this.type = type;
    }
}
