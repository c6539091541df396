// Stand-in for TouchImageView (not served by any registry): an image view that the user zooms by
// pinching, between a minimum and maximum zoom, centred in the view.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private float zoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private OnTouchImageViewListener listener;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                if (listener != null) listener.onMove();
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        setZoom(zoom);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        setZoom(zoom);
    }

    /** Zooms the image to a scale within the limits, relative to fitting it in the view. */
    public void setZoom(float scale) {
        zoom = Math.max(minZoom, Math.min(maxZoom, scale));
        applyMatrix();
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        float scale = fit * zoom;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(m);
    }
}
