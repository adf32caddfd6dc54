// Stand-in for the pay SDK's purchase status "payment processing" (outside code).
package unnamed;

public final class ProcessingStatus implements PurchaseStatus {
}
