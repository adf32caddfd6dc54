/*
 * Guards and builds the platform BiometricPrompt: prepare throws below API 28, so calling it
 * before newBuilder keeps the builder off older devices.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

public final class BiometricCompat {
    // BiometricPrompt exists from API 28 on.
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 28) throw new UnsupportedOperationException("BiometricPrompt needs API 28");
    }

    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
