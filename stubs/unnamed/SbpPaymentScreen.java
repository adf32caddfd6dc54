// Stand-in for the pay SDK's SBP screen (outside code): its analytics, shared state, bank app launcher, events and navigation.
package unnamed;

public final class SbpPaymentScreen extends BaseFragment {
    public final AnalyticsService analytics;
    public final PaymentStateHolder sharedState;
    public final BankAppLauncher launcher = new BankAppLauncher();
    public final Events events = new Events();
    public final SbpNavigation navigation;
    // The purchase type code (FragmentTransactions.toStringValue), 0 for none.
    public final int paymentType;
    public volatile Throwable failure;

    public SbpPaymentScreen(AnalyticsService analytics, PaymentStateHolder sharedState, SbpNavigation navigation, int paymentType) {
        this.analytics = analytics;
        this.sharedState = sharedState;
        this.navigation = navigation;
        this.paymentType = paymentType;
    }

    public static int paymentCode(SbpPaymentScreen screen) {
        return screen.paymentType;
    }

    // The screen shows the last failure.
    public void fail(Throwable error) {
        failure = error;
    }

    public static final class Events {
        public final PaySubject subject = new PaySubject();

        public void emit(Object event) {
            subject.onNext(event);
        }
    }
}
