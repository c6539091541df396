package app.bills

/**
 * How the bills list is shown: every bill, or the special dates (bills with an amount change or
 * a discount end) only.
 */
enum class ViewState {
    STANDARD, SPECIAL_DATES
}
