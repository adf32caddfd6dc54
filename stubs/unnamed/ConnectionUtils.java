// Stand-in for the pay SDK's connection helpers: the store service to bind, and reading an HTTP answer (outside code).
package unnamed;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public final class ConnectionUtils {
    // The first matching service, or null when none matched.
    public static ComponentName selectService(List<ResolveInfo> services) {
        for (ResolveInfo info : services) {
            if (info.serviceInfo != null) {
                return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
        }
        return null;
    }

    // Error codes are read from the error stream; the parser decides what the code means.
    public static Response readResponse(HttpURLConnection connection, ResponseParser parser) throws IOException {
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = "";
        if (in != null) {
            try (InputStream stream = in) {
                body = new String(stream.readAllBytes(), DefaultCharsets.UTF_8);
            }
        }
        return parser.parse(code, body);
    }
}
