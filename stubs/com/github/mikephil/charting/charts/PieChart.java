// Stand-in for MPAndroidChart's PieChart (not served by any registry): a plain view that draws its
// slices as arcs, with the hole and the centre text it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws the entries of every data set as consecutive arcs starting at the rotation angle, each
 * sweeping its share of maxAngle by absolute value, then fills the hole and writes the centre
 * text.
 */
public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private float centerTextOffsetX;
    private float centerTextOffsetY;

    public PieChart(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
    }

    public void setCenterTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = x;
        centerTextOffsetY = y;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = Math.max(90f, Math.min(360f, maxAngle));
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        // The angle is stored as given, whereas MPAndroidChart normalizes it into 0 to 360, so
        // getRotationAngle can return values outside that range here.
        this.rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /**
     * Percent values, entry labels, value texts and the transparent circle are never drawn here,
     * though the library draws them; their setters only store the setting.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] r = contentRect();
        float cx = (r[0] + r[2]) / 2f, cy = (r[1] + r[3]) / 2f;
        float radius = Math.max(0f, Math.min(r[2] - r[0], r[3] - r[1]) / 2f);
        PieData data = getData();
        if (data != null && radius > 0f) {
            float total = 0f;
            for (PieDataSet set : data.getDataSets()) for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
            // With a hole, the slices are drawn as a ring around it.
            float ring = drawHole ? radius * (1f - holeRadius / 100f) : 0f;
            paint.setStyle(ring > 0f ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(ring);
            float inset = ring / 2f;
            RectF oval = new RectF(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
            float angle = rotationAngle;
            float phase = getAnimator().getPhaseY();
            for (PieDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
                    float sweep = maxAngle * Math.abs(set.getEntryForIndex(i).getValue()) / total * phase;
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle, sweep, ring == 0f, paint);
                    angle += sweep;
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            float density = getResources().getDisplayMetrics().density;
            canvas.drawText(centerText.toString(), cx + centerTextOffsetX * density,
                    cy + centerTextOffsetY * density - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
