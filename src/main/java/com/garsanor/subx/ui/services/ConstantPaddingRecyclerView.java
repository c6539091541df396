/*
 * RecyclerView that draws its fading edges at its outer bounds instead of the padded content
 * edges. The top offset cancels paddingTop and the bottom offset adds paddingBottom, so with 16px
 * of top padding the top fade starts at 0, not 16.
 */
package com.garsanor.subx.ui.services;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import i9.c_2;

public final class ConstantPaddingRecyclerView extends RecyclerView {

    public ConstantPaddingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        c_2.r(context, "context");
    }

    @Override
    public final boolean isPaddingOffsetRequired() { return true; }

    @Override
    public int getTopPaddingOffset() { return -getPaddingTop(); }

    @Override
    public int getBottomPaddingOffset() { return getPaddingBottom(); }

}
