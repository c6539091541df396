package app.reports

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry
import app.repository.CurrencyRepository
import app.data.FilterResult

// Rebuilds the reports pie chart and its legend from the current subscriptions.
class ChartViewModel(
    val repository: CurrencyRepository,
    val dispatcher: FilterResult
) : ViewModel() {

    // Pie chart slices, one per payment method
    val reminderItems = ArrayList<PieEntry>()

    // Legend entries: payment method name and slice colour
    val recentSubscriptions = ArrayList<Pair<String, Int>>()

    /**
     * Rebuilds both lists from scratch, so the chart and legend always describe only the latest
     * list passed in. Index i in reminderItems and index i in recentSubscriptions refer to the
     * same payment method.
     */
    fun setSubscriptions(sl: List<BillGenerator>?) {
        // Both lists are cleared before the null check, so a null list leaves the chart and legend
        // empty rather than stale.
        reminderItems.clear()
        recentSubscriptions.clear()
        sl?.let {
            // Subscriptions with INACTIVE status are dropped before grouping, so a method used
            // only by inactive subscriptions gets no slice at all.
            val filteredSubscriptionList = it.filter { subscription ->
                subscription.subscription.status != SubscriptionStatus.INACTIVE
            }
            val pieEntriesList: MutableList<Pair<PaymentMethod?, Double>> = ArrayList<Pair<PaymentMethod?, Double>>()
            // Groups by payment-method equality. Subscriptions with no method share a single null
            // key, which becomes one slice labelled with the no-payment-method string.
            val paymentMethods = filteredSubscriptionList.map(BillGenerator::paymentMethod).distinct()

            for (paymentMethod in paymentMethods) {
                var totalCost = 0.0
                for (subscription in filteredSubscriptionList) {
                    // This is a nested scan, so the cost grows with methods times subscriptions.
                    if (subscription.paymentMethod == paymentMethod
                    ) {
                        totalCost += monthlySubscriptionCost(subscription)
                    }
                }
                pieEntriesList.add(Pair(paymentMethod, totalCost))
            }

            // When every total is zero, give each slice a tiny equal share so the chart still draws
            val dummyData = pieEntriesList.all { pair -> pair.second == 0.0 }
            // An empty filtered list also makes all() true, but then there are no entries, so
            // nothing is drawn.
            val pieEntries = pieEntriesList.map { pair ->
                Pair(
                    pair.first,
                    if (dummyData) 0.01 else pair.second
                )
            }.toMutableList()
            // Largest total first, so the biggest methods get the first colours and the smallest
            // ones fall into the merged tail. In the all-zero case every value is 0.01 and the
            // sort is stable, so the order of first appearance is kept.
            pieEntries.sortWith { o1, o2 -> o2.second.compareTo(o1.second) }

            // Beyond eleven methods, everything from the eleventh on is merged into one "other" slice
            val hasOtherPaymentMethods = pieEntries.size > 11
            // Stays 0.0 unless merging happens. In the all-zero case it is 0.01 per merged method,
            // for example 0.03 for three.
            var otherPaymentMethodsSum = 0.0
            if (hasOtherPaymentMethods) {
                // Index 10 is kept only when there are exactly eleven methods. From twelve on,
                // indices 10 and up are merged, so the chart shows ten named slices plus "other".
                // For example, 13 methods give 10 kept slices, 3 merged into one, and 11 slices
                // drawn.
                val otherPaymentMethods = pieEntries.filterIndexed { index, _ -> index >= 10 }
                otherPaymentMethodsSum = otherPaymentMethods.map { it.second }.sum()
                // Removal is by pair equality. Payment methods are distinct here, so only the
                // merged tail is removed.
                pieEntries.removeAll(otherPaymentMethods)
            }
            // At most eleven entries remain here, and each when block covers indices 0 to 10, so
            // every remaining entry gets both a slice and a legend row.
            for (i in pieEntries.indices) {
                when(i) {
                    // Icon order and colour order in the second when must match index for index,
                    // or a slice and its legend row will disagree.
                    0-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_ruby_18dp
                            )
                        )
                    )
                    1-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_emerald_18dp
                            )
                        )
                    )
                    2-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_citrine_18dp
                            )
                        )
                    )
                    3-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_amethyst_18dp
                            )
                        )
                    )
                    4-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_amber_18dp
                            )
                        )
                    )
                    5-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_sapphire_18dp
                            )
                        )
                    )
                    6-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_amazonite_18dp
                            )
                        )
                    )
                    7-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_apatite_18dp
                            )
                        )
                    )
                    8-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_calcite_18dp
                            )
                        )
                    )
                    9-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_graphite_18dp
                            )
                        )
                    )
                    // Fog is used here only when there are exactly eleven methods. Otherwise the
                    // merged "other" slice takes fog, so the two never appear together.
                    10-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.context,
                                R.drawable.ic_baseline_payment_fog_18dp
                            )
                        )
                    )
                }
                when(i) {
                    // A null payment method falls back to the localized no-payment-method label.
                    0 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartRuby)
                        )
                    )
                    1 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartEmerald)
                        )
                    )
                    2 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartCitrine)
                        )
                    )
                    3 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartAmethyst)
                        )
                    )
                    4 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartAmber)
                        )
                    )
                    5 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartSapphire)
                        )
                    )
                    6 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartAmazonite)
                        )
                    )
                    7 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartApatite)
                        )
                    )
                    8 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartCalcite)
                        )
                    )
                    9 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartGraphite)
                        )
                    )
                    10 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.context.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.context, R.color.colorPieChartFog)
                        )
                    )
                }
            }
            // Appended last, after the ten kept slices, so "other" sits at index 10 in both lists,
            // where an eleventh method would otherwise be.
            if (hasOtherPaymentMethods) {
                reminderItems.add(
                    PieEntry(
                        otherPaymentMethodsSum.toFloat(),
                        ContextCompat.getDrawable(
                            SubXApp.context,
                            R.drawable.ic_baseline_payment_fog_18dp
                        )
                    )
                )
                recentSubscriptions.add(
                    Pair(
                        SubXApp.context.getString(R.string.REPORTS_OTHER_PAYMENT_METHODS),
                        ContextCompat.getColor(SubXApp.context, R.color.colorPieChartFog)
                    )
                )
            }
        }
    }

}
