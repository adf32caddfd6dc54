// Stand-in for the pay SDK's view model of the purchase result screen (outside code).
package unnamed;

public final class PurchaseResultViewModel extends BaseViewModel {
    public final PaymentResult result;

    public PurchaseResultViewModel(PaymentResult result) {
        this.result = result;
    }
}
