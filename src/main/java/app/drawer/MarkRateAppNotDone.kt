/*
 * Inserts RATE_APP_DONE as "false", and it can be passed straight to a coroutine launch.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.CoroutineScope

class MarkRateAppNotDone(private val store: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = mark()

    suspend fun mark() {
        try {
            // Any exception from the insert is swallowed, so callers never see a failure.
            store.systemParameterRepository.insertSystemParameter(SystemParameter("RATE_APP_DONE", "false"))
        } catch (ex: Exception) {
        }
    }
}
