package app.ui2;

/** Which items the subscriptions list shows; stored by ordinal. */
public enum SubscriptionMode {
    ALL,
    EXPENSES,
    INCOME
}
