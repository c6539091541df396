/*
 * Handles completion of a Play services Task by switching on the constructor's kind and casting
 * the untyped target to the object that branch drives: the main activity, a result holder, the
 * rate-app dialog, the email sign-in fragment or the password-reset fragment. Kind 2 ignores
 * whether the task succeeded, and every other branch checks it first. Kind and target must match,
 * or the cast throws ClassCastException inside onComplete.
 */
package app.drawer

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.billing.BillingClientLifecycle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.get
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.locale.LocaleUtils
import util.DateUtils
import app.ui.RateAppDialog
import app.ui.SignInEmailLoginFragment
import app.ui.SignInEmailResetFragment

/**
 * Any kind outside 0 to 3 falls through to the password-reset handler.
 */
class AuthTaskListener<T>(private val target: Any, private val kind: Int) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                if (task.isSuccessful) {
                    // Remote-config values are applied only on success; a failed task leaves the
                    // flag and the offer text unchanged.
                    LocaleUtils.remindersEnabled = activity.remoteConfig["show_preset_icons"].asBoolean()
                    val discountPercentage = activity.remoteConfig["pro_discount_percentage"].asLong()
                    // A positive discount, such as 20, is formatted in the default locale into the
                    // offer text; zero or a negative value shows the plain header.
                    if (discountPercentage > 0) {
                        activity.binding.activityDrawerProOffer.text = activity.getString(
                            R.string.MAIN_ACTIVITY_PRO_AD_DESC,
                            DateUtils.formatNumber(LocaleUtils.defaultLocale(), discountPercentage)
                        )
                    } else {
                        activity.binding.activityDrawerProOffer.text = activity.getString(R.string.PRO_GO_PRO_HEADER)
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val reviewInfo = target as Ref.ObjectRef<Any?>
                if (task.isSuccessful) {
                    reviewInfo.element = task.result
                }
            }
            2 -> {
                // Runs whatever the task outcome: it marks the dialog rated, logs the event,
                // refreshes the drawer, stores RATE_APP_DONE and then dismisses the dialog.
                val dialog = target as RateAppDialog
                dialog.rated = true
                Firebase.analytics.logEvent("rates_app", Bundle())
                val drawer = dialog.callback as DrawerActions
                drawer.refreshData()
                val viewModel = drawer.activity.viewModel
                // The write is launched on viewModelScope, so dismissing the dialog on the next
                // line does not cancel it.
                viewModel.viewModelScope.launch { MarkRateAppDone(viewModel).mark() }
                dialog.dialog?.dismiss()
            }
            3 -> {
                val fragment = target as SignInEmailLoginFragment
                if (task.isSuccessful) {
                    val activity = fragment.requireActivity() as MainActivity
                    // Only a purchase waiting on sign-in advances to WAITING_USER_DETAILS; any
                    // other status stays as it is.
                    if (activity.billingClientLifecycle.lastPurchaseValidationStatus.value === BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED) {
                        activity.billingClientLifecycle.lastPurchaseValidationStatus.value = BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS
                    }
                    val drawer = fragment.presenter as DrawerActions
                    drawer.saveLastLoginDeviceToken()
                    drawer.onUserLoggedIn(true)
                    val bundle = Bundle()
                    bundle.putString("method", "email")
                    Firebase.analytics.logEvent("login", bundle)
                    val host = fragment.args
                    // dismissPending is cleared and the button row hidden (8 is View.GONE) before
                    // the host dialog is dismissed.
                    host.host.dismissPending = false
                    fragment.binding.buttonRow.setVisibility(8)
                    host.dismissDialog()
                } else {
                    // The exception's localized message is preferred, with the generic login error
                    // as fallback; the message goes to the presenter and to a snackbar if
                    // callbacks is set, and then email login is dismissed.
                    var message = task.exception?.localizedMessage
                        ?: fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                    (fragment.presenter as DrawerActions).showMessage(message)
                    fragment.callbacks?.let {
                        val msg = task.exception?.localizedMessage
                            ?: fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                        it.showSnackbar(msg)
                    }
                    fragment.dismissEmailLogin()
                }
            }
            else -> {
                val fragment = target as SignInEmailResetFragment
                if (task.isSuccessful) {
                    Firebase.analytics.logEvent("reset_password", Bundle())
                    val drawer = fragment.callback as DrawerActions
                    val message = fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_RESET_EMAIL_SENT)
                    drawer.showMessage(message)
                    fragment.session?.let {
                        val m = fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_RESET_EMAIL_SENT)
                        it.showSnackbar(m)
                    }
                    val host = fragment.args
                    host.host.dismissPending = false
                    fragment.binding.actionsLayout.setVisibility(8)
                    host.dismissDialog()
                } else {
                    // On failure the actions row is hidden and dismissPending cleared, but the
                    // dialog stays open; the message falls back to the login error string.
                    val host = fragment.args
                    host.host.dismissPending = false
                    fragment.binding.actionsLayout.setVisibility(8)
                    var message = task.exception?.localizedMessage
                        ?: fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                    (fragment.callback as DrawerActions).showMessage(message)
                    fragment.session?.let {
                        val m = task.exception?.localizedMessage
                            ?: fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR)
                        it.showSnackbar(m)
                    }
                }
            }
        }
    }
}
