// Stand-in for the pay SDK's installation record: id, version code and date of an install of the app (outside code).
package unnamed;

public final class InstallationRecord {
    public final String installationId;
    public final VersionCode versionCode;
    public final long installationDate;

    public InstallationRecord(String installationId, VersionCode versionCode, long installationDate) {
        this.installationId = installationId;
        this.versionCode = versionCode;
        this.installationDate = installationDate;
    }
}
