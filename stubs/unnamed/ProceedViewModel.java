// Stand-in for the pay SDK's view model of the proceed web screen; PaymentActionHandler kind 6 is its proceedPostMessage (outside code).
package unnamed;

public final class ProceedViewModel extends BaseViewModel {
    public final ConfigStore owner;

    public ProceedViewModel(ConfigStore owner) {
        this.owner = owner;
    }
}
