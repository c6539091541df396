/*
 * Records the current time as SERVICES_LAST_SEEN, stored as a string of epoch milliseconds.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class SaveServicesLastSeen(private val store: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        try {
            val instance = Calendar.getInstance()
            // The insert sits inside a try, and any exception from it is swallowed, so callers
            // never see a failure.
            store.systemParameterRepository.insertSystemParameter(SystemParameter("SERVICES_LAST_SEEN", instance.timeInMillis.toString()))
        } catch (ex: Exception) {
        }
    }
}
