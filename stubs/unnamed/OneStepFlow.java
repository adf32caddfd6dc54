// Stand-in for the pay SDK's purchase flow: the one-step flow (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class OneStepFlow extends PurchaseFlow {
    public static final OneStepFlow INSTANCE = new OneStepFlow();

    private OneStepFlow() {
        super(PurchaseType.ONE_STEP);
    }
}
