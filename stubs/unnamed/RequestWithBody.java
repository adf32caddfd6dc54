// Stand-in for the pay SDK's HTTP request with a JSON body (outside code).
package unnamed;

import java.util.Map;

public final class RequestWithBody extends ApiRequest {
    public final String body;

    public RequestWithBody(String path, String method, Map<String, String> headers, String body) {
        super(path, method, headers);
        this.body = body;
    }
}
