/*
 * Runs a BackupToPreferencesJob with the view model, preferences and completion callback when this
 * object is invoked as a suspend function. suspendCoroutineUninterceptedOrReturn hands the job the
 * raw continuation, so the job either returns its result at once or suspends until it resumes that
 * continuation.
 */
package app.drawer

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PreferenceMigrationCoroutine(
    private val viewModel: MainViewModel,
    private val preferences: SharedPreferences,
    private val onComplete: () -> Any?,
) : suspend (CoroutineScope) -> Unit {

    // Runs the restore block on the IO dispatcher
    override suspend fun invoke(scope: CoroutineScope) {
        withContext<Any?>(Dispatchers.IO) {
            // The job receives the withContext block's scope, not the scope passed to invoke.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                BackupToPreferencesJob(viewModel, preferences, onComplete, null).invoke(this, continuation)
            }
        }
    }
}
