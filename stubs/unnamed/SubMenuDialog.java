// Stand-in for appcompat's submenu dialog helper (Google's repository is not reachable).
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Relays the submenu dialog's item clicks, back or menu key releases and dismissal to the menu
 * model and presenter.
 */
public final class SubMenuDialog implements MenuCallback, DialogInterface.OnClickListener, DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {
    public MenuModel menu;

    public MenuPopupPresenter presenter;

    public AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        menu.performItemAction(presenter.adapter.getItem(which), presenter, 0);
    }

    // Back or menu, released and not cancelled, closes the submenu.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            menu.close();
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        presenter.onCloseMenu(menu, true);
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (allMenusAreClosing || menu == this.menu) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOpenSubMenu(SubMenuModel subMenu) {
        return false;
    }
}
