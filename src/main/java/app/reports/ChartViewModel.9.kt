package app.reports

import androidx.lifecycle.ViewModel
import app.advices.CommonUtils
import app.data.FilterResult
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionWithBills
import java.util.Calendar
import kotlin.math.abs

class ChartViewModel : ViewModel() {

    /**
     * Each element is (month index or year offset, (bill count, converted amount)).
     */
    val categoryTotals = ArrayList<Pair<Int,Pair<Int,Double>>>()
    val monthlyIncomes = ArrayList<Pair<Int, Pair<Int, Double>>>()

    val oneTimePaymentsCount = ArrayList<Pair<Int,Pair<Int,Double>>>()
    val automaticPaymentsCount = ArrayList<Pair<Int,Pair<Int,Double>>>()

    val monthlyExpenseBills =
        ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()

    val monthlyIncomeBills =
        ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()

    val chartValues = ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()
    val tableRows = ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()

    val repository2 = FilterResult
    var year = 0
    var startYear = 0

    var period : RecurrenceInterval = RecurrenceInterval.MONTHLY
    lateinit var currency: Currency

    // Groups the bills of each generator into monthly or yearly totals and fills the chart lists.
    fun aggregateBills(input: List<BillGenerator>?) {

        // A null input returns before clearing, so the lists keep the previous results.
        if (input == null) return

        if (period == RecurrenceInterval.MONTHLY) {

            // Only YEAR is replaced; the other fields keep the current date.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
            }
            // Only the monthly lists are cleared here, so the yearly lists keep their last values.
            categoryTotals.clear()
            monthlyIncomes.clear()
            monthlyExpenseBills.clear()
            monthlyIncomeBills.clear()
            input.forEach { billsGenerator->
                val allBills = billsGenerator.getBillsInThisYear(calendar, false)
                // A generator with no bills this year is skipped, so it adds nothing to any month.
                if(allBills == null || allBills.isEmpty()) return@forEach
                for (monthNumber in 0..11) {
                    //expenses
                    val monthBills =
                        allBills.filter { it.amount != null && it.amount!! <= 0.0 && it.date[Calendar.MONTH] == monthNumber }
                    val totalBills = monthBills.size

                    // abs turns the non-positive expense amounts into a positive total, e.g. -5.0
                    // and -7.5 give 12.5.
                    val totalAmount = monthBills.sumOf { abs(it.amount!!) }

                    //incomes
                    val monthIncomeBills =
                        allBills.filter { it.amount != null && it.amount!! > 0.0 && it.date[Calendar.MONTH] == monthNumber }

                    val totalIncomeBills = monthIncomeBills.size
                    val totalIncomeAmount = monthIncomeBills.sumOf { it.amount!! }

                    // Each generator has its own currency, so totals are converted before being
                    // summed with other generators.
                    val amt = convertToBase(totalAmount, billsGenerator.currency)
                    val incomeAmt = convertToBase(totalIncomeAmount, billsGenerator.currency)

                    //fill expenses data
                    var pairContainer = categoryTotals.firstOrNull{it.first == monthNumber}
                    // Pair is immutable, so the month entry is removed and re-added with summed
                    // count and amount. Every generator walks months 0 to 11 in order, so the list
                    // stays sorted by month.
                    if (pairContainer != null) {
                        categoryTotals.remove(pairContainer)
                        categoryTotals.add(
                            Pair(
                                monthNumber, Pair(
                                    pairContainer.second.first + totalBills, (pairContainer.second.second + amt)

                                )
                            )
                        )
                    } else categoryTotals.add(Pair(monthNumber,Pair(totalBills,amt)))

                    //fill income data
                    pairContainer = monthlyIncomes.firstOrNull{it.first == monthNumber}
                    if (pairContainer != null) {
                        monthlyIncomes.remove(pairContainer)
                        monthlyIncomes.add(
                            Pair(
                                monthNumber, Pair(
                                    pairContainer.second.first + totalIncomeBills, pairContainer.second.second + incomeAmt
                                )
                            )
                        )
                    } else monthlyIncomes.add(Pair(monthNumber, Pair(totalIncomeBills,incomeAmt)))

                    //prepare expenses for bar chart
                    var pair = monthlyExpenseBills.firstOrNull{it.first == monthNumber}
                    // A SubscriptionWithBills is added even when monthBills is empty, so each
                    // month lists every generator that had bills this year.
                    if (pair != null) pair.second.add(SubscriptionWithBills(billsGenerator,monthBills))
                    else monthlyExpenseBills.add(Pair(monthNumber, arrayListOf(SubscriptionWithBills(billsGenerator,monthBills))))

                    //prepare incomes bar chart
                    pair = monthlyIncomeBills.firstOrNull{it.first == monthNumber}
                    if (pair != null) pair.second.add(SubscriptionWithBills(billsGenerator,monthIncomeBills))
                    else monthlyIncomeBills.add(Pair(monthNumber, arrayListOf(SubscriptionWithBills(billsGenerator,monthIncomeBills))))
                }
            }
            if (categoryTotals.size > 1) CommonUtils.removeItemAt(0, categoryTotals)
            if (monthlyIncomes.size > 1) CommonUtils.removeItemAt(1, monthlyIncomes)
            populateEntries()
        } else { //year mode

            // One calendar is reused for all years; only YEAR is set on each pass.
            val calendar: Calendar = Calendar.getInstance()

            oneTimePaymentsCount.clear()
            automaticPaymentsCount.clear()

            chartValues.clear()
            tableRows.clear()
            input.forEach { billsGenerator->

                for(i in 0 until 10) {// 10 years range
                    calendar.set(Calendar.YEAR, startYear + i)
                    val allBills = billsGenerator.getBillsInThisYear(calendar, false)
                    // Unlike monthly mode, an empty year is skipped on its own, so a generator
                    // adds to a year only when it has bills there.
                    if (allBills == null || allBills.isEmpty()) continue

                    //expenses
                    val yearBills = allBills.filter { it.amount != null && it.amount!! <= 0.0 }
                    val totalBills = yearBills.size
                    val totalAmount = yearBills.sumOf { abs(it.amount!!) }

                    //incomes
                    val yearIncomeBills = allBills.filter { it.amount != null && it.amount!! > 0.0 }

                    val totalIncomeBills = yearIncomeBills.size
                    val totalIncomeAmount = yearIncomeBills.sumOf { it.amount!! }

                    val amt = convertToBase(totalAmount, billsGenerator.currency)
                    val incomeAmt = convertToBase(totalIncomeAmount, billsGenerator.currency)

                    //fill expenses data
                    var pairContainer = oneTimePaymentsCount.firstOrNull{it.first == i}
                    if (pairContainer != null) {
                        oneTimePaymentsCount.remove(pairContainer)
                        oneTimePaymentsCount.add(
                            Pair(
                                i, Pair(
                                    pairContainer.second.first + totalBills, (pairContainer.second.second + amt)

                                )
                            )
                        )
                    } else oneTimePaymentsCount.add(Pair(i,Pair(totalBills,amt)))

                    //fill income data
                    pairContainer = automaticPaymentsCount.firstOrNull{it.first == i}
                    if (pairContainer != null) {
                        automaticPaymentsCount.remove(pairContainer)
                        automaticPaymentsCount.add(
                            Pair(
                                i, Pair(
                                    pairContainer.second.first + totalIncomeBills, pairContainer.second.second + incomeAmt
                                )
                            )
                        )
                    } else automaticPaymentsCount.add(Pair(i, Pair(totalIncomeBills,incomeAmt)))

                    //prepare expenses for bar chart
                    var pair = chartValues.firstOrNull{it.first == i}
                    if (pair != null){
                        pair.second.add(SubscriptionWithBills(billsGenerator,yearBills))
                    }
                    else chartValues.add(Pair(i, arrayListOf(SubscriptionWithBills(billsGenerator,yearBills))))

                    //prepare incomes bar chart
                    pair = tableRows.firstOrNull{it.first == i}
                    if (pair != null) pair.second.add(
                        SubscriptionWithBills(
                            billsGenerator,
                            yearIncomeBills
                        )
                    )
                    else tableRows.add(Pair(i, arrayListOf(SubscriptionWithBills(billsGenerator,yearIncomeBills))))
                }
            }
            if (oneTimePaymentsCount.size > 1) CommonUtils.removeItemAt(2, oneTimePaymentsCount)
            if (automaticPaymentsCount.size > 1) CommonUtils.removeItemAt(3, automaticPaymentsCount)
            populateEntries()
        }
    }

}
