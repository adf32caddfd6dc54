// Stand-in for the pay SDK's client configuration snapshot (outside code).
package unnamed;

public final class ConfigState {
    public final String baseUrl;
    public final String appId;
    public final String appVersion;
    public final String packageName;
    public final String userId;
    public final String language;
    public final String libraryVersion;
    public final int timeoutMs;
    public final int retries;
    public final String userAgent;
    public final boolean isDebugEnabled;

    public ConfigState(String baseUrl, String appId, String appVersion, String packageName, String userId, String language, String libraryVersion, int timeoutMs, int retries, String userAgent, boolean isDebugEnabled) {
        this.baseUrl = baseUrl;
        this.appId = appId;
        this.appVersion = appVersion;
        this.packageName = packageName;
        this.userId = userId;
        this.language = language;
        this.libraryVersion = libraryVersion;
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.userAgent = userAgent;
        this.isDebugEnabled = isDebugEnabled;
    }
}
