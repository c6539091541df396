/*
 * Clears the credential state held by Android's CredentialManager for this activity, swallowing
 * any Exception the call throws.
 */
package app.drawer

import com.garsanor.subx.MainActivity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

suspend fun credentialSetupCoroutine(activity: MainActivity) {
    try {
        CredentialManager.create(activity).clearCredentialState(ClearCredentialStateRequest())
    } catch (e: Exception) {
        // Failures are ignored
    }
}
