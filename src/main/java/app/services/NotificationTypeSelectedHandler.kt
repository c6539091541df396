/*
 * Receives the choice from the notifications dialog and passes the type and optional value
 * unchanged to the fragment's discountState.updateNotify.
 */
package app.services

import com.garsanor.subx.vo.NotificationType

class NotificationTypeSelectedHandler(val fragment: ServicesSummaryFragment): (NotificationType, Int?) -> Unit {
    override fun invoke(
        notificationType: NotificationType,
        value: Int?
    ) {
        fragment.discountState.updateNotify(notificationType, value)
    }
}
