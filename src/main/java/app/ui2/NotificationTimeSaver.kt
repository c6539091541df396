/*
 * Saves the notification time as the NOTIFICATIONS_TIME system parameter; callers must run in a
 * coroutine.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

class NotificationTimeSaver(val  viewModel: SubscriptionsViewModel){
    suspend fun save(time : String){
        viewModel.systemParameterRepository.updateSystemParameter(SystemParameter("NOTIFICATIONS_TIME",time))
    }
}
