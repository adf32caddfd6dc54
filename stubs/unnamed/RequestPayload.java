// Stand-in for the generated payload message (outside code) of a request.
package unnamed;

public final class RequestPayload {
    public final String content;

    public RequestPayload(String content) {
        this.content = content;
    }
}
