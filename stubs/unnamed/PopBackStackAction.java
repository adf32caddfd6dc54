// Stand-in for androidx's enqueued pop of the back stack (Google's repository is not reachable).
package unnamed;

public final class PopBackStackAction implements FragmentHostManager.Action {
    public final FragmentHostManager manager;
    public final int id;
    public final int flags;

    public PopBackStackAction(FragmentHostManager manager, int id, int flags) {
        this.manager = manager;
        this.id = id;
        this.flags = flags;
    }

    // Flag 1 pops inclusive: with no id (-1) the whole stack, else down to and with entry id; without it only above.
    @Override
    public final boolean run() {
        int from = (flags & 1) != 0 ? Math.max(id, 0) : id < 0 ? manager.backStack.size() - 1 : id + 1;
        if (from < 0 || from >= manager.backStack.size()) {
            return false;
        }
        while (manager.backStack.size() > from) {
            manager.backStack.remove(manager.backStack.size() - 1).pop();
        }
        return true;
    }
}
