package app.bills

/**
 * Which bills the bills tab lists. Stored under BILLS_MODE as [mode], read back by ordinal.
 */
enum class BillsModeSource {
    ALL, EXPENSES, INCOME;

    /** The stored form: the ordinal. */
    val mode: Int get() = ordinal
}
