/*
 * Draws one bar data set with rounded corners. In the shadow branch, each shown entry gets a
 * rounded rectangle spanning the full height of the view port handler's b rectangle. The bar
 * buffer is then filled from the set and the animator's phases, passed to the transformer, and
 * read in groups of four values (left, top, right, bottom), one group per bar. Each bar becomes a
 * closed Path whose corner curves are sized by cornerRadius; an odd-indexed bar whose predecessor
 * has positive height gets flared rather than rounded bottom corners.
 */
package app.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class RoundedBarRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {
    public final RectF barBounds = new RectF();
    /**
     * Defaults to 0, which collapses every curve so that bars draw as plain rectangles; a negative
     * value is treated as 0 for bar outlines.
     */
    public int cornerRadius;

    public RoundedBarRenderer(HorizontalBarChart horizontalBarChart, ChartAnimator chartAnimator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(horizontalBarChart, chartAnimator, viewPortHandler);
    }

    @Override
    public final void y(Canvas canvas, com.github.mikephil.charting.data.BarDataSet dataSet, int index) {
        i9.c_2.r(canvas, "c");
        BarChart chart = this.chart;
        BarChart chartBase = (BarChart) chart;
        int axisDependency = dataSet.d;
        com.github.mikephil.charting.utils.Transformer transformer = chartBase.m(axisDependency);
        i9.c_2.q(transformer, "getTransformer(...)");
        Paint borderPaint = this.v;
        borderPaint.setColor(dataSet.x);
        borderPaint.setStrokeWidth(com.github.mikephil.charting.utils.Utils.c(0.0f));
        Paint shadowPaint = this.u;
        int shadowColor = dataSet.w;
        shadowPaint.setColor(shadowColor);
        ChartAnimator chartAnimator = this.animator;
        float phaseX = chartAnimator.getPhaseX();
        float phaseY = chartAnimator.getPhaseY();
        boolean drawShadow = ((BarChart) chart).x0;
        Object viewPortHandler = this.viewPortHandler;
        if (drawShadow) {
            shadowPaint.setColor(shadowColor);
            float halfBarWidth = chart.getBarData().j / 2.0f;
            // Only the animated share of entries gets a shadow, rounded up and capped at the
            // count: 10 entries at phaseX 0.35 give ceil(3.5) = 4.
            int shadowCount = (int) Math.min(Math.ceil(dataSet.h() * phaseX), dataSet.h());
            for (int entryIndex = 0; entryIndex < shadowCount; entryIndex++) {
                float x = ((com.github.mikephil.charting.data.BarEntry) dataSet.i(entryIndex)).d;
                RectF bounds = this.barBounds;
                bounds.left = x - halfBarWidth;
                bounds.right = x + halfBarWidth;
                transformer.i(bounds);
                com.github.mikephil.charting.utils.ViewPortHandler handler = (com.github.mikephil.charting.utils.ViewPortHandler) viewPortHandler;
                // Entries failing the f check on their right edge are skipped, and the loop stops
                // at the first entry that passes it but fails the g check on its left edge.
                if (handler.f(bounds.right)) {
                    if (!handler.g(bounds.left)) {
                        break;
                    }
                    RectF contentRect = handler.b;
                    bounds.top = contentRect.top;
                    bounds.bottom = contentRect.bottom;
                    float radius = this.cornerRadius;
                    canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
                }
            }
        }
        com.github.mikephil.charting.buffer.BarBuffer buffer = this.t[index];
        buffer.c = phaseX;
        buffer.d = phaseY;
        buffer.f = chartBase.n(axisDependency);
        buffer.g = chart.getBarData().j;
        buffer.b(dataSet);
        float[] points = buffer.b;
        transformer.f(points);
        // With one item in the set's a list, the colour is set once from e(); otherwise each bar
        // takes f of its bar index.
        boolean singleColor = dataSet.a.size() == 1;
        Paint barPaint = this.c;
        if (singleColor) {
            barPaint.setColor(dataSet.e());
        }
        int position = 0;
        while (position < points.length) {
            com.github.mikephil.charting.utils.ViewPortHandler handler = (com.github.mikephil.charting.utils.ViewPortHandler) viewPortHandler;
            // These are the same checks as for shadows: a failing right edge skips the bar, and a
            // failing left edge ends drawing for this set.
            if (!handler.f(points[position + 2])) {
                position += 4;
            } else {
                if (!handler.g(points[position])) {
                    return;
                }
                if (!singleColor) {
                    barPaint.setColor(dataSet.f(position / 4));
                }
                boolean adjoinsPrevious = false;
                // Only odd bar indices look back, so bar 0 never reads before the start of the
                // array; a positive bottom-minus-top in the previous group marks this bar as
                // adjoining it.
                if ((position / 4) % 2 != 0 && points[position - 1] - points[position - 3] > 0.0f) {
                    adjoinsPrevious = true;
                }
                RectF barRect = new RectF(points[position], points[position + 1], points[position + 2], points[position + 3]);
                float radiusX = this.cornerRadius;
                int roundBottom = adjoinsPrevious ^ true ? 1 : 0;
                float top = barRect.top;
                float left = barRect.left;
                float right = barRect.right;
                float bottom = barRect.bottom;
                Path path = new Path();
                if (radiusX < 0.0f) {
                    radiusX = 0.0f;
                }
                // The vertical radius starts equal to the horizontal one, and each is capped at
                // half the bar's extent: width 100, height 20 and cornerRadius 30 give radiusX 30,
                // radiusY 10, and straight parts of 40 and 0.
                float radiusY = radiusX >= 0.0f ? radiusX : 0.0f;
                float width = right - left;
                float two = 2;
                if (radiusX > width / two) {
                    radiusX = width / two;
                }
                float height = bottom - top;
                if (radiusY > height / two) {
                    radiusY = height / two;
                }
                float straightWidth = width - (two * radiusX);
                float straightHeight = height - (two * radiusY);
                // Outline starts at the top right and runs counter-clockwise
                path.moveTo(right, top + radiusY);
                path.rQuadTo(0.0f, -radiusY, -radiusX, -radiusY);
                path.rLineTo(-straightWidth, 0.0f);
                path.rQuadTo(-radiusX, 0.0f, -radiusX, radiusY);
                // With rounded bottoms, the left edge stops radiusY short of the bottom and curves
                // inward. Otherwise it runs the full height to radiusY below the bottom, and the
                // following curves bend back up to the bottom edge, so the lower corners flare
                // outward.
                if (roundBottom != 0) {
                    path.rLineTo(0.0f, straightHeight);
                } else {
                    path.rLineTo(0.0f, height);
                }
                if (roundBottom != 0) {
                    path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
                } else {
                    path.rQuadTo(0.0f, -radiusY, radiusX, -radiusY);
                }
                path.rLineTo(straightWidth, 0.0f);
                if (roundBottom != 0) {
                    path.rQuadTo(radiusX, 0.0f, radiusX, -radiusY);
                } else {
                    path.rQuadTo(radiusX, 0.0f, radiusX, radiusY);
                }
                if (roundBottom != 0) {
                    path.rLineTo(0.0f, -straightHeight);
                } else {
                    path.rLineTo(0.0f, -height);
                }
                path.close();
                canvas.drawPath(path, barPaint);
                position += 4;
            }
        }
    }
}
