/*
 * Stores RATE_APP_DONE as "true" through the repository's update call; the rate-app completion
 * handler uses it.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter

class MarkRateAppDone(private val store: MainViewModel) {

    suspend fun mark() {
        store.systemParameterRepository.updateSystemParameter(SystemParameter("RATE_APP_DONE", "true"))
    }
}
