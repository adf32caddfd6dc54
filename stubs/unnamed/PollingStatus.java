// Stand-in for the pay SDK's purchase status "polling the back end for the outcome" (outside code).
package unnamed;

public final class PollingStatus implements PurchaseStatus {
}
