/*
 * Shows a small info dialog. onCreateView inflates the layout into a binding held by a delegate,
 * styles the dialog window and hands the icon's clicks to a ClickHandler; onViewCreated then
 * widens the content container to nearly the full display width. onResume logs a screen_view
 * analytics event each time the dialog comes to the foreground. onSaveInstanceState always writes
 * the auto_dismiss flag and onCreate reads it back, so an instance rebuilt from saved state closes
 * itself instead of showing again.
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

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.databinding.AddIntervalInfoBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class AddIntervalInfoFragment extends DialogFragment {
    /**
     * Property metadata for the binding delegate; entry 0 is passed to every getValue and setValue
     * call so the delegate knows which property it serves.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {CommonUtils.kotlinClassOf(AddIntervalInfoFragment.class, "getBinding()Lcom/garsanor/subx/databinding/AddIntervalInfoBinding;")};
    /**
     * Holds the inflated binding. It is filled in onCreateView, so getBinding6 may only be used
     * from that point on.
     */
    public final AutoClearedValueDelegate binding$delegate = AutoClearedValueKt.autoCleared(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog restored after recreation is closed right away
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddIntervalInfoBinding addIntervalInfoBindingInflate = (AddIntervalInfoBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.add_interval_info, container, false, "inflate(...)");
        kotlin.reflect.KProperty featureFlags = $$delegatedProperties[0];
        this.binding$delegate.setValue(this, featureFlags, addIntervalInfoBindingInflate);
        // getDialog can return null, for example when the fragment is not shown as a dialog. Each
        // window tweak below therefore checks both the dialog and its window, and is skipped
        // quietly if either is missing.
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        Dialog dialog2 = getDialog();
        Window window3;
        if (dialog2 != null && (window3 = dialog2.getWindow()) != null) {
            window3.setDimAmount(0.32f);
        }
        Dialog dialog3 = getDialog();
        Window window4;
        if (dialog3 != null && (window4 = dialog3.getWindow()) != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title bar.
            window4.requestFeature(1);
        }
        Dialog dialog4 = getDialog();
        Window window5;
        WindowManager.LayoutParams attributes = (dialog4 == null || (window5 = dialog4.getWindow()) == null) ? null : window5.getAttributes();
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        getBinding6().iconView.setOnClickListener(new ClickHandler(this, 14));
        return getBinding6().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "AddIntervalInfoFragment", "screen_class", "MainActivity"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The metrics start from the view. When the activity, its window manager and its default
        // display all exist, they are overwritten with the full display's metrics; otherwise the
        // view-based values are used.
        DisplayMetrics displayMetrics = CommonUtils.createDisplayMetrics(view, "view");
        Activity frame = getActivity();
        WindowManager windowManager;
        Display defaultDisplay;
        if (frame != null && (windowManager = frame.getWindowManager()) != null && (defaultDisplay = windowManager.getDefaultDisplay()) != null) {
            defaultDisplay.getMetrics(displayMetrics);
        }
        // The width is the display width minus a fixed margin: a 1080 px wide display with a 96 px
        // margin gives a 984 px wide container.
        int i = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        ViewGroup.LayoutParams layoutParams = getBinding6().container.getLayoutParams();
        layoutParams.width = i;
        getBinding6().container.setLayoutParams(layoutParams);
    }

    public final AddIntervalInfoBinding getBinding6() {
        kotlin.reflect.KProperty featureFlags = $$delegatedProperties[0];
        return (AddIntervalInfoBinding) this.binding$delegate.getValue(this, featureFlags);
    }
}
