package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2

import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.ItemType

import app.data.FilterResult
import util.DateUtils
import app.locale.LocaleUtils

class ChartViewModel: ViewModel() {

    lateinit var allItemsMediator: f0_2<List<PieChartItem>>

    val totals = ArrayList<Any>()

    var currency: Currency?= null
    var dataType: DataType?= null
    var period: RecurrenceInterval?= null
    var items: List<Any>? = null
    lateinit var chartLiveData: e0_2<List<PieChartItem>>
    lateinit var chartData: e0_2<List<PieChartItem>>
    var currencyFilters : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    var incomeSelections : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    var labelFilters : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    var currencySelections : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    var incomeNameFilters : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    var paymentMethodSelections : HashMap<Any, Boolean> = HashMap<Any, Boolean>()
    lateinit var activeFilter: SubscriptionSearchCriteria
    lateinit var compareFilter: SubscriptionSearchCriteria
    lateinit var dispatcher: FilterResult
    var selectedItemKey: Pair<Any?, Double>? = null

    val pausedSubscriptions = ArrayList<PieChartItem>()
    val debtItems = ArrayList<PieChartItem>()


    fun buildSubscriptionRows(subscriptionItems: List<BillGenerator>?) {
        // Returns before clearing, so with no currency the previous rows stay. A null list below
        // clears them and leaves none.
        val userCurrency = currency ?: return
        pausedSubscriptions.clear()
        val allSubscriptions = subscriptionItems ?: return
        // Only INACTIVE is dropped; every other status is charted.
        val activeSubscriptions = allSubscriptions.filter { it.subscription.status != SubscriptionStatus.INACTIVE }

        // Every label in use; subscriptions without labels are grouped under null
        val allLabels = ArrayList<Label?>()
        for (sub in activeSubscriptions) {
            val subLabels = sub.labels
            if (!subLabels.isNullOrEmpty()) {
                for (label in subLabels) {
                    allLabels.add(label)
                }
                continue
            }
            allLabels.add(null)
        }

        val labelAmounts = ArrayList<Pair<Label?, Double>>()
        // distinct() keeps one entry per equal label, so the unlabelled group appears at most
        // once.
        for (label in allLabels.distinct()) {
            val matching = if (label != null) {
                // A subscription with several labels matches each of them, so its cost counts once
                // per label. The slices can add up to more than the real monthly total.
                activeSubscriptions.filter { it.labels?.contains(label) == true }
            } else {
                activeSubscriptions.filter { it.labels.isNullOrEmpty() }
            }
            var amount = 0.0
            for (sub in matching) {
                amount += monthlySubscriptionCost(sub)
            }
            labelAmounts.add(Pair(label, amount))
        }

        // When every amount is zero, each slice gets the same small weight
        val allZero = labelAmounts.all { it.second == 0.0 }
        // Equal weights of 0.01 give equal shares, e.g. four labels show 25.0 each. With no active
        // subscriptions the list is empty, all() is true and no rows are built.
        val chartEntries = ArrayList<Pair<Label?, Double>>(labelAmounts.size)
        for ((label, amount) in labelAmounts) {
            ChartUtils.addEntry(label, if (allZero) 0.01 else amount, chartEntries)
        }
        val sortedEntries = chartEntries.toMutableList()
        if (sortedEntries.size > 1) {
            ChartUtils.sortEntries(14, sortedEntries)
        }
        var total = 0.0
        for (entry in sortedEntries) {
            total = entry.second + total
        }

        // ItemType.LABEL items
        for ((label, amount) in sortedEntries) {
            // Share of the sum of all slices, e.g. slices of 30 and 10 give 75.0 and 25.0.
            val percentage = amount / total * 100.0
            val name = label?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)
            val formattedPercentage = DateUtils.formatNumber(LocaleUtils.getLocale(), percentage, 1, false, false, 40)
            // The 0.01 placeholder only sets the slice size; the shown value stays 0.0.
            val originalValue = if (allZero) 0.0 else amount
            pausedSubscriptions.add(PieChartItem(name, ItemType.LABEL, formattedPercentage, null, null, null, originalValue, userCurrency, period))
        }

    }

    /**
     * Same steps as buildSubscriptionRows, for incomes, writing into debtItems. With no currency
     * the old rows stay; a null list clears them.
     */
    fun buildIncomeRows(incomeItems: List<IncomeWithRelations>?) {
        val userCurrency = currency ?: return
        debtItems.clear()
        val allIncomes = incomeItems ?: return
        val activeIncomes = allIncomes.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }

        // Every label in use; incomes without labels are grouped under null
        val allLabels = ArrayList<Label?>()
        for (income in activeIncomes) {
            val incomeLabels = income.labels
            if (!incomeLabels.isNullOrEmpty()) {
                for (label in incomeLabels) {
                    allLabels.add(label)
                }
                continue
            }
            allLabels.add(null)
        }

        val labelAmounts = ArrayList<Pair<Label?, Double>>()
        for (label in allLabels.distinct()) {
            val matching = if (label != null) {
                // An income with several labels counts once under each of them.
                activeIncomes.filter { it.labels?.contains(label) == true }
            } else {
                activeIncomes.filter { it.labels.isNullOrEmpty() }
            }
            var amount = 0.0
            for (income in matching) {
                amount += monthlyIncomeAmount(income)
            }
            labelAmounts.add(Pair(label, amount))
        }

        // When every amount is zero, each slice gets the same small weight
        val allZero = labelAmounts.all { it.second == 0.0 }
        // With no active incomes the list is empty and no rows are built.
        val chartEntries = ArrayList<Pair<Label?, Double>>(labelAmounts.size)
        for ((label, amount) in labelAmounts) {
            ChartUtils.addEntry(label, if (allZero) 0.01 else amount, chartEntries)
        }
        val sortedEntries = chartEntries.toMutableList()
        if (sortedEntries.size > 1) {
            ChartUtils.sortEntries(15, sortedEntries)
        }
        var total = 0.0
        for (entry in sortedEntries) {
            total = entry.second + total
        }

        for ((label, amount) in sortedEntries) {
            val percentage = amount / total * 100.0
            val name = label?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)
            val formattedPercentage = DateUtils.formatNumber(LocaleUtils.getLocale(), percentage, 1, false, false, 40)
            val originalValue = if (allZero) 0.0 else amount
            debtItems.add(PieChartItem(name, ItemType.LABEL, formattedPercentage, null, null, null, originalValue, userCurrency, period))
        }

    }

    companion object{
        /**
         * activeFilter and compareFilter must be set before this runs, or reading them throws.
         * Each map's keys are cast to one fixed type, and a key of another type throws.
         */
        @JvmStatic
        fun refreshSelections(chartViewModel: ChartViewModel) {
            val chartViewModelCopy = chartViewModel
            val activeFilterCopy = chartViewModel.activeFilter
            val compareFilterCopy = chartViewModel.compareFilter
            chartViewModelCopy.currencyFilters.entries.forEach {
                val subscriptions = it.key as Iterable<BillGenerator>
                val ids = subscriptions.map({it.subscription.subscriptionId})
                // A null id list counts as no match, so the entry becomes false.
                if(activeFilterCopy.subscriptionIds?.any{ ids.contains(it) } == true) {
                    it.setValue(true)
                } else it.setValue(false)
            }

            chartViewModelCopy.incomeSelections.entries.forEach {
                val incomes = it.key as Iterable<IncomeWithRelations>
                val ids = incomes.map({it.income.incomeId})
                if(compareFilterCopy.subscriptionIds?.any{ ids.contains(it) } == true) {
                    it.setValue(true)
                } else it.setValue(false)
            }

            chartViewModelCopy.labelFilters.entries.forEach {
                // Each key must be a CountryCode; its ordinal is what the region lists hold.
                if(  activeFilterCopy.regions.contains((it.key as CountryCode).ordinal)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.regions.contains((it.key as CountryCode).ordinal)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            chartViewModelCopy.currencySelections.entries.forEach {
                // currencyId is narrowed with toInt() before the lookup, because the filter lists
                // hold Int values.
                if(  activeFilterCopy.currencies.contains((it.key as Currency).currencyId.toInt())) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.currencies.contains((it.key as Currency).currencyId.toInt())) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            chartViewModelCopy.incomeNameFilters.entries.forEach {
                if(  activeFilterCopy.labels.contains((it.key as Label).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.labels.contains((it.key as Label).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            chartViewModelCopy.paymentMethodSelections.entries.forEach {
                if(  activeFilterCopy.paymentMethods.contains((it.key as PaymentMethod).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.paymentMethods.contains((it.key as PaymentMethod).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }
        }
    }

}
