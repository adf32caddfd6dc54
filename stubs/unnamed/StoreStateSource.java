// Stand-in for the pay SDK's source of the store state: whether the app store's app (ru.vk.store) is installed (outside code).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.concurrent.atomic.AtomicReference;

public final class StoreStateSource {
    public final Context context;
    public final Holder holder = new Holder();

    public StoreStateSource(Context context) {
        this.context = context;
        refresh();
    }

    // Looks at the device again and answers whether the store app is there.
    public boolean refresh() {
        RuStoreState state;
        try {
            context.getPackageManager().getPackageInfo("ru.vk.store", 0);
            state = RuStoreAvailable.INSTANCE;
        } catch (PackageManager.NameNotFoundException e) {
            state = new RuStoreState();
        }
        holder.state.reference.set(state);
        return state instanceof RuStoreAvailable;
    }

    public static final class Holder {
        public final State state = new State();
    }

    public static final class State {
        public final AtomicReference<RuStoreState> reference = new AtomicReference<>();
    }
}
