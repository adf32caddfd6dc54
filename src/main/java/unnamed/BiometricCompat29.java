/*
 * Lets a prompt accept the device PIN, pattern or password in place of biometrics.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricCompat29 {
    public static void allowDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setDeviceCredentialAllowed(true);
    }
}
