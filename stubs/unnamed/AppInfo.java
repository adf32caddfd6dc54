// Stand-in for the pay SDK's app information: the host app's version code, read once (outside code).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {
    // Null when the package manager does not know the app.
    public final LazyValue versionCode;

    public AppInfo(Context context) {
        this.versionCode = new LazyValue(() -> {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException unknown) {
                return null;
            }
        });
    }
}
