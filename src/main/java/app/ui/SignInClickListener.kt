/*
 * Handles clicks in the email sign-in screen, and firstTask chooses the action. Value 0 goes back
 * to the providers step, 1 validates the entries and starts the login, 2 opens password reset, and
 * any other value opens registration. Each action runs only while args.dialog.dismissPending is
 * false. The login sets that flag while it is in progress, so the other buttons do nothing
 * meanwhile. Navigation goes through the dialog's child fragment manager, with currentStep kept in
 * line with the fragment shown.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentTransaction
import com.garsanor.subx.R
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garsanor.subx.billing.AuthTaskCompleteListener
import app.drawer.DrawerActions

class SignInClickListener(val secondTask: SignInEmailLoginFragment, val firstTask: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (firstTask == 0) {
            // args must be set before any click, since the !! throws otherwise.
            val args = secondTask.args!!
            if (!args.dialog.dismissPending) {
                // Flags 0 keeps the entry named SignInProvidersFragment and pops what sits above
                // it.
                args.dialog.childFragmentManager.popBackStack("SignInProvidersFragment", 0)
                args.dialog.currentStep = LoginMode.PROVIDERS
            }

        } else if (firstTask == 1) {
            // Taps within two seconds of the previous one are ignored
            val isDoubleClick: Boolean
            // lastClickTime moves only on accepted taps. Taps at 0 s, 1.5 s and 2.5 s therefore
            // run the first and third, since 2.5 s is at least 2 s past the last accepted tap.
            if (SystemClock.elapsedRealtime() - secondTask.lastClickTime < 2000L) {
                isDoubleClick = true
            } else {
                secondTask.lastClickTime = SystemClock.elapsedRealtime()
                isDoubleClick = false
            }
            if (!isDoubleClick) {
                val args = secondTask.args!!
                if (!args.dialog.dismissPending) {
                    // This is set before validation so that a second submit or a navigation can't
                    // start meanwhile; it is cleared again below when the entries fail.
                    args.dialog.dismissPending = true
                    secondTask.binding.buttonRow.visibility = View.VISIBLE
                    val imm = secondTask.activity
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(secondTask.binding.saveButton.windowToken, 0)
                    }

                    // This starts as failed and only a valid email clears it; the password check
                    // can set it back, so both fields get their errors in one pass.
                    var disabled = true
                    val email: String = secondTask.binding.primaryInputLayout.editText?.text.toString()
                    val password: String = secondTask.binding.secondaryInputLayout.editText?.text.toString()
                    if (email.isNotBlank()
                        && !TextUtils.isEmpty(email)
                        && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    ) {
                        disabled = false

                    } else {
                        secondTask.binding.primaryInputLayout.error =
                            secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_INVALID_EMAIL)
                        secondTask.binding.primaryInputLayout.isErrorEnabled = true
                    }

                    // Six characters is the minimum: "abc12" shows the short-password error, while
                    // a blank password shows the empty-password one.
                    if (password.isBlank() || password.length < 6) {
                        disabled = true
                        if (password.isBlank()) {
                            secondTask.binding.secondaryInputLayout.error =
                                secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_EMPTY_PASSWORD)
                            secondTask.binding.secondaryInputLayout.isErrorEnabled = true

                        } else {
                            secondTask.binding.secondaryInputLayout.error =
                                secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_SHORT_PASSWORD)
                            secondTask.binding.secondaryInputLayout.isErrorEnabled = true
                        }
                    }

                    if (!disabled) {
                        val user: FirebaseUser? = secondTask.auth.currentUser
                        val idleTimerListener = secondTask.callbacks
                        val presenter = secondTask.presenter
                        // Only an anonymous current user goes on: it is deleted, and
                        // AuthTaskCompleteListener in mode 1 is handed the email and password for
                        // when the deletion completes.
                        if (user != null && user.isAnonymous) { // Delete current anonymous user
                            try {
                                user.delete().addOnCompleteListener(
                                    AuthTaskCompleteListener(
                                        1,
                                        secondTask, email, password
                                    ) as com.google.android.gms.tasks.OnCompleteListener<Void>
                                )

                            } catch (e: Exception) {
                                // Only exceptions thrown while calling delete or adding the
                                // listener land here; a failed deletion task is reported to the
                                // listener instead. The error is recorded and shown through the
                                // presenter and, if callbacks is set, as a snackbar, and then the
                                // email login is dismissed.
                                FirebaseCrashlytics.getInstance().setUserId("")
                                FirebaseCrashlytics.getInstance().recordException(e)
                                (presenter!! as DrawerActions).showMessage(
                                    secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                                idleTimerListener?.showSnackbar(
                                    secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                                secondTask.dismissEmailLogin()
                            }
                        } else {
                            // With no user or a non-anonymous one, the same error path runs,
                            // recording an exception that names the case; presenter must be
                            // non-null on both error paths.
                            FirebaseCrashlytics.getInstance().setUserId("")
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("User null or non-anonymous during email login"))
                            (presenter!! as DrawerActions).showMessage(
                                secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                            idleTimerListener?.showSnackbar(
                                secondTask.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR))
                            secondTask.dismissEmailLogin()
                        }
                    } else {
                        // Failed validation clears the flag and hides the button row again, so the
                        // entries can be corrected and resubmitted.
                        args.dialog.dismissPending = false
                        secondTask.binding.buttonRow.visibility = View.GONE
                    }
                }
            }

        }   else if (firstTask == 2) {
            val args = secondTask.args!!
            if (!args.dialog.dismissPending) {
                val ft: FragmentTransaction =
                    args.dialog.childFragmentManager
                        .beginTransaction()
                // The four animations are enter, exit, pop-enter and pop-exit: going forward
                // slides to the left, and going back slides to the right.
                ft.setReorderingAllowed(true)
                ft.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                ft.replace(R.id.sign_in_container,
                    SignInEmailResetFragment(args.dialog.viewModel!!, args, args.dialog.navigator))
                // The name identifies this back-stack entry for popping by name. commit only
                // schedules the transaction, so currentStep changes before the new fragment is
                // shown.
                ft.addToBackStack("SignInEmailResetFragment")
                ft.commit()
                args.dialog.currentStep = LoginMode.EMAIL_RESET_PASSWORD
            }

        } else {
            val args = secondTask.args!!
            if (!args.dialog.dismissPending) {
                val ft: FragmentTransaction =
                    args.dialog.childFragmentManager
                        .beginTransaction()
                ft.setReorderingAllowed(true)
                ft.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                ft.replace(R.id.sign_in_container,
                    SignInEmailRegisterFragment(args.dialog.viewModel!!, args, args.dialog.navigator))
                // This follows the reset branch's pattern, with the entry named
                // SignInEmailRegisterFragment.
                ft.addToBackStack("SignInEmailRegisterFragment")
                ft.commit()
                args.dialog.currentStep = LoginMode.EMAIL_REGISTER
            }
        }
    }
}
