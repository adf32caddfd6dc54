// Stand-in for the pay SDK's deferred payment API call: kind 10 sends the payment request (outside code).
package unnamed;

import java.util.concurrent.Callable;

public final class ApiCallTask implements Callable {
    public final PaymentApi api;
    public final PaymentRequest request;
    public final int kind;

    public ApiCallTask(PaymentApi api, PaymentRequest request, int kind) {
        this.api = api;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return api.pay(request);
    }
}
