// Stand-in for the pay SDK's provider of the paying app's info, read from the package manager (outside code).
package unnamed;

import android.content.Context;

public final class ServiceInfoProvider {
    public final Context context;

    public ServiceInfoProvider(Context context) {
        this.context = context;
    }

    public final ServiceInfo get() {
        return new ServiceInfo(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())), context.getPackageName());
    }
}
