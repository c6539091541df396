/*
 * Inserts the screen-lock passcode as the SCREEN_LOCK_PASSCODE system parameter and falls back to
 * SavePasscodeJob if the insert throws.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

class SaveScreenLockPasscodeCoroutine(
    private val viewModel: PasscodeSetupViewModel,
    private val passcode: String
) {
    suspend fun run() {
        try {
            val param = SystemParameter(
                key = "SCREEN_LOCK_PASSCODE",
                value = passcode
            )
            viewModel.systemParameterRepository.insertSystemParameter(param)
        } catch (ex: Exception) {
            // The insert failed, so hand the passcode to SavePasscodeJob instead
            viewModel.viewModelScope.launch {
                // This runs in a newly launched coroutine, so run() returns before the fallback
                // save finishes.
                SavePasscodeJob(viewModel, passcode).save()
            }
        }
    }
}
