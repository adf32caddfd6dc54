// Stand-in for the pay SDK's view model of the purchase web screen; PaymentActionHandler kind 18 is its proceedPostMessage (outside code).
package unnamed;

public final class PurchaseWebViewModel extends BaseViewModel {
    public final ConfigStore owner;

    public PurchaseWebViewModel(ConfigStore owner) {
        this.owner = owner;
    }
}
