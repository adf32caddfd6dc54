// Stand-in for androidx's FragmentManager (Google's repository is not reachable): keeps the added fragments, the back
// stack and its listeners, and runs enqueued actions on the main looper as androidx does.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class FragmentHostManager {
    public interface Action {
        // Returns true when the back stack changed.
        boolean run();
    }

    public final Context context;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();
    public final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    public FragmentTransaction transitioningRecord;
    public final ArrayList<BackStackPopListener> backStackChangedListeners = new ArrayList<>();
    public final ArrayList<Action> pendingActions = new ArrayList<>();

    public FragmentHostManager(Context context) {
        this.context = context;
    }

    public final void enqueueAction(Action action, boolean allowStateLoss) {
        pendingActions.add(action);
        if (pendingActions.size() == 1) {
            new Handler(Looper.getMainLooper()).post(this::execPendingActions);
        }
    }

    public final boolean execPendingActions() {
        boolean changed = false;
        while (!pendingActions.isEmpty()) {
            changed |= pendingActions.remove(0).run();
        }
        // Listeners hear of a change only after every pending action ran; one may remove itself.
        if (changed) {
            for (BackStackPopListener listener : new ArrayList<>(backStackChangedListeners)) {
                listener.onBackStackChanged();
            }
        }
        return changed;
    }
}
