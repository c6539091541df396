/*
 * Holds one currencies dialog fragment, fixed at construction, under the name item.
 */
package app.ui2;

public final class SubscriptionWrapper {
    public final CustomSubCurrenciesDialogFragment item;

    public SubscriptionWrapper(CustomSubCurrenciesDialogFragment item) {
        this.item = item;
    }
}
