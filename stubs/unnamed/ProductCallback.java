// Stand-in for the pay SDK's view model lambdas: kind 0 marks a payment as started, kind 1 reads the loyalty flag (outside code).
package unnamed;

import java.util.function.Supplier;

public final class ProductCallback implements Supplier {
    public final PurchaseCreationViewModel viewModel;
    public final int kind;

    public ProductCallback(PurchaseCreationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    public final Object invoke() {
        PurchaseComponent component = viewModel.payClient;
        if (kind == 1) {
            return ((FeatureConfigProvider) component.featureConfigProvider.getValue()).get().loyaltyEnabled;
        }
        ((PaymentStateRepository) component.paymentStateRepository.getValue()).states.subject.onNext(Boolean.TRUE);
        return SuspendedValue.INSTANCE;
    }

    @Override
    public final Object get() {
        return invoke();
    }
}
