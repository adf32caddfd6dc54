// Stand-in for the pay SDK's loading state of the purchase creation screen (outside code).
package unnamed;

public final class LoadingContent implements PurchaseScreenState {
    public static final LoadingContent INSTANCE = new LoadingContent();
}
