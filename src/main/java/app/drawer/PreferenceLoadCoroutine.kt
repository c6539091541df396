package app.drawer

import android.content.SharedPreferences
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun preferenceLoadCoroutine(
    preferences: SharedPreferences,
    viewModel: MainViewModel,
    onSync: (List<Long>) -> Unit,
    onLoad: (List<Long>) -> Unit,
    next: (Int, Int) -> Unit
) {
    // Same steps as preferenceSyncCoroutine, but both run inside the k0_2.b context.
    withContext(k0_2.b) {
        viewModel.removeStalePresetLinks(onSync)
        viewModel.restoreBackupFromPreferences(preferences, onLoad, onSync, next)
    }
    // The signed-out account's sync ends with the restore, so a later sign-out keeps the local data.
    cloudSyncStatusCoroutine(viewModel, false)
}
