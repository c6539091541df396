/*
 * Fragment for the email registration form of the sign-in flow. D inflates the form, stores it in
 * bindingDelegate, gets the Firebase auth instance, and wires the clicks, text watchers, password
 * editor action and terms text. getBinding32 then reads the same binding back through
 * propertyDelegates[0]. L logs a screen_view analytics event, N empties the three inputs and their
 * errors, and resetSignInState signs out through the callback and hides rowLayout1.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.advices.CommonUtils;
import app.databinding.FormBinding;
import app.databinding.SignInEmailRegisterBinding;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;
import app.ui.common.AutoClearedValueDelegate;

public final class SignInEmailRegisterFragment extends androidx.fragment.app.v_2 {
    /**
     * Single property handle at index 0, passed to bindingDelegate on each get and set of the
     * binding.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates = new kotlin.reflect.KProperty[]{CommonUtils.kotlinClassOf(SignInEmailRegisterFragment.class, "getBinding()Lcom/garsanor/subx/databinding/SignInEmailRegisterBinding;")};
    public final ActionCallback callback;
    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);
    public FirebaseAuth auth;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public long lastEventTime;
    public final SignInNavigator parentState;
    public final SnackbarHelper presenter;

    public SignInEmailRegisterFragment() {
        // The no-arg form leaves callback, parentState and presenter null, while resetSignInState
        // expects callback and parentState to be set.
        this(null, null, null);
    }

    public SignInEmailRegisterFragment(ActionCallback callback, SignInNavigator parentState, SnackbarHelper presenter) {
        this.callback = callback;
        this.parentState = parentState;
        this.presenter = presenter;
    }

    public final SignInEmailRegisterBinding getBinding32() {
        return (SignInEmailRegisterBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /** The binding under the getter name that the focus handler (CallbackAdapter) calls. */
    public final SignInEmailRegisterBinding getBinding() {
        return getBinding32();
    }

    @Override
    public final void B(Context context) {
        i9.c_2.r(context, "context");
        super.B(context);
        // The context must be an androidx.fragment.app.FragmentActivity, or attaching throws
        // ClassCastException.
        this.hostActivity = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FormBinding binding = (FormBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.sign_in_email_register, viewGroup, false, "inflate(...)");
        // The binding must be stored before the getBinding32 calls below, which read it back from
        // the delegate.
        this.bindingDelegate.setValue(this, propertyDelegates[0], binding);
        this.auth = AuthKt.getAuth(Firebase.INSTANCE);
        getBinding32().imageView1.setOnClickListener(new EmailSignInClickListener(this, 0));
        getBinding32().submitButton.setOnClickListener(new EmailSignInClickListener(this, 1));
        TextView editText = getBinding32().extraLayout.getEditText();
        if (editText != null) {
            // Watcher indexes 0, 1 and 2 go to the extra, email and password fields. A layout
            // without an EditText gets no watcher.
            editText.addTextChangedListener(new ErrorClearingWatcher2(this, 0));
        }
        editText = getBinding32().emailLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new ErrorClearingWatcher2(this, 1));
        }
        editText = getBinding32().passwordLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new ErrorClearingWatcher2(this, 2));
        }
        getBinding32().passwordInput.setOnEditorActionListener(new EditorActionHandler2(1, this));
        // LinkMovementMethod lets the links in messageText1 respond to taps.
        getBinding32().messageText1.setMovementMethod(LinkMovementMethod.getInstance());
        // Both remote-config values come from the host cast to MainActivity and go to q with
        // TOS_AND_POLICY, privacy_policy first and terms_of_service second. The host must be a
        // MainActivity or the cast throws.
        String string = q(R.string.TOS_AND_POLICY, RemoteConfigKt.get(((MainActivity) V()).getRemoteConfig(), "privacy_policy").asString(), RemoteConfigKt.get(((MainActivity) V()).getRemoteConfig(), "terms_of_service").asString());
        i9.c_2.q(string, "getString(...)");
        getBinding32().messageText1.setText(g0.d_2.a(string, 63));
        x4.k_2.r(V(), s(), new CallbackAdapter(10, this));
        return getBinding32().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SignInEmailRegisterFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void N() {
        this.R_2 = true;
        // All three fields and their layouts are reset together, so no error from an earlier
        // attempt stays on the form.
        getBinding32().emailInput.setText("");
        getBinding32().extraInput.setText("");
        getBinding32().passwordInput.setText("");
        getBinding32().extraLayout.setErrorEnabled(false);
        getBinding32().emailLayout.setErrorEnabled(false);
        getBinding32().passwordLayout.setErrorEnabled(false);
        getBinding32().extraLayout.setError("");
        getBinding32().emailLayout.setError("");
        getBinding32().passwordLayout.setError("");
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }

    public final void resetSignInState() {
        ActionCallback actionCallback = this.callback;
        i9.c_2.p(actionCallback);
        ((DrawerActions) actionCallback).signOut2();
        SignInNavigator navigator = this.parentState;
        i9.c_2.p(navigator);
        navigator.host.dismissPending = false;
        // Visibility 8 is View.GONE, so rowLayout1 takes no space in the layout afterward.
        getBinding32().rowLayout1.setVisibility(8);
    }
}
