// Stand-in for the pay SDK's purchase flow: the always two-step flow (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class FixedTwoStepFlow extends PurchaseFlow {
    public static final FixedTwoStepFlow INSTANCE = new FixedTwoStepFlow();

    private FixedTwoStepFlow() {
        super(PurchaseType.TWO_STEP);
    }
}
