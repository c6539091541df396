package app.ui

import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.SystemParameter

/** Seeds the stored order of the price increases list (see PriceIncreasesOrderByJob). */
suspend fun PriceIncreasesViewModel.insertDefaultOrderBy() = PriceIncreasesOrderByJob(this)()

/** Seeds the "my subscriptions" filter of the price increases list: off. */
suspend fun PriceIncreasesViewModel.insertDefaultMySubscriptionsFilter() {
    try {
        systemParameters.insertSystemParameter(SystemParameter("PRICE_INCREASES_FILTER_BY_MY_SUBSCRIPTIONS", "false"))
    } catch (e: Exception) {
    }
}

/** Seeds the pending-increases filter (see PendingIncreasesFilterJob). */
suspend fun PriceIncreasesViewModel.insertDefaultPendingIncreasesFilter() = PendingIncreasesFilterJob(this)()

/**
 * Once the list is shown, stores the newest price-increase time among the shown items as
 * PRICE_INCREASES_LAST_SEEN when it is later than lastSeen (as LastSeenDiscountsUpdate does for
 * discounts). A null lastSeen saves nothing.
 */
suspend fun PriceIncreasesViewModel.loadPriceIncreases(lastSeen: Long?) {
    @Suppress("UNCHECKED_CAST")
    val items = uiState.value as List<PriceIncreaseItem?>? ?: return
    val latest = items.mapNotNull { item ->
        item?.previousPlan?.presetPlan?.let { it.lastUpdatePriceIncrease ?: it.lastUpdate }
    }.maxOrNull() ?: return
    if (lastSeen != null && latest > lastSeen) {
        systemParameters.insertSystemParameter(SystemParameter("PRICE_INCREASES_LAST_SEEN", latest.toString()))
    }
}
