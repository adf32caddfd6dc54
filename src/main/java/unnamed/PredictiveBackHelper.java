package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class PredictiveBackHelper {
    // From API 33 the system's back gesture reaches the activity through an OnBackInvokedCallback.
    public static void enableBackCallback(Activity activity) {
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, activity::onBackPressed);
    }
}
