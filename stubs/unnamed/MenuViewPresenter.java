// Stand-in for appcompat's menu presenter role (Google's repository is not reachable).
package unnamed;

import android.content.Context;

public interface MenuViewPresenter {
    void setCallback(MenuCallback callback);

    void initForMenu(Context context, MenuModel menu);

    boolean flagActionItems();

    boolean collapseItemActionView(MenuItemModel item);

    boolean expandItemActionView(MenuItemModel item);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    void updateMenuView();

    boolean onSubMenuSelected(SubMenuModel subMenu);
}
