/*
 * Stores NAME as the DEFAULT_ORDER_BY system parameter; any exception thrown by the insert is
 * caught and dropped, so a failed insert never reaches the caller.
 */
package app.ui2

import com.garsanor.subx.vo.SortOrder
import com.garsanor.subx.vo.SystemParameter

class DefaultOrderLoader(private val repositories: SubscriptionsViewModel) {
    suspend fun run() {
        try {
            repositories.systemParameterRepository.insertSystemParameter(
                SystemParameter(
                    "DEFAULT_ORDER_BY",
                    SortOrder.NAME.value.toString()
                )
            )
        } catch (e: Exception) {
            // Do nothing.
        }
    }
}
