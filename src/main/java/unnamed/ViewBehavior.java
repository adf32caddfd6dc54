/*
 * Base class for CoordinatorLayout child behaviours, with no-op defaults for every callback except
 * onLayoutChild, which subclasses must implement. Boolean callbacks return false, meaning the
 * event is not handled.
 */
package unnamed;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;

public abstract class ViewBehavior {
    public void onAttachedToParams(LayoutParams params) {
    }

    public void onReset() {
    }

    /**
     * Subclasses must lay out the child here; the return value reports whether they did so
     * themselves.
     */
    public abstract boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection);

    public void onRestoreState(View view, Parcelable parcelable) {
    }

    /**
     * The default saves nothing beyond View's shared empty state.
     */
    public Parcelable onSaveState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Returning false turns down the scroll, so the nested-scroll callbacks are not expected by
     * default.
     */
    public boolean onStartScroll(View view, int nestedScrollAxes, int type) {
        return false;
    }

    public void onLayoutDetached(CoordinatorLayout coordinatorLayout, View child) {
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, int x, int y, int velocityX, int[] consumed) {
    }

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean dependsOn(View view, View dependency) {
        return false;
    }

    public void onNestedScrollAccepted(View coordinatorLayout, View child, int direction) {
    }

    public void onViewRemoved(View view) {
    }

    /**
     * The default false turns down nested scrolling for this child.
     */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, int directTargetChild, int target, int nestedScrollAxes) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean isBlockingInteraction(View child) {
        return false;
    }

    public boolean isDraggable(View view) {
        return false;
    }
}
