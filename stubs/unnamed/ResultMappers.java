// Stand-in for the pay SDK's checks of a purchase action's answer: the purchase must now have the action's status (outside code).
package unnamed;

import org.json.JSONObject;

public final class ResultMappers implements Continuation {
    public static final ResultMappers CONFIRMED = new ResultMappers("CONFIRMED");
    public static final ResultMappers CANCELLED = new ResultMappers("CANCELLED");

    public final String status;

    private ResultMappers(String status) {
        this.status = status;
    }

    // Answers the id of the purchase the back end changed.
    @Override
    public Object invoke(Object body) {
        JSONObject purchase = (JSONObject) body;
        if (!status.equals(purchase.optString("status"))) {
            throw new IllegalStateException("Purchase is " + purchase.optString("status") + ", not " + status);
        }
        return purchase.optString("purchaseId");
    }

    // The last step of a confirm or cancel: the answer must be about the purchase asked for.
    public static Object requireAbout(ru.rustore.sdk.pay.model.PurchaseId purchaseId, Object answeredId) {
        if (!purchaseId.getValue().equals(answeredId)) {
            throw new IllegalStateException("Answer about " + answeredId + ", asked for " + purchaseId);
        }
        return SuspendedValue.INSTANCE;
    }
}
