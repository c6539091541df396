package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for PriceHistoryDialog.
 */
public final class PriceHistoryDialogFactoryMarker {
    private PriceHistoryDialogFactoryMarker() {
    }
}
