// Stand-in for the pay SDK's touch listener of its web views (outside code).
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class WebTouchListener implements View.OnTouchListener {
    public WebTouchListener(int kind) {
    }

    // While a finger is down the page keeps the gesture: the enclosing sheet may not take it to scroll.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
