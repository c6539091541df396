/*
 * Removes stale preset links, then restores the backup stored in the preferences, running both on
 * the caller's coroutine context.
 */
package app.drawer

import android.content.SharedPreferences

suspend fun preferenceSyncCoroutine(
    preferences: SharedPreferences,
    viewModel: MainViewModel,
    onSync: (List<Long>) -> Unit,
    onLoad: (List<Long>) -> Unit,
    next: (Int, Int) -> Unit
) {
    viewModel.removeStalePresetLinks(onSync)
    viewModel.restoreBackupFromPreferences(preferences, onLoad, onSync, next)
}
