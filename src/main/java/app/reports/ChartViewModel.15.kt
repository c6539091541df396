package app.reports

import android.text.BidiFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import b6.p_2
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SubscriptionWithBills
import app.advices.CommonUtils
import data.ObservableData
import app.locale.LocaleUtils
import app.repository.CurrencyRepository
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Holds the pie chart data of the reports and converts bill amounts into the base [currency]
 * with the exchange rates in [items].
 */
class ChartViewModel : ViewModel() {

    lateinit var dispatcher: ObservableData
    lateinit var chartData: ObservableData
    val reportsPeriod = e0_2()
    val chartLiveData = f0_2()
    lateinit var repository: CurrencyRepository
    /**
     * Exchange rates against EUR, matched to currencies by name.
     */
    var items: List<ExchangeRate>? = null

    /**
     * Base currency used by convertToBase; while it is null, no conversion takes place.
     */
    var currency: Currency? = null
    val averageValues = ArrayList<p_2?>()
    val averageLabels = ArrayList<Pair<String, Int?>>()
    val totals = ArrayList<Pair<Currency, Double>>()

    /**
     * Sums every bill of every subscription, converted to the base currency when convert is true,
     * and rounds the sum to two decimals. An empty list gives 0.0, and a bill with a null amount
     * throws.
     */
    fun sumAmounts(data: List<SubscriptionWithBills>, convert: Boolean): Double {
        var sum: Double = 0.0
        if (data.isNotEmpty()) {
            for (i in data) {
                for (billing in i.bills) {
                    sum += if (convert) {
                        convertToBase(billing.amount!!, i.sub.currency)
                    } else {
                        billing.amount!!
                    }
                }
            }
        }
        return String.format(Locale.US, "%.2f", sum).toDouble()
    }

    fun convertToBase(amount: Double, currency: Currency): Double {
        // With no base currency, no rates, or an amount already in the base currency, the amount
        // passes through unchanged.
        val currencyBase: Currency = this.currency ?: return amount
        val data = items
        if (data.isNullOrEmpty()) return amount

        if (currency == currencyBase)
            return amount

        val exchangeTo = data.firstOrNull { it.currency == currency.name }
        // A missing or zero rate leaves the amount unconverted rather than dividing by zero.
        if (exchangeTo?.rate == 0.0 || exchangeTo == null) return amount

        // Rates are given against EUR, so other base currencies need a cross rate
        val divider: Double
        if (currencyBase.name != "EUR") {
            val exchangeFrom = data.firstOrNull { it.currency == currencyBase.name }
            // When the base currency itself has no rate or a zero rate, the amount is also
            // returned unconverted.
            if (exchangeFrom?.rate == 0.0 || exchangeFrom == null) return amount

            // Cross rate through EUR: with USD as the base at 1.10 and GBP at 0.85, the divider is
            // 0.85 / 1.10 ≈ 0.773. So 10 GBP becomes about 12.94 USD, the same as 10 / 0.85 EUR
            // converted to USD.
            divider = (exchangeTo.rate / exchangeFrom.rate)
        } else {
            divider = exchangeTo.rate
        }
        return (amount / divider)
    }

    /**
     * Fills the pie entries and labels with the totals per currency of the active subscriptions.
     * With more than eleven currencies, those after the tenth are merged into one slice.
     */
    fun updatePieChart(data: List<BillGenerator>?) {
        // Cleared first so a repeated call replaces the previous chart instead of appending to it.
        // With null data both lists stay empty.
        averageValues.clear()
        averageLabels.clear()
        if (data != null) {

            val realData = ArrayList<BillGenerator>()
            for (item in data) {
                // Inactive subscriptions are left out of every total.
                if (item.subscription.status != SubscriptionStatus.INACTIVE) {
                    realData.add(item)
                }
            }

            val totals = ArrayList<Pair<Currency, Double>>()
            // distinct keeps the order of first appearance, and the per-currency totals are built
            // in that order.
            val currencies: List<Currency> =
                realData.map { it.currency }.distinct()
            for (group in currencies) {
                var total = 0.0
                val list = ArrayList<BillGenerator>()
                for (sub in realData) {
                    if (sub.currency == group) {
                        list.add(sub)
                    }
                }

                for (sub in list) {
                    total += monthlySubscriptionCost(sub)
                }
                totals.add(Pair(group, total))
            }

            // This is also true for an empty list. When every total is zero, each currency gets
            // 0.01 instead so the pie still shows equal slices. If any total is nonzero, zero
            // totals are kept as they are.
            val hasZeroTotals = totals.all { it.second == 0.0 }
            val mapTotals = ArrayList<Pair<Currency, Double>>(totals.size)
            for (item in totals) {
                ChartUtils.addPair(
                    item.first,
                    (if (!hasZeroTotals) item.second else null) ?: 0.01,
                    mapTotals
                )
            }
            val mapList: MutableList<Pair<Currency, Double>> =
                mapTotals.toMutableList()
            // Measured before the cut below. With twelve or more entries only the first ten keep
            // their own slice and the rest are summed into one, so the chart never has more than
            // eleven slices. For example, fourteen currencies give ten slices plus one slice
            // holding the other four.
            val last = mapList.size > 11

            if (mapList.size > 1) {
                // The cut at index 10 runs after this sort, so the sort order decides which
                // currencies end up in the merged slice.
                ChartUtils.sortEntries(6, mapList)
            }

            var totalValue = 0.0
            if (last) {
                val mapLast = ArrayList<Pair<Currency, Double>>()
                for (index in mapList.indices) {
                    if (index >= 10) {
                        mapLast.add(mapList[index])
                    }
                }
                for (amount in mapLast) {
                    totalValue += amount.second
                }
                // removeAll compares pairs by value to drop the tail entries collected above.
                mapList.removeAll(mapLast)
            }

            // This method appends to averageValues and averageLabels in step, so index i of one
            // describes the same slice as index i of the other.
            for (index in mapList.indices) {
                when (index) {
                    0 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_ruby_18dp
                                )
                            )
                        )
                        // unicodeWrap isolates the symbol so it keeps its own direction next to
                        // the name in right-to-left locales.
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartRuby),
                            )
                        )
                    }
                    1 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_emerald_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartEmerald),
                            )
                        )
                    }
                    2 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_citrine_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartCitrine),
                            )
                        )
                    }
                    3 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amethyst_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmethyst),
                            )
                        )
                    }
                    4 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amber_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmber),
                            )
                        )
                    }
                    5 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_sapphire_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartSapphire),
                            )
                        )
                    }
                    6 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amazonite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmazonite),
                            )
                        )
                    }
                    7 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_apatite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartApatite),
                            )
                        )
                    }
                    8 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_calcite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartCalcite),
                            )
                        )
                    }
                    9 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_graphite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartGraphite),
                            )
                        )
                    }
                    // Index 10 is only reached with exactly eleven entries, since longer lists
                    // were trimmed to ten. This means the fog colour is never used twice in one
                    // chart.
                    10 -> {
                        averageValues.add(
                            p_2(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_fog_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartFog),
                            )
                        )
                    }
                }
            }
            // The merged slice carries the sum of the removed entries under a generic label.
            if (last) {
                averageValues.add(
                    p_2(
                        totalValue.toFloat(),
                        ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp)
                    )
                )
                averageLabels.add(
                    Pair(
                        LocaleUtils.getContext()
                            .getString(R.string.REPORTS_OTHER_CURRENCIES),
                        CommonUtils.colorResource(R.color.colorPieChartFog)
                    )
                )
            }
        }
    }

}
