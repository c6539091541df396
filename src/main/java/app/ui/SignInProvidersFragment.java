/*
 * Runs the sign-in provider screen. onCreate creates the credential manager and the FirebaseAuth
 * instance. onCreateView binds four buttons to AuthClickListener modes 0 to 3 and fills the
 * terms/privacy label with links from remote config. onCredentialResponse handles a Google
 * credential: only a Google ID token with an anonymous current user continues, by deleting that
 * user and leaving completion to SignInResultListener. Every other path records a Crashlytics
 * exception, shows an error through loginState and the optional errorCallback, and calls
 * resetSignInState.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.advices.CommonUtils;
import app.databinding.SignInProvidersBinding;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;
import app.tasks.TaskAwaiter;
import app.ui.common.AutoClearedValueDelegate;

public final class SignInProvidersFragment extends androidx.fragment.app.v_2 {

    /**
     * Always cast to DrawerActions where it is used, so it must implement that type.
     */
    public final ActionCallback loginState;

    public final SignInNavigator navigator;

    /**
     * May be null; every use is guarded, so a snackbar is only shown when one was supplied.
     */
    public final SnackbarHelper errorCallback;

    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * Assigned in onCreate, so it is ready before any view click can use it.
     */
    public androidx.credentials.CredentialManager credentialManager;

    /**
     * Not assigned in the code shown, but onActivityResult calls it without a null check, so it
     * must be set before any activity result arrives.
     */
    public com.facebook.CallbackManager callbackManager;

    public FirebaseAuth auth;

    public long pendingTimestamp;

    public static final kotlin.reflect.KProperty[] propertyRefs = {CommonUtils.kotlinClassOf(SignInProvidersFragment.class, "getBinding()Lcom/garsanor/subx/databinding/SignInProvidersBinding;")};

    /**
     * Passes null for all three dependencies, leaving loginState and navigator null.
     */
    public SignInProvidersFragment() {
        this(null, null, null);
    }

    /**
     * Static and takes the fragment explicitly; n = 1 is the mode passed to SignInResultListener
     * for the Google path.
     */
    public static final void onCredentialResponse(final SignInProvidersFragment fragment, final androidx.credentials.GetCredentialResponse credentialResponse) {
        final int n = 1;
        final androidx.credentials.Credential credential = credentialResponse.getCredential();
        // A credential that is not a CustomCredential, such as a password credential, goes to the
        // last else branch.
        if (credential instanceof androidx.credentials.CustomCredential) {
            if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(credential.getType())) {
                try {
                    // createFrom can throw on malformed data; the catch below turns that into the
                    // Google error message.
                    final com.google.android.libraries.identity.googleid.GoogleIdTokenCredential googleCredential = com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.Companion.createFrom(credential.getData());
                    final FirebaseAuth auth = fragment.auth;
                    final FirebaseUser currentUser = auth.getCurrentUser();
                    // An anonymous account is replaced by the Google account
                    if (currentUser != null && currentUser.isAnonymous()) {
                        // The anonymous user is deleted first, and the Google credential is
                        // handled by the listener once the delete completes.
                        final Task<Void> delete = currentUser.delete();
                        final SignInResultListener listener = new SignInResultListener(n, fragment, googleCredential);
                        delete.addOnCompleteListener(listener);
                    }
                    else {
                        // A user that is null or not anonymous uses the email-login error string
                        // rather than the Google one.
                        FirebaseCrashlytics.getInstance().setUserId("");
                        FirebaseCrashlytics.getInstance().recordException((Throwable)new Exception("User null or non-anonymous during Google login"));
                        final ActionCallback loginState = fragment.loginState;
                        final String p3 = fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        ((DrawerActions)loginState).showMessage(p3);
                        final SnackbarHelper errorCallback = fragment.errorCallback;
                        if (errorCallback != null) {
                            final String p4 = fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                            errorCallback.showSnackbar(p4);
                        }
                        fragment.resetSignInState();
                    }
                }
                catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().setUserId("");
                    FirebaseCrashlytics.getInstance().recordException((Throwable)ex);
                    final ActionCallback loginState2 = fragment.loginState;
                    final String p5 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
                    ((DrawerActions)loginState2).showMessage(p5);
                    final SnackbarHelper errorCallback2 = fragment.errorCallback;
                    if (errorCallback2 != null) {
                        final String p6 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
                        errorCallback2.showSnackbar(p6);
                    }
                    fragment.resetSignInState();
                }
            }
            else {
                // A custom credential of any other type is handled the same way as a credential
                // that is not custom.
                FirebaseCrashlytics.getInstance().setUserId("");
                FirebaseCrashlytics.getInstance().recordException((Throwable)new Exception("Unrecognized credential during Google login"));
                final ActionCallback loginState3 = fragment.loginState;
                final String p2 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
                ((DrawerActions)loginState3).showMessage(p2);
                final SnackbarHelper errorCallback3 = fragment.errorCallback;
                if (errorCallback3 != null) {
                    final String p3 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
                    errorCallback3.showSnackbar(p3);
                }
                fragment.resetSignInState();
            }
        }
        else {
            FirebaseCrashlytics.getInstance().setUserId("");
            FirebaseCrashlytics.getInstance().recordException((Throwable)new Exception("Unrecognized credential during Google login"));
            final ActionCallback loginState4 = fragment.loginState;
            final String p7 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
            ((DrawerActions)loginState4).showMessage(p7);
            final SnackbarHelper errorCallback4 = fragment.errorCallback;
            if (errorCallback4 != null) {
                final String p8 = fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_GOOGLE_ERROR);
                errorCallback4.showSnackbar(p8);
            }
            fragment.resetSignInState();
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // The Facebook login's result goes to the callback registered under its request code.
        this.callbackManager.onActivityResult(n, n2, intent);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Context context = W();
        // Both values are created once per fragment instance and used later by the click and
        // credential paths.
        this.credentialManager = new androidx.credentials.CredentialManagerImpl(context);
        this.auth = AuthKt.getAuth(Firebase.INSTANCE);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The binding is stored before the first getBinding call below, since getBinding reads it
        // from the delegate.
        SignInProvidersBinding binding = (SignInProvidersBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.sign_in_providers, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = SignInProvidersFragment.propertyRefs[0];
        AutoClearedValueDelegate autoClearedValueDelegate = this.bindingDelegate;
        autoClearedValueDelegate.setValue(this, property, binding);
        // The listener modes map 0 to the icon, 1 to the third button, 2 to the second and 3 to
        // the first.
        getBinding().icon.setOnClickListener((View.OnClickListener)new AuthClickListener(this, 0));
        getBinding().thirdButton.setOnClickListener((View.OnClickListener)new AuthClickListener(this, 1));
        getBinding().secondButton.setOnClickListener((View.OnClickListener)new AuthClickListener(this, 2));
        getBinding().firstButton.setOnClickListener((View.OnClickListener)new AuthClickListener(this, 3));
        // LinkMovementMethod makes the links in the label text respond to taps.
        getBinding().label.setMovementMethod(LinkMovementMethod.getInstance());
        // The host activity must be MainActivity or these casts fail; both URLs come from remote
        // config at view creation.
        FirebaseRemoteConfigValue value = RemoteConfigKt.get(((MainActivity)this.V()).getRemoteConfig(), "privacy_policy");
        String s = value.asString();
        FirebaseRemoteConfigValue value2 = RemoteConfigKt.get(((MainActivity)this.V()).getRemoteConfig(), "terms_of_service");
        // TOS_AND_POLICY is formatted with the privacy policy value first and the terms of service
        // value second.
        s = this.q(R.string.TOS_AND_POLICY, s, value2.asString());
        getBinding().label.setText(g0.d_2.a(s, 63));
        return getBinding().e;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SignInProvidersFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        this.T();
        this.d0();
    }

    /**
     * Valid only between onCreateView and the delegate clearing the binding.
     */
    public final SignInProvidersBinding getBinding() {
        return (SignInProvidersBinding) bindingDelegate.getValue(this, propertyRefs[0]);
    }

    /**
     * Shared rollback for every failed sign-in here and in SignInProvidersHolder: signs out,
     * clears the host's dismissPending flag, hides the container (8 is View.GONE) and closes the
     * navigator's dialog.
     */
    public final void resetSignInState() {
        final ActionCallback loginState = this.loginState;
        ((DrawerActions)loginState).signOut2();
        final SignInNavigator navigator = this.navigator;
        navigator.host.dismissPending = false;
        getBinding().container.setVisibility(8);
        navigator.dismissDialog();
    }

    public SignInProvidersFragment(final ActionCallback loginState, final SignInNavigator navigator, final SnackbarHelper errorCallback) {
        this.loginState = loginState;
        this.navigator = navigator;
        this.errorCallback = errorCallback;
        // The delegate is created per instance, so each fragment keeps its own binding.
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }

}
