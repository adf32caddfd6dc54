package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final ResultCallback callback;

    public AuthCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        callback.onResult(Boolean.TRUE);
    }

    // A rejected attempt lets the prompt go on; only an error (cancel, lockout) ends it as failed.
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onResult(Boolean.FALSE);
    }
}
