// Stand-in for the pay SDK's unwrapping of a cancel (kind 0) or confirm (kind 1) answer (outside code).
package unnamed;

public final class ActionResponseMapper implements Continuation {
    public final PurchaseActionApi api;
    public final int kind;

    public ActionResponseMapper(PurchaseActionApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        return PurchaseResponseMapper.unwrap(response);
    }
}
