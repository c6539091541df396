/*
 * Forwards a picked notification type and optional custom value to the fragment's view model,
 * which updates the held subscription and receives the listener, which may be null.
 */
package app.ui2

import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations

class NotificationTypeCallback2(
    private val fragment: SubscriptionsFragment,
    private val subscription: SubscriptionIncomeWithRelations,
    private val listener: SubscriptionsFragmentHolder?
) : Function2<NotificationType, Int?, Unit> {
    override fun invoke(notificationType: NotificationType, customNotificationValue: Int?) {
        fragment.getViewModel().updateSubscription(
            subscription,
            notificationType,
            customNotificationValue,
            listener
        )
    }
}
