package app.ui2

import com.garsanor.subx.vo.SystemParameter

/** Stores the ALL subscriptions mode as a system parameter; failures are ignored. */
suspend fun SubscriptionsViewModel.saveSubscriptionListMode() {
    try {
        // The ordinal is stored as text, so reordering SubscriptionMode changes what stored values
        // mean.
        systemParameterRepository.insertSystemParameter(SystemParameter("SUBSCRIPTIONS_MODE", SubscriptionMode.ALL.ordinal.toString()))
    } catch (e: Exception) {
    }
}
