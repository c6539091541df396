package app.ui2

/**
 * The rows of the income form that swap between their no-value label and their value
 * (CustomIncomeFragment.showField / hideField).
 */
enum class EditField {
    NAME, TYPE, CURRENCY, REGION, CYCLE, BILLING, PAYDAY, START_DATE, END_DATE, NOTIFY,
    PAYMENT_METHOD, LABELS, NOTES
}
