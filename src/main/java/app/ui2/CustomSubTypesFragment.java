/*
 * Shows a dialog that presents one SubscriptionKind, binds the kind into its layout and offers
 * three click targets. The constructor stores the kind and two listeners. onCreateView inflates
 * the layout, styles the window, binds the kind and gives the info icon, secondary card and
 * primary card a DialogButtonListener2 each with codes 0, 1 and 2. P then widens the root layout
 * to the screen width minus a margin. A dialog recreated from saved state closes itself in C,
 * because its constructor fields come back null.
 */
package app.ui2;

import android.app.Activity;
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
import app.databinding.CustomSubTypesBinding;
import app.ui.common.AutoClearedValueDelegate;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionKind;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.ui.common.AutoClearedValueKt;

public final class CustomSubTypesFragment extends androidx.fragment.app.o_2 {
    /**
     * Null, like the two listeners, when the framework recreates the fragment through the no-arg
     * constructor.
     */
    public final SubscriptionKind subType;

    public final CustomSubViewBinder intervalListener;

    public final CustomIncomeRenderer typeListener;

    public final AutoClearedValueDelegate binding;

    public CustomSubTypesFragment(SubscriptionKind subType, CustomSubViewBinder intervalListener, CustomIncomeRenderer typeListener) {

        this.subType = subType;
        this.intervalListener = intervalListener;
        this.typeListener = typeListener;
        this.binding = AutoClearedValueKt.autoCleared(this);
    }

    public CustomSubTypesFragment() {
        this(null, null, null);
    }

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // The flag exists only in Bundles written by onSaveInstanceState below, so a fresh show
        // with a null Bundle stays open.
        boolean onRestore = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);
        if (onRestore) {
            // Close the dialog when it is recreated from saved state
            f0(false, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored in the delegate under bindingProperties[0] before any getBinding
        // call, and getBinding reads it back by that key.
        CustomSubTypesBinding bindingRef = (CustomSubTypesBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.custom_sub_types, container, false, "inflate(...)");
        binding.setValue(this, bindingProperties[0], bindingRef);
        // Every window step repeats the null checks on w0 and its window, so when either is null
        // the dialog keeps its default styling.
        if (w0 != null && w0.getWindow() != null) {
            w0.getWindow().setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        if (w0 != null && w0.getWindow() != null) {
            // Setting number for dimming fragment background
            // Value ranges from 0.0 (no dim) to 1.0 (full dim)
            w0.getWindow().setDimAmount(0.32F);
        }
        if (w0 != null && w0.getWindow() != null) {
            w0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        WindowManager.LayoutParams wlp = null;
        if (w0 != null && w0.getWindow() != null) wlp = w0.getWindow().getAttributes();
        if (wlp != null) wlp.windowAnimations = R.style.DialogAnimation;
        // item is set from subType, then bit 1 is ORed into dirtyFlags under the binding's lock,
        // and only after that are b(78) and m() called.
        CustomSubTypesBinding binding = getBinding();
        binding.item = subType;
        synchronized(binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.b(78);
        binding.m();
        // All three listeners get this fragment plus a distinct code (0, 1 or 2), so one listener
        // class can tell which control was tapped.
        getBinding().infoIcon.setOnClickListener(new DialogButtonListener2(this, 0));
        getBinding().secondaryCard.setOnClickListener(new DialogButtonListener2(this, 1));
        getBinding().primaryCard.setOnClickListener(new DialogButtonListener2(this, 2));
        return getBinding().e;
    }

    @Override
    public void L() {
        // Flag the lifecycle callback as handled
        R_2 = true;
        // Logs a screen_view event each time L runs, with this fragment's name and MainActivity as
        // the screen class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle(
                "screen_name", "CustomSubTypesFragment",
                "screen_class", "MainActivity"
        ));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // C reads this flag when the fragment is recreated and closes the restored dialog.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public void P(View view) {
        // The view's metrics are overwritten with the default display's only when the activity,
        // its window manager and the display are all present.
        DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager manager = activity.getWindowManager();
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
        }

        int screenWidth = displayMetrics.widthPixels;

        // Size the dialog to the screen width minus a margin
        final int WIDTH_MARGIN = getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        // Example: a 1080 px wide screen with an 80 px margin gives a root width of 1000. The
        // height is left as laid out.
        screenWidth -= WIDTH_MARGIN;
        ViewGroup.LayoutParams layoutParams = this.getBinding().layoutRoot.getLayoutParams();
        layoutParams.width = screenWidth;
        this.getBinding().layoutRoot.setLayoutParams(layoutParams);
    }

    public final CustomSubTypesBinding getBinding() {
        return (CustomSubTypesBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Key passed to the delegate by both setValue in onCreateView and getValue in getBinding.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {
            CommonUtils.propertyReference(CustomSubTypesFragment.class,
                    "getBinding()Lcom/garsanor/subx/databinding/CustomSubTypesBinding;")
    };
}
