package app.ui;

import java.util.ArrayList;

public final class ChartEntryRenderer extends com.github.mikephil.charting.renderer.YAxisRenderer {

    public final Marker dataProvider;

    public ChartEntryRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.YAxis xAxis, com.github.mikephil.charting.utils.Transformer trans, WrappedListener dataProvider) {
        super(viewPortHandler, xAxis, trans);
        this.dataProvider = dataProvider;
    }

    // Takes the axis values from the view model instead of computing them
    @Override
    public final void q(float startX, float endX) {
        // The only constructor takes a WrappedListener, so this cast holds for every instance.
        WrappedListener marker = (WrappedListener) this.dataProvider;
        ArrayList list;
        // Kind 0 reads axisValues. Any other kind reads alternateAxisValues.
        switch (marker.tag15) {
            case 0:
                list = marker.owner.getViewModel().axisValues;
                break;
            default:
                list = marker.owner.getViewModel().alternateAxisValues;
                break;
        }

        com.github.mikephil.charting.components.AxisBase axis = this.yAxis;

        int size = list.size();
        // The entry count follows the list size. An empty list gives 0 entries.
        axis.n = size;
        axis.l = ma.n_2.k2(list);
        axis.o = 0;
    }
}
