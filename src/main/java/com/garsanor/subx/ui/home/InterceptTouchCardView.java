package com.garsanor.subx.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import i9.c_2;

/**
 * CardView which intercepts all touch events and prevents them from reaching subviews.
 */
public final class InterceptTouchCardView extends CardView {
    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c_2.r(context, "context");
    }

    /**
     * Returning true from ACTION_DOWN onward means children never see any part of a gesture. The
     * card's own onTouchEvent handles it instead.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        c_2.r(ev, "ev");
        // Intercept all touch events (prevents e.g. ACTION_DOWN from reaching subviews).
        return true;
    }
}
