/*
 * Shows the user deletion dialog: it inflates its layout into a binding kept in an
 * AutoClearedValueDelegate, styles the dialog window, and gives each control a
 * UserDeletionClickListener whose kind picks the action. The binding is set in onCreateView, and
 * later reads go through getBinding() and the delegate, keyed by the single property in
 * bindingProperties. onSaveInstanceState always writes auto_dismiss and onCreate checks it, so a
 * restored instance, which the framework builds with the no-argument constructor and so with a
 * null user and listener, takes the f0(false, false) path at once.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import app.advices.CommonUtils;
import app.databinding.UserDeletionBinding;
import kotlin.jvm.functions.Function1;
import app.tasks.TaskAwaiter;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.FirebaseUser;
import kotlin.reflect.KProperty;

public final class UserDeletionDialogFragment extends androidx.fragment.app.o_2 {
    /**
     * One-entry array holding the reflected binding property, the key passed to the delegate by
     * both setValue and getValue.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Created in the constructor with this fragment; getBinding() only has a value to return after
     * onCreateView sets one.
     */
    public final AutoClearedValueDelegate bindingDelegate;
    public final Function1 listener;
    public final FirebaseUser user;

    static {
        KProperty[] flagsArr = new KProperty[1];
        flagsArr[0] = CommonUtils.kotlinClassOf(UserDeletionDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/UserDeletionBinding;");
        bindingProperties = flagsArr;
    }

    public UserDeletionDialogFragment() {
        // The framework needs a no-argument constructor to recreate the fragment; this one passes
        // a null user and a null listener.
        this((FirebaseUser) null, (Function1) null);
    }

    // A dialog restored from saved state is dismissed right away
    @Override
    public void onCreate(Bundle bundle) {
        boolean z;
        super.onCreate(bundle);
        // auto_dismiss is read only from a non-null saved bundle; a first show has no bundle, so z
        // stays false.
        if (bundle != null) {
            if (bundle.getBoolean("auto_dismiss", false)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (z) {
            f0(false, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflates user_deletion without attaching it to group, then stores the binding before any
        // getBinding() call below.
        UserDeletionBinding binding = (UserDeletionBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.user_deletion, group, false, "inflate(...)");
        KProperty property = bindingProperties[0];
        bindingDelegate.setValue(this, property, binding);
        // Each window step is skipped when w0 or its window is null: a background frame, dim
        // amount 0.32, and feature 1, which is Window.FEATURE_NO_TITLE.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dialog2 = this.w0;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setDimAmount(0.32F);
            }
        }
        Dialog dialog3 = this.w0;
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }
        Dialog dialog4 = this.w0;
        Window window;
        WindowManager.LayoutParams attributes;
        if (dialog4 != null && (window = dialog4.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        // windowAnimations is set only when both the dialog and its window exist.
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        getBinding().fourthTitle.setSelected(true);
        getBinding().secondTitle.setSelected(true);
        getBinding().firstTitle.setSelected(true);
        getBinding().thirdTitle.setSelected(true);
        // Kinds: 0 on the header icon closes, 1 to 4 on the four cards pick an option, and 5 on
        // the action button reaches the confirmation branch.
        getBinding().headerIcon.setOnClickListener(new UserDeletionClickListener(this, 0));
        getBinding().fourthCard.setOnClickListener(new UserDeletionClickListener(this, 1));
        getBinding().secondCard.setOnClickListener(new UserDeletionClickListener(this, 2));
        getBinding().firstCard.setOnClickListener(new UserDeletionClickListener(this, 3));
        getBinding().thirdCard.setOnClickListener(new UserDeletionClickListener(this, 4));
        getBinding().actionButton.setOnClickListener(new UserDeletionClickListener(this, 5));
        return getBinding().getRoot();
    }

    @Override
    public void L() {
        // L is the onResume hook; the base class has already called super.onResume(), and R_2
        // records that this hook ran.
        this.R_2 = true;
        // Logs a screen_view event each time this hook runs, with screen_name UserDeletionFragment
        // and screen_class MainActivity.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "UserDeletionFragment", "screen_class", "MainActivity"));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Always written, so any restore of this instance reaches the f0 call in onCreate.
        bundle.putBoolean("auto_dismiss", true);
    }

    // Sizes the content to the screen width minus the dialog margin
    @Override
    public void P(View view) {
        Display defaultDisplay;
        // dm starts from displayMetricsOf(view) and is overwritten with the default display's
        // metrics only when an activity, a window manager and a display are all available.
        DisplayMetrics dm = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (!(windowManager == null || (defaultDisplay = windowManager.getDefaultDisplay()) == null)) {
                defaultDisplay.getMetrics(dm);
            }
        }
        // For example, a 1080 px display and a 64 px margin dimension give a content width of 1016
        // px.
        int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding().contentLayout.getLayoutParams();
        layoutParams.width = width;
        getBinding().contentLayout.setLayoutParams(layoutParams);
    }

    public final UserDeletionBinding getBinding() {
        return (UserDeletionBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public UserDeletionDialogFragment(FirebaseUser firebaseUser, Function1 suspendFunction1) {
        this.user = firebaseUser;
        this.listener = suspendFunction1;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }
}
