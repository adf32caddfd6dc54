// Stand-in for the pay SDK's purchase flow: the preferred two-step flow (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class TwoStepFlow extends PurchaseFlow {
    public static final TwoStepFlow INSTANCE = new TwoStepFlow();

    private TwoStepFlow() {
        super(PurchaseType.TWO_STEP);
    }
}
