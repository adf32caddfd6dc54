// Stand-in for androidx's Fragment (Google's repository is not reachable): arguments, tag, container and the manager it is added to.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public abstract class BaseFragment {
    public Bundle arguments;
    public String tag;
    public int containerId;
    public FragmentHostManager manager;

    // Called once the fragment is added to its manager, and when it leaves it.
    public void onCreate() {
    }

    public void onDestroy() {
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Context requireContext() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return manager.context;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }
}
