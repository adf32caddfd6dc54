// Stand-in for the pay SDK's store of the selected payment method, publishing each change (outside code).
package unnamed;

public final class SelectedMethodRepository {
    public volatile PaymentMethod selected;
    public final PaySubject subject = new PaySubject();
}
