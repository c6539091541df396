package app.ui;

/**
 * Every id returns the left axis's E value. The axis and viewPortHandler arguments are not read.
 */
public final class ChartAxisMinimum implements c6.c_2 {
    public final int $id;
    public final PriceHistoryDialog this$0;

    public ChartAxisMinimum(PriceHistoryDialog priceHistoryDialog, int i) {
        this.$id = i;
        this.this$0 = priceHistoryDialog;
    }

    @Override
    public final float a(b6.l_2 axis, e6.d_2 viewPortHandler) {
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
