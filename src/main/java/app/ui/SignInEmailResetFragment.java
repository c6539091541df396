/*
 * Backs the sign_in_email_reset screen. B keeps the attaching context as the activity. D inflates
 * the layout, obtains FirebaseAuth and wires the icon, submit button, text input and editor action
 * to their handlers. N clears the input and its error, and L logs a screen_view analytics event.
 * The callback, args and session are fixed at construction and are null with the no-arg
 * constructor.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.advices.CommonUtils;
import app.databinding.SignInEmailResetBinding;
import app.drawer.ActionCallback;
import app.subscription2.SnackbarHelper;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;
import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;

public final class SignInEmailResetFragment extends androidx.fragment.app.v_2 {
    public static final kotlin.reflect.KProperty[] propertyDelegates = {CommonUtils.kotlinClassOf(SignInEmailResetFragment.class, "getBinding()Lcom/garsanor/subx/databinding/SignInEmailResetBinding;")};
    public final AutoClearedValueDelegate bindingDelegate;
    public final ActionCallback callback;
    public final SignInNavigator args;
    /**
     * Null until D runs, and replaced with a new FirebaseAuth lookup each time D inflates the
     * view.
     */
    public FirebaseAuth auth;
    /**
     * Set in B, so null before the fragment is attached.
     */
    public androidx.fragment.app.FragmentActivity activity;
    public long startTime;
    public final SnackbarHelper session;

    public SignInEmailResetFragment() {
        this(null, null, null);
    }

    public SignInEmailResetFragment(ActionCallback actionCallback, SignInNavigator signInEmailResetFragmentArgs, SnackbarHelper snackbarHelper) {
        this.callback = actionCallback;
        this.args = signInEmailResetFragmentArgs;
        this.session = snackbarHelper;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }

    public final SignInEmailResetBinding getBinding() {
        return (SignInEmailResetBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public final void B(Context context) {
        i9.c_2.r(context, "context");
        super.B(context);
        // Any context that is not an androidx.fragment.app.FragmentActivity throws ClassCastException here.
        this.activity = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SignInEmailResetBinding inflateBinding = (SignInEmailResetBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.sign_in_email_reset, viewGroup, false, "inflate(...)");
        this.bindingDelegate.setValue(this, propertyDelegates[0], inflateBinding);
        // Set before the listeners below are attached, so none of them can fire while auth is
        // still null.
        this.auth = AuthKt.getAuth(Firebase.INSTANCE);
        // Handler code 0 goes to the icon and 1 to the submit button, and both handlers get this
        // fragment.
        getBinding().iconView.setOnClickListener(new SignInEmailClickHandler(this, 0));
        getBinding().submitButton.setOnClickListener(new SignInEmailClickHandler(this, 1));
        TextView editText = this.getBinding().inputLayout.getEditText();
        // getEditText can return null, in which case no text watcher is attached.
        if (editText != null) {
            editText.addTextChangedListener(new SearchTextWatcher(9, this));
        }
        getBinding().inputText.setOnEditorActionListener(new EditorActionHandler2(2, this));
        x4.k_2.r(V(), s(), new CallbackAdapter(11, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SignInEmailResetFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void N() {
        R_2 = true;
        // The text is cleared before the error is turned off, so a text watcher reacting to the
        // cleared text runs first and the error still ends up disabled and empty.
        getBinding().inputText.setText("");
        getBinding().inputLayout.setErrorEnabled(false);
        getBinding().inputLayout.setError("");
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }
}
