package app.reports

/**
 * Observer of the totals sheet: [kind] 0 and 1 are the exchange-rate date and its last update (the
 * title and lists are rebuilt), 2 and 3 the subscriptions and incomes (the lists are rebuilt).
 */
class DetailedSheetUpdater(private val sheet: ReportsTotalDetailedBottomSheet, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> ReportsTotalDetailedBottomSheet.onCreateView_updateExchangeRateDate(sheet)
            else -> sheet.refreshCalendar()
        }
    }
}
