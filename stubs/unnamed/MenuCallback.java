// Stand-in for appcompat's menu presenter callback (Google's repository is not reachable).
package unnamed;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(SubMenuModel subMenu);
}
