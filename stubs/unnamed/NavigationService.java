// Stand-in for the pay SDK's navigation service holding the pay screens' navigator (outside code).
package unnamed;

public final class NavigationService {
    public final PaymentNavigator navigator;

    public NavigationService(PaymentNavigator navigator) {
        this.navigator = navigator;
    }
}
