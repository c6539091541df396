/*
 * Handles taps for one of four sign-in actions on a SignInProvidersFragment, picked by the action
 * code given at construction. Code 0 calls dismissDialog on the fragment's navigator. Code 1 hands
 * a new GoogleSignInAction to ac.r_2.X. Code 2 starts a login through the Facebook LoginManager.
 * Any other code pushes SignInEmailLoginFragment into the host dialog. Codes 1 and 2 share the
 * fragment's pendingTimestamp as a two-second tap filter. Codes 1 and 2 and the email branch all
 * skip their work while the host SignInDialogFragment has dismissPending set.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;

import app.drawer.ActionCallback;
import app.subscription2.SnackbarHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 select their own cases, and any other value,
     * negative ones included, falls to the email login branch.
     */
    public final int action;
    public final SignInProvidersFragment owner;

    public AuthClickListener(SignInProvidersFragment fragment, int actionType) {
        this.action = actionType;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        switch (actionId) {
            case 0: {
                kotlin.reflect.KProperty[] propertyRefs = SignInProvidersFragment.propertyRefs;
                SignInProvidersFragment fragment = this.owner;
                i9.c_2.r(fragment, "this$0");
                SignInNavigator navigator = fragment.navigator;
                i9.c_2.p(navigator);
                navigator.dismissDialog();
                return;
            }
            case 1: {
                kotlin.reflect.KProperty[] propertyRefs = SignInProvidersFragment.propertyRefs;
                SignInProvidersFragment fragment = this.owner;
                i9.c_2.r(fragment, "this$0");
                // Ignore repeated taps within two seconds.
                int blocked;
                // elapsedRealtime is monotonic, so a change to the wall clock cannot open or close
                // the window. The mark moves only on an accepted tap. If a tap is accepted at
                // 10,000 ms, a tap at 11,500 gives 1,500 < 2000 and is blocked without resetting
                // the mark, and a tap at 12,100 is accepted and becomes the new mark. Case 2 reads
                // and writes the same field, so a tap on the other provider inside the window is
                // blocked as well.
                if (SystemClock.elapsedRealtime() - fragment.pendingTimestamp < 2000L) {
                    blocked = 1;
                } else {
                    fragment.pendingTimestamp = SystemClock.elapsedRealtime();
                    blocked = 0;
                }
                if (blocked == 0) {
                    SignInNavigator navigator = fragment.navigator;
                    i9.c_2.p(navigator);
                    SignInDialogFragment state = navigator.host;
                    // dismissPending is set before the sign-in starts, so neither provider nor the
                    // email branch can start again while it is set. Nothing in this listener
                    // clears it.
                    if (!state.dismissPending) {
                        ((MainActivity) fragment.V()).markScreenLockResume();
                        state.dismissPending = true;
                        fragment.getBinding().container.setVisibility(0);
                        ac.r_2.X(x4.k_2.h(fragment.s()), null, 0, new GoogleSignInAction(fragment, null), 3);
                    }
                }
                return;
            }
            case 2: {
                SignInProvidersFragment fragment = this.owner;
                kotlin.reflect.KProperty[] propertyRefs = SignInProvidersFragment.propertyRefs;
                i9.c_2.r(fragment, "this$0");
                // Ignore repeated taps within two seconds.
                int blocked;
                if (SystemClock.elapsedRealtime() - fragment.pendingTimestamp < 2000L) {
                    blocked = 1;
                } else {
                    fragment.pendingTimestamp = SystemClock.elapsedRealtime();
                    blocked = 0;
                }
                if (blocked == 0) {
                    SignInNavigator navigator = fragment.navigator;
                    i9.c_2.p(navigator);
                    if (!navigator.host.dismissPending) {
                        ((MainActivity) fragment.V()).markScreenLockResume();
                        fragment.navigator.host.dismissPending = true;
                        fragment.getBinding().container.setVisibility(0);
                        // Each attempt gets a new callback manager. The result listener for this
                        // attempt is registered on it once the login has started.
                        fragment.callbackManager = com.facebook.CallbackManager.Factory.create();
                        com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
                        // The permissions requested are the email address and the public profile.
                        loginManager.logIn(fragment, java.util.Arrays.asList("email", "public_profile"));
                        loginManager.registerCallback(fragment.callbackManager, new SignInProvidersHolder(fragment));
                    }
                }
                return;
            }
            default: {
                kotlin.reflect.KProperty[] propertyRefs = SignInProvidersFragment.propertyRefs;
                SignInProvidersFragment fragment = this.owner;
                i9.c_2.r(fragment, "this$0");
                SignInNavigator navigator = fragment.navigator;
                i9.c_2.p(navigator);
                SignInDialogFragment state = navigator.host;
                // The email screen is pushed only while no provider sign-in has set
                // dismissPending. Unlike cases 1 and 2, this branch has no tap filter.
                if (!state.dismissPending) {
                    androidx.fragment.app.FragmentManager fragmentManager = state.j();
                    androidx.fragment.app.FragmentTransaction transaction = util.StringFormatter.newTransaction(fragmentManager, fragmentManager);
                    transaction.setReorderingAllowed(true);
                    // The four animations are enter, exit, pop-enter and pop-exit, so going back
                    // slides the email screen out to the right.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    ActionCallback viewModel = state.viewModel;
                    i9.c_2.p(viewModel);
                    SnackbarHelper snackbar = state.navigator;
                    transaction.replace(R.id.sign_in_container, new SignInEmailLoginFragment(viewModel, navigator, snackbar));
                    // Adding to the back stack lets back navigation restore the earlier contents
                    // of sign_in_container.
                    transaction.addToBackStack("SignInEmailLoginFragment");
                    transaction.commit();
                    // commit only schedules the transaction, so currentStep is already EMAIL_LOGIN
                    // before the new fragment is shown.
                    state.currentStep = LoginMode.EMAIL_LOGIN;
                }
                return;
            }
        }
    }
}
