// Stand-in for the pay SDK's HTTPS client: its TLS socket factory, response parser and the values of its fixed headers (outside code).
package unnamed;

import java.util.function.Supplier;

import javax.net.ssl.SSLSocketFactory;

public final class ApiHttpClient {
    public final SSLSocketFactory sslSocketFactory;
    public final ResponseParser responseParser;
    public final Supplier<SdkInfo> sdkInfoProvider;
    public final Supplier<String> deviceIdProvider;
    public final AppInfo appInfo;

    public ApiHttpClient(SSLSocketFactory sslSocketFactory, ResponseParser responseParser, Supplier<SdkInfo> sdkInfoProvider, Supplier<String> deviceIdProvider, AppInfo appInfo) {
        this.sslSocketFactory = sslSocketFactory;
        this.responseParser = responseParser;
        this.sdkInfoProvider = sdkInfoProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.appInfo = appInfo;
    }

    // The request runs on the calling thread, through PaymentFlowContinuation's default branch.
    public Response send(String baseUrl, ApiRequest request) {
        return (Response) new PaymentFlowContinuation(this, request, -1).invoke(baseUrl);
    }
}
