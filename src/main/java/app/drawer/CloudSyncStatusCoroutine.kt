/*
 * Stores the cloud-syncing flag as "true" or "false" under a system parameter.
 */
package app.drawer

import com.garsanor.subx.vo.SystemParameter

suspend fun cloudSyncStatusCoroutine(
    viewModel: MainViewModel,
    enabled: Boolean
) {
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("CLOUD_SYNCING_STATUS", enabled.toString())
    )
}
