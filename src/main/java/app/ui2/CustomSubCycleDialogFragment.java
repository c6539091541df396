/*
 * Shows a dialog that frames one container and fills it with a CustomSubCyclePeriodsFragment page.
 * D inflates the layout, stores the binding in an auto-cleared delegate keyed by
 * bindingProperties[0], and styles the dialog window. N then sizes the binding's frame from the
 * display width, and P builds the periods page from the constructor values and swaps it into the
 * container through a child transaction. M writes auto_dismiss=true into every saved bundle, and C
 * calls f0(false, false) when a restored bundle carries that flag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.garsanor.subx.R;
import com.garsanor.subx.databinding.CustomSubCycleFragmentBinding;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.ui.common.AutoClearedValueKt;
import app.advices.CommonUtils;
import util.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.ui.common.AutoClearedValueDelegate;

public final class CustomSubCycleDialogFragment extends androidx.fragment.app.o_2 {
    /**
     * Single property descriptor used as the key for every getValue and setValue call on
     * bindingDelegate; every access indexes element 0.
     */
    public static final KProperty[] bindingProperties = {CommonUtils.property(CustomSubCycleDialogFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/CustomSubCycleFragmentBinding;")};
    /**
     * Period, custom flag and count are copied onto the periods page in P; the no-argument
     * constructor leaves all three null.
     */
    public final RecurrenceInterval cycle;
    public final Boolean customPeriod;
    public final Integer initialCount;
    /**
     * Forwarded, together with callback, to the periods page; P reads both through
     * presenter.fragment rather than directly from this.
     */
    public final CustomSubViewBinder listener;
    public final CustomIncomeRenderer callback;
    /**
     * Holds the CustomSubCycleFragmentBinding; D sets it before reading it back, and N reads it
     * through the same property key.
     */
    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * Starts as PERIODS and is set to PERIODS again on presenter's fragment when P pushes the
     * periods page.
     */
    public SubCyclePage currentTab;
    /**
     * Built in the constructor around this fragment and handed to the periods page, so that page
     * shares this same DialogDismisser instance.
     */
    public final DialogDismisser presenter;

    public CustomSubCycleDialogFragment() {
        // Delegates with every argument null; customPeriod and initialCount must still be non-null
        // by the time P runs.
        this(null, null, null, null, null);
    }

    @Override 
    public final void C(Bundle bundle) {
        boolean z;
        super.C(bundle);
        // A null bundle means no saved state, so the flag counts as false and nothing more happens
        // here.
        if (bundle != null) {
            z = bundle.getBoolean("auto_dismiss", false);
        } else {
            z = false;
        }
        // auto_dismiss is only written, as true, by M in this class, so this branch runs whenever
        // the bundle came from this class's saved state.
        if (z) {
            f0(false, false);
        }
    }

    @Override 
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup; the binding is built around the inflated view
        // cast to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.custom_sub_cycle_fragment, viewGroup, false);
        int i = R.id.custom_sub_cycle_container;
        // The container FrameLayout is required; without it the method throws a
        // NullPointerException naming the missing resource instead of returning a view.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            AutoClearedValueDelegate autoClearedValue = this.bindingDelegate;
            KProperty kProperty = bindingProperties[0];
            // The binding is stored before the window setup so the getValue at the end can read it
            // back.
            autoClearedValue.setValue(this, kProperty, new CustomSubCycleFragmentBinding((LinearLayout) inflate, frameLayout));
            // Each window step is guarded on its own because w0 or its window may be null; a
            // missing piece just skips that step.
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
                    // Dim amount 0.32 on the 0 to 1 scale for content behind the dialog.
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
            Dialog dialog4 = this.w0;
            // layoutParams stays null unless both the dialog and its window exist; the animation
            // style is then set on the attributes the window returns.
            WindowManager.LayoutParams layoutParams = null;
            Window window4 = dialog4 != null ? dialog4.getWindow() : null;
            if (window4 != null) {
                layoutParams = window4.getAttributes();
            }
            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.DialogAnimation;
            }
            AutoClearedValueDelegate autoClearedValue2 = this.bindingDelegate;
            KProperty kProperty2 = bindingProperties[0];
            return ((CustomSubCycleFragmentBinding) autoClearedValue2.getValue(this, kProperty2)).container;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override 
    public final void L() {
        // Sets R_2, then logs a Firebase Analytics screen_view event with this dialog as
        // screen_name and MainActivity as screen_class.
        this.R_2 = true;
        Firebase firebase = Firebase.INSTANCE;
        AnalyticsKt.getAnalytics(firebase).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubCycleDialogFragment", "screen_class", "MainActivity"));
    }

    @Override 
    public final void M(Bundle bundle) {
        super.M(bundle);
        // Marks every saved bundle so C finds the flag when that bundle comes back.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override 
    public final void N() {
        super.N();
        // Metrics keep their defaults unless an activity, its window manager and its default
        // display are all available.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = i();
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // Width is the display width minus a margin resource, e.g. 1080 px minus a 96 px margin
        // gives 984 px; height is a fixed dimension resource, independent of the screen.
        int dialogWidth = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int dimensionPixelSize = n().getDimensionPixelSize(R.dimen.custom_sub_cycle_dialog_height);
        KProperty kProperty = bindingProperties[0];
        // The frame's existing layout params are edited and then set back so the new size takes
        // effect.
        ViewGroup.LayoutParams layoutParams = ((CustomSubCycleFragmentBinding) this.bindingDelegate.getValue(this, kProperty)).frame.getLayoutParams();
        layoutParams.height = dimensionPixelSize;
        layoutParams.width = dialogWidth;
        ((CustomSubCycleFragmentBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).frame.setLayoutParams(layoutParams);
    }

    @Override 
    public final void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both values must be non-null here; Intrinsics.checkNotNull throws a NullPointerException
        // otherwise.
        Boolean customPeriod = this.customPeriod;
        Intrinsics.checkNotNull(customPeriod);
        boolean booleanValue = customPeriod.booleanValue();
        Integer num = this.initialCount;
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        CustomSubCycleDialogFragment customSubCycleDialogFragment = this.presenter.fragment;
        // The new page gets the listener, callback and presenter, then the period, flag and count
        // from this instance.
        CustomSubCyclePeriodsFragment customSubCyclePeriodsFragment = new CustomSubCyclePeriodsFragment(customSubCycleDialogFragment.listener, customSubCycleDialogFragment.callback, this.presenter);
        customSubCyclePeriodsFragment.selectedPeriod = this.cycle;
        customSubCyclePeriodsFragment.useCustomPeriod = booleanValue;
        customSubCyclePeriodsFragment.periodCount = intValue;
        // The transaction runs on j() of presenter's fragment and targets the container id that D
        // requires.
        androidx.fragment.app.FragmentManager childFragmentManager = customSubCycleDialogFragment.j();
        androidx.fragment.app.FragmentTransaction updateBg = StringFormatter.newTransaction(childFragmentManager, childFragmentManager);
        updateBg.setReorderingAllowed(true);
        // The first pair of slides applies on replace; the second pair applies when the back stack
        // entry is popped.
        updateBg.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        updateBg.replace(R.id.custom_sub_cycle_container, customSubCyclePeriodsFragment);
        // The replaced page is recorded under this name so it can be popped later; reordering is
        // allowed for this transaction.
        updateBg.addToBackStack("CustomSubCyclePeriodsFragment");
        updateBg.commit();
        customSubCycleDialogFragment.currentTab = SubCyclePage.PERIODS;
        Dialog dialog = this.w0;
        if (dialog != null) {
            // Key events on the dialog go to a BackKeyListener built with this fragment and
            // variant 0; nothing is installed when w0 is null.
            dialog.setOnKeyListener(new BackKeyListener(this, 0));
        }
    }

    /**
     * Stores the arguments as given with no null checks; only P enforces that customPeriod and
     * initialCount are present.
     */
    public CustomSubCycleDialogFragment(RecurrenceInterval recurrenceInterval, Boolean bool, Integer num, CustomSubViewBinder customSubViewBinder, CustomIncomeRenderer customIncomeRenderer) {
        this.cycle = recurrenceInterval;
        this.customPeriod = bool;
        this.initialCount = num;
        this.listener = customSubViewBinder;
        this.callback = customIncomeRenderer;
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
        this.currentTab = SubCyclePage.PERIODS;
        this.presenter = new DialogDismisser(this);
    }
}
