// Stand-in for the pay SDK's store state "the app store's app is installed" (outside code).
package unnamed;

public final class RuStoreAvailable extends RuStoreState {
    public static final RuStoreAvailable INSTANCE = new RuStoreAvailable();
}
