/*
 * Runs an email sign-in screen. B keeps the host activity. D stores the binding, fetches the
 * Firebase auth instance, wires the icon, save, card and cancel clicks, the input watchers and the
 * editor action, and fills errorText with text built from the remote-config policy links. N
 * empties both inputs and their errors. dismissEmailLogin signs out through the presenter and
 * hides the button row. The click, watcher and editor-action classes are each given this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.v_2;
import androidx.fragment.app.FragmentActivity;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.advices.CommonUtils;
import app.databinding.SignInEmailLoginBinding;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

public final class SignInEmailLoginFragment extends v_2 {
    /**
     * Set in D, so it stays null until the view has been created.
     */
    public FirebaseAuth auth;
    /**
     * Null after the no-argument constructor; dismissEmailLogin casts it to DrawerActions and
     * needs it set.
     */
    public final ActionCallback presenter;
    /**
     * dismissEmailLogin clears the dismissPending flag on this navigator's host.
     */
    public final SignInNavigator args;
    public final SnackbarHelper callbacks;
    public FragmentActivity activity;
    public final AutoClearedValueDelegate bindingProperty$delegate;
    public long lastClickTime;
    public static final kotlin.reflect.KProperty[] propertyDelegates = {CommonUtils.kotlinClassOf(SignInEmailLoginFragment.class, "getBinding()Lcom/garsanor/subx/databinding/SignInEmailLoginBinding;")};

    /**
     * Every argument is null on this path, so dismissEmailLogin throws NullPointerException if it
     * runs on such an instance.
     */
    public SignInEmailLoginFragment() {
        this(null, null, null);
    }

    public SignInEmailLoginFragment(ActionCallback actionCallback, SignInNavigator signInNavigator, SnackbarHelper snackbarHelper) {
        this.presenter = actionCallback;
        this.args = signInNavigator;
        this.callbacks = snackbarHelper;
        this.bindingProperty$delegate = new AutoClearedValueDelegate(this);
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SignInEmailLoginBinding binding = (SignInEmailLoginBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.sign_in_email_login, container, false, "inflate(...)");
        bindingProperty$delegate.setValue(this, propertyDelegates[0], binding);
        this.auth = AuthKt.getAuth(Firebase.INSTANCE);


        // Ids 0 to 3 tell the icon, the save button, the card and the cancel button apart inside
        // the shared SignInClickListener.
        getBinding().icon.setOnClickListener(new SignInClickListener(this, 0));
        getBinding().saveButton.setOnClickListener(new SignInClickListener(this, 1));
        getBinding().card.setOnClickListener(new SignInClickListener(this, 2));
        getBinding().cancelButton.setOnClickListener(new SignInClickListener(this, 3));
        TextView editText = getBinding().primaryInputLayout.getEditText();
        // getEditText may return null, so each watcher is added only when its layout holds a
        // field; watcher ids 0 and 1 tie to the primary and the secondary field.
        if (editText != null) {
            editText.addTextChangedListener(new ErrorClearingWatcher(this, 0));
        }
        TextView editText2 = getBinding().secondaryInputLayout.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new ErrorClearingWatcher(this, 1));
        }
        getBinding().secondaryInput.setOnEditorActionListener(new EditorActionHandler2(0, this));
        // LinkMovementMethod makes the links in errorText respond to taps; without it, the spans
        // from the policy text would not be clickable.
        getBinding().errorText.setMovementMethod(LinkMovementMethod.getInstance());

        // V() must be a MainActivity. The privacy_policy and terms_of_service remote-config
        // strings fill TOS_AND_POLICY in that order, and g0.d_2.a, called with 63, returns the
        // Spanned that is shown.
        String string = q(R.string.TOS_AND_POLICY, RemoteConfigKt.get(((MainActivity) V()).getRemoteConfig(), "privacy_policy").asString(), RemoteConfigKt.get(((MainActivity) V()).getRemoteConfig(), "terms_of_service").asString());
        Spanned spanned = g0.d_2.a(string, 63);
        getBinding().errorText.setText(spanned);


        x4.k_2.r(V(), s(), new CallbackAdapter(9, this));

        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.bundleOf("screen_name", "SignInEmailLoginFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void N() {
        R_2 = true;
        // Errors are disabled first and then set to the empty string, and both inputs are emptied
        // too, so nothing typed or flagged survives N.
        String string = "";
        getBinding().primaryInput.setText("");
        getBinding().secondaryInput.setText("");
        getBinding().secondaryInputLayout.setErrorEnabled(false);
        getBinding().primaryInputLayout.setErrorEnabled(false);
        getBinding().secondaryInputLayout.setError(string);
        getBinding().primaryInputLayout.setError(string);
    }

    @Override
    public final void P(View view) {
        T();
        d0();
    }

    public final SignInEmailLoginBinding getBinding() {
        return (SignInEmailLoginBinding) bindingProperty$delegate.getValue(this, propertyDelegates[0]);
    }

    public final void dismissEmailLogin() {
        // signOut2 runs before the host's dismissPending flag is cleared and the button row is
        // hidden; a null presenter or args throws NullPointerException here.
        ActionCallback actionCallback = this.presenter;
        ((DrawerActions) actionCallback).signOut2();
        SignInNavigator signInNavigator = this.args;
        signInNavigator.host.dismissPending = false;

        getBinding().buttonRow.setVisibility(View.GONE);
    }
}
