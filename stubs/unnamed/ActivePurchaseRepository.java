// Stand-in for the pay SDK's in-memory store of the active purchase (outside code, not served by any registry).
package unnamed;

public final class ActivePurchaseRepository {
    public final Storage storage = new Storage();

    public static final class Storage {
        public final Holder holder = new Holder();
    }

    public static final class Holder {
        public volatile ActivePurchase value;
    }
}
