// Stand-in for the pay SDK's purchase status view model: its tracker and its status flow share one store (outside code).
package unnamed;

public final class PurchaseStatusHolder {
    public final StatusStore statusFlow = new StatusStore();
    public final PurchaseTracker tracker = new PurchaseTracker(statusFlow);
}
