/*
 * Saves the chosen recurrence interval's value, converted to a string, as the SUBSCRIPTIONS_PERIOD
 * system parameter through the owner's repository.
 */
package app.ui2

import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter

class SubscriptionPeriodSaver(val owner: SubscriptionsViewModel, private val period: RecurrenceInterval) {
    suspend fun save() {
        val systemParameter = SystemParameter("SUBSCRIPTIONS_PERIOD", period.value.toString())
        owner.systemParameterRepository.updateSystemParameter(systemParameter)
    }
}
