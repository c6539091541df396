package app.ui;

import java.util.ArrayList;

public final class ChartEntryRenderer extends i6.m_2 {

    public final Marker dataProvider;

    public ChartEntryRenderer(j6.j_2 viewPortHandler, a6.i_2 xAxis, j6.g_2 trans, AxisEntrySource dataProvider) {
        super(viewPortHandler, xAxis, trans);
        this.dataProvider = dataProvider;
    }

    // Takes the axis values from the view model instead of computing them
    @Override
    public final void q(float startX, float endX) {
        // The only constructor takes an AxisEntrySource, so this cast holds for every instance.
        AxisEntrySource marker = (AxisEntrySource) this.dataProvider;
        ArrayList list;
        // Kind 0 reads axisValues. Any other kind reads alternateAxisValues.
        switch (marker.kind) {
            case 0:
                list = marker.owner.getViewModel().axisValues;
                break;
            default:
                list = marker.owner.getViewModel().alternateAxisValues;
                break;
        }

        a6.a_2 axis = this.b;

        int size = list.size();
        // The entry count follows the list size. An empty list gives 0 entries.
        axis.n = size;
        axis.l = ma.n_2.k2(list);
        axis.o = 0;
    }
}
