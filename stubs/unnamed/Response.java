// Stand-in for the pay SDK's HTTP response: status code and body text (outside code).
package unnamed;

public final class Response {
    public final int code;
    public final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
