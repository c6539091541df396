package app.ui;

import java.util.ArrayList;

public final class ScoreHistogramRenderer extends i6.k_2 {
    public final Marker source;

    public ScoreHistogramRenderer(j6.j_2 viewPortHandler, a6.h_2 axis, j6.g_2 transformer, WrappedListener wrappedListener) {
        super(viewPortHandler, axis, transformer);
        this.source = wrappedListener;
    }

    /**
     * Recomputes the axis from the dialog's current list on every call, so it follows changes to
     * that list. Kind 0 reads plansList, and any other kind reads plansHistory.
     */
    @Override
    public final void q(float f, float f2) {
        ArrayList arrayList;
        WrappedListener wrappedListener = (WrappedListener) this.source;
        int selector = wrappedListener.kind;
        final PriceHistoryDialog dialog = wrappedListener.owner;
        switch (selector) {
            case 0:
                arrayList = dialog.getViewModel().plansList;
                break;
            default:
                arrayList = dialog.getViewModel().plansHistory;
                break;
        }
        a6.a_2 axisBase = this.b;
        axisBase.n = arrayList.size();
        axisBase.l = ma.n_2.k2(arrayList);
        axisBase.o = 0;
    }
}
