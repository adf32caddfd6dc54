// Stand-in for appcompat's alert dialog parameters (Google's repository is not reachable).
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Holds only the adapter, listeners, title view, icon and title that DialogBuilder.create reads,
 * far fewer settings than appcompat's alert parameters.
 */
public final class DialogParams {
    public final ContextThemeWrapper context;

    public ListAdapter adapter;

    public DialogInterface.OnClickListener clickListener;

    public DialogInterface.OnKeyListener keyListener;

    public View customTitleView;

    public Drawable icon;

    public CharSequence title;

    public DialogParams(ContextThemeWrapper context) {
        this.context = context;
    }
}
