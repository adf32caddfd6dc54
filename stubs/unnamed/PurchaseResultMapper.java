// Stand-in for the pay SDK's check of a loaded purchase against the active one; a method the user picked before
// stays selected (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PurchaseResultMapper implements Continuation {
    public final PurchaseCreationViewModel viewModel;
    public final ActivePurchase activePurchase;
    public final int kind;

    public PurchaseResultMapper(PurchaseCreationViewModel viewModel, ActivePurchase activePurchase, int kind) {
        this.viewModel = viewModel;
        this.activePurchase = activePurchase;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        StateChange change = (StateChange) value;
        if (!change.info.productId.equals(activePurchase.params.productId)) {
            return new CallableSingle(() -> {
                throw new RuStorePaymentException.RuStorePayInvalidActivePurchase("The loaded purchase is not the active one", null, 2, null);
            });
        }
        PaymentStatus status = change.status;
        PaymentMethod picked = ((SelectedMethodRepository) viewModel.payClient.selectedMethodRepository.getValue()).selected;
        PaymentMethod preselected = picked != null && status.methods.contains(picked) ? picked : status.preselectedMethod;
        StateChange result = new StateChange(new PaymentStatus(status.methods, preselected, status.consentStatus, status.loyaltyInfo), change.info, change.autoClosePayment);
        return new CallableSingle(() -> result);
    }
}
