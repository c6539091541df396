/*
 * Saves a custom CloudNotification whose title is data0 and description is data1, stamped with the
 * notification time in epoch milliseconds, through the user repository's dao.
 */
package d3

import com.garsanor.subx.service.SubXFirebaseMessagingService
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CloudNotificationType
import java.util.Calendar

suspend fun TimedRecordUploadCoroutine(
    subXFirebaseMessagingService: SubXFirebaseMessagingService,
    cloudNotificationType: CloudNotificationType,
    notificationTime: Calendar,
    data0: String,
    data1: String
) {
    // Unlike the other upload helpers, nothing is parsed here, so both strings are stored exactly
    // as given.
    subXFirebaseMessagingService.userRepository.dao.saveSubscription(
        CloudNotification(
            cloudNotificationType = cloudNotificationType,
            creationDate = notificationTime.timeInMillis,

            //Timed Record Specific Data
            customNotificationTitle = data0,
            customNotificationDescription = data1
        )
    )
}
