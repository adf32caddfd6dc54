/*
 * Hosts the main screen and passes native events to it. Launch intents with the VOICE or
 * DICTATION_DONE action are recorded in flags, while the same actions arriving later through
 * onNewIntent are sent over webBridge as voice and dictationDone. It also switches FLAG_SECURE
 * from a stored setting and completes a pending auth result when the REQ_AUTH activity returns.
 */
package biz.lanbelix.monya;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.Equality;
import unnamed.MultiHandler;
import unnamed.PredictiveBackHelper;
import unnamed.RestorationResult;
import unnamed.WebViewBridge;

/**
 * Главный экран Моньи.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Links the activity result to pendingAuthResult in onActivityResult.
     */
    public static final int REQ_AUTH = 4711;

    public WebViewBridge webBridge;

    /**
     * Completed once with whether the REQ_AUTH result was RESULT_OK, then cleared.
     */
    public RestorationResult pendingAuthResult;

    public boolean voiceLaunchPending;

    public boolean dictationDonePending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Predictive back callbacks are enabled only on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33) {
            PredictiveBackHelper.enableBackCallback(this);
        }
        applySecureScreen();
        voiceLaunchPending = Equality.equals(getIntent().getAction(), "biz.lanbelix.monya.VOICE");
        dictationDonePending = Equality.equals(getIntent().getAction(), DictationService.ACTION_DONE);
    }

    @Override
    public void configureFlutterEngine() {
        webBridge = new WebViewBridge(this, "biz.lanbelix.monya/native");
        webBridge.setMethodCallHandler(new MultiHandler(this, 0));
        unnamed.PayPlugin.register(this);
    }

    public final void applySecureScreen() {
        android.content.SharedPreferences prefs = getSharedPreferences("monya_security", MODE_PRIVATE);
        // Defaults to off when the setting was never stored.
        boolean on = prefs.getBoolean("secure_screen", false);
        if (on) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            // Clearing in this branch matters: turning the setting off removes a flag that was set
            // earlier.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Events are dropped while webBridge is still null, that is, before configureFlutterEngine
        // has run.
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
        if (requestCode == REQ_AUTH) {
            if (this.pendingAuthResult != null)
                this.pendingAuthResult.complete(resultCode == RESULT_OK);
            // Cleared after completion, so a repeated result finds nothing to complete.
            this.pendingAuthResult = null;
        }
    }
}
