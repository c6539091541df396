package app.reports;

/** Whether the reports show expenses (subscriptions) or income. */
public enum DataType {
    EXPENSES,
    INCOME
}
