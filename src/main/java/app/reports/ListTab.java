package app.reports;

/** How the reports list and pie group the items. */
public enum ListTab {
    SUBSCRIPTIONS,
    PAYMENT_METHODS,
    LABELS,
    REGIONS,
    CURRENCIES
}
