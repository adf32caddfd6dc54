// Stand-in for the pay SDK's purchase details state "failed" (outside code).
package unnamed;

public final class ErrorState implements PurchaseDetailsState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }
}
