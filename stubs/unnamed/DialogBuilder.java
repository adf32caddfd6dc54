// Stand-in for appcompat's AlertDialog.Builder (Google's repository is not reachable), built on android.app.AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert));
    }

    // A custom title view replaces the icon and title.
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        if (params.customTitleView != null) {
            builder.setCustomTitle(params.customTitleView);
        } else {
            builder.setIcon(params.icon).setTitle(params.title);
        }
        return builder.setAdapter(params.adapter, params.clickListener).setOnKeyListener(params.keyListener).create();
    }
}
