// Stand-in for the pay SDK's screen state that carries the URL a web screen shows (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class UrlHolder {
    public final Url url;

    public UrlHolder(Url url) {
        this.url = url;
    }
}
