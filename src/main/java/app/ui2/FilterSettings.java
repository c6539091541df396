package app.ui2;

/**
 * Holds the subscriptions' total sheet for its currency rows, which read the list's view model
 * through it.
 */
public final class FilterSettings {
    public final TotalDetailedBottomSheet sheet;

    public FilterSettings(TotalDetailedBottomSheet sheet) {
        this.sheet = sheet;
    }

    public final SubscriptionsViewModel getViewModel() {
        return sheet.viewModel;
    }
}
