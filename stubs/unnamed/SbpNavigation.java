// Stand-in for the pay SDK's navigation of its SBP screen (outside code).
package unnamed;

public final class SbpNavigation {
    public final PaymentNavigator navigator;

    public SbpNavigation(PaymentNavigator navigator) {
        this.navigator = navigator;
    }
}
