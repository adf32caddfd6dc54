/*
 * Collects device-security flags into a fresh map on whichever thread runs it and answers once
 * through result.success; every value is read anew on each run.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

// Kind 8 (securityInfo) answers what the device tells about its own safety: a secure lock, signs of root or an
// emulator, USB debugging and developer options, a debuggable build, the secure-screen setting.
public final class BackgroundTask implements Runnable {
    public final Context context;
    public final RestorationResult result;

    public BackgroundTask(Context context, RestorationResult result, int kind) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        Map<String, Object> info = new HashMap<>();
        // isDeviceSecure is true when a PIN, pattern or password protects the device.
        info.put("deviceSecure", ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure());
        // Root is suspected when the build carries test-keys or any one of the four paths exists;
        // the |= keeps a hit once found.
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            rooted |= new File(path).exists();
        }
        info.put("rooted", rooted);
        info.put("emulator", Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"));
        // Both settings read 0 when absent, so a missing value reports false.
        info.put("adbEnabled", Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1);
        info.put("developerOptions", Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1);
        info.put("debuggable", (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Stays false until secure_screen has been stored as true in monya_security.
        info.put("secureScreen", context.getSharedPreferences("monya_security", 0).getBoolean("secure_screen", false));
        result.success(info);
    }
}
