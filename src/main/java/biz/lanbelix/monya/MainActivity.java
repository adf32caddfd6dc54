package biz.lanbelix.monya;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.Equality;
import unnamed.PredictiveBackHelper;
import unnamed.RestorationResult;
import unnamed.WebViewBridge;

/**
 * Главный экран Моньи.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Links the activity result to pendingCallback in onActivityResult.
     */
    public static final int REQ_PERMS = 4711;

    public WebViewBridge webBridge;

    public RestorationResult pendingCallback;

    public boolean voiceReady;

    public boolean dictationActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            PredictiveBackHelper.enableBackCallback(this);
        }
        // Reapplied on every create, so a changed "secure_screen" setting takes effect the next
        // time the screen is created. Off by default.
        applySecureScreen();
    }

    public final void applySecureScreen() {
        android.content.SharedPreferences prefs = getSharedPreferences("monya_security", MODE_PRIVATE);
        boolean on = prefs.getBoolean("secure_screen", false);
        if (on) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Events that arrive before webBridge is set are dropped, not queued.
        if (Equality.equals(intent.getAction(), "biz.lanbelix.monya.VOICE") && this.webBridge != null) {
            this.webBridge.send("voice", null, null);
        }
        if (Equality.equals(intent.getAction(), DictationService.ACTION_DONE) && this.webBridge != null) {
            this.webBridge.send("dictationDone", null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PERMS) {
            // The callback completes once with true only for RESULT_OK, then is cleared so it
            // cannot fire twice.
            if (this.pendingCallback != null)
                this.pendingCallback.complete(resultCode == RESULT_OK);
            this.pendingCallback = null;
        }
    }
}
