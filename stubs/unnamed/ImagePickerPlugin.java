// Stand-in for the pay SDK's client of the store's user-profile service (outside code): the context it binds from.
package unnamed;

import android.content.Context;

public final class ImagePickerPlugin {
    public final Context context;

    public ImagePickerPlugin(Context context) {
        this.context = context;
    }
}
