/*
 * Runs Google sign-in through the Android Credential Manager for SignInProvidersFragment. It
 * builds a request with one Google sign-in option keyed by the web_client_id string resource,
 * awaits the credential and passes the response to SignInProvidersFragment.onCredentialResponse. A
 * user cancellation and any other failure both show a message in loginState and a snackbar, then
 * reset the sign-in state; only other failures are also recorded in Crashlytics.
 */
package app.ui

import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.garsanor.subx.R
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.Continuation

/**
 * Acción usada para iniciar sesión con Google (usando CredentialManager).
 */
class GoogleSignInAction(
    val viewModel: SignInProvidersFragment, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Because the class is a suspend (CoroutineScope) -> Unit, an instance can be passed directly
     * as a coroutine body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val googleIdOption = GetSignInWithGoogleOption.Builder(viewModel.getString(R.string.web_client_id))
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            // Suspends while the system shows the sign-in UI; requireContext throws if the
            // fragment is no longer attached.
            val result = viewModel.credentialManager.getCredential(viewModel.requireContext(), request)
            SignInProvidersFragment.onCredentialResponse(viewModel, result)
        } catch (e: Exception) {
            // This check runs first so that a cancelled coroutine is not reported as a sign-in
            // error.
            if (e is CancellationException) throw e
            when(e) {
                /** Se ejecuta cuando el usuario cierra el popup de login manualmente y/o decide cancelar el login. */
                is GetCredentialCancellationException -> {
                    viewModel.loginState!!.showMessage(viewModel.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_CANCELLED))
                    viewModel.errorCallback?.showSnackbar(viewModel.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_CANCELLED))
                    viewModel.resetSignInState()
                }
                /** Se ejecuta cuando ocurre un error u excepción durante el intento de login. */
                else -> {
                    FirebaseCrashlytics.getInstance().setUserId("")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    viewModel.loginState!!.showMessage(viewModel.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR))
                    viewModel.errorCallback?.showSnackbar(viewModel.getString(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR))
                    viewModel.resetSignInState()
                }
            }
        }
    }
}
