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

/**
 * Handles taps on the sign-in provider screen. The action picks the behaviour: 0 closes the
 * dialog, 1 starts Google sign-in, 2 starts Facebook login, and any other value opens the email
 * login step.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final int action;
    public final SignInProvidersFragment owner;

    public AuthClickListener(SignInProvidersFragment fragment, int actionType) {
        this.action = actionType;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        // Stays 1 unless FacebookActivity cannot be resolved or started. In that case the login is
        // reported as an error and the exception is rethrown.
        int started = 1;
        switch (actionId) {
            // Closing does not check dismissPending, so it works even while a sign-in is in
            // progress.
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
                // pendingTimestamp is shared with the Facebook case, so a tap on either provider
                // is ignored within 2000 ms of the last accepted tap on either. For example, a tap
                // accepted at 10000 ms blocks a tap at 11500 but not one at 12000. Only accepted
                // taps move the timestamp.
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
                    // dismissPending is set before the work starts. A second tap after the
                    // two-second window then still cannot start another sign-in, and the email
                    // step is blocked too.
                    if (!state.dismissPending) {
                        ((MainActivity) fragment.V()).markScreenLockResume();
                        state.dismissPending = true;
                        fragment.getBinding().loadingView.setVisibility(0);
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
                        fragment.getBinding().loadingView.setVisibility(0);
                        // Each attempt gets a new callback manager. The result listener for this
                        // attempt is registered on it at the end, under the same request code.
                        fragment.callbackManager = new l5.h_2();
                        u5.b0_2 loginManager = u5.b0_2.c.n();
                        Set permissions = i9.c_2.f0(new String[]{"email", "public_profile"});
                        for (String permission : (Set<String>) permissions) {
                            u5.q companion = u5.b0_2.c;
                            // The check throws on a publish or manage permission. The two read
                            // permissions above pass it.
                            if (u5.q.o(permission)) {
                                String message = x.a_2.d("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization");
                                throw new FacebookException(message);
                            }
                        }
                        u5.v_2 request = new u5.v_2(permissions);
                        String codeChallenge = request.c;
                        u5.a_2 challengeMethod = u5.a_2.S256;
                        // The code challenge is hashed for S256. If hashing fails, the raw value
                        // is kept and the method becomes PLAIN, so the pair stays consistent.
                        try {
                            codeChallenge = g9.m_2.m0(codeChallenge);
                        } catch (FacebookException e) {
                            challengeMethod = u5.a_2.PLAIN;
                        }
                        Set scopes = ma.n_2.r2(request.a);
                        String appId = w4.t_2.b();
                        String requestId = UUID.randomUUID().toString();
                        i9.c_2.q(requestId, "randomUUID().toString()");
                        u5.e0_2 loginBehavior = loginManager.b;
                        String permissionList = request.b;
                        String challengeValue = request.c;
                        u5.r_2 loginRequest = new u5.r_2(scopes, appId, requestId, loginBehavior, permissionList, challengeValue, codeChallenge, challengeMethod);
                        Date startTime = w4.a_2.w;
                        loginRequest.f = mb.a_2.L();
                        loginRequest.u = null;
                        loginRequest.v = false;
                        loginRequest.x = false;
                        loginRequest.y = false;
                        androidx.fragment.app.FragmentActivity activity = fragment.i();
                        u5.y_2 logger = mb.a_2.z.I(activity);
                        // The start event is logged only when a logger is available for the
                        // activity. Login continues either way.
                        if (logger != null) {
                            String eventName = loginRequest.x ? "foa_mobile_login_start" : "fb_mobile_login_start";
                            ScheduledExecutorService executor = u5.y_2.d;
                            Bundle bundle = u5.q.b(requestId);
                            try {
                                JSONObject object = new JSONObject();
                                object.put("login_behavior", u5.p_2.NATIVE_WITH_FALLBACK.toString());
                                t5.a_2.t();
                                object.put("request_code", w4.t_2.h + 0);
                                object.put("permissions", TextUtils.join(",", loginRequest.b));
                                object.put("default_audience", u5.d_2.FRIENDS.toString());
                                object.put("isReauthorize", loginRequest.f);
                                String facebookVersion = logger.c;
                                if (facebookVersion != null) {
                                    object.put("facebookVersion", facebookVersion);
                                }
                                u5.e0_2 targetApp = loginRequest.w;
                                if (targetApp != null) {
                                    object.put("target_app", targetApp.a);
                                }
                                bundle.putString("6_extras", object.toString());
                            } catch (JSONException e) {
                            }
                            logger.b.a(bundle, eventName);
                        }
                        j5.f_2 lock = l5.h_2.b;
                        HashSet sdkSet = w4.t_2.a;
                        t5.a_2.t();
                        int requestCode = w4.t_2.h + 0;
                        u5.a0_2 loginCallback = new u5.a0_2(loginManager);
                        synchronized (lock) {
                            HashMap callbacks = l5.h_2.c;
                            // Only the first callback registered for this request code is kept.
                            // Later attempts reuse it rather than replacing it.
                            if (!callbacks.containsKey(requestCode)) {
                                callbacks.put(requestCode, loginCallback);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(w4.t_2.a(), FacebookActivity.class);
                        intent.setAction(loginRequest.a.toString());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("request", loginRequest);
                        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                        // Resolving the activity first covers a FacebookActivity missing from the
                        // manifest. A failed launch ends up in the same error path.
                        if ((w4.t_2.a().getPackageManager().resolveActivity(intent, 0) != null ? 1 : 0) != 0) {
                            try {
                                t5.a_2.t();
                                fragment.c0(intent, w4.t_2.h + 0, null);
                            } catch (ActivityNotFoundException e) {
                                started = 0;
                            }
                        } else {
                            started = 0;
                        }
                        if (started == 0) {
                            FacebookException e = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                            // The failure is reported to the login manager as an ERROR before the
                            // exception leaves onClick.
                            u5.b0_2.a(activity, u5.s_2.ERROR, null, e, false, loginRequest);
                            throw e;
                        }
                        u5.b0_2 manager = u5.b0_2.c.n();
                        // The listener is put into this attempt's callback manager under the same
                        // request code as the launch, replacing any entry for that code.
                        l5.h_2 callbackManager = fragment.callbackManager;
                        if (callbackManager == null) {
                            i9.c_2.k0("callbackManager");
                            throw null;
                        }
                        SignInProvidersHolder resultListener = new SignInProvidersHolder(fragment);
                        HashSet sdkSetCopy = w4.t_2.a;
                        t5.a_2.t();
                        int requestCode2 = w4.t_2.h + 0;
                        u5.z_2 wrapper = new u5.z_2(manager, resultListener);
                        callbackManager.a.put(requestCode2, wrapper);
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
                // The email step is skipped while a provider sign-in is pending, so only one login
                // path is active at a time.
                if (!state.dismissPending) {
                    androidx.fragment.app.FragmentManager fragmentManager = state.j();
                    androidx.fragment.app.FragmentTransaction transaction = util.StringFormatter.newTransaction(fragmentManager, fragmentManager);
                    transaction.setReorderingAllowed(true);
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    Object companion = SignInEmailLoginFragment.Companion;
                    ActionCallback viewModel = state.viewModel;
                    i9.c_2.p(viewModel);
                    SnackbarHelper snackbar = state.navigator;
                    transaction.replace(R.id.sign_in_container, new SignInEmailLoginFragment(viewModel, navigator, snackbar));
                    transaction.addToBackStack("SignInEmailLoginFragment");
                    transaction.commit();
                    // currentStep is updated with the transaction so the host knows the email form
                    // is showing.
                    state.currentStep = LoginMode.EMAIL_LOGIN;
                }
                return;
            }
        }
    }
}
