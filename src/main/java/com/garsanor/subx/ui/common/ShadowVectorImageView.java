/*
 * Image view that paints its drawable over a blurred, tinted copy of the drawable's own shape.
 * onDraw renders the drawable into a view-sized bitmap, derives a blurred alpha mask from it,
 * tints that mask into a second view-sized bitmap and caches both. The setters and image changes
 * clear the caches so the next draw rebuilds them. The superclass draw runs only when there is no
 * drawable.
 */
package com.garsanor.subx.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garsanor.subx.R;

import i9.c_2;

public final class ShadowVectorImageView extends AppCompatImageView {
    public int shadowColor = Color.WHITE;
    public float blurRadius = 24f;

    // Cache bitmaps of the source drawable and its shadow
    public Bitmap sourceBitmap = null;
    public Bitmap shadowBitmap = null;

    public ShadowVectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c_2.r(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ShadowVectorImageView, 0, 0);
        try {
            // Index 1 is read as the color and index 0 as the blur radius; when the attribute is
            // absent, 24 is used as a raw pixel value.
            shadowColor = typedArray.getColor(1, Color.WHITE);

            blurRadius = typedArray.getDimension(0, 24f);

        } finally {
            // Recycling in finally returns the attribute array even if a read throws.
            typedArray.recycle();
        }
        // BlurMaskFilter is not applied under hardware acceleration, so the view renders in a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Both caches are dropped so the new image is rendered on the next draw instead of the old
        // bitmaps.
        sourceBitmap = null;
        shadowBitmap = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = null;
        shadowBitmap = null;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        c_2.r(canvas, "canvas");
        Drawable drawable = getDrawable();

        if (drawable == null) {
            // Nothing to cast a shadow from.
            super.onDraw(canvas);
            return;
        }
        Integer width = getWidth();
        Integer positiveWidth = width;
        // A view that is not yet laid out reports zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so nothing is drawn until both sides are positive.
        if (!(positiveWidth.intValue() > 0)) {
            positiveWidth = null;
        }

        if (positiveWidth != null) {
            int viewWidth = positiveWidth;
            Integer height = getHeight();
            Integer positiveHeight = height;
            if (!(positiveHeight.intValue() > 0)) {
                positiveHeight = null;
            }
            if (positiveHeight != null) {
                int viewHeight = positiveHeight;
                // Ensure the local bitmaps exist and cached correctly
                Bitmap source = sourceBitmap;
                // The bitmaps are rebuilt only when none is cached or the view size changed; for
                // example, a resize from 96x96 to 128x96 replaces both. The shadow is regenerated
                // only inside this branch.
                if (source == null || source.getWidth() != viewWidth || source.getHeight() != viewHeight) {
                    // Create the source bitmap and draw the drawable onto it.
                    source = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    c_2.q(source, "createBitmap(...)");
                    Canvas sourceCanvas = new Canvas(source);
                    // The bounds span the whole view, so the drawable is stretched to fit it;
                    // scaleType and padding play no part because the superclass draw is skipped.
                    drawable.setBounds(0, 0, viewWidth, viewHeight);
                    drawable.draw(sourceCanvas);
                    sourceBitmap = source;

                    // Create the shadow bitmap only when the source bitmap was updated and apply the
                    // blur mask filter and shadow color.
                    Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                    int[] offsetXY = new int[2];
                    // extractAlpha with a blurring paint returns a mask grown by the blur, and
                    // offsetXY receives where its corner sits relative to the source, usually a
                    // negative offset.
                    Bitmap shadowAlpha = source.extractAlpha(shadowPaint, offsetXY);
                    c_2.q(shadowAlpha, "extractAlpha(...)");

                    Bitmap shadowBitmapLocked = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    c_2.q(shadowBitmapLocked, "createBitmap(...)");
                    Canvas shadowCanvas = new Canvas(shadowBitmapLocked);
                    Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    colorPaint.setColor(shadowColor);
                    // The paint color tints the alpha mask; any blur that falls outside the
                    // view-sized bitmap is clipped.
                    shadowCanvas.drawBitmap(shadowAlpha, offsetXY[0], offsetXY[1], colorPaint);
                    shadowBitmap = shadowBitmapLocked;
                    shadowAlpha.recycle();
                }

                // Draw the final shadow bitmap and the source bitmap
                Bitmap cachedShadow = shadowBitmap;
                if (cachedShadow != null) {
                    canvas.drawBitmap(cachedShadow, 0f, 0f, null);
                }

                Bitmap cachedSource = sourceBitmap;
                if (cachedSource != null) {
                    canvas.drawBitmap(cachedSource, 0f, 0f, null);
                }
            }
        }
    }

    public final void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;

        // Invalidate cached bitmaps
        sourceBitmap = null;
        shadowBitmap = null;
        invalidate();
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;

        sourceBitmap = null;
        shadowBitmap = null;
        invalidate();
    }
}
