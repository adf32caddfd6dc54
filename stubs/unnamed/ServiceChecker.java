// Stand-in for the pay SDK's store check: whether a store app that takes payments is installed and new enough (outside code).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ServiceChecker {
    public final long minVersionCode;

    public ServiceChecker(long minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    // Success gets whether the installed store is at least minVersionCode; failure gets AppNotInstalledException.
    public static void start(ServiceChecker checker, Context context, String packageName, Continuation success, Continuation failure) {
        for (String store : new String[]{"ru.vk.store", "ru.vk.store.qa"}) {
            try {
                long version = context.getPackageManager().getPackageInfo(store, 0).getLongVersionCode();
                success.invoke(version >= checker.minVersionCode);
                return;
            } catch (PackageManager.NameNotFoundException absent) {
            }
        }
        failure.invoke(new AppNotInstalledException());
    }
}
