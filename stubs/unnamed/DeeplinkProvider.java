// Stand-in for the pay SDK's deeplink source: the app's manifest meta-data "sdk_pay_scheme_value", else the package name (outside code).
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import ru.rustore.sdk.pay.model.Url;

public final class DeeplinkProvider {
    public volatile Url url;

    public DeeplinkProvider(Context context) {
        String scheme = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            scheme = info.metaData != null ? info.metaData.getString("sdk_pay_scheme_value") : null;
        } catch (PackageManager.NameNotFoundException e) {
            scheme = null;
        }
        this.url = new Url((scheme != null ? scheme : context.getPackageName()) + "://");
    }

    public Url getUrl() {
        return url;
    }
}
