// Stand-in for the pay SDK's purchase status store: the purchases tracked and the status of the current one (outside code).
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class StatusStore {
    public final Set<PurchaseKey> tracked = new CopyOnWriteArraySet<>();
    public final AtomicReference<PurchaseStatus> current = new AtomicReference<>();

    public void track(PurchaseKey key) {
        tracked.add(key);
    }
}
