/*
 * Marker that only holds a PriceHistoryDialog owner and an int tag15, with no behavior of its own.
 */
package app.ui;

public final class WrappedListener implements Marker {
    public final PriceHistoryDialog owner;
    public final int tag15;

    public WrappedListener(PriceHistoryDialog priceHistoryDialog, int i) {
        this.tag15 = i;
        this.owner = priceHistoryDialog;
    }
}
