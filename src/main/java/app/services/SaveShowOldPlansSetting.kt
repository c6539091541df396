/*
 * Stores the SHOW_OLD_PLANS system parameter as "false" through the view model's repository, and
 * ignores any exception the insert throws.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

suspend fun saveShowOldPlansSetting(viewModel: ServicesViewModel) {
    try {
        viewModel.systemParameterRepository.insertSystemParameter(SystemParameter(
            "SHOW_OLD_PLANS",
            "false"
        ))
    } catch (e : Exception) {
        // Failures while saving are ignored
    }
}
