/*
 * Persists the show-old-plans flag as a text boolean system parameter.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.saveShowOldPlans(showOldPlans: Boolean) {
    systemParameterRepository.updateSystemParameter(SystemParameter("SHOW_OLD_PLANS", showOldPlans.toString()))
}
