// Stand-in for the pay SDK's request that posts a web page's message, with the client configuration, to the configured base URL (outside code).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRequest {
    public final String baseUrl;
    public final JSONObject body;
    public final int timeoutMs;
    public final int retries;
    public final String userAgent;

    public ConfigRequest(String baseUrl, String appId, String appVersion, String packageName, String userId, String language, String libraryVersion, int timeoutMs, int retries, String userAgent, boolean isDebugEnabled) {
        this.baseUrl = baseUrl;
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.userAgent = userAgent;
        try {
            body = new JSONObject().put("appId", appId).put("appVersion", appVersion).put("packageName", packageName).put("userId", userId)
                    .put("language", language).put("libraryVersion", libraryVersion).put("debug", isDebugEnabled);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Tries once and then up to `retries` more times while the connection fails; answers the HTTP status.
    public final int send(String message) throws IOException, JSONException {
        byte[] bytes = new JSONObject(body.toString()).put("message", message).toString().getBytes(StandardCharsets.UTF_8);
        IOException failure = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
            try {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("User-Agent", userAgent);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
                return connection.getResponseCode();
            } catch (IOException e) {
                failure = e;
            } finally {
                connection.disconnect();
            }
        }
        throw failure;
    }
}
