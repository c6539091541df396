package app.ui2

/**
 * The rows of the subscription form that swap between their no-value label and their value
 * (CustomSubFragment.showField / hideField / getFieldViews).
 */
enum class CustomSubField {
    NAME, REGION, PLAN, CURRENCY, TYPE, CYCLE_TYPE, CYCLE, COMMON_DATE, BILLING_POLICY,
    CANCELLATION_POLICY, DISCOUNT, SIGN_UP, CANCELLATION_DATE, TAXES, SHARED, NOTIFY, PAYMENT,
    LABELS, NOTES
}
