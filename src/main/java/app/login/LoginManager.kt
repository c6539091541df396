/*
 * Turns the result Intent of a Facebook sign-in into an updated session, a logged login event and
 * a reply on the sign-in screen. Construction opens a private preferences file and, when custom
 * tabs are enabled, may bind tab service connections. onActivityResult reads the parcelled
 * BillsEditMainFragment result and settles on a token, an error or a cancel. It then installs any
 * tokens, calls logLoginComplete, and last drives the fragment behind the SignInProvidersHolder
 * callback. logLoginComplete builds the event Bundle from the request and extras and, on success,
 * schedules a DeferredTask five seconds later.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.browser.TabServiceBinder
import collections.CollectionUtils2
import app.helpers.DateUtils
import app.sdk.IdentityToken
import app.sdk.LoginCallback
import app.sdk.SdkConfig
import app.sdk.SessionToken
import app.sdk.TokenStore
import app.tabs.TabsConnection
import app.tasks.DeferredTask
import app.ui.PresetFilterAction
import app.ui.SignInProvidersHolder
import app.validation.KeyFetchLogger
import com.garsanor.subx.R
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class LoginManager {

    /**
     * Fixed at DiscountType.FACEBOOK; nothing in this class reassigns it.
     */
    val loginBehavior: DiscountType = DiscountType.FACEBOOK
    /**
     * Assigned once in init; onActivityResult sets express_login_allowed here after a login that
     * yields a result.
     */
    val preferences: SharedPreferences

    /**
     * Construction has side effects beyond the field: it may bind up to two service connections,
     * both through TabServiceBinder.
     */
    init {
        KeyFetchLogger.ensureInitialized()
        val context = SdkConfig.getContext()
        preferences = context.getSharedPreferences(
            "com.facebook.loginManager",
            Context.MODE_PRIVATE
        )
        if (SdkConfig.customTabsEnabled) {
            val chromePackage = kotlin.jvm.internal.j_2.g()
            // Binding happens only when custom tabs are enabled and j_2.g() returns non-null;
            // otherwise construction ends after opening the preferences.
            if (chromePackage != null) {
                val chromeConnection = Bill()
                // The first binding goes to a fixed browser package with a Bill connection, using
                // the SdkConfig context as it stands.
                TabServiceBinder.bind(
                    SdkConfig.getContext(), "com.android.chrome", chromeConnection
                )
                val appContext = SdkConfig.getContext()
                val packageName = SdkConfig.getContext().packageName
                if (packageName != null) {
                    // The second binding targets this app's own package through the application
                    // context; a SecurityException from it is dropped and construction still
                    // completes.
                    val applicationContext = appContext.applicationContext
                    val connection = TabsConnection(applicationContext)
                    try {
                        TabServiceBinder.bind(
                            applicationContext, packageName, connection
                        )
                    } catch (e: SecurityException) {
                    }
                }
            }
        }
    }

    /**
     * requestCode is compared against Activity result codes below. callback must be a
     * SignInProvidersHolder, because every UI branch casts it.
     */
    fun onActivityResult(
        requestCode: Int,
        data: Intent?,
        callback: LoginCallback?,
    ) {
        var exception: FacebookException? = null
        var status = LoginStatus.ERROR
        var accessToken: SessionToken? = null
        var authenticationToken: IdentityToken? = null
        var pendingLoginRequest: ChartUtils? = null
        var loggingExtras: Map<String, String>? = null
        var wasLoggedOutSuccess = false
        if (data != null) {
            // Setting the class loader before reading the extra lets BillsEditMainFragment be
            // found when the extras are unparcelled.
            data.setExtrasClassLoader(BillsEditMainFragment::class.java.classLoader)
            val result = data.getParcelableExtra<BillsEditMainFragment>("com.facebook.LoginFragment:Result")
            if (result != null) {
                status = result.code
                // -1 is the value of Activity.RESULT_OK: only then is a token or an error message
                // taken from the result. Any other code only marks a cancel, and only when it
                // equals RESULT_CANCELED (0).
                if (requestCode != -1) {
                    wasLoggedOutSuccess = requestCode == Activity.RESULT_CANCELED
                } else {
                    if (status == LoginStatus.SUCCESS) {
                        accessToken = result.token
                        authenticationToken = result.authToken
                    } else {
                        exception = FacebookAuthorizationException(result.errorMessage)
                    }
                }
                loggingExtras = result.loggingExtras
                pendingLoginRequest = result.request
            }
        } else if (requestCode == Activity.RESULT_CANCELED) {
            wasLoggedOutSuccess = true
            status = LoginStatus.CANCEL
        }
        // Covers each path that produced no token, no error and no cancel, e.g. a null Intent with
        // code -1, or a result with code 5.
        if (exception == null && accessToken == null && !wasLoggedOutSuccess) {
            exception = FacebookException("Unexpected call to LoginManager.onActivityResult")
        }
        // Logged before the token is installed and before any UI reply, with no activity and
        // initialLogin true.
        logLoginComplete(null, status, loggingExtras, exception, true, pendingLoginRequest)
        // The new token becomes current before DateUtils.updateProfile() runs.
        if (accessToken != null) { TokenStore.holder.getInstance().setCurrent(accessToken, true); DateUtils.updateProfile() }
        if (authenticationToken != null) { DateUtils.setIdentityToken(authenticationToken) }
        if (callback != null) {
            // A result exists only when both a token and the pending request are present; with a
            // token but no request, none of the three branches below runs.
            val result = if (accessToken != null && pendingLoginRequest != null) {
                // E.g. token permissions {email, public_profile}, request {email, user_birthday}:
                // with limitToRequested granted is {email}, without it {email, public_profile};
                // denied is {user_birthday} either way.
                val granted = CollectionUtils2.toMutableSet(CollectionUtils2.toList(accessToken.permissions))
                if (pendingLoginRequest.limitToRequested) { granted.retainAll(pendingLoginRequest.permissions) }
                val denied = CollectionUtils2.toMutableSet(CollectionUtils2.toList(pendingLoginRequest.permissions))
                denied.removeAll(granted)
                Discount(accessToken, authenticationToken, granted, denied)
            } else null
            // A cancel takes precedence over any error, and a result with no granted permissions
            // is also shown as cancelled.
            if (wasLoggedOutSuccess || (result != null && result.grantedPermissions.isEmpty())) {
                val fragment = (callback as SignInProvidersHolder).fragment
                fragment.loginState!!.showMessage(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_CANCELLED))
                fragment.statusCallback?.showStatus(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_CANCELLED))
                fragment.resetSignInState()
            } else if (exception != null) {
                val fragment = (callback as SignInProvidersHolder).fragment
                FirebaseCrashlytics.getInstance().setUserId("")
                FirebaseCrashlytics.getInstance().recordException(exception)
                fragment.loginState!!.showMessage(
                    exception.localizedMessage ?: fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                )
                fragment.statusCallback?.showStatus(
                    exception.localizedMessage ?: fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                )
                fragment.resetSignInState()
            } else if (accessToken != null && result != null) {
                // Stored before the user check, so it is set even when the branches below report
                // an error.
                preferences.edit().putBoolean("express_login_allowed", true).apply()
                val fragment = (callback as SignInProvidersHolder).fragment
                val currentUser = fragment.auth.getCurrentUser()
                val statusCallback = fragment.statusCallback
                val loginState = fragment.loginState
                // Only an anonymous signed-in user is accepted: it is deleted, and
                // PresetFilterAction(2, fragment, result) runs when the delete task completes. A
                // synchronous throw from delete() is shown as the Facebook error string.
                if (currentUser != null && currentUser.isAnonymous()) {
                    try {
                        currentUser.delete().addOnCompleteListener(PresetFilterAction(2, fragment, result))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().setUserId("")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        loginState!!.showMessage(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_ERROR))
                        statusCallback?.showStatus(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_ERROR))
                        fragment.resetSignInState()
                    }
                } else {
                    // A missing or non-anonymous user is recorded as a non-fatal exception and
                    // shown as the email login error.
                    FirebaseCrashlytics.getInstance().setUserId("")
                    FirebaseCrashlytics.getInstance().recordException(Exception("User null or non-anonymous during Facebook login"))
                    loginState!!.showMessage(fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                    statusCallback?.showStatus(fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                    fragment.resetSignInState()
                }
            }
        }
    }

    companion object {
        val publishPermissions: Set<String> =
            setOf("ads_management", "create_event", "rsvp_event")
        /**
         * Volatile, so a write from one thread is seen by reads on others.
         */
        @Volatile
        var instance2: LoginManager? = null

        /**
         * Logs through the logger that DateUtils.loggerProvider returns for activity; it returns
         * at once when that logger is null.
         */
        fun logLoginComplete(
            activity: Activity?,
            result: LoginStatus?,
            loggingExtras: Map<String, String>?,
            exception: FacebookException?,
            initialLogin: Boolean,
            request: ChartUtils?,
        ) {
            val logger: Services = DateUtils.loggerProvider.getLogger(activity) ?: return
            // Without a request only the bare fb_mobile_login_complete event is logged, with no
            // result, error or extras.
            if (request == null) {
                val executor = Services.executor
                logger.logEvent("fb_mobile_login_complete", "")

                return
            }
            val extras = HashMap<String, String>()
            // extras always holds this key, so a JSON object is always built below and 6_extras is
            // always set on this path.
            extras["try_login_activity"] = if (initialLogin) "1" else "0"
            val eventName = if (request.isFoaLogin) {
                "foa_mobile_login_complete"
            } else {
                "fb_mobile_login_complete"
            }
            val executor = Services.executor
            val applicationId = request.applicationId
            val parameters = LoginHelper.createBundle(applicationId)
            // 2_result carries the status's loggingValue; 5_error_message is set only for a
            // non-null exception message.
            if (result != null) { parameters.putString("2_result", result.loggingValue) }
            if ((exception?.message) != null) {
                parameters.putString("5_error_message", exception?.message)
            }
            var jsonObject: JSONObject? = null
            if (extras.isNotEmpty()) {
                jsonObject = JSONObject(extras as Map<*, *>)
            }
            // loggingExtras entries are added after try_login_activity, so a key of that name
            // overwrites it. Null keys are skipped, and a JSONException drops the remaining
            // entries. E.g. initialLogin false with {"k":"v"} yields try_login_activity "0" and k
            // "v".
            if (loggingExtras != null) {
                if (jsonObject == null) { jsonObject = JSONObject() }
                try {
                    for ((key, value) in loggingExtras) {
                        if (key != null) {
                            jsonObject.put(key, value)
                        }
                    }
                } catch (e1: JSONException) {
                }
            }
            if (jsonObject != null) { parameters.putString("6_extras", jsonObject.toString()) }
            logger.eventLogger.logBundle(parameters, eventName)
            // Only SUCCESS schedules a DeferredTask on Services.executor, with a fresh bundle from
            // LoginHelper.createBundle, five seconds after this event.
            if (result == LoginStatus.SUCCESS) {
                val parameters1 = LoginHelper.createBundle(applicationId)
                val runnable = DeferredTask(2, logger, parameters1)
                val unit = TimeUnit.SECONDS
                executor.schedule(runnable, 5, unit)
            }
        }
    }
}
