/*
 * Stores the token under the FCM_TOKEN key through insertSystemParameter, where
 * FcmTokenSaveCoroutine calls updateSystemParameter for the same key.
 */
package d3

import com.garsanor.subx.service.SubXFirebaseMessagingService
import com.garsanor.subx.vo.SystemParameter

suspend fun FcmTokenSaveSafeCoroutine(subXFirebaseMessagingService: SubXFirebaseMessagingService, token: String) {
    try {
        subXFirebaseMessagingService.systemParameterRepository.insertSystemParameter(
            SystemParameter("FCM_TOKEN", token)
        )
    } catch (e: Exception) {
        // Failures while storing the token are ignored
    }
}
