/*
 * Walks the installed applications once, builds a map for each one that passes the filter, then
 * sorts and answers the whole list with one result.success call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Answers a list of {package, label[, icon: PNG bytes]} sorted by label: the filtered packages that are installed,
// or without a filter every app that has a launcher entry.
public final class InstalledAppsTask implements Runnable {
    public final Context context;
    /**
     * Null means no filter; an empty set matches nothing, so the answer is an empty list.
     */
    public final Set packages;
    public final boolean withIcons;
    public final RestorationResult result;

    public InstalledAppsTask(Context context, Set packages, boolean withIcons, RestorationResult result) {
        this.context = context;
        this.packages = packages;
        this.withIcons = withIcons;
        this.result = result;
    }

    @Override
    public void run() {
        PackageManager pm = context.getPackageManager();
        List<Map<String, Object>> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Filtered packages that are not installed never appear, since only installed apps are
            // walked.
            if (packages != null ? !packages.contains(info.packageName) : pm.getLaunchIntentForPackage(info.packageName) == null) continue;
            Map<String, Object> app = new HashMap<>();
            app.put("package", info.packageName);
            app.put("label", String.valueOf(pm.getApplicationLabel(info)));
            if (withIcons) app.put("icon", png(pm.getApplicationIcon(info)));
            apps.add(app);
        }
        // Case is ignored, so apple sorts before Banana; List.sort is stable, so equal labels keep
        // their walk order.
        apps.sort((a, b) -> ((String) a.get("label")).compareToIgnoreCase((String) b.get("label")));
        result.success(apps);
    }

    private static byte[] png(Drawable icon) {
        // Some drawables report -1 for an unknown size; such icons are drawn at 96 by 96 px.
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96;
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
