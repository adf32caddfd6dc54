// Stand-in for the pay SDK's info on the app being paid in: its name and package (outside code).
package unnamed;

public final class ServiceInfo {
    public final String name;
    public final String packageName;

    public ServiceInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
