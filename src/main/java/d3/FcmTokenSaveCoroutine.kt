/*
 * Saves the token as the FCM_TOKEN system parameter through updateSystemParameter on the service's
 * repository.
 */
package d3

import com.garsanor.subx.service.SubXFirebaseMessagingService
import com.garsanor.subx.vo.SystemParameter

suspend fun FcmTokenSaveCoroutine(subXFirebaseMessagingService: SubXFirebaseMessagingService, token: String) {
    subXFirebaseMessagingService.systemParameterRepository.updateSystemParameter(
        SystemParameter("FCM_TOKEN", token)
    )
}
