package app.ui2

/** The period whose common billing day CustomSubCommonDateFragment asks for: a weekday, a day of the month, or a day of the year. */
enum class BillingPeriod2 {
    WEEKLY, MONTHLY, ANNUALLY
}
