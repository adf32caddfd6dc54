package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

/**
 * Shows a menu as a list and opens submenus as dialogs.
 */
public final class MenuPopupPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {

    public Context context;

    public LayoutInflater inflater;

    public MenuModel menu;

    public ExpandedMenuView menuView;

    public MenuItemAdapter adapter;

    public MenuCallback callback;

    public MenuPopupPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        throw null;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MenuModel menu = this.menu;
        MenuItemModel item = this.adapter.getItem(position);
        menu.performItemAction(item, this, 0);
    }

    @Override
    public final void updateMenuView() {
        MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu without visible items opens nothing, and the caller is told so.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialog subMenuDialog = new SubMenuDialog();
        subMenuDialog.menu = subMenu;
        Context context = subMenu.context;
        DialogBuilder builder = new DialogBuilder(context);
        DialogParams params = builder.params;
        // The submenu gets its own presenter built on the dialog's context, reporting back to the
        // dialog.
        MenuPopupPresenter menuPopupPresenter = new MenuPopupPresenter(params.context);
        subMenuDialog.presenter = menuPopupPresenter;
        menuPopupPresenter.callback = subMenuDialog;
        subMenu.addPresenter(menuPopupPresenter, context);
        // The adapter is created once and reused by the dialog list.
        if (subMenuDialog.presenter.adapter == null) {
            subMenuDialog.presenter.adapter = new MenuItemAdapter(subMenuDialog.presenter);
        }
        params.adapter = subMenuDialog.presenter.adapter;
        params.clickListener = subMenuDialog;
        View view = subMenu.headerView;
        // A custom header view replaces the icon and title.
        if (view != null) {
            params.customTitleView = view;
        } else {
            params.icon = subMenu.headerIcon;
            params.title = subMenu.headerTitle;
        }
        params.keyListener = subMenuDialog;
        subMenuDialog.dialog = builder.create();
        subMenuDialog.dialog.setOnDismissListener(subMenuDialog);
        WindowManager.LayoutParams attributes = subMenuDialog.dialog.getWindow().getAttributes();
        // Attached dialog window with alternate input method focus.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        subMenuDialog.dialog.show();
        // Callers are told only after the dialog is showing.
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }
}
