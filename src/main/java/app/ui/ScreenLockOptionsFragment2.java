/*
 * Shows a dialog that hosts the screen-lock options. onCreateView inflates the layout, stores a
 * LinearFrameHolder3 (root layout plus frame container) in the auto-cleared delegate, and styles
 * the dialog window. onViewCreated places a ScreenLockOptionsFragment in that container and passes
 * it this dialog's arguments and controller. onStart then sizes the frame, so the binding must
 * already be stored. A saved-state flag makes a recreated instance call f0 as soon as it is
 * created.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.databinding.LinearFrameHolder3;
import app.tasks.TaskAwaiter;
import util.StringFormatter;
import app.ui.common.AutoClearedValueDelegate;
import app.util.ViewFinder;

public final class ScreenLockOptionsFragment2 extends androidx.fragment.app.o_2 {

    /**
     * autoDismiss, initialValue and onResult are passed unchanged to the inner
     * ScreenLockOptionsFragment; the no-argument constructor leaves all three null.
     */
    public final Boolean autoDismiss;

    public final Integer initialValue;

    public final kotlin.jvm.functions.Function1 onResult;

    /**
     * Holds the binding under propertyRefs[0]; it can only be read after onCreateView has set it.
     */
    public final AutoClearedValueDelegate bindingDelegate;

    public final ScreenLockOptionsCallback controller;

    /**
     * Starts at MAIN and is set to MAIN again when onViewCreated places the main options fragment.
     */
    public ScreenLockStep currentStep;

    public Integer frequency;

    /**
     * The single property reference used as the key for every setValue and getValue call on
     * bindingDelegate.
     */
    public static final kotlin.reflect.KProperty[] propertyRefs = {CommonUtils.kotlinClassOf(ScreenLockOptionsFragment2.class, "getBinding()Lcom/garsanor/subx/databinding/ScreenLockOptionsFragmentBinding;")};

    /**
     * The no-argument path gives null arguments; a fragment rebuilt this way from saved state
     * finds the auto_dismiss flag in onCreate.
     */
    public ScreenLockOptionsFragment2() {
        this(null, null, null);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A dialog restored from saved state is closed right away
        boolean z = true;
        // On first creation the bundle is null, so z becomes false and nothing happens; a bundle
        // written by onSaveInstanceState holds true, so f0(false, false) runs.
        if (!(bundle != null ? bundle.getBoolean("auto_dismiss", false) : false)) {
            z = false;
        }
        if (z) {
            f0(false, false);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        final View inflate = inflater.inflate(R.layout.screen_lock_options_fragment, container, false);
        final LinearLayout linearLayout = (LinearLayout) inflate;
        final int i = R.id.screen_lock_options_container;
        // If the container view is missing from the layout, the throw below names its resource id.
        final View f = ViewFinder.findChildViewById(inflate, i);
        if (f != null) {
            AutoClearedValueDelegate autoClearedValueDelegate = bindingDelegate;
            kotlin.reflect.KProperty[] properties = propertyRefs;
            // The binding has to be stored before the getValue call at the return and the one in
            // onStart.
            autoClearedValueDelegate.setValue(this, properties[0], new LinearFrameHolder3(linearLayout, (FrameLayout) f));
            // Each window change checks w0 and its window separately and skips itself when either
            // is null.
            final Dialog w0 = this.w0;
            if (w0 != null) {
                final Window window = w0.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
                }
            }
            final Dialog w2 = this.w0;
            if (w2 != null) {
                final Window window2 = w2.getWindow();
                if (window2 != null) {
                    window2.setDimAmount(0.32f);
                }
            }
            final Dialog w3 = this.w0;
            if (w3 != null) {
                final Window window3 = w3.getWindow();
                if (window3 != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar.
                    window3.requestFeature(1);
                }
            }
            final Dialog w4 = this.w0;
            Window window4;
            WindowManager.LayoutParams attributes;
            // If the dialog or its window is absent, attributes stay null and no animation style
            // is set.
            if (w4 == null || (window4 = w4.getWindow()) == null) {
                attributes = null;
            } else {
                attributes = window4.getAttributes();
            }
            if (attributes != null) {
                attributes.windowAnimations = R.style.DialogAnimation;
            }
            // Returns the inflated LinearLayout, the root held in the binding.
            return ((LinearFrameHolder3) autoClearedValueDelegate.getValue(this, properties[0])).root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The dialog closed here belongs to controller.fragment, not necessarily this.w0, and it
        // is dismissed before the base view teardown.
        final ScreenLockOptionsFragment2 fragment = controller.fragment;
        final Dialog w0 = fragment.w0;
        if (w0 != null) {
            w0.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A screen_view analytics event is logged on every resume, including each return from
        // another screen.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "ScreenLockOptionsDialogFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Marks the state so that a recreated dialog closes itself
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // If there is no activity or display, the metrics keep their default values.
        final Activity i = i();
        if (i != null) {
            final WindowManager windowManager = i.getWindowManager();
            if (windowManager != null) {
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        // For example, a 1080-pixel-wide screen and a 96-pixel margin resource give a width of
        // 984.
        final int n = displayMetrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        final int dimensionPixelSize = n().getDimensionPixelSize(R.dimen.screen_lock_options_dialog_height);
        AutoClearedValueDelegate autoClearedValueDelegate = bindingDelegate;
        kotlin.reflect.KProperty[] properties = propertyRefs;
        // Only the frame container is resized, not the root layout, so the options fragment's area
        // gets the fixed height.
        final View rootView = ((LinearFrameHolder3) autoClearedValueDelegate.getValue(this, properties[0])).frame;
        final ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = dimensionPixelSize;
        layoutParams.width = n;
        ((LinearFrameHolder3) autoClearedValueDelegate.getValue(this, properties[0])).frame.setLayoutParams(layoutParams);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        final ScreenLockOptionsFragment2 fragment = controller.fragment;
        // The options fragment receives the arguments kept by controller.fragment together with
        // the controller itself.
        final ScreenLockOptionsFragment mainFragment = new ScreenLockOptionsFragment(fragment.autoDismiss, fragment.initialValue, fragment.onResult, controller);
        final FragmentManager j = fragment.j();
        final androidx.fragment.app.FragmentTransaction d = StringFormatter.beginTransaction(j, j);
        d.setReorderingAllowed(true);
        // Separate enter/exit and pop-enter/pop-exit slides make going back run the opposite
        // direction.
        d.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        d.replace(R.id.screen_lock_options_container, mainFragment);
        // Adding the transaction to the back stack under a name lets a back press pop the main
        // options fragment.
        d.addToBackStack("ScreenLockOptionsMainFragment");
        d.commit();
        fragment.currentStep = ScreenLockStep.MAIN;
        final Dialog w0 = this.w0;
        if (w0 != null) {
            // Key events on the dialog go to DialogBackKeyListener with mode 3.
            w0.setOnKeyListener(new DialogBackKeyListener(this, 3));
        }
    }

    public ScreenLockOptionsFragment2(final Boolean autoDismiss, final Integer initialValue, final kotlin.jvm.functions.Function1 onResult) {
        this.autoDismiss = autoDismiss;
        this.initialValue = initialValue;
        this.onResult = onResult;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
        this.currentStep = ScreenLockStep.MAIN;
        // The controller is created last and receives this instance.
        this.controller = new ScreenLockOptionsCallback(this);
    }
}
