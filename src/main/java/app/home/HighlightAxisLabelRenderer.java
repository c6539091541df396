/*
 * Draws axis labels and paints the label whose value equals the provider's selected value on a
 * rounded background in the highlight colours. The first loop fills a float array with one value
 * per label in every second slot; the transformer is applied to that array, and the second loop
 * reads the odd slots back as y positions, formats each label and draws it. Layout comes from the
 * paint's text bounds and font metrics, and labelOffset shifts each label sideways in a direction
 * set by mirrored.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import app.reports.SelectedValueProvider;

public final class HighlightAxisLabelRenderer extends com.github.mikephil.charting.renderer.XAxisRenderer {
    public final Rect textBounds;
    public final Paint.FontMetrics fontMetrics;
    public final float labelOffset;
    public final int highlightTextColor;
    public final int highlightBackgroundColor;
    public final float paddingX;
    public final float paddingY;
    public final float highlightCornerRadius;
    public final SelectedValueProvider selectedValueProvider;
    public final boolean mirrored;

    public HighlightAxisLabelRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.XAxis axis, com.github.mikephil.charting.utils.Transformer transformer, HorizontalBarChart chart, float labelOffset, int highlightTextColor, int highlightBackgroundColor, float paddingX, float paddingY, float highlightCornerRadius, SelectedValueProvider callback, boolean mirrored) {
        super(viewPortHandler, axis, transformer);
        i9.c_2.r(callback, "callback");
        this.labelOffset = labelOffset;
        this.highlightTextColor = highlightTextColor;
        this.highlightBackgroundColor = highlightBackgroundColor;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.highlightCornerRadius = highlightCornerRadius;
        this.selectedValueProvider = callback;
        this.mirrored = mirrored;
        this.textBounds = new Rect();
        this.fontMetrics = new Paint.FontMetrics();
    }

    @Override
    public final void u(Canvas canvas, float x, com.github.mikephil.charting.utils.MPPointF anchor) {
        com.github.mikephil.charting.components.XAxis axis = this.xAxis;
        float labelRotationAngle = axis.I;
        boolean centerLabels = axis.f();
        // Two floats per label: the even slots stay 0 and only the odd slots are filled, since
        // only those are read back after the transform.
        int count = axis.n * 2;
        float[] positions = new float[count];
        for (int index = 0; index < count; index += 2) {
            // The boolean from axis.f() chooses whether positions come from axis.m or axis.l,
            // while the label text and the selection test below always use axis.l.
            if (centerLabels) {
                positions[index + 1] = axis.m[index / 2];
            } else {
                positions[index + 1] = axis.l[index / 2];
            }
        }
        this.transformer.f(positions);
        for (int index = 0; index < count; index += 2) {
            float y = positions[index + 1];
            if (((com.github.mikephil.charting.utils.ViewPortHandler) viewPortHandler).j(y)) {
                com.github.mikephil.charting.formatter.ValueFormatter formatter = axis.e();
                float[] entries = axis.l;
                int entryIndex = index / 2;
                String label = formatter.getFormattedValue(entries[entryIndex]);
                // This is exact float equality, so a selected value that differs from the axis
                // entry by any rounding amount highlights nothing.
                boolean selected = selectedValueProvider.getSelectedValue() == axis.l[entryIndex];
                if (canvas != null) {
                    i9.c_2.p(label);
                    Paint paint = this.e;
                    i9.c_2.q(paint, "mAxisLabelPaint");
                    Paint.FontMetrics metrics = fontMetrics;
                    float lineHeight = paint.getFontMetrics(metrics);
                    int length = label.length();
                    Rect bounds = textBounds;
                    paint.getTextBounds(label, 0, length, bounds);
                    // Starting at minus bounds.left and minus the ascent puts the glyphs' left
                    // edge and top at the origin before anchoring.
                    float drawX = 0.0F - bounds.left;
                    float drawY = -metrics.ascent + 0.0F;
                    // Alignment is forced to LEFT so that the computed x is the text's left edge;
                    // the original alignment is restored after drawing.
                    Paint.Align originalAlign = paint.getTextAlign();
                    paint.setTextAlign(Paint.Align.LEFT);
                    // A rotated label is drawn about its own centre after the canvas is translated
                    // and rotated, with no highlight and no labelOffset.
                    if (labelRotationAngle != 0.0F) {
                        float textX = drawX - bounds.width() * 0.5F;
                        float textY = drawY - lineHeight * 0.5F;
                        float translateX;
                        if (anchor.b == 0.5F && anchor.c == 0.5F) {
                            translateX = x;
                        } else {
                            com.github.mikephil.charting.utils.FSize rotatedSize = com.github.mikephil.charting.utils.Utils.e(bounds.width(), lineHeight, labelRotationAngle);
                            float rotatedWidth = rotatedSize.b;
                            translateX = x - (anchor.b - 0.5F) * rotatedWidth;
                            float rotatedHeight = rotatedSize.c;
                            y -= (anchor.c - 0.5F) * rotatedHeight;
                            com.github.mikephil.charting.utils.FSize.c(rotatedSize);
                        }
                        canvas.save();
                        canvas.translate(translateX, y);
                        canvas.rotate(labelRotationAngle);
                        canvas.drawText(label, textX, textY, paint);
                        canvas.restore();
                    } else {
                        // A non-zero anchor pulls the text back by that fraction of its size: with
                        // a 40-pixel-wide label and a first anchor component of 0.5, drawX moves
                        // 20 pixels left.
                        if (anchor.b != 0.0F || anchor.c != 0.0F) {
                            drawX -= bounds.width() * anchor.b;
                            drawY -= lineHeight * anchor.c;
                        }
                        float textX = drawX + x;
                        float textY = drawY + y;
                        // When not mirrored the offset is negated, so a labelOffset of 8 moves
                        // labels 8 pixels left; when mirrored it moves them 8 pixels right.
                        float offset = labelOffset;
                        if (!mirrored) {
                            offset = -offset;
                        }
                        if (selected) {
                            // The selected value's label is drawn on a rounded background
                            RectF background = new RectF(textX - paddingX + offset, textY - bounds.height() - paddingY,
                                    bounds.width() + textX + paddingX + offset, paddingY + textY);
                            // The rectangle pads the text bounds on every side: textX 100, textY
                            // 50, a 40 by 12 label, paddingX 6, paddingY 4 and offset -8 give left
                            // 86, top 34, right 138 and bottom 54.
                            paint.setColor(highlightBackgroundColor);
                            canvas.drawRoundRect(background, highlightCornerRadius, highlightCornerRadius, paint);
                            paint.setColor(highlightTextColor);
                            canvas.drawText(label, textX + offset, textY, paint);
                        } else {
                            // Each label sets the paint colour before drawing, so a highlight
                            // colour never carries over to the next label.
                            paint.setColor(axis.f);
                            canvas.drawText(label, textX + offset, textY, paint);
                        }
                    }
                    paint.setTextAlign(originalAlign);
                }
            }
        }
    }
}
