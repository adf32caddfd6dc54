// Stand-in for the pay SDK's action of a payment response: the action id and the message to post for it (outside code).
package unnamed;

public final class RequestParams {
    public final String id;
    public final String token;

    public RequestParams(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
