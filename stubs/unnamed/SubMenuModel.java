// Stand-in for appcompat's submenu builder (Google's repository is not reachable).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class SubMenuModel extends MenuModel {
    public View headerView;

    public Drawable headerIcon;

    public CharSequence headerTitle;

    public SubMenuModel(Context context) {
        super(context);
    }
}
