/*
 * Dialog fragment offering a choice between two CycleBoundary values for a custom subscription. D
 * inflates the layout into an auto-cleared binding, styles the dialog window, binds the current
 * boundary into the layout and attaches three BillingPolicyClickListener instances, which report
 * the choice to the CustomSubViewBinder. M writes an auto_dismiss flag into the saved bundle. When
 * C later receives a bundle carrying that flag, it calls f0(false, false), so a recreated
 * instance, which comes back through the no-argument constructor without boundary or listener,
 * does not stay on screen.
 */
package app.ui2;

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

import com.garsanor.subx.R;
import com.garsanor.subx.databinding.CustomSubBillingPoliciesBinding;
import app.databinding.BillingPoliciesBinding;
import com.garsanor.subx.vo.CycleBoundary;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.ui.common.AutoClearedValueKt;
import app.ui.common.AutoClearedValueDelegate;

public final class BillingPoliciesDialogFragment extends androidx.fragment.app.o_2 {
    /**
     * A single-entry array whose element 0 is the property key that both getBinding and D pass to
     * the auto-cleared delegate.
     */
    public static final kotlin.reflect.KProperty[] BINDING_PROPERTIES = {CommonUtils.kotlinClassOf(BillingPoliciesDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubBillingPoliciesBinding;")};
    /**
     * Read by BillingPolicyClickListener when either boundary card is tapped; stays null when the
     * fragment is built through the no-argument constructor.
     */
    public final CustomSubViewBinder cycleListener;
    public final CycleBoundary cycleType;
    public final AutoClearedValueDelegate bindingDelegate;

    public BillingPoliciesDialogFragment() {
        this(null, null);
    }

    @Override // androidx.fragment.app.o_2
    public final void C(Bundle bundle) {
        super.C(bundle);
        // Only a bundle written by M carries auto_dismiss true. With no bundle, as on first
        // creation, the flag reads false and f0 is not called.
        if (bundle != null ? bundle.getBoolean("auto_dismiss", false) : false) {
            f0(false, false);
        }
    }

    @Override // androidx.fragment.app.o_2
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        WindowManager.LayoutParams attributes;
        // The binding is stored in the delegate before any getBinding call further down, since
        // getBinding reads it back from that same delegate.
        CustomSubBillingPoliciesBinding bind = (CustomSubBillingPoliciesBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_billing_policies, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = BINDING_PROPERTIES[0];
        this.bindingDelegate.setValue(this, property, bind);
        Dialog dialog = this.w0;
        // Each window adjustment checks the dialog and its window again; when the dialog field is
        // null, all of them are skipped.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        Dialog dialog2 = this.w0;
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            window.setDimAmount(0.32f);
        }
        Dialog dialog3 = this.w0;
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE.
            window.requestFeature(1);
        }
        Dialog dialog4 = this.w0;
        if (dialog4 != null && (window = dialog4.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        BillingPoliciesBinding bindingImpl = (BillingPoliciesBinding) getBinding();
        // The boundary value and dirty bit 1 are both set, the bit under the binding's own
        // monitor, before b(9) and m() are called.
        bindingImpl.subscription = this.cycleType;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.b(9);
        bindingImpl.m();
        // Tags 0, 1 and 2 make the close icon, the second card and the first card dismiss the
        // dialog, set START_OF_CYCLE, or set END_OF_CYCLE, in that order.
        getBinding().iconView.setOnClickListener(new BillingPolicyClickListener(this, 0));
        getBinding().secondCard.setOnClickListener(new BillingPolicyClickListener(this, 1));
        getBinding().firstCard.setOnClickListener(new BillingPolicyClickListener(this, 2));
        return getBinding().e;
    }

    @Override // androidx.fragment.app.o_2
    public final void L() {
        this.R_2 = true;
        // Logs a screen_view analytics event each time L runs, naming the screen
        // CustomSubBillingPoliciesFragment and the class MainActivity.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubBillingPoliciesFragment", "screen_class", "MainActivity"));
    }

    @Override // androidx.fragment.app.o_2
    public final void M(Bundle bundle) {
        super.M(bundle);
        // Always written on save, so any recreation from this bundle triggers the dismissal in C.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override // androidx.fragment.app.o_2
    public final void P(View view) {
        Display defaultDisplay;
        // Metrics start from the view and are overwritten with the default display's when the
        // activity, its window manager and the display are all present.
        DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                defaultDisplay = windowManager.getDefaultDisplay();
            } else {
                defaultDisplay = null;
            }
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // Example: a 1080-pixel-wide display with a margin dimension of 48 pixels gives the root
        // layout a width of 1032 pixels.
        int width = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding().rootLayout.getLayoutParams();
        layoutParams.width = width;
        getBinding().rootLayout.setLayoutParams(layoutParams);
    }

    public final CustomSubBillingPoliciesBinding getBinding() {
        kotlin.reflect.KProperty property = BINDING_PROPERTIES[0];
        return (CustomSubBillingPoliciesBinding) this.bindingDelegate.getValue(this, property);
    }

    public BillingPoliciesDialogFragment(CycleBoundary cycleBoundary, CustomSubViewBinder customSubViewBinder) {
        this.cycleType = cycleBoundary;
        this.cycleListener = customSubViewBinder;
        // The delegate is created here, and the no-argument constructor delegates to this one, so
        // every instance has it.
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
    }
}
