package app.reports

import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus

/** Adds one slice to a pie list: the item it stands for and its amount. */
fun <A, B> addSlice(item: A, amount: B, slices: MutableList<Pair<A, B>>) {
    slices.add(Pair(item, amount))
}

/**
 * Orders pie slices from the largest amount down, so the first ten keep their ranked colours and
 * the rest fold into "other". [sortKey] is the caller's key for the order and picks no other one.
 */
fun <T : Pair<*, Double>> applyPalette(sortKey: Int, slices: MutableList<T>) {
    slices.sortByDescending { it.second }
}

/** The same order as [applyPalette]; the slices past the limit are folded by the caller. */
fun <T : Pair<*, Double>> mergeSmallSlices(sortKey: Int, slices: MutableList<T>) = applyPalette(sortKey, slices)

/** The income's own status; one never set counts as active. */
val IncomeWithRelations.incomeStatus: SubscriptionStatus
    get() = income.status ?: SubscriptionStatus.ACTIVE

/** The amount of the price interval that holds today, else the income's amount. */
val IncomeWithRelations.currentIntervalAmount: Double
    get() = getCurrentIntervalAmount()
