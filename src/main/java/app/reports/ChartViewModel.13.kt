package app.reports

import android.app.Application
import androidx.lifecycle.ViewModel
import b6.c_2
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionSearchCriteria

/**
 * Every rebuild goes through populateEntries, which refills one pair of output lists from the
 * input lists below.
 */
class ChartViewModel(app: Application) : ViewModel(app) {

    /**
     * Only MONTHLY builds the 12-slot lists. Any other interval builds the 10-slot lists instead.
     */
    var period: RecurrenceInterval = RecurrenceInterval.MONTHLY

    val activeFilter = SubscriptionSearchCriteria()

    val compareFilter = SubscriptionSearchCriteria()

    val monthlyBarsBase = ArrayList<c_2>()
    val incomesByMonth = ArrayList<c_2>()
    val paymentMethodTotals = ArrayList<c_2>()
    val currencyTotals = ArrayList<c_2>()

    /**
     * In each input list, first is the slot index and second.second the amount; second.first is
     * never read here. A null pair or a missing index reads as 0.
     */
    val categoryTotals = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val monthlyIncome = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val expensesByMonth = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val monthlyIncomes = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val incomesDueSoon = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val overduePayments = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val upcomingPayments = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val subscriptionsDueSoon = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val monthTotals = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val pieSlices = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val barEntries = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    val comparePoints = ArrayList<Pair<Int, Pair<Any?, Double>?>>()

    fun populateEntries() {
        // Only one pair of output lists is rebuilt per call. The other pair keeps whatever an
        // earlier call with the other period left in it.
        if (period == RecurrenceInterval.MONTHLY) {
            // Clearing first keeps repeated calls from appending, so each call leaves exactly 12
            // entries per list.
            monthlyBarsBase.clear(); incomesByMonth.clear()
            // Filtered when either criteria set restricts subscriptions, regions, currencies, labels or payment methods
            if (!(activeFilter.subscriptionIds == null && activeFilter.regions.isEmpty() && activeFilter.currencies.isEmpty()
                        && activeFilter.labels.isEmpty() && activeFilter.paymentMethods.isEmpty()
                        && compareFilter.subscriptionIds == null && compareFilter.regions.isEmpty() && compareFilter.currencies.isEmpty()
                        && compareFilter.labels.isEmpty() && compareFilter.paymentMethods.isEmpty())
            ) {
                // Active subscription ids take precedence. When both criteria carry ids, this
                // branch runs and comparePoints is ignored.
                if (activeFilter.subscriptionIds != null) {
                    for (m in 0..11) {
                        // Each slot does a linear firstOrNull scan, so the first entry wins on a
                        // duplicate index, and indices outside 0..11 are never read. Double is
                        // narrowed to Float here.
                        val cat = categoryTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = monthlyIncomes.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // Each entry gets the slot index as a float and two values. The second is
                        // the remainder, so the two always add up to the unfiltered total, e.g.
                        // cat 30 and expenses 100 give [30, 70].
                        monthlyBarsBase.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(cat, expenses - cat)
                            )
                        )
                        // The income-side total is others + total. E.g. income 20, others 50,
                        // total 30 give [20, 60], which sums to 80.
                        incomesByMonth.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(income, others + total - income)
                            )
                        )
                    }
                } else if (compareFilter.subscriptionIds != null) {
                    // With only compare ids set, the expense side has no filtered part, so its
                    // first value is 0.
                    for (m in 0..11) {
                        val cmp = comparePoints.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        monthlyBarsBase.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(0f, expenses)
                            )
                        )
                        incomesByMonth.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(cmp, others + total - cmp)
                            )
                        )
                    }
                } else {
                    // This branch runs when the restriction comes only from regions, currencies,
                    // labels or payment methods. Both the category and compare amounts then count
                    // as the filtered part.
                    for (m in 0..11) {
                        val cat = categoryTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = monthlyIncomes.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val cmp = comparePoints.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        monthlyBarsBase.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(cat, expenses - cat)
                            )
                        )
                        // E.g. cmp 10, income 20, others 50, total 30 give [30, 50], which still
                        // sums to 80.
                        incomesByMonth.add(
                            c_2(
                                m.toFloat(),
                                floatArrayOf(cmp + income, others + total - cmp - income)
                            )
                        )
                    }
                }
            } else {
                // Without any restriction the first value is 0 and the second carries the whole
                // total, e.g. expenses 100 give [0, 100].
                for (m in 0..11) {
                    val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    monthlyBarsBase.add(
                        c_2(
                            m.toFloat(),
                            floatArrayOf(0f, expenses)
                        )
                    )
                    incomesByMonth.add(
                        c_2(
                            m.toFloat(),
                            floatArrayOf(0f, others + total)
                        )
                    )
                }
            }
        } else {
            // Same clearing rule as the monthly branch: 10 entries per list after each call.
            paymentMethodTotals.clear(); currencyTotals.clear()
            // Same restriction test as the monthly branch, applied to the 10-slot lists.
            if (!(activeFilter.subscriptionIds == null && activeFilter.regions.isEmpty() && activeFilter.currencies.isEmpty()
                        && activeFilter.labels.isEmpty() && activeFilter.paymentMethods.isEmpty()
                        && compareFilter.subscriptionIds == null && compareFilter.regions.isEmpty() && compareFilter.currencies.isEmpty()
                        && compareFilter.labels.isEmpty() && compareFilter.paymentMethods.isEmpty())
            ) {
                if (activeFilter.subscriptionIds != null) {
                    // Slots run 0..9. Entries whose index falls outside that range are never read.
                    for (w in 0..9) {
                        val overdue = overduePayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // With active ids, the filtered income part comes from pieSlices. With
                        // compare ids only, it comes from barEntries. When neither carries ids,
                        // both are added.
                        val overdueIncomes = pieSlices.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // The second value is the remainder, e.g. overdue 15 and sub 60 give [15,
                        // 45].
                        paymentMethodTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(overdue, sub - overdue)
                            )
                        )
                        currencyTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(overdueIncomes, income + upcoming - overdueIncomes)
                            )
                        )
                    }
                } else if (compareFilter.subscriptionIds != null) {
                    // As in the monthly branch, compare ids alone leave the payment side with 0 as
                    // its filtered part.
                    for (w in 0..9) {
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val overdueIncomes = barEntries.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        paymentMethodTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(0f, sub)
                            )
                        )
                        currencyTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(overdueIncomes, income + upcoming - overdueIncomes)
                            )
                        )
                    }
                } else {
                    for (w in 0..9) {
                        val overdue = overduePayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val overdueIncomes = pieSlices.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val overdueOneTime = barEntries.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        paymentMethodTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(overdue, sub - overdue)
                            )
                        )
                        // E.g. overdueOneTime 5, overdueIncomes 10, income 40, upcoming 20 give
                        // [15, 45]. The pair sums to income + upcoming = 60.
                        currencyTotals.add(
                            c_2(
                                w.toFloat(),
                                floatArrayOf(
                                    overdueOneTime + overdueIncomes,
                                    income + upcoming - overdueOneTime - overdueIncomes
                                )
                            )
                        )
                    }
                }
            } else {
                // Unfiltered: first values are 0, and the second values are sub and income +
                // upcoming.
                for (w in 0..9) {
                    val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    paymentMethodTotals.add(
                        c_2(
                            w.toFloat(),
                            floatArrayOf(0f, sub)
                        )
                    )
                    currencyTotals.add(
                        c_2(
                            w.toFloat(),
                            floatArrayOf(0f, income + upcoming)
                        )
                    )
                }
            }
        }
    }

}
