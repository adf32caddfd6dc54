// Stand-in for the pay SDK's access token granted for one action id (outside code).
package unnamed;

public final class TokenResponse {
    public final String id;
    public final String token;

    public TokenResponse(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
