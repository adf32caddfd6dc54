// Stand-in for androidx's FragmentTransaction (its back-stack record; Google's repository is not reachable): the
// fragments one commit adds, its animation and its back-stack entry.
package unnamed;

import java.util.ArrayList;

public final class FragmentTransaction implements FragmentHostManager.Action {
    public final FragmentHostManager manager;
    public final ArrayList<BaseFragment> added = new ArrayList<>();
    public int enterAnim;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;
    public boolean committed;

    public FragmentTransaction(FragmentHostManager manager) {
        this.manager = manager;
    }

    public final void add(BaseFragment fragment, String tag) {
        addOperation(0, fragment, tag, 1);
    }

    // Only command 1 (add) is used: the fragment goes into the container, or into none with id 0.
    public final void addOperation(int containerId, BaseFragment fragment, String tag, int command) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
    }

    public final void commit(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueueAction(this, allowStateLoss);
    }

    @Override
    public final boolean run() {
        for (BaseFragment fragment : added) {
            fragment.manager = manager;
            manager.fragments.add(fragment);
        }
        if (addToBackStack) {
            manager.backStack.add(this);
        }
        for (BaseFragment fragment : added) {
            fragment.onCreate();
        }
        return addToBackStack;
    }

    public final void pop() {
        for (BaseFragment fragment : added) {
            manager.fragments.remove(fragment);
            fragment.onDestroy();
            fragment.manager = null;
        }
    }
}
