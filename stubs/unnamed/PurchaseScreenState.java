// Stand-in for the pay SDK's state of the purchase creation screen: loading or one kind of content (outside code).
package unnamed;

public interface PurchaseScreenState {
}
