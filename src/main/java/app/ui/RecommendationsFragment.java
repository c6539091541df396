/*
 * Shows a recommendations dialog with a primary and a secondary button, both handled by
 * DialogClickListener6 along with this fragment. onCreateView inflates and stores the binding,
 * then styles the dialog window. onViewCreated sizes the content to the screen width, and onResume
 * logs a screen view. The fragment marks its saved state so that any restored copy dismisses
 * itself in onCreate instead of showing again.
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

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.DialogFragment;
import app.advices.CommonUtils;
import app.databinding.RecommendationsBinding;
import app.tasks.TaskAwaiter;
import app.drawer.ActionCallback;
import app.ui.common.AutoClearedValueDelegate;
import kotlin.reflect.KProperty;

public final class RecommendationsFragment extends androidx.fragment.app.o_2 {

    /**
     * Callback passed in by whoever shows the dialog. It is null when the fragment is built
     * through the no-argument constructor, which is how the system recreates fragments.
     */
    public final ActionCallback state;

    /** The same callback, as the button listeners read it. */
    public final ActionCallback presenter;

    /**
     * Single property reference used as the key when the binding is stored in and read from
     * bindingDelegate.
     */
    public static final KProperty[] propertyRefs = {CommonUtils.kotlinClassOf(RecommendationsFragment.class, "getBinding()Lcom/garsanor/subx/databinding/RecommendationsBinding;")};

    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);

    public RecommendationsFragment() {
        // Leaves both callback fields null; the auto_dismiss flag then keeps such a restored
        // instance from staying on screen.
        this(null);
    }

    public RecommendationsFragment(ActionCallback actionCallback) {
        this.state = actionCallback;
        this.presenter = actionCallback;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A dialog restored from saved state is closed right away
        if (bundle != null ? bundle.getBoolean("auto_dismiss", false) : false) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Window window;
        WindowManager.LayoutParams attributes;
        Window window2;
        Window window3;
        Window window4;
        RecommendationsBinding binding = (RecommendationsBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.recommendations, container, false, "inflate(...)");
        // The binding has to be stored before getBinding is used below, because getBinding only
        // reads it back from the delegate.
        bindingDelegate.setValue(this, propertyRefs[0], binding);
        Dialog dialog5 = getDialog();
        if (dialog5 != null && (window4 = dialog5.getWindow()) != null) {
            window4.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        Dialog dialog6 = getDialog();
        if (dialog6 != null && (window3 = dialog6.getWindow()) != null) {
            window3.setDimAmount(0.32f);
        }
        Dialog dialog7 = getDialog();
        if (dialog7 != null && (window2 = dialog7.getWindow()) != null) {
            // Removes the title bar (feature 1 is the standard no-title feature). A window feature
            // has to be requested before the dialog's content is installed, which is why this runs
            // while the view is still being created.
            window2.requestFeature(1);
        }
        Dialog dialog8 = getDialog();
        if (dialog8 != null && (window = dialog8.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // attributes is null when there is no dialog or no window, and then the animation
            // style is skipped.
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        getBinding().primaryButton.setOnClickListener(new DialogClickListener6(this, 0));
        getBinding().secondaryButton.setOnClickListener(new DialogClickListener6(this, 1));
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Firebase firebase = Firebase.INSTANCE;
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(firebase);
        Bundle analyticsBundle = CommonUtils.analyticsBundle("screen_name", "RecommendationsFragment", "screen_class", "MainActivity");
        firebaseAnalytics.logEvent("screen_view", analyticsBundle);
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Set on every save, so any instance restored from this bundle dismisses itself in
        // onCreate.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Starts from the view's display metrics. They are overwritten with the activity's default
        // display metrics when an activity, a window manager and a display are all present.
        DisplayMetrics displayMetricsOf = CommonUtils.displayMetricsOf(view, "view");
        Activity activity2 = getActivity();
        if (activity2 != null) {
            WindowManager windowManager = activity2.getWindowManager();
            if (windowManager != null) {
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetricsOf);
                }
            }
        }
        // Dialog width is the screen width minus a fixed margin
        int i = displayMetricsOf.widthPixels - getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        // Example: a screen 1080 px wide with a 96 px margin gives content 984 px wide.
        ViewGroup.LayoutParams layoutParams = getBinding().dialogContent.getLayoutParams();
        layoutParams.width = i;
        getBinding().dialogContent.setLayoutParams(layoutParams);
    }

    /**
     * Returns the binding stored in onCreateView under propertyRefs[0]; the cast assumes nothing
     * else is stored under that key.
     */
    public final RecommendationsBinding getBinding() {
        KProperty property = propertyRefs[0];
        AutoClearedValueDelegate delegate = bindingDelegate;
        RecommendationsBinding binding = (RecommendationsBinding) delegate.getValue(this, property);
        return binding;
    }
}
