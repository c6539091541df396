/*
 * Supplies the fill-line position for a line chart in PriceHistoryDialog: whichever $id it was
 * built with, getFillLinePosition returns field E of the left axis of the dialog's bound chart,
 * read fresh from the binding on each call.
 */
package app.ui;

public final class ChartAxisMinimum implements com.github.mikephil.charting.formatter.IFillFormatter {
    public final int $id;
    public final PriceHistoryDialog this$0;

    public ChartAxisMinimum(PriceHistoryDialog priceHistoryDialog, int i) {
        this.$id = i;
        this.this$0 = priceHistoryDialog;
    }

    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.data.LineDataSet axis, com.github.mikephil.charting.charts.LineChart viewPortHandler) {
        switch (this.$id) {
            case 0:
                return this.this$0.getBinding().chart.getAxisLeft().E;
            case 1:
                return this.this$0.getBinding().chart.getAxisLeft().E;
            default:
                return this.this$0.getBinding().chart.getAxisLeft().E;
        }
    }
}
