/*
 * Runs a bill-editing flow inside a non-cancelable dialog that hosts child pages in one container.
 * The constructor keeps the bill values and a three-argument save callback, and it builds the
 * binding delegate and a BillsEditHelper. onCreateView inflates the layout and styles the dialog
 * window. N sizes the container frame, and P shows BillsEditMainFragment with the stored values
 * and installs a back-key listener. getBinding reads from the delegate, so it only works after
 * onCreateView has stored the binding. A saved-state flag written by M is read back by C.
 */
package app.bills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PaymentStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import androidx.fragment.app.o_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.advices.CommonUtils;
import app.databinding.LinearFrameHolder3;
import util.StringFormatter;
import app.ui.common.AutoClearedValueDelegate;
import app.util.ViewFinder;
import kotlin.reflect.KProperty;

import java.util.Calendar;

public final class BillsEditDialogFragment extends o_2 {

    /**
     * One entry, read at index 0 by both setValue and getValue, which serves as the delegate's key
     * for the binding.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    public PaymentStatus currentPaymentStatus;
    /**
     * Set only in onAttach, by a cast that throws ClassCastException when the host context is not
     * a FragmentActivity.
     */
    public FragmentActivity hostActivity;
    public final Calendar calendar;
    /**
     * This and the other constructor values may be null, and the no-arg constructor leaves every
     * one of them null. P passes them on unchanged to the main page.
     */
    public final Double amount;
    public final Currency currency;
    public final PaymentStatus paymentStatus;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final kotlin.jvm.functions.Function3 saveCallback;
    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * Starts as MAIN and is set to MAIN again each time P shows the main page.
     */
    public BillsEditPage page;
    public final BillsEditHelper helper;

    static {
        KProperty[] featureFlagsArr = new KProperty[1];
        featureFlagsArr[0] = CommonUtils.kotlinClassOf(BillsEditDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/BillsEditFragmentBinding;");
        DELEGATED_PROPERTIES = featureFlagsArr;
    }

    /**
     * The framework re-creates fragments through a public no-arg constructor, so this one passes
     * null for every value.
     */
    public BillsEditDialogFragment() {
        this((Calendar) null, (Double) null, (Currency) null, (PaymentStatus) null, (Calendar) null, (Calendar) null, (kotlin.jvm.functions.Function3) null);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (FragmentActivity) context;
    }

    @Override
    public final void C(Bundle bundle) {
        boolean z = false;
        super.C(bundle);
        // M writes auto_dismiss as true into every saved bundle, so an instance re-created from
        // saved state takes the f0(false, false) branch. A null bundle skips it.
        if (bundle != null && bundle.getBoolean("auto_dismiss", false)) {
            z = true;
        }
        if (z) {
            f0(false, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bills_edit_fragment, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        // The binding needs the container as a FrameLayout. If the container is missing, the
        // method falls through to the NullPointerException below, which names the resource.
        View container = ViewFinder.findChildViewById(inflate, R.id.bills_edit_container);
        if (container != null) {
            LinearFrameHolder3 _binding = new LinearFrameHolder3(linearLayout, (FrameLayout) container);
            KProperty featureFlags = DELEGATED_PROPERTIES[0];
            // getBinding reads this value back, so the styling and the return below must come
            // after this call.
            this.bindingDelegate.setValue(this, featureFlags, _binding);
            // The dialog field can be null, so each window change is guarded separately and
            // skipped when there is no dialog or no window.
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
                    // Dims what lies behind the dialog to 32% on a scale from 0 (no dim) to 1
                    // (black).
                    window2.setDimAmount(0.32f);
                }
            }
            Dialog dialog3 = this.w0;
            if (dialog3 != null) {
                Window window3 = dialog3.getWindow();
                if (window3 != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE.
                    window3.requestFeature(1);
                }
            }
            WindowManager.LayoutParams layoutParams = null;
            Dialog dialog4 = this.w0;
            Window window4 = dialog4 != null ? dialog4.getWindow() : null;
            if (window4 != null) {
                layoutParams = window4.getAttributes();
            }
            if (layoutParams != null) {
                // Changes the live attributes object in place, so the animation style applies
                // without calling setAttributes.
                layoutParams.windowAnimations = R.style.DialogAnimation;
            }
            return getBinding().root;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.bills_edit_container);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L() {
        // Sets the flag before logging a screen_view event that names this dialog.
        this.R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.bundleOf("screen_name", "BillsEditDialogFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void N() {
        super.N();
        // The metrics stay at zero unless the activity, window manager and display are all
        // present.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        // For example, a 1080 px wide screen with a 64 px margin dimension gives a frame width of
        // 1016 px.
        int width = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        // The height is a fixed dimension and does not depend on the screen size.
        int height = n().getDimensionPixelSize(R.dimen.bills_edit_dialog_height_irregular);
        ViewGroup.LayoutParams layoutParams = getBinding().frame.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        getBinding().frame.setLayoutParams(layoutParams);
    }

    @Override
    public final void P(View view) {
        BillsEditHelper helper = this.helper;
        // The main page's values are read from the fragment the helper holds, not from this
        // instance's fields.
        BillsEditDialogFragment fragment = helper.fragment;
        // Show the main page inside the dialog's container
        BillsEditMainFragment mainFragment = new BillsEditMainFragment(fragment.calendar, fragment.amount, fragment.currency,
                fragment.paymentStatus, fragment.startCalendar, fragment.endCalendar, fragment.saveCallback, helper);
        FragmentManager fragmentManager = fragment.j();
        androidx.fragment.app.FragmentTransaction transaction = StringFormatter.newTransaction(fragmentManager, fragmentManager);
        // Reordering lets the framework merge and optimize operations within this transaction.
        transaction.setReorderingAllowed(true);
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so going back
        // slides the other way.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.bills_edit_container, mainFragment);
        // Named back-stack entry, so popping the stack reverses this replace.
        transaction.addToBackStack("BillsEditMainFragment");
        transaction.commit();
        // Records that the container now shows the main page.
        fragment.page = BillsEditPage.MAIN;
        Dialog dialog = this.w0;
        if (dialog != null) {
            // The dialog is not cancelable (see onCreateDialog), so back-key presses reach this
            // listener instead of closing the dialog.
            dialog.setOnKeyListener(new BillsBackKeyListener(this));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Neither the back key nor a touch outside cancels the dialog.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        return onCreateDialog;
    }

    public final LinearFrameHolder3 getBinding() {
        KProperty featureFlags = DELEGATED_PROPERTIES[0];
        return (LinearFrameHolder3) this.bindingDelegate.getValue(this, featureFlags);
    }

    public BillsEditDialogFragment(Calendar calendar, Double d, Currency currency2, PaymentStatus paymentStatus, Calendar calendar2, Calendar calendar3, kotlin.jvm.functions.Function3 billSaveCallback) {
        this.calendar = calendar;
        this.amount = d;
        this.currency = currency2;
        this.paymentStatus = paymentStatus;
        this.startCalendar = calendar2;
        this.endCalendar = calendar3;
        this.saveCallback = billSaveCallback;
        // The delegate is bound to this fragment and starts empty until onCreateView stores the
        // binding.
        this.bindingDelegate = new AutoClearedValueDelegate(this);
        this.page = BillsEditPage.MAIN;
        // The helper is built with this fragment, and P later reads the page values through it.
        this.helper = new BillsEditHelper(this);
    }
}
