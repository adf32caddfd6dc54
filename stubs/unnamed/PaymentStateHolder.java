// Stand-in for the pay SDK's shared payment state: the events posted to it and the active purchase (outside code).
package unnamed;

public final class PaymentStateHolder {
    public final Events events = new Events();
    public final PurchaseHolder holder;

    public PaymentStateHolder(PurchaseHolder holder) {
        this.holder = holder;
    }

    public static final class Events {
        public final PaySubject subject = new PaySubject();

        public void post(Object event) {
            subject.onNext(event);
        }
    }
}
