package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for PriceHistoryDialog.
 */
public final class PriceHistoryDialogInjectorMarker {
    private PriceHistoryDialogInjectorMarker() {
    }
}
