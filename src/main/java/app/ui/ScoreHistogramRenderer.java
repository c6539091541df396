/*
 * Feeds the chart's x axis from the price history view model. On each call, q ignores its two
 * float arguments and reads plansList when the listener's tag15 is 0, and plansHistory otherwise.
 * It then copies that list's size, the ma.n_2.k2 result for the list and 0 into the axis.
 */
package app.ui;

import java.util.ArrayList;

public final class ScoreHistogramRenderer extends com.github.mikephil.charting.renderer.XAxisRenderer {
    public final Marker source;

    public ScoreHistogramRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.XAxis axis, com.github.mikephil.charting.utils.Transformer transformer, WrappedListener wrappedListener) {
        super(viewPortHandler, axis, transformer);
        // Stored as a Marker, but cast back to WrappedListener in q.
        this.source = wrappedListener;
    }

    @Override
    public final void q(float f, float f2) {
        ArrayList arrayList;
        WrappedListener wrappedListener = (WrappedListener) this.source;
        int selector = wrappedListener.tag15;
        final PriceHistoryDialog dialog = wrappedListener.owner;
        switch (selector) {
            case 0:
                arrayList = dialog.getViewModel().plansList;
                break;
            default:
                arrayList = dialog.getViewModel().plansHistory;
                break;
        }
        com.github.mikephil.charting.components.AxisBase axisBase = this.xAxis;
        axisBase.n = arrayList.size();
        axisBase.l = ma.n_2.k2(arrayList);
        axisBase.o = 0;
    }
}
