/*
 * Handles clicks for SignInEmailResetFragment, chosen by action. Action 0 opens the email login
 * unless a dismissal is pending. Any other value sends a password reset email: clicks within 2000
 * ms of the fragment's startTime are ignored, and the typed address is validated. While
 * dialog.dismissPending is set, the actions layout is made visible. The email is sent only for an
 * anonymous current user, with its completion handed to AuthTaskListener mode 4 on the main
 * looper. Any other outcome clears the flag, hides the actions layout and reports an error.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.drawer.AuthTaskListener
import app.drawer.DrawerActions

class SignInEmailClickHandler internal constructor(
    private val fragment: SignInEmailResetFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // args must be non-null or the !! throws. While a reset has set dismissPending,
                // the login switch does nothing.
                val callback = fragment.args!!
                if (!callback.dialog.dismissPending) {
                    callback.showEmailLogin()
                }
            }
            else -> {
                // Example: with startTime 10000 ms, a click at 11500 gives 1500, which is under
                // 2000, so the click is ignored. A click at 12500 gives 2500 and goes on.
                val elapsedMillis = SystemClock.elapsedRealtime() - fragment.startTime
                var validActionTime = false

                if(elapsedMillis < 2000) {
                    validActionTime = true
                }

                if(!validActionTime) {
                    // Reset before validation, so the next 2000 ms window starts from this
                    // accepted click even if the input then fails.
                    fragment.startTime = SystemClock.elapsedRealtime()

                    val dialog = fragment.args!!.dialog
                    if (!validActionTime && !dialog.dismissPending) {
                        // The flag acts as a lock: while it is true, this block and the action 0
                        // branch both do nothing until it is cleared.
                        dialog.dismissPending = true
                        fragment.binding.actionsLayout.visibility = View.VISIBLE

                        val imm = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        // The keyboard is hidden only when some view is active in the input
                        // method.
                        if(imm.isActive) {
                            imm.hideSoftInputFromWindow(fragment.binding.rootLayout.windowToken, 0)
                        }

                        var input : String
                        var valid = true

                        // A missing edit text yields the string "null" from toString on null,
                        // which then fails the email pattern.
                        input = fragment.binding.inputLayout.editText?.text.toString()

                        if(input.isBlank()
                            || !(!TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches())) {
                            fragment.binding.inputLayout.error = fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_INVALID_EMAIL)
                            fragment.binding.inputLayout.isErrorEnabled = true
                            valid = false
                        }

                        if(valid) {
                            val user = fragment.auth.currentUser
                            // Only an anonymous signed-in user gets the reset request; a null or
                            // non-anonymous user goes to the error branch.
                            if (user != null && user.isAnonymous) {
                                fragment.auth.sendPasswordResetEmail(
                                    input
                                )
                                    .addOnCompleteListener(OnCompleteListener { task ->
                                        Handler(Looper.getMainLooper()).post(Runnable {
                                            AuthTaskListener<Void>(fragment, 4).onComplete(task)
                                        })
                                    })
                            }
                            else {
                                // Releases the lock and hides the actions layout so the user can
                                // try again.
                                dialog.dismissPending = false
                                fragment.binding.actionsLayout.visibility = View.GONE

                                // Clears the Crashlytics user id before recording a non-fatal
                                // exception for this case.
                                FirebaseCrashlytics.getInstance().setUserId("")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Exception("User null or non-anonymous during password reset"))

                                // Show main snackbar
                                (fragment.callback as DrawerActions).showMessage(fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))

                                // Show fragment snackbar
                                fragment.session?.showSnackbar(fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                            }
                        }
                        else {
                            // Invalid input: the lock is released and the actions are hidden,
                            // while the field error set above stays shown.
                            dialog.dismissPending = false
                            fragment.binding.actionsLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
