/*
 * Sets SHOW_AGAIN_RATE_APP_DIALOG to "false" through the repository's update call.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.CoroutineScope

class SaveShowAgainRateAppDialog(private val store: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // There is no try here, so unlike the inserts in the other savers, an exception reaches
        // the caller.
        store.systemParameterRepository.updateSystemParameter(SystemParameter("SHOW_AGAIN_RATE_APP_DIALOG", "false"))
    }
}
