// Stand-in for appcompat's menu builder (Google's repository is not reachable).
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class MenuModel {
    public Context context;

    public final ArrayList<MenuItemModel> items = new ArrayList<>();

    public final ArrayList<MenuViewPresenter> presenters = new ArrayList<>();

    public MenuModel(Context context) {
        this.context = context;
    }

    public final void addPresenter(MenuViewPresenter presenter, Context context) {
        presenters.add(presenter);
        presenter.initForMenu(context, this);
    }

    public final ArrayList<MenuItemModel> visibleItems() {
        ArrayList<MenuItemModel> visible = new ArrayList<>();
        for (MenuItemModel item : items) {
            if (item.visible) {
                visible.add(item);
            }
        }
        return visible;
    }

    public final boolean hasVisibleItems() {
        return !visibleItems().isEmpty();
    }

    // The item's action runs first; a submenu then opens through the presenter, and the menu closes
    // when nothing was done or the item has no submenu (unless flag 1 keeps it open).
    public final boolean performItemAction(MenuItemModel item, MenuViewPresenter presenter, int flags) {
        boolean invoked = item.invoke();
        if (item.subMenu != null) {
            invoked |= presenter.onSubMenuSelected(item.subMenu);
            if (!invoked) {
                close();
            }
        } else if ((flags & 1) == 0) {
            close();
        }
        return invoked;
    }

    public final void close() {
        for (MenuViewPresenter presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, true);
        }
    }
}
