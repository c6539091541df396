package app.ui

import com.garsanor.subx.vo.SystemParameter

class SavePasscodeJob (
    private val repository: PasscodeSetupViewModel,
    private val passcode: String,
){

    suspend fun save() {
        try {
            //Update Stored Passcode or Save New Passcode
            val param = SystemParameter("SCREEN_LOCK_PASSCODE", passcode)
            repository.systemParameterRepository.updateSystemParameter(param)
        } catch (exception: Exception) {
            // Failures are reported, not rethrown: the launching viewModelScope has no handler
            exception.printStackTrace()
        }
    }
}
