// Stand-in for the pay SDK's HTTP request without a body (outside code).
package unnamed;

import java.util.Map;

public final class NoBodyRequest extends ApiRequest {
    public NoBodyRequest(String path, String method, Map<String, String> headers) {
        super(path, method, headers);
    }
}
