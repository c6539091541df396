/*
 * Records the current epoch-millisecond time as text under the parameter marking when the rate-app
 * dialog was shown.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter
import java.util.Calendar

suspend fun rateAppDialogCoroutine(viewModel: MainViewModel) {
    val currentDate: Calendar = Calendar.getInstance()
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter(
            "RATE_APP_DIALOG_SHOWN_EXEC_DATE",
            currentDate.timeInMillis.toString()
        )
    )
}
