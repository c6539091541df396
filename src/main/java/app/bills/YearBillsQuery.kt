/*
 * Acts as a Paging source keyed by a Calendar. Each load gathers the bills of the key's year from
 * every subscription and income source, wraps each bill with its source, sorts them, and returns
 * the years before and after as neighbouring keys. The first load has no key and uses the moment
 * the source was created. Paging stops at 1900, 2099, the minimum date's year, or when there are
 * no sources.
 */
package app.bills

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coordinator.ItemComparator
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.toSubscriptionIncome
import java.io.IOException
import java.util.Calendar

/**
 * Loads the bills of one year, with the previous and the next year as neighbouring keys.
 */
class YearBillsQuery(
    private val subscriptions: List<BillGenerator>?,
    private val incomeSources: List<IncomeWithRelations>?,
    private val minDate: Calendar?,
    private val includePaused: Boolean
) : PagingSource<Calendar, BillWithSubscription>() {
    /**
     * Captured once at construction, so every keyless load uses the same moment.
     */
    private val today: Calendar = Calendar.getInstance()

    override suspend fun load(period: LoadParams<Calendar>): LoadResult<Calendar, BillWithSubscription> {
        try {
            val base = period.key ?: today
            val bills = mutableListOf<BillWithSubscription>()

            if (!subscriptions.isNullOrEmpty()) {
                for (sub in subscriptions) {
                    // The same flags are passed for both subscriptions and income sources, so
                    // paused ones appear only when includePaused is true.
                    val ds = sub.getBillsInThisYear(base, includePaused, false, false)
                    if (!ds.isNullOrEmpty()) {
                        for (d in ds) {
                            // The source is converted again for each bill, so every bill gets its
                            // own converted object.
                            val s = sub.toSubscriptionIncome()
                            bills.add(BillWithSubscription(d, s))
                        }
                    }
                }
            }

            if (!incomeSources.isNullOrEmpty()) {
                for (sub in incomeSources) {
                    val ds = sub.getBillsInThisYear(base, includePaused, false, false)
                    if (!ds.isNullOrEmpty()) {
                        for (d in ds) {
                            val s = sub.toSubscriptionIncome()
                            bills.add(BillWithSubscription(d, s))
                        }
                    }
                }
            }

            // Sorting with ItemComparator mode 6 is skipped for zero or one bill, where the order
            // cannot change.
            if (bills.size > 1)
                bills.sortWith(ItemComparator(6))

            // Clones are needed because Calendar.add changes the object in place and would
            // otherwise move the base.
            val upCal = base.clone() as Calendar
            val downCal = base.clone() as Calendar
            upCal.add(Calendar.YEAR, 1)
            downCal.add(Calendar.YEAR, -1)

            var min: Calendar? = null
            var max: Calendar? = null

            // Neighbouring years only exist when there is data, a minimum date and the year stays in 1900..2099
            if (!subscriptions.isNullOrEmpty() || !incomeSources.isNullOrEmpty()) {
                // A base of 2099 gives an upper year of 2100, so max stays null and no later page
                // loads.
                if (minDate != null && upCal.get(Calendar.YEAR) <= 2099)
                    max = upCal
                // With a minimum date in 2020 and a base of 2021, the previous year 2020 is
                // allowed. With a base of 2020, the year 2019 falls below the minimum and min
                // stays null.
                if (minDate != null
                    && downCal.get(Calendar.YEAR) >= 1900
                    && downCal.get(Calendar.YEAR) >= minDate.get(Calendar.YEAR)
                ) {
                    min = downCal
                }
            }
            // Int.MIN_VALUE is the Paging count-undefined value, so no placeholders come before or
            // after the page.
            return LoadResult.Page(bills, min, max, Int.MIN_VALUE, Int.MIN_VALUE)
        } catch (e: IOException) {
            // Only IOException becomes an error page; other exceptions propagate to the pager.
            return LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the pager's initial year. */
    override fun getRefreshKey(state: PagingState<Calendar, BillWithSubscription>): Calendar? = null
}
