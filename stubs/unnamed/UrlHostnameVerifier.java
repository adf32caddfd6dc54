// Stand-in for the pay SDK's hostname check: the peer must be the host the request URL names (outside code).
package unnamed;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class UrlHostnameVerifier implements HostnameVerifier {
    public final URL url;

    public UrlHostnameVerifier(URL url, int kind) {
        this.url = url;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return url.getHost().equalsIgnoreCase(hostname);
    }
}
