/*
 * RecyclerView that fades only its bottom edge. The top strength is forced to zero while the
 * bottom keeps RecyclerView's own value.
 */
package com.garsanor.subx.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import i9.c_2;

public final class BottomFadingEdgeRecyclerView extends RecyclerView {

    public BottomFadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        c_2.r(context, "context");
    }

    /**
     * This is the superclass value, which grows with how much content remains below the visible
     * area.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    // Only the bottom edge fades
    @Override
    public float getTopFadingEdgeStrength() {
        return 0f;
    }
}
