/*
 * Bottom-sheet behavior that keeps BottomSheetBehavior's setup from layout attributes but replaces
 * every touch and nested-scroll callback with one that only checks its arguments. As a result,
 * dragging or flinging never moves the sheet, and its state changes only through calls made in
 * code.
 */
package com.garsanor.subx.ui.backdrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i9.c_2;

/**
 * BottomSheetBehavior which ignores touch and nested scroll gestures.
 */
public final class GestureLockedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public GestureLockedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        c_2.r(context, "context");
    }

    /**
     * This overload and the one taking a type both bypass the superclass, whose stop handler would
     * otherwise settle the sheet after a drag.
     */
    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        c_2.r(coordinatorLayout, "coordinatorLayout");
        c_2.r(target, "target");
    }

    /**
     * consumed is left untouched, so a scrolling child keeps the full dx and dy and the sheet's
     * offset does not change.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                        View target, int dx, int dy, int[] consumed, int type) {
        c_2.r(coordinatorLayout, "coordinatorLayout");
        c_2.r(target, "target");
        c_2.r(consumed, "consumed");
    }

    /**
     * Declining to intercept lets touches keep flowing to the sheet's children instead of being
     * taken over for dragging.
     */
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        c_2.r(parent, "parent");
        c_2.r(event, "event");
        return false;
    }

    /**
     * Declining the nested scroll means the pre-scroll and stop callbacks are not delivered for
     * that scroll; they are overridden too, so no path reaches the superclass.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                             View target, int axes, int type) {
        c_2.r(coordinatorLayout, "coordinatorLayout");
        c_2.r(directTargetChild, "directTargetChild");
        c_2.r(target, "target");
        return false;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                         View target, int type) {
        c_2.r(coordinatorLayout, "coordinatorLayout");
        c_2.r(target, "target");
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        c_2.r(parent, "parent");
        c_2.r(child, "child");
        c_2.r(event, "event");
        return false;
    }
}
