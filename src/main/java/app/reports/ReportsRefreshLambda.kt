/*
 * Routes one observed value to one of two refreshes of the owning detailed totals sheet, chosen
 * only by the kind fixed at construction and never by the value itself. Kinds 0 and 1 check the
 * value as a nullable SystemParameter and then rerun the sheet's exchange-rate date update. Every
 * other kind checks it as a nullable list and asks the sheet to refresh its calendar.
 */
package app.reports

import com.garsanor.subx.vo.SystemParameter

/**
 * Observer for the detailed totals sheet: kinds 0 and 1 receive a system parameter,
 * any other kind receives a list.
 */
class ReportsRefreshLambda(
    private val owner: ReportsTotalDetailedBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val b = owner
        val value: Any? = p1
        when (kind) {
            0 -> {
                // Null passes this cast, but a non-null value of another type throws
                // ClassCastException before the sheet is touched.
                val parameter: SystemParameter? = value as SystemParameter?
                when (kind) {
                    0 -> ReportsTotalDetailedBottomSheet.onCreateView_updateExchangeRateDate(b)
                    else -> ReportsTotalDetailedBottomSheet.onCreateView_updateExchangeRateDate(b)
                }
            }
            1 -> {
                val parameter: SystemParameter? = value as SystemParameter?
                when (kind) {
                    0 -> ReportsTotalDetailedBottomSheet.onCreateView_updateExchangeRateDate(b)
                    else -> ReportsTotalDetailedBottomSheet.onCreateView_updateExchangeRateDate(b)
                }
            }
            2 -> {
                // Same rule here: null passes, but a non-list value throws ClassCastException
                // before refreshCalendar runs.
                val items: List<*>? = value as List<*>?
                when (kind) {
                    2 -> {
                        b.refreshCalendar()
                    }
                    else -> {
                        b.refreshCalendar()
                    }
                }
            }
            else -> {
                val items: List<*>? = value as List<*>?
                when (kind) {
                    2 -> {
                        b.refreshCalendar()
                    }
                    else -> {
                        b.refreshCalendar()
                    }
                }
            }
        }
    }
}
