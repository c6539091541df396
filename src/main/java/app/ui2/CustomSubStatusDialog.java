/*
 * Shows a picker for one subscription's status with three rows, active, cancelled and inactive,
 * plus a close control. onCreateView inflates the custom_sub_status layout and stores the binding
 * through an auto-cleared delegate. It then styles the dialog window, gives each of the four
 * controls a DialogButtonListener with its own index, and highlights the row that matches the
 * status passed to the constructor. P sets the layout width from the display metrics once the view
 * exists. M writes an auto_dismiss flag into the outgoing bundle, and C reads that flag back when
 * the fragment is recreated.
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

import androidx.fragment.app.DialogFragment;

import app.advices.CommonUtils;
import app.databinding.DiscountPeriodsCardsBaseBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.reflect.KProperty;

public final class CustomSubStatusDialog extends androidx.fragment.app.o_2 {
    /**
     * Single property descriptor used as the key for every get and set on bindingDelegate, so
     * index 0 must match in setValue and getBinding.
     */
    public static final KProperty[] bindingProperties = {CommonUtils.property(CustomSubStatusDialog.class,
            "getBinding()Lcom/garsanor/subx/databinding/CustomSubStatusBinding;")};

    /**
     * Created in the constructor with this fragment as owner and filled in onCreateView, so
     * getBinding is valid only after that call.
     */
    public final AutoClearedValueDelegate bindingDelegate;

    public final CustomSubViewBinder callback;

    public final CustomIncomeRenderer listener;

    /**
     * Status to highlight; it is null after the no-argument constructor, and then none of the
     * three rows is selected.
     */
    public final SubscriptionStatus status;

    /**
     * Leaves status, callback and listener null so the fragment can be instantiated without
     * arguments.
     */
    public CustomSubStatusDialog() {
        this(null, null, null);
    }

    public CustomSubStatusDialog(SubscriptionStatus subscriptionStatus, CustomSubViewBinder customSubViewBinder, CustomIncomeRenderer customIncomeRenderer) {
        this.status = subscriptionStatus;
        this.callback = customSubViewBinder;
        this.listener = customIncomeRenderer;
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
    }

    @Override
    public final void C(Bundle bundle) {
        boolean autoDismiss;
        super.C(bundle);
        // A null bundle means a fresh start, so the flag defaults to false.
        if (bundle != null) {
            autoDismiss = bundle.getBoolean("auto_dismiss", false);
        } else {
            autoDismiss = false;
        }
        // A dialog restored from saved state is dismissed right away
        if (autoDismiss) {
            f0(false, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflated layout from being attached to viewGroup here.
        DiscountPeriodsCardsBaseBinding inflateBinding = (DiscountPeriodsCardsBaseBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_status, viewGroup, false, "inflate(...)");
        this.bindingDelegate.setValue(this, bindingProperties[0], inflateBinding);
        // Each window tweak checks the dialog and its window for null separately, so a missing
        // dialog just skips the styling instead of throwing.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dialog2 = this.w0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setDimAmount(0.32f);
            }
        }
        Dialog dialog3 = this.w0;
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                window3.requestFeature(1);
            }
        }
        // The animation style is written straight into the window's current attributes object
        // rather than passed back through setAttributes.
        Dialog dialog4 = this.w0;
        Window window4;
        WindowManager.LayoutParams attributes;
        if (dialog4 != null && (window4 = dialog4.getWindow()) != null) {
            attributes = window4.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        // Indices 0 to 3 tell DialogButtonListener which control was tapped: close, active,
        // cancelled or inactive.
        getBinding().customSubStatusClose.setOnClickListener(new DialogButtonListener(this, 0));
        getBinding().customSubStatusActive.setOnClickListener(new DialogButtonListener(this, 1));
        getBinding().customSubStatusCancelled.setOnClickListener(new DialogButtonListener(this, 2));
        getBinding().customSubStatusInactive.setOnClickListener(new DialogButtonListener(this, 3));
        DiscountPeriodsCardsBaseBinding binding = getBinding();
        SubscriptionStatus activeStatus = SubscriptionStatus.ACTIVE;
        // A row is selected and its check made visible (0) only when it equals status, otherwise
        // the check is gone (8); for example CANCELLED selects only the cancelled row.
        binding.customSubStatusActive.setSelected(this.status == activeStatus);
        View activeCheck = getBinding().customSubStatusActiveCheck;
        activeCheck.setVisibility(this.status == activeStatus ? 0 : 8);
        DiscountPeriodsCardsBaseBinding binding2 = getBinding();
        SubscriptionStatus cancelledStatus = SubscriptionStatus.CANCELLED;
        binding2.customSubStatusCancelled.setSelected(this.status == cancelledStatus);
        View cancelledCheck = getBinding().customSubStatusCancelledCheck;
        cancelledCheck.setVisibility(this.status == cancelledStatus ? 0 : 8);
        DiscountPeriodsCardsBaseBinding binding3 = getBinding();
        SubscriptionStatus inactiveStatus = SubscriptionStatus.INACTIVE;
        binding3.customSubStatusInactive.setSelected(this.status == inactiveStatus);
        View inactiveCheck = getBinding().customSubStatusInactiveCheck;
        inactiveCheck.setVisibility(this.status == inactiveStatus ? 0 : 8);
        return getBinding().e;
    }

    /**
     * Sets R_2 and logs a screen_view analytics event that names CustomSubStatusFragment as the
     * screen and MainActivity as the class.
     */
    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubStatusFragment", "screen_class", "MainActivity"));
    }

    /**
     * Puts auto_dismiss true into every saved bundle, so C finds it when a restored instance has
     * lost its constructor arguments.
     */
    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        DisplayMetrics displayMetricsOf = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    // The default display's metrics replace the view's only when the activity,
                    // window manager and display are all reachable; otherwise the view's metrics
                    // stand.
                    defaultDisplay.getMetrics(displayMetricsOf);
                }
            }
        }
        // For example, a 1080 px wide display and a 96 px margin give a 984 px wide layout.
        int width = displayMetricsOf.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding().customSubStatusLayout.getLayoutParams();
        layoutParams.width = width;
        getBinding().customSubStatusLayout.setLayoutParams(layoutParams);
    }

    /**
     * Reads the binding through the delegate using the same descriptor that onCreateView used to
     * store it.
     */
    public final DiscountPeriodsCardsBaseBinding getBinding() {
        return (DiscountPeriodsCardsBaseBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

}
