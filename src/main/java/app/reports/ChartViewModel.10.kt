package app.reports

import androidx.lifecycle.ViewModel
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithBills
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.RecurrenceInterval
import app.data.FilterResult
import java.util.Calendar
import kotlin.math.abs

class ChartViewModel(val repository2: FilterResult) : ViewModel() {

    var period: RecurrenceInterval? = null
    var startYear = 0
    var year = 0
    var currency: Currency? = null
    val filteredSubscriptions: MutableList<Pair<Int, MutableList<IncomeWithBills>>> = ArrayList()
    val summaryItems: MutableList<Pair<Int, MutableList<IncomeWithBills>>> = ArrayList()
    val monthTotals: MutableList<Pair<Int, Pair<Int, Double>>> = ArrayList()
    val upcomingPayments: MutableList<Pair<Int, Pair<Int, Double>>> = ArrayList()
    val totals = mutableListOf<Any>()

    /**
     * Builds the income chart data, either per month of one year or per year
     * over a span of ten years starting at [startYear].
     */
    fun buildChartData(incomes: List<IncomeWithRelations>?) {
        // A null list returns before any list is cleared, so earlier chart data stays as it was.
        if (incomes == null) {
            return
        }

        val calendar = Calendar.getInstance()
        // Any period other than MONTHLY, including null, takes the ten-year branch.
        if (period == RecurrenceInterval.MONTHLY) {
            calendar.set(Calendar.YEAR, year)
            // Only the monthly lists are reset here; the yearly lists keep their last contents.
            monthTotals.clear()
            filteredSubscriptions.clear()

            for (item in incomes) {
                val billsInYear = item.getBillsInThisYear(calendar, false)
                if (!billsInYear.isNullOrEmpty()) {
                    // Calendar.MONTH is zero-based, so 0 is January and 11 is December.
                    for (month in 0..11) {
                        val billsInMonth = billsInYear.filter { bill ->
                            bill.amount != null && bill.date.get(Calendar.MONTH) == month
                        }

                        // Bills with a null amount are left out of the count, which is what makes
                        // the !! below hold.
                        val count = billsInMonth.size
                        val amounts = billsInMonth.map { it.amount }
                        // Amounts are summed as magnitudes, so -5 and 3 give 8 rather than -2.
                        val total = amounts.sumOf { abs(it!!) }

                        val entryAmount = convertToBase(total, item.currency)

                        // Each month has one entry, and counts and amounts from every income are
                        // added into it. For example, income A with 2 bills totalling 10 in month
                        // 2 and income B with 1 bill of 5 give (2, (3, 15.0)).
                        val existingIndex = monthTotals.indexOfFirst { it.first == month }
                        if (existingIndex >= 0) {
                            val existingEntry = monthTotals[existingIndex]
                            monthTotals.removeAt(existingIndex)
                            monthTotals.add(Pair(
                                month,
                                Pair(existingEntry.second.first + count, existingEntry.second.second + entryAmount)
                            ))
                        } else {
                            // Every month of a year with bills gets an entry, even when that
                            // month's count is 0 and its total is 0.0.
                            monthTotals.add(Pair(month, Pair(count, entryAmount)))
                        }

                        // Build subscription list for this month
                        val subscriptionForMonth = IncomeWithBills(item, billsInMonth)
                        val existingSubIndex = filteredSubscriptions.indexOfFirst { it.first == month }
                        if (existingSubIndex >= 0) {
                            filteredSubscriptions[existingSubIndex].second.add(subscriptionForMonth)
                        } else {
                            val newList = arrayListOf(subscriptionForMonth)
                            filteredSubscriptions.add(Pair(month, newList))
                        }
                    }
                }
            }

            // Entries are re-added at the end when updated, so restore their order
            if (monthTotals.size > 1) {
                monthTotals.sortBy { it.first }
            }
            populateEntries()
        } else {
            // Yearly period
            upcomingPayments.clear()
            summaryItems.clear()

            for (item in incomes) {
                // Entries are keyed by the offset i from 0 to 9, not by the year; the year is
                // startYear + i.
                for (i in 0..9) {
                    val targetYear = startYear + i
                    calendar.set(Calendar.YEAR, targetYear)
                    val billsInYear = item.getBillsInThisYear(calendar, false)
                    if (!billsInYear.isNullOrEmpty()) {
                        val filteredBills = billsInYear.filter { bill -> bill.amount != null }
                        val count = filteredBills.size
                        val amounts = filteredBills.map { it.amount }
                        val sum = amounts.sumOf { abs(it!!) }

                        val entryAmount = convertToBase(sum, item.currency)

                        val existingIndex = upcomingPayments.indexOfFirst { it.first == i }
                        if (existingIndex >= 0) {
                            val existingEntry = upcomingPayments[existingIndex]
                            upcomingPayments.removeAt(existingIndex)
                            upcomingPayments.add(Pair(
                                i,
                                Pair(existingEntry.second.first + count, existingEntry.second.second + entryAmount)
                            ))
                        } else {
                            upcomingPayments.add(Pair(i, Pair(count, entryAmount)))
                        }

                        // Build summary for this year
                        val subscriptionForYear = IncomeWithBills(item, billsInYear)
                        // The summary keeps all of billsInYear, including bills with a null amount
                        // that the count and sum leave out.
                        val existingSummaryIndex = summaryItems.indexOfFirst { it.first == i }
                        if (existingSummaryIndex >= 0) {
                            summaryItems[existingSummaryIndex].second.add(subscriptionForYear)
                        } else {
                            val newList = arrayListOf(subscriptionForYear)
                            summaryItems.add(Pair(i, newList))
                        }
                    }
                }
            }

            // Entries are re-added at the end when updated, so restore their order
            if (upcomingPayments.size > 1) {
                upcomingPayments.sortBy { it.first }
            }
            populateEntries()
        }
    }

}
