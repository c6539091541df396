package app.bills

/**
 * Whether the bills summary totals the current month or the current year. Stored under
 * BILLS_SUMMARY_MODE as [mode], read back by ordinal.
 */
enum class SummaryModeSource {
    MONTH, YEAR;

    /** The stored form: the ordinal. */
    val mode: Int get() = ordinal
}
