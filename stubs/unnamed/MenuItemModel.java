// Stand-in for appcompat's menu item (Google's repository is not reachable).
package unnamed;

public final class MenuItemModel {
    public CharSequence title;

    public boolean visible = true;

    public Runnable action;

    public SubMenuModel subMenu;

    public MenuItemModel(CharSequence title) {
        this.title = title;
    }

    public boolean invoke() {
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }
}
