/*
 * Estimates a monthly amount from payments on irregular dates and writes it into the
 * irregular-price field of either the income form (kind 0) or the subscription form (any other
 * kind). Both branches run the same steps. Payments are merged per calendar day, sorted by date,
 * and the average gap between days is turned into months. Then one of two formulas gives the
 * price, and setAmountInput writes it with the form's currency. With fewer than two distinct days,
 * 0.0 is written. The subscription and items properties expose the same form data through
 * PriceSource.
 */
package app.ui2

import androidx.fragment.app.o_2
import app.dates.minus
import app.ui.common.setAmountInput
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SubscriptionIncomePrice
import java.util.Calendar
import kotlin.math.round

/**
 * kind decides which fragment type source is cast to. A source of the other type makes every
 * member throw ClassCastException.
 */
class IrregularPriceUpdater(
    val source: o_2,
    val kind: Int
) : PriceSource {
    override val subscription: Currency
        get() = when (kind) {
            0 -> (source as CustomIncomeFragment).viewModel.income!!
            else -> (source as CustomSubFragment).viewModel.subscriptionCurrency!!
        }
    /**
     * A null price list is returned as an empty list.
     */
    override val items: List<SubscriptionIncomePrice>
        get(): List<SubscriptionIncomePrice> {
            val emptyList = emptyList<SubscriptionIncomePrice>()
            return when (kind) {
                0 -> (source as CustomIncomeFragment).viewModel.incomePrices ?: emptyList
                else -> (source as CustomSubFragment).viewModel.priceItem ?: emptyList
            }
        }

    // Estimates a monthly price from irregular payments: amounts are summed per day,
    // then the average gap between days decides how many months they cover.
    override fun updatePrice() {
        when (kind) {
            0 -> {
                val source = source as CustomIncomeFragment
                // The key is year plus day of year, so same-day payments merge. For example, 10
                // and 5 on one day become one entry of 15 that keeps the first entry's other
                // fields. A null date or amount throws.
                val dailyPrices = source.viewModel.incomePrices
                    ?.groupBy { Pair(it.date!![Calendar.YEAR], it.date!![Calendar.DAY_OF_YEAR]) }
                    ?.map { entry ->
                        entry.value.first()
                            .copy(amount = entry.value.sumOf { subscriptionIncomePrice -> subscriptionIncomePrice.amount!! })
                    }?.toMutableList()
                if (!dailyPrices.isNullOrEmpty() && dailyPrices.size > 1) {
                    if (dailyPrices.size > 1) {
                        dailyPrices.sortWith { lhs: SubscriptionIncomePrice, rhs: SubscriptionIncomePrice ->
                            compareValues(lhs.date, rhs.date)
                        }
                    }
                    // Gaps are taken between consecutive sorted days with the minus operator
                    // imported from app.dates, so n days give n-1 gaps.
                    val daysBetween = ArrayList<Int>()
                    for ((index, dailyPrice) in dailyPrices.withIndex()) {
                        if (index > 0) {
                            daysBetween.add(
                                (dailyPrice.date!! - dailyPrices[index - 1].date!!).toInt()
                            )
                        }
                    }
                    // A zero average is replaced by 1.0 so that monthlyApproximation is never
                    // zero. Otherwise the ratio below would be 0/0.
                    val average =
                        daysBetween.average().takeIf { it != 0.0 } ?: 1.0
                    // 30.42 is the average number of days in a month
                    val monthlyApproximation = average / 30.42
                    val monthly = round(monthlyApproximation)
                    // Example: gaps of 30 and 30 give 30 / 30.42 ≈ 0.986, which rounds to 1 with a
                    // ratio of 1.014, so it is good. Amounts of 10 on three days give 30 / (1 × 3)
                    // = 10.
                    val goodApproximation =
                        monthly / monthlyApproximation in 0.9..1.1
                    var price: Double = 0.0
                    if (goodApproximation) {
                        val uniqueTotalAmountCount = (monthly.toInt() * dailyPrices.size).takeIf { it != 0 } ?: 1
                        val totalAmount = dailyPrices.sumOf { it.amount!! } / uniqueTotalAmountCount
                        price = totalAmount
                    } else {
                        // Used when the gap is not close to whole months. Example: four days of 5,
                        // 10 days apart, give a rounded value of 0 and a ratio of 0. The price is
                        // then 20 / (10 × 4) × 30 = 15. average.toInt() truncates, so an average
                        // of 10.5 counts as 10.
                        val uniqueTotalAmountCount =
                            (average.toInt() * dailyPrices.size).takeIf { it != 0 } ?: 1
                        val totalAmount = dailyPrices.sumOf { it.amount!! }
                        price = totalAmount / uniqueTotalAmountCount * 30
                    }

                    setAmountInput(source.binding.customIncomePriceIrregular,
                        price,
                        source.viewModel.income!!
                    )
                } else {
                    setAmountInput(source.binding.customIncomePriceIrregular, 0.0, source.viewModel.income!!)
                }
            }

            else -> {
                // Same steps as the income branch, but reading priceItem and writing
                // customSubPriceIrregular with the subscription currency, which throws if null.
                val source = source as CustomSubFragment
                val dailyPrices = source.viewModel.priceItem
                    ?.groupBy { Pair(it.date!![Calendar.YEAR], it.date!![Calendar.DAY_OF_YEAR]) }
                    ?.map { entry ->
                        entry.value.first()
                            .copy(amount = entry.value.sumOf { subscriptionIncomePrice -> subscriptionIncomePrice.amount!! })
                    }?.toMutableList()
                if (dailyPrices != null && dailyPrices.isNotEmpty()
                    && dailyPrices.size > 1
                ) {
                    if (dailyPrices.size > 1) {
                        dailyPrices.sortWith { lhs: SubscriptionIncomePrice, rhs: SubscriptionIncomePrice ->
                            compareValues(lhs.date, rhs.date)
                        }
                    }
                    val daysBetween = ArrayList<Int>()
                    for ((index, dailyPrice) in dailyPrices.withIndex()) {
                        if (index > 0) {
                            daysBetween.add(
                                (dailyPrice.date!! - dailyPrices[index - 1].date!!).toInt()
                            )
                        }
                    }
                    val average =
                        daysBetween.average().takeIf { it != 0.0 } ?: 1.0
                    // 30.42 is the average number of days in a month
                    val monthlyApproximation = average / 30.42
                    val monthly = round(monthlyApproximation)
                    val goodApproximation =
                        monthly / monthlyApproximation in 0.9..1.1
                    var price: Double = 0.0
                    if (goodApproximation) {
                        val uniqueTotalAmountCount = (monthly.toInt() * dailyPrices.size).takeIf { it != 0 } ?: 1
                        val totalAmount = dailyPrices.sumOf { it.amount!! } / uniqueTotalAmountCount
                        price = totalAmount
                    } else {
                        val uniqueTotalAmountCount =
                            (average.toInt() * dailyPrices.size).takeIf { it != 0 } ?: 1
                        val totalAmount = dailyPrices.sumOf { it.amount!! }
                        price = totalAmount / uniqueTotalAmountCount * 30
                    }
                    setAmountInput(source.binding.customSubPriceIrregular,
                        price,
                        source.viewModel.subscriptionCurrency!!
                    )
                } else {
                    setAmountInput(source.binding.customSubPriceIrregular,
                        0.0,
                        source.viewModel.subscriptionCurrency!!
                    )
                }
            }
        }
    }
}
