package app.drawer

import com.garsanor.subx.vo.SystemParameter

class MarkRateAppNotDone(private val store: MainViewModel) {

    suspend fun mark() {
        try {
            // Writes through insert, unlike MarkRateAppDone. Any failure is swallowed here.
            store.systemParameterRepository.insertSystemParameter(SystemParameter("RATE_APP_DONE", "false"))
        } catch (ex: Exception) {
        }
    }
}
