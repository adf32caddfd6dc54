// Stand-in for the pay SDK's HTTP request with a serialized payload as its body (outside code).
package unnamed;

import java.util.Map;

public final class RequestWithPayload extends ApiRequest {
    public final String body;

    public RequestWithPayload(String path, String method, Map<String, String> headers, String body) {
        super(path, method, headers);
        this.body = body;
    }
}
