package app.drawer

import com.garsanor.subx.vo.SystemParameter
import java.util.Calendar

class SaveDiscountsLastSeen(private val store: MainViewModel) {

    suspend fun save() {
        try {
            val instance = Calendar.getInstance()
            // Stores the current time as a decimal string of epoch milliseconds. Any failure is
            // swallowed, so the caller never sees an error.
            store.systemParameterRepository.insertSystemParameter(SystemParameter("DISCOUNTS_LAST_SEEN", instance.timeInMillis.toString()))
        } catch (ex: Exception) {
        }
    }
}
