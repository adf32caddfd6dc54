// Stand-in for the pay SDK's purchase details state "loading" (outside code).
package unnamed;

public final class LoadingState implements PurchaseDetailsState {
}
