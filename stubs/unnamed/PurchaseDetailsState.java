// Stand-in for the pay SDK's state of the purchase details screen (outside code).
package unnamed;

public interface PurchaseDetailsState {
}
