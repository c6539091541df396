package app.drawer

import com.garsanor.subx.MainActivity
import n0.a_2

/**
 * Exceptions from the credential call never reach the caller; it just returns.
 */
suspend fun credentialSetupCoroutine(activity: MainActivity) {
    try {
        activity.credentialManager.a(a_2())
    } catch (e: Exception) {
        // Failures are ignored
    }
}
