// Stand-in for the pay SDK's kind of the active purchase: a product or a subscription (outside code).
package unnamed;

public interface PurchaseRequestSource {
}
