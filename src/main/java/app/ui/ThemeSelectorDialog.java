/*
 * Theme picker dialog with system, light and dark choices. onCreateView styles the window, wires
 * the four click listeners, and marks the current choice from AppCompatDelegate's default night
 * mode. saveNightMode stores a chosen mode in shared preferences, and applyThemeChange notifies
 * MainActivity when the choice flips the current light/dark state. Like the registration dialog,
 * it dismisses itself when recreated from saved state, because the listener passed to the
 * constructor is not restored.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import app.databinding.ThemeSelectorBinding;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.advices.CommonUtils;
import app.tasks.TaskAwaiter;
import app.drawer.ActionCallback;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.ViewBindingsKt;

import kotlin.reflect.KProperty;

public final class ThemeSelectorDialog extends androidx.fragment.app.o_2 {

    public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(ThemeSelectorDialog.class, "getBinding()Lcom/garsanor/subx/databinding/ThemeSelectorBinding;")};
    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);

    /**
     * Null whenever the dialog is built through the no-argument constructor.
     */
    public final ActionCallback themeListener;

    public ThemeSelectorDialog() {
        this(null);
    }

    public ThemeSelectorDialog(ActionCallback themeListener) {
        this.themeListener = themeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean autoDismiss = false;
        // onSaveInstanceState always stores true, so a restored instance, which has no
        // themeListener, closes right away.
        if (savedInstanceState != null) {
            autoDismiss = savedInstanceState.getBoolean("auto_dismiss", false);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        ThemeSelectorBinding inflate = ThemeSelectorBinding.inflate(inflater, container, false);
        bindingDelegate.setValue(this, bindingProperties[0], inflate);

        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            window.setDimAmount(0.32f);
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before window
            // content is added.
            window.requestFeature(1);
        }

        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams attrs = null;
        Window window2 = dialog4 != null ? dialog4.getWindow() : null;
        if (window2 != null) {
            attrs = window2.getAttributes();
        }
        if (attrs != null) {
            attrs.windowAnimations = R.style.DialogAnimation;
        }

        // Index 0 is the top icon. Indices 1 to 3 are the system, light and dark cards in that
        // order.
        getBinding().topIcon.setOnClickListener(new ThemeChoiceClickListener(this, 0));
        getBinding().bottomCard.setOnClickListener(new ThemeChoiceClickListener(this, 1));
        getBinding().middleCard.setOnClickListener(new ThemeChoiceClickListener(this, 2));
        getBinding().topCard.setOnClickListener(new ThemeChoiceClickListener(this, 3));

        // -1 and -100 both mean "follow the system"
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        // The bottom card is the system choice.
        getBinding().bottomCard.setSelected(defaultNightMode == -1 || defaultNightMode == -100);
        ImageView imageView = getBinding().themeSelectorSystemCheck;
        ViewBindingsKt.setGone(imageView, defaultNightMode != -1 && defaultNightMode != -100);

        // Mode 1 is MODE_NIGHT_NO and mode 2 is MODE_NIGHT_YES. For example, with mode 2 only the
        // top card is selected, and only its check mark uses the shown state.
        getBinding().middleCard.setSelected(defaultNightMode == 1);
        ImageView imageView2 = getBinding().themeSelectorLightCheck;
        ViewBindingsKt.setGone(imageView2, defaultNightMode != 1);

        getBinding().topCard.setSelected(defaultNightMode == 2);
        ImageView imageView3 = getBinding().themeSelectorDarkCheck;
        ViewBindingsKt.setGone(imageView3, defaultNightMode != 2);

        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = CommonUtils.analyticsBundle("screen_name", "ThemeSelectorFragment",
                "screen_class", "MainActivity");
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics displaymetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = getActivity();
        Display display = null;
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        if (display != null) {
            display.getMetrics(displaymetrics);
        }
        // Same sizing as the registration dialog: display width minus the
        // add_sub_dialog_width_margin dimension.
        int width = displaymetrics.widthPixels - (getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin));
        ViewGroup.LayoutParams layoutParams = getBinding().container.getLayoutParams();
        layoutParams.width = width;
        getBinding().container.setLayoutParams(layoutParams);
    }


    /**
     * Writes to the private preferences file using apply(), so the write finishes in the
     * background. It does not change AppCompatDelegate's mode.
     */
    public final void saveNightMode(int mode) {
        SharedPreferences.Editor edit = requireActivity().getSharedPreferences("SubXSharedPreferences", 0).edit();
        edit.putInt("default_night_mode", mode);
        edit.apply();
    }

    /**
     * Calls markScreenLockResume only when the choice flips the current UI. For example, a dark UI
     * with LIGHT chosen makes the call, while NIGHT chosen in a dark UI, or any other choice,
     * makes no call.
     */
    public final void applyThemeChange(ThemeMode selectedTheme) {
        boolean isDarkMode = ViewBindingsKt.isDarkMode(requireContext());
        if (isDarkMode && selectedTheme == ThemeMode.LIGHT) {
            ((MainActivity) requireActivity()).markScreenLockResume();
        } else if (!isDarkMode && selectedTheme == ThemeMode.NIGHT) {
            ((MainActivity) requireActivity()).markScreenLockResume();
        }
    }

    /**
     * Valid only after onCreateView has stored the binding.
     */
    public final ThemeSelectorBinding getBinding() {
        return (ThemeSelectorBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

}
