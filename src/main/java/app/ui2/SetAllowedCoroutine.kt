/*
 * Saves SHOW_INACTIVE_SUBS as result's string form through the view model's repository.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

suspend fun setAllowedCoroutine(vm: SubscriptionsViewModel, result: Boolean) {
    vm.systemParameterRepository.updateSystemParameter(SystemParameter("SHOW_INACTIVE_SUBS", result.toString()))
}
