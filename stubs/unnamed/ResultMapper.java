// Stand-in for the pay SDK's mapper after an action's post: keeps its answer in the flow and goes on with the response being handled (outside code).
package unnamed;

public final class ResultMapper implements Continuation {
    public final RequestParams params;
    public final Response response;
    public final PaymentFlowHolder flow;

    public ResultMapper(RequestParams params, Response response, PaymentFlowHolder flow) {
        this.params = params;
        this.response = response;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object value) {
        flow.results.put(params.id, (Response) value);
        return response;
    }
}
