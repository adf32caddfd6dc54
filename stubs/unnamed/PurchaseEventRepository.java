// Stand-in for the pay SDK's purchase events: the final results the payment screens publish (outside code).
package unnamed;

public final class PurchaseEventRepository {
    public final Events events = new Events();

    public static final class Events {
        public final PaySubject subject = new PaySubject();
    }
}
