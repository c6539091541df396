package app.drawer

import android.content.SharedPreferences

suspend fun preferenceSyncCoroutine(
    preferences: SharedPreferences,
    viewModel: MainViewModel,
    onSync: (Any?) -> Any?,
    onLoad: (Any?) -> Any?,
    next: (Any?, Any?) -> Any?
) {
    // Stale preset links are removed before the backup is restored from preferences.
    viewModel.removeStalePresetLinks(onSync)
    MainViewModel.restoreBackupFromPreferences(preferences, viewModel, onLoad, onSync, next)
}
