// Stand-in for the pay SDK's status of the purchase being paid (outside code).
package unnamed;

public interface PurchaseStatus {
}
