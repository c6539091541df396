/*
 * Applies a notification choice to the subscription or income inside a
 * SubscriptionIncomeWithRelations, saves it and queues a cloud update. When a holder is given, it
 * then shows an on or off snackbar. Any failure ends the job silently.
 */
package app.ui2

import app.snackbar.SnackbarBuilder
import com.garsanor.subx.R
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations

class NotificationUpdateJob(
    private val incomeWithRelations: SubscriptionIncomeWithRelations,
    private val notificationType: NotificationType?,
    private val customNotificationValue: Int?,
    private val dataSource: SubscriptionsViewModel,
    private val optionsCallback: SubscriptionsFragmentHolder?
) {
    suspend fun run() {
        try {
            val userLight = incomeWithRelations.deepCopy()
            // Only values above 1 are kept as custom values: null, 0 and 1 become null, while 3
            // stays 3.
            val customValue_ = if (customNotificationValue != null && customNotificationValue > 1 ) customNotificationValue else null
            // Any type other than SUBSCRIPTION takes the income branch. A missing subscription or
            // income makes the !! throw, which the catch below swallows.
            if (userLight.type == ItemType2.SUBSCRIPTION) {
                val subscription_ = userLight.subscription
                // Notifications are on exactly when a type is given. The income branch sets no
                // such flag, only the type and the custom value.
                subscription_!!.notify = notificationType != null
                subscription_.notificationType = notificationType
                subscription_.customNotificationValue = customValue_
                dataSource.subscriptionRepository.updateSubscription(subscription_)
                // The cloud update is skipped when currentUser is null.
                dataSource.currentUser?.enqueueCloudSync(OperationType.UPDATE,EntityType.SUBSCRIPTION,userLight.subscription!!.subscriptionId.toString())
            } else {

                val income_ = userLight.income
                income_!!.notificationType = notificationType
                income_.customNotificationValue = customValue_

                dataSource.incomeRepository.updateIncome(income_)
                dataSource.currentUser?.enqueueCloudSync(OperationType.UPDATE,EntityType.INCOME,userLight.income!!.incomeId.toString())
            }
            // The snackbar text follows notificationType: null shows the "off" message, any value
            // shows the "on" message.
            if (optionsCallback != null) {
                if (notificationType != null) {
                    SnackbarBuilder.make(optionsCallback.fragment.binding.snackbarAnchor, optionsCallback.fragment.getString(R.string.SUBSCRIPTIONS_NOTIFICATIONS_ON)).show()
                } else {
                    SnackbarBuilder.make(optionsCallback.fragment.binding.snackbarAnchor, optionsCallback.fragment.getString(R.string.SUBSCRIPTIONS_NOTIFICATIONS_OFF)).show()
                }
            }

        } catch (e: Exception) { }
    }
}
