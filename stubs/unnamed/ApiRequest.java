// Stand-in for the pay SDK's HTTP request: path under the base URL, method and headers; the kinds add a body (outside code).
package unnamed;

import java.util.Map;

public abstract class ApiRequest {
    private final String path;
    private final String method;
    private final Map<String, String> headers;

    protected ApiRequest(String path, String method, Map<String, String> headers) {
        this.path = path;
        this.method = method;
        this.headers = headers;
    }

    public final String path() {
        return path;
    }

    public final String method() {
        return method;
    }

    public final Map<String, String> headers() {
        return headers;
    }
}
