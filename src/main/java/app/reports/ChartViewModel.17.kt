package app.reports

import android.text.BidiFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import app.locale.LocaleUtils
import formatting.DecimalHelper
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import app.data.FilterResult

// Builds the pie-chart slices for currency and income totals.
class ChartViewModel : ViewModel() {

    val chartData: e0_2<Any> = e0_2()
    val incomeTotals: e0_2<Any> = e0_2()
    private val formatter = FilterResult()

    private val chartLiveData: f0_2<Any> = f0_2()
    private var period: RecurrenceInterval? = null

    private var items: List<IncomeWithRelations>? = null
    private var currency: Currency? = null

    private val alertItems = ArrayList<PieChartItem>()
    private val totals = ArrayList<PieChartItem>()



    fun buildCurrencySlices(allIncomes: List<IncomeWithRelations>?) {
        // A missing target currency returns before clearing, so slices from the previous build are
        // left in place.
        val targetCurrency = currency ?: return
        totals.clear()
        // A null list leaves the slices empty because they were already cleared.
        if (allIncomes == null) {
            return
        }

        // Filter incomes (exclude inactive)
        val filteredIncomes = allIncomes.filter { income ->
            income.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // Group by currency and calculate totals
        val currencyTotals = filteredIncomes
            .map { it.currency }
            .toSet()
            .map { curr ->

                val currencyIncomes = filteredIncomes.filter { it.currency == curr }
                val total = currencyIncomes.sumOf { monthlyIncomeAmount(it) }
                Pair(curr, total)
            }

        // Build processedItems and others using the helper
        val allSlices = ArrayList<Pair<Currency, Double>>()
        val others = currencyTotals
        // If every total is zero, each slice is charted at 0.01 so they share the pie evenly. For
        // example, three currencies give 33.3% each, and the division never sees a zero sum. The
        // reported amount stays 0.0.
        val allZero = others.all { it.second == 0.0 }
        for ((curr, amount) in others) {
            ChartUtils.addSlice(curr, if (allZero) 0.01 else amount, allSlices)
        }
        val processedItems = allSlices.toMutableList()
        // Sorting only matters when there is more than one slice.
        if (processedItems.size > 1) {
            ChartUtils.sortSlices(9, processedItems)
        }

        // Calculate total for percentage
        val totalAmountAll = processedItems.map { it.second }.sum()

        // Convert to PieChartItem format
        for ((curr, amount) in processedItems) {
            val percentage = (amount / totalAmountAll) * 100

            totals.add(
                PieChartItem(
                    KeyValue = curr.getName(LocaleUtils.getContext()) + " - " + BidiFormatter.getInstance(
                        LocaleUtils.getLocale()
                    ).unicodeWrap(curr.symbol),
                    ItemType = ItemType.CURRENCY,
                    KeyValueExtension = DecimalHelper.formatAmount(
                        LocaleUtils.getLocale(),
                        percentage,
                        1,
                        false
                    ),
                    CommonIconResource = null,
                    CustomIconValue = null,
                    CustomIconValueDark = null,
                    AmountValue = if (allZero) 0.0 else amount,
                    TargetCurrency = targetCurrency,
                    RecurrenceIntervalValue = period
                )
            )
        }


    }



    fun buildIncomeSlices(allIncomes: List<IncomeWithRelations>?) {
        // As with currency slices, a missing target currency keeps the previous slices.
        val targetCurrency = currency ?: return
        alertItems.clear()

        if (allIncomes == null) {
            return
        }

        // Filter incomes (exclude inactive)
        val filteredIncomes = allIncomes.filter { income ->
            income.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // Incomes sharing a name but with different icons become separate slices. Each slice takes
        // its name and icon from the first income in its group.
        val groupedIncomes = filteredIncomes.groupBy { income ->
            Pair(income.income.incomeName, income.icon)
        }

        val rawIncomes = groupedIncomes.map { (_, groupIncomes) ->
            val sum = groupIncomes.sumOf { monthlyIncomeAmount(it) }
            Pair(groupIncomes.first(), sum)
        }

        // This tests each income on its own rather than each group sum.
        val allZero = filteredIncomes.all { monthlyIncomeAmount(it) == 0.0 }
        val allSlices = ArrayList<Pair<IncomeWithRelations, Double>>()
        for ((inc, amount) in rawIncomes) {
            ChartUtils.addSlice(inc, if (allZero) 0.01 else amount, allSlices)
        }
        if (allSlices.size > 1) {
            ChartUtils.sortSlices(10, allSlices)
        }
        val chartItems = allSlices

        // Calculate total for percentage
        val totalAmount = chartItems.map { it.second }.sum()

        for ((income, amount) in chartItems) {
            // Calculate percentage
            val percentage = (amount / totalAmount) * 100

            // Determine icon
            var iconImageName: Int? = null
            val icon = income.icon



            if (icon != null) {
                // getIdentifier returns 0 when no drawable has that name, so the resource can be 0
                // rather than null.
                if (icon.iconType == IconType.COMMON || (icon.iconType == IconType.PRESET && SubXApp.isReminderEnabled)) {
                    // Use common/default icon
                    val iconName = icon.iconName
                    if (iconName != null) {
                        if (iconName.isNotEmpty() && icon.isIconEnabled)
                            iconImageName = LocaleUtils.getContext().resources.getIdentifier(
                                iconName,
                                "drawable",
                                LocaleUtils.getContext().packageName
                            )
                    }
                }
            }

            // Determine custom icon path
            var customIconPath: String? = null
            // A custom icon's name is used as the path directly. A preset icon gets a file name
            // only when it has a storage reference, for example "x" becomes "x.png".
            if (icon != null && icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) {
                customIconPath = icon.iconName
            } else if (icon != null && !icon.iconName.isNullOrEmpty() && SubXApp.isReminderEnabled == true && icon.isIconEnabled && icon.iconType == IconType.PRESET) {
                if(!icon.iconStorageReference.isNullOrEmpty()) {
                    customIconPath = icon.iconName!!+".png"
                }
            }

            // Determine custom icon dark path
            var customIconDarkPath: String? = null
            // The dark path exists only for enabled preset icons with a dark storage reference,
            // for example "x_dark.png". Custom icons never get one.
            if (icon != null && !icon.iconName.isNullOrEmpty() && SubXApp.isReminderEnabled == true && icon.isIconEnabled && icon.iconType == IconType.PRESET) {
                if(!icon.iconStorageReferenceDark.isNullOrEmpty()) {
                    customIconDarkPath = icon.iconName!!+"_dark.png"
                }
            }

            alertItems.add(
                PieChartItem(
                    KeyValue = income.income.incomeName,
                    ItemType = ItemType.SUBSCRIPTION,
                    KeyValueExtension = DecimalHelper.formatAmount(
                        LocaleUtils.getLocale(),
                        percentage,
                        1,
                        false
                    ),
                    CommonIconResource = iconImageName,
                    CustomIconValue = customIconPath,
                    CustomIconValueDark = customIconDarkPath,
                    AmountValue = if (allZero) 0.0 else amount,
                    TargetCurrency = targetCurrency,
                    RecurrenceIntervalValue = period
                )
            )
        }


    }
}
