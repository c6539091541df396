/*
 * Stores timeValue as the NOTIFICATIONS_TIME system parameter and silently ignores any failure of
 * the insert.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

suspend fun saveNotificationTime(
    ac: SubscriptionsViewModel,
    timeValue: String,
) {
    try {
        ac.systemParameterRepository.insertSystemParameter(
            SystemParameter("NOTIFICATIONS_TIME", timeValue),
        )
    } catch (e: Exception) {
        // failures are ignored
    }
}
