/*
 * Base class for per-child behaviors held by CoordinatorLayoutParams. Every hook here returns
 * false, does nothing, or returns the empty saved state, except onNestedScroll, which adds the
 * unconsumed distances to the consumed array. Subclasses override only the hooks they need.
 */
package app.coordinator;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    /**
     * The int argument is not stored. Subclasses inflated from XML also need a public constructor
     * matching CONSTRUCTOR_PARAMS, which the params class calls with a context and an attribute
     * set.
     */
    public LayoutBehavior(int ignored) {
    }

    public boolean onCheckRect(View view, Rect rect) {
        return false;
    }

    public boolean dependsOn(View child, View dependency) {
        return false;
    }

    /**
     * Called by CoordinatorLayoutParams when XML parsing finishes or when setBehavior installs
     * this behavior. setBehavior calls onDetachedFromLayoutParams when it replaces this behavior.
     */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {}

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout coordinatorLayout, View dependency) {}

    public void onDetachedFromLayoutParams() {}

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {}

    public boolean blocksInteractionBelow(View view) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    // By default the unconsumed distances are reported as consumed
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int dxConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adds rather than overwrites: with consumed {2, 0}, dxUnconsumed 5 and dyUnconsumed -3,
        // the array becomes {7, -3}. The array needs at least two elements.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View child, Rect rect, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(View view, Parcelable state) {}

    public Parcelable onSaveInstanceState(View child) {
        // Returns the shared empty base state rather than null.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return false;
    }

    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View target, int axes) {}

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }
}
