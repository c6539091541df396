package app.drawer

import com.garsanor.subx.vo.SystemParameter

suspend fun recommendationsSeenCoroutine(viewModel: MainViewModel) {
    try {
        // Stores the flag as the string "true"; a failed write is dropped.
        viewModel.systemParameterRepository.updateSystemParameter(SystemParameter("RECOMMENDATIONS_SEEN", "true"))
    } catch (e: Exception) {
        // Failures are ignored
    }
}
