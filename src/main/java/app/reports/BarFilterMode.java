package app.reports;

/** What the reports chart groups by; the filter chips dispatch on the ordinal, in this order. */
public enum BarFilterMode {
    EXPENSES,
    INCOME,
    PAYMENT_METHODS,
    LABELS,
    REGIONS,
    CURRENCIES
}
