/*
 * Builds a notifications screen inside the Dialog held in w0. It inflates a layout with a frame
 * container, keeps the binding in an auto-cleared delegate, styles the window, and sizes the
 * container from the day count of its PeriodDaysCalculator. It then replaces the container's
 * content with a CustomSubNotificationsFragment3 through a back-stack transaction. The constructor
 * values sit in final fields, and P reaches them through the calculator's sheet reference. M
 * writes auto_dismiss true into saved state and C reads it back, so a recreated instance calls
 * f0(false, false) right after super.C, and L logs an analytics screen_view.
 */
package app.ui2;

import app.ui.common.AutoClearedValueKt;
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

import app.ui.common.AutoClearedValueDelegate;
import app.databinding.LinearFrameBinding;
import app.advices.CommonUtils;
import kotlin.reflect.KProperty;
import util.StringFormatter;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class CustomSubNotificationsFragment2 extends androidx.fragment.app.o_2 {
    /**
     * Single delegate descriptor passed with bindingDelegate on every get and set; index 0 is its
     * only entry.
     */
    public static final KProperty[] bindingDelegates = {CommonUtils.kotlinClassOf(CustomSubNotificationsFragment2.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubNotificationsFragmentBinding;")};
    public final AutoClearedValueDelegate bindingDelegate;
    public SettingsItemBinding tab;
    public final PeriodDaysCalculator presenter;

    public final NotificationType subscription;
    public final Integer subscriptionId;
    public final RecurrenceInterval currency;
    public final Boolean recurring;
    public final Integer sortOrder;
    public final kotlin.jvm.functions.Function2 listener;

    /**
     * The no-argument constructor sets all six constructor values to null.
     */
    public CustomSubNotificationsFragment2() { this(null, null, null, null, null, null); }

    public CustomSubNotificationsFragment2(NotificationType subscription,
                                           Integer subscriptionId,
                                           RecurrenceInterval currency,
                                           Boolean recurring,
                                           Integer sortOrder,
                                           kotlin.jvm.functions.Function2 listener) {
        this.subscription = subscription;
        this.subscriptionId = subscriptionId;
        this.currency = currency;
        this.recurring = recurring;
        this.sortOrder = sortOrder;
        this.listener = listener;
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
        this.tab = SettingsItemBinding.MAIN;
        // The calculator is given this fragment, and P later reads subscription, subscriptionId
        // and listener through its sheet field.
        this.presenter = new PeriodDaysCalculator(this);
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Dismiss when restored from a saved state
        boolean autoDismiss = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);
        if (autoDismiss) this.f0(false, false);
    }

    @Override
    public final View D(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        i9.c_2.r(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.custom_sub_notifications_fragment, container, false);

        LinearLayout linearLayout0 = (LinearLayout) rootView;
        // The container is looked up by id inside rootView; a layout without it fails at once,
        // with the resource name in the exception message.
        FrameLayout linearLayout1 = (FrameLayout) app.util.ViewFinder.findChildViewById(rootView, R.id.custom_sub_notifications_container);
        if (linearLayout1 == null) {
            String name = rootView.getResources().getResourceName(R.id.custom_sub_notifications_container);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        LinearFrameBinding binding = new LinearFrameBinding(linearLayout0, linearLayout1);
        KProperty[] delegates = bindingDelegates;

        // The binding must be stored before the return below, because that return reads it back
        // through the same delegate.
        bindingDelegate.setValue(this, delegates[0], binding);

        Dialog dialog;
        if ((dialog = this.w0) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        if ((dialog = this.w0) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.32f);
            }
        }
        Dialog dialog2;
        if ((dialog2 = this.w0) != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }

        Dialog dialog3;
        Window dialogWindow;
        WindowManager.LayoutParams windowAttrs = null;
        // Attributes are read only when both the dialog and its window exist; otherwise no
        // animation style is set.
        if ((dialog3 = this.w0) != null && (dialogWindow = dialog3.getWindow()) != null) {
            windowAttrs = dialogWindow.getAttributes();
        }
        if (windowAttrs != null) {
            windowAttrs.windowAnimations = R.style.DialogAnimation;
        }
        return ((LinearFrameBinding)this.bindingDelegate.getValue(this, delegates[0])).root;
    }

    @Override
    public final void L() {
        R_2 = true;

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view",
                CommonUtils.analyticsBundle("screen_name", "CustomSubNotificationsDialogFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        // C reads this flag back; it is always true, so every restore from this bundle leads to
        // the f0 call there.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void N() {
        super.N();

        DisplayMetrics metrics = new DisplayMetrics();

        Activity activity = this.i();
        WindowManager windowManager;
        if (activity != null && (windowManager = activity.getWindowManager()) != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
            }
        }

        // Width is the screen width minus the margin dimension; for example, a 1080 px screen with
        // a 96 px margin gives 984.
        int width = metrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int baseHeight = n().getDimensionPixelSize(R.dimen.custom_sub_notifications_base_height);
        int itemHeight = n().getDimensionPixelSize(R.dimen.custom_sub_notifications_item_height);

        int days = presenter.computeDays();

        // The container grows by one item row per period bucket
        int height;
        // Picks the row count by day bucket: 10 days is below 30, so it gets four item rows; 1 or
        // fewer (zero or negative included) gets two, and 365 or more gets six.
        if (days <= 1) {
            height = itemHeight * 2;
        } else if (days < 7) {
            height = itemHeight * 3;
        } else if (days < 30) {
            height = itemHeight * 4;
        } else if (days < 365) {
            height = itemHeight * 5;
        } else {
            height = itemHeight * 6;
        }

        ViewGroup.LayoutParams params = ((LinearFrameBinding)this.bindingDelegate.getValue(this, bindingDelegates[0])).container.getLayoutParams();
        // The base height is added on top of the rows, so with a 60 px item row and 10 days the
        // container is 240 px plus the base.
        params.height = height + baseHeight;
        params.width = width;
        ((LinearFrameBinding)this.bindingDelegate.getValue(this, bindingDelegates[0])).container.setLayoutParams(params);
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");

        PeriodDaysCalculator calc = this.presenter;

        // The child is built from values read through the calculator's sheet and gets the
        // calculator itself as its last argument.
        CustomSubNotificationsFragment3 frag = new CustomSubNotificationsFragment3(
                calc.sheet.subscription,
                calc.sheet.subscriptionId,
                calc.sheet.listener,
                calc
        );

        CustomSubNotificationsFragment2 calc0 = calc.sheet;

        androidx.fragment.app.FragmentManager fm = calc0.j();
        // The transaction uses the manager obtained from calc0, the calculator's sheet.
        androidx.fragment.app.FragmentTransaction txn = StringFormatter.newTransaction(fm, fm);

        txn.setReorderingAllowed(true);
        // Sets the enter and exit animations, plus the reverse pair used when this entry is popped
        // off the back stack.
        txn.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        txn.replace(R.id.custom_sub_notifications_container, frag);
        // Adding the replace to the back stack under this name lets a pop undo it.
        txn.addToBackStack("CustomSubNotificationsFragment");
        txn.commit();
        calc0.tab = SettingsItemBinding.MAIN;

        Dialog dialog2 = this.w0;
        if (dialog2 != null) {
            // Key handling is installed only after the child is committed, and only when w0 is
            // present.
            dialog2.setOnKeyListener(new BackKeyListener(this, 2));
        }
    }
}
