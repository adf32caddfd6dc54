// Stand-in for the pay SDK's Single.fromCallable over a request (outside code).
package unnamed;

import java.util.concurrent.Callable;

public final class RequestFlow extends CallableSingle {
    public RequestFlow(Callable request) {
        super(request);
    }
}
