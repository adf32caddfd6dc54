// Stand-in for the pay SDK's availability error mapper: a failed check answers "unavailable" with its cause (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;

public final class StatusErrorMapper implements Continuation {
    public static final StatusErrorMapper INSTANCE = new StatusErrorMapper();

    private StatusErrorMapper() {
    }

    @Override
    public Object invoke(Object error) {
        return new PurchaseAvailabilityResult(false, ((Throwable) error).getMessage());
    }
}
