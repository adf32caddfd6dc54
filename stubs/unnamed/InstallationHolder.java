// Stand-in for the pay SDK's installation repository (outside code).
package unnamed;

public final class InstallationHolder {
    public final InstallationStore store;

    public InstallationHolder(InstallationStore store) {
        this.store = store;
    }
}
