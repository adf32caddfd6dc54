// Stand-in for the pay SDK's token store: the token last used for each action id, and the cache that fetches new ones (outside code).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenHolder {
    public final TokenCache cache;
    public final Map<String, TokenResponse> tokens = new ConcurrentHashMap<>();

    public TokenHolder(TokenCache cache) {
        this.cache = cache;
    }
}
