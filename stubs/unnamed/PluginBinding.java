// Stand-in for the Flutter embedding's activity plug-in binding: the activity the plug-in is attached to (outside code).
package unnamed;

import android.app.Activity;

public final class PluginBinding {
    public final Activity activity;

    public PluginBinding(Activity activity) {
        this.activity = activity;
    }
}
