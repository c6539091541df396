package app.drawer

import android.content.SharedPreferences
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun preferenceLoadCoroutine(
    preferences: SharedPreferences,
    viewModel: MainViewModel,
    onSync: (Any?) -> Any?,
    onLoad: (Any?) -> Any?,
    next: (Any?, Any?) -> Any?
) {
    // Same steps as preferenceSyncCoroutine, but both run inside the k0_2.b context.
    withContext(k0_2.b) {
        viewModel.removeStalePresetLinks(onSync)
        MainViewModel.restoreBackupFromPreferences(preferences, viewModel, onLoad, onSync, next)
    }
}
