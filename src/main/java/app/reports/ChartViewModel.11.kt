package app.reports

import androidx.lifecycle.ViewModel
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CycleHost
import com.garsanor.subx.vo.RecurrenceInterval
import app.advices.CommonUtils
import app.data.FilterResult
import java.util.Calendar
import kotlin.math.abs

/**
 * Aggregates bill amounts per month or per year for the charts. Each summary list holds pairs of
 * (key, (bill count, total after convertToBase)).
 */
class ChartViewModel : ViewModel() {
    val repository2: FilterResult

    var period: RecurrenceInterval = RecurrenceInterval.MONTHLY
    lateinit var currency: Currency
    lateinit var calendar: Calendar


    var year=0;
    var startYear=0;
    val expensesByMonth= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    val monthlyIncome= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    val subscriptionsDueSoon= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    val incomesDueSoon= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    val lineEntries = mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    val legendItems2= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    val chartColors2= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    val chartLabels= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    val totals= mutableListOf<Pair<Int, Double>>()

    // Builds the monthly and yearly summary lists from the subscriptions' bills.
    fun populateSummary(subscriptions: List<BillGenerator>?){
        // A null list returns before anything is cleared, so the previous summaries stay as they
        // were.
        if(subscriptions==null) return
       if(period== RecurrenceInterval.MONTHLY) {
           // Only YEAR is set; the other fields keep the current time's values. Each branch clears
           // only its own lists and leaves the other branch's lists untouched.
           val cal=Calendar.getInstance()
           cal.set(Calendar.YEAR, year)
           expensesByMonth.clear()
           monthlyIncome.clear()
           lineEntries.clear()
           legendItems2.clear()
           subscriptions.forEach{it->
              val bills= it.getBillsInThisYear(cal, false)
              if(!bills.isNullOrEmpty()){
                  // Calendar.MONTH is zero-based, so keys 0..11 are January to December. Once a
                  // subscription has any bill that year, every month gets an entry, even with a
                  // count of zero.
                  for(i in 0..11){
                      // Amounts of zero or below count as expenses and are summed as absolute
                      // values. Positive amounts count as income, and null amounts are skipped.
                      // For example, bills of -12.5 and -7.5 in March give (2, (2, 20.0)) before
                      // conversion.
                      val cycles= bills.filter { it.amount!=null&&it.amount!!<=0 && it.date.get(Calendar.MONTH)==i }
                      val monthCycles=cycles.size
                      val monthTotal:Double=(cycles.map { it->it.amount }).fold(0.0){monthTotal,amount->monthTotal+(abs(amount!!))}
                      val cycles2= bills.filter { it.amount!=null&&it.amount!!>0 && it.date.get(Calendar.MONTH)==i }
                      val monthCycles2=cycles2.size
                      val monthTotal2:Double=(cycles2.map { it->it.amount }).fold(0.0){monthTotal,amount->monthTotal+(amount!!)}
                      // Each subscription's total is converted from its own currency before
                      // merging, so subscriptions in different currencies can be summed.
                      val converted=convertToBase(monthTotal,it.currency)
                      val converted2=convertToBase(monthTotal2,it.currency)
                      // Merging removes the old entry and appends the new one, so these lists are
                      // not kept in month order.
                      if(expensesByMonth.any { it.first==i }){
                          val month=expensesByMonth.first { it.first==i }
                          expensesByMonth.removeAt(expensesByMonth.indexOfFirst { it.first==i })
                          val existingCount=month.second.first+monthCycles
                          val existingAmount=month.second.second+converted
                          expensesByMonth.add(Pair(i, Pair(existingCount, existingAmount)))
                      }else{
                          expensesByMonth.add(Pair(i, Pair(monthCycles, converted)))
                      }
                      if(monthlyIncome.any { it.first==i }){
                          val month=monthlyIncome.first { it.first==i }
                          monthlyIncome.removeAt(monthlyIncome.indexOfFirst { it.first==i })
                          val existingCount=month.second.first+monthCycles2
                          val existingAmount=month.second.second+converted2
                          monthlyIncome.add(Pair(i, Pair(existingCount, existingAmount)))
                      }else{
                          monthlyIncome.add(Pair(i, Pair(monthCycles2, converted2)))
                      }
                      if(lineEntries.any { it.first==i }){
                          val group=lineEntries.first { it.first==i }
                          // Here it refers to the subscription again, not a bill. The cycles list
                          // may be empty.
                          group.second.add(CycleHost(it,cycles))
                      }else{
                          lineEntries.add(Pair(i, mutableListOf(CycleHost(it,cycles))))
                      }
                      if(legendItems2.any { it.first==i }){
                          val group=legendItems2.first { it.first==i }
                          group.second.add(CycleHost(it,cycles2))
                      }else{
                          legendItems2.add(Pair(i, mutableListOf(CycleHost(it,cycles2))))
                      }
                  }
              }
           }

           if(expensesByMonth.size>1) CommonUtils.removeItemAt(6, expensesByMonth)
           if(monthlyIncome.size>1) CommonUtils.removeItemAt(7, monthlyIncome)
           populateEntries()
       }else{
           val cal=Calendar.getInstance()
           subscriptionsDueSoon.clear()
           incomesDueSoon.clear()
           chartLabels.clear()
           chartColors2.clear()
           subscriptions.forEach { it->
               for(i in 0..9) {
                   // The same Calendar is reused across subscriptions, so YEAR is reset on every
                   // pass.
                   cal.set(Calendar.YEAR, startYear+i)
                   val bills = it.getBillsInThisYear(cal, false)
                   // A subscription with no bills in a year adds nothing, so some offsets may have
                   // no entry.
                   if (!bills.isNullOrEmpty()) {
                       val consumptions = bills.filter { it.amount != null && it.amount!! <= 0 }
                       val nrConsumptions = consumptions.size
                       val costsPerYear: Double =
                           (consumptions.map { it -> it.amount }).fold(0.0) { acc, amount ->
                               acc + (abs(amount!!))
                           }
                       val incomes = bills.filter { it.amount != null && it.amount!! > 0 }
                       val nrIncomes = incomes.size
                       val incomesPerYear: Double =
                           (incomes.map { it -> it.amount }).fold(0.0) { acc, amount ->
                               acc + (amount!!)
                           }
                       val converted = convertToBase(costsPerYear, it.currency)
                       val converted2 = convertToBase(incomesPerYear, it.currency)
                       // This uses the same remove-and-append merge as the monthly branch, so
                       // order follows the most recent update.
                       if (subscriptionsDueSoon.any { it.first == i }) {
                           val group = subscriptionsDueSoon.first { it.first == i }
                           subscriptionsDueSoon.removeAt(subscriptionsDueSoon.indexOfFirst { it.first == i })
                           val existingCount = group.second.first + nrConsumptions
                           val existingSubtotal = group.second.second + converted
                           subscriptionsDueSoon.add(
                               Pair(
                                   i,
                                   Pair(existingCount, existingSubtotal)
                               )
                           )
                       } else {
                           subscriptionsDueSoon.add(
                               Pair(
                                   i,
                                   Pair(nrConsumptions, converted)
                               )
                           )
                       }
                       if (incomesDueSoon.any { it.first == i }) {
                           val group = incomesDueSoon.first { it.first == i }
                           incomesDueSoon.removeAt(incomesDueSoon.indexOfFirst { it.first == i })
                           val existingCount = group.second.first + nrIncomes
                           val existingSubtotal = group.second.second + converted2
                           incomesDueSoon.add(
                               Pair(
                                   i,
                                   Pair(existingCount, existingSubtotal)
                               )
                           )
                       } else {
                           incomesDueSoon.add(Pair(i, Pair(nrIncomes, converted2)))
                       }

                       if (chartLabels.any { it.first == i }) {
                           val group = chartLabels.first {it.first == i}
                           group.second.add(CycleHost(it,consumptions))
                       } else {
                           chartLabels.add(
                               Pair(
                                   i,
                                   mutableListOf<CycleHost>(
                                       CycleHost(it, consumptions)
                                   )
                               )
                           )
                       }
                       if (chartColors2.any { it.first == i }) {
                           val group = chartColors2.first {it.first == i}
                           group.second.add(CycleHost(it,incomes))
                       } else {
                           chartColors2.add(
                               Pair(
                                   i,
                                   mutableListOf(
                                       CycleHost(it,incomes)
                                   )
                               )
                           )
                       }
                   }
               }
           }
           if(subscriptionsDueSoon.size>1) CommonUtils.removeItemAt(8, subscriptionsDueSoon)
           if(incomesDueSoon.size>1) CommonUtils.removeItemAt(9, incomesDueSoon)
           populateEntries()
       }
    }

}
