// Stand-in for the pay SDK's mapper of a payment API answer: kind 10 turns the payment data into the method's payment action (outside code).
package unnamed;

public final class ApiCallMapper implements Continuation {
    public final PaymentApi api;
    public final PaymentRequest request;
    public final int kind;

    public ApiCallMapper(PaymentApi api, PaymentRequest request, int kind) {
        this.api = api;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object data) {
        PaymentActionHandler toAction = new PaymentActionHandler(api.urlFactory, request.methodInfo.actionKind());
        return new CallableSingle(() -> toAction.invoke(data));
    }
}
