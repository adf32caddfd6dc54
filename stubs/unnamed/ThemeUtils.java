// Stand-in for the pay SDK's theme helper (outside code).
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
    // The resource the theme gives the attribute, or the fallback when the theme has none.
    public static int resolveColorRes(Context context, int attr, int fallbackRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return fallbackRes;
    }
}
