/*
 * Saves the given SubscriptionMode as the SUBSCRIPTIONS_MODE system parameter, stored as the
 * enum's ordinal in text form; save must be called from a coroutine.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

class SubscriptionModeSaver(
    private val preferences: SubscriptionsViewModel,
    private val repository: SubscriptionMode,

    ) {

    suspend fun save() {
        preferences.systemParameterRepository.updateSystemParameter(
            SystemParameter("SUBSCRIPTIONS_MODE", repository.ordinal.toString()))
    }

}
