// Stand-in for the pay SDK's authorized request: posts a message for an action with that action's token (outside code).
package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TokenRequest implements Callable {
    public final PaymentRepository repository;
    public final TokenResponse response;
    public final String message;

    public TokenRequest(PaymentRepository repository, TokenResponse response, String message, int kind) {
        this.repository = repository;
        this.response = response;
        this.message = message;
    }

    // The token is kept for its action only once the back end took the message with it.
    @Override
    public Object call() {
        PaymentRequestSender sender = repository.sender;
        Response result = sender.sender.send(sender.baseUrl, new RequestWithBody("/actions/" + response.id, "POST",
                Collections.singletonMap("Authorization", "Bearer " + response.token), message));
        repository.tokenHolder.tokens.put(response.id, response);
        return result;
    }
}
