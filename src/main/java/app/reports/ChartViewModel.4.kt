package app.reports

import app.advices.CommonUtils
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry
import filters.FilterDispatcher
import formatting.NumberFormatter
import app.repository.CurrencyRepository
import app.locale.LocaleUtils

class ChartViewModel(
    val repository: CurrencyRepository,
    val dispatcher: FilterDispatcher,
    val chartData: e0_2<*>,
    val chartSource: f0_2<*>,
    val searchCriteria: SubscriptionSearchCriteria
) : ViewModel() {

    var currency: Currency? = null

    var items: List<*>? = null

    var recurrenceInterval: RecurrenceInterval? = null

    val paymentMethodItems = ArrayList<PieChartItem>()

    val totals = ArrayList<Any?>()

    val incomePieEntries = ArrayList<PieEntry>()
    /**
     * Each pair is the legend entry for the slice at the same index in incomePieEntries. The two
     * lists are filled together and must stay the same length and order.
     */
    val budgetItems = ArrayList<Pair<String, Int?>>()

    /**
     * Updates the income chart data.
     */
    fun setIncomeChartData(data: List<IncomeWithRelations>?) {
        // Both lists are cleared even when data is null, so a null input leaves an empty chart.
        incomePieEntries.clear()

        budgetItems.clear()

        data?.let {
            // Keep only the income that is not inactive.
            val filteredData = it.filter{
                // Every status other than INACTIVE counts toward the totals.
                it.incomeStatus != SubscriptionStatus.INACTIVE
            }

            val subTotals = mutableListOf<Pair<PaymentMethod?, Double>>()

            // Collect the payment methods
            val paymentMethods = filteredData.map { pwr -> pwr.paymentMethod }.toSet()

            // Payments are grouped by PaymentMethod equality. All entries with a null method form
            // one group, shown as "no payment method".
            paymentMethods.forEach { paymentMethod ->
                var subTotal = 0.0

                filteredData.filter { it.paymentMethod == paymentMethod }
                    .forEach { subTotal += monthlyIncomeAmount(it) }

                subTotals.add(Pair(paymentMethod, subTotal))
            }

            /*
            Checks if all values are zero.

            If they are, we will create chart entries with 0.01 value.
            */
            val isAllZeros = subTotals.all {
                // An empty list counts as all zeros, but it then produces no entries, so nothing
                // is added.
                it.second == 0.0
            }

            // When every subtotal is zero, each slice gets 0.01. Four methods then draw as four
            // equal quarters. If only some subtotals are zero, those keep 0.0.
            val createChartEntries =
                subTotals.map {
                    Pair(
                        it.first,
                        if (isAllZeros) 0.01
                        else it.second
                    )
                }.toMutableList()

            // The sort is stable, so equal subtotals keep the set's iteration order.
            createChartEntries.sortByDescending { it.second }

            // Show only the top 10 + Others
            val hasOthers = createChartEntries.count() > 11
            var otherSubsTotal = 0.0

            if (hasOthers) {
                // The items from index 10 on are summed into "Others".
                val sorted = createChartEntries.filterIndexed{ index, _ ->
                    index >= 10
                }

                sorted.forEach { a ->
                    otherSubsTotal += a.second
                }

                // The first elements come from a set, so no two pairs are equal and removeAll
                // drops exactly the summed tail.
                createChartEntries.removeAll(sorted)
            }

            // Each index gets a fixed icon and colour, so the largest slice is always ruby.
            // Indices above 10 cannot reach this loop, because longer lists were cut to ten above.
            for ((index, p) in createChartEntries.withIndex()) {
                val drawable: Drawable?

                when (index) {
                    0 -> {
                        // The icon and the legend colour at each index share the same name so the
                        // slice and its legend entry match.
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_ruby_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartRuby)
                        ))
                    }
                    1 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_emerald_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartEmerald)
                        ))
                    }
                    2 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_citrine_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartCitrine)
                        ))
                    }
                    3 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amethyst_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmethyst)
                        ))
                    }
                    4 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amber_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmber)
                        ))
                    }
                    5 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_sapphire_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartSapphire)
                        ))
                    }
                    6 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amazonite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmazonite)
                        ))
                    }
                    7 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_apatite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartApatite)
                        ))
                    }
                    8 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_calcite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartCalcite)
                        ))
                    }
                    9 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_graphite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartGraphite)
                        ))
                    }
                    10 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_fog_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartFog)
                        ))
                    }
                }
            }

            // Others
            if (hasOthers) {
                incomePieEntries.add(
                    PieEntry(
                        otherSubsTotal.toFloat(),
                        ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_fog_18dp)
                    )
                )
                budgetItems.add(Pair(
                    LocaleUtils.context().getString(R.string.REPORTS_OTHER_PAYMENT_METHODS),
                    CommonUtils.colorResource(R.color.colorPieChartFog)
                ))
            }
        }
    }

    /**
     * Updates the subscription payment method items.
     */
    fun setSubscriptionChartItems(data: List<BillGenerator>?) {
        // With no currency set, this returns before clearing, so the previous items stay in place.
        val currentCurrency = currency ?: return

        paymentMethodItems.clear()

        data?.let {
            // Keep only the subscriptions that are not inactive.
            val filteredData = it.filter {
                // Only INACTIVE subscriptions are excluded. All other statuses are counted.
                it.subscription.status != SubscriptionStatus.INACTIVE
            }

            val subTotals = mutableListOf<Pair<PaymentMethod?, Double>>()

            // Collect the payment methods
            val paymentMethods = filteredData.map { swr -> swr.paymentMethod }.toSet()

            // Each subtotal sums monthlySubscriptionCost for the subscriptions sharing that
            // payment method, with null as its own group.
            paymentMethods.forEach { paymentMethod ->
                var subTotal = 0.0

                filteredData.filter { it.paymentMethod == paymentMethod }
                    .forEach { subTotal += monthlySubscriptionCost(it) }

                subTotals.add(Pair(paymentMethod, subTotal))
            }

            // If all values are zero, the chart entries get a 0.01 value.
            val isAllZeros = subTotals.all {
                // This also keeps the total below from being zero. Without it, every percent would
                // be 0/0, which is NaN.
                it.second == 0.0
            }

            val chartEntries =
                subTotals.map {
                    Pair(
                        it.first,
                        if (isAllZeros) 0.01
                        else it.second
                    )
                }.toMutableList()

            // Unlike the income chart, every payment method is listed here, with no "Others"
            // grouping.
            chartEntries.sortByDescending { it.second }

            var total = 0.0
            chartEntries.forEach { p ->
                total += p.second
            }

            chartEntries.forEach { p ->
                val percent = p.second / total * 100.0
                val name = p.first?.name
                    ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD)
                val percentText = NumberFormatter.formatNumber(LocaleUtils.locale(), percent, 1, false, false, 40)
                // The 0.01 placeholder only shapes the percentages. The amount shown stays 0.0.
                val amount = if (isAllZeros) 0.0 else p.second

                paymentMethodItems.add(
                    PieChartItem(
                        name,
                        ItemType.PAYMENT_METHOD,
                        percentText,
                        null,
                        null,
                        null,
                        amount,
                        currentCurrency,
                        recurrenceInterval
                    )
                )
            }
        }
    }
}
