/*
 * Shows a dialog for a billing cycle type passed in at construction, and wires three clickable
 * views to one listener class, each given its own index. onCreateView inflates the layout and
 * stores the binding in an auto-cleared delegate, which getBinding reads back. It then styles the
 * dialog window, binds cycleType and attaches the click listeners. P later sizes the content to
 * the display width. A fragment recreated by the framework goes through the no-argument
 * constructor and gets neither value, so onSaveInstanceState marks the bundle and onCreate calls
 * f0(false, false) when it finds that mark.
 */
package app.ui2;

import androidx.fragment.app.DialogFragment;
import app.advices.CommonUtils;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import app.databinding.CustomSubCycleTypesBinding;
import androidx.fragment.app.o_2;
import com.garsanor.subx.vo.BillingDateType;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.reflect.KProperty;
import app.ui.common.AutoClearedValueKt;

public final class CustomSubCycleTypesDialog extends o_2 {

    /**
     * Written into the binding's subscription field in onCreateView; null when the no-argument
     * constructor was used.
     */
    public final BillingDateType cycleType;

    public final CustomSubViewBinder listener;

    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * The only property descriptor, used as the key for every get and set on bindingDelegate, so
     * onCreateView and getBinding must both use entry 0.
     */
    public static final KProperty[] delegatedProperties = {CommonUtils.kotlinClassOf(CustomSubCycleTypesDialog.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubCycleTypesBinding;")};

    public CustomSubCycleTypesDialog() {
        // Lets the framework recreate the fragment; both fields stay null in that case.
        this(null, null);
    }
    public CustomSubCycleTypesDialog(BillingDateType cycleType, CustomSubViewBinder listener) {
        this.cycleType = cycleType;
        this.listener = listener;
        // Created empty per instance; onCreateView must store a binding before getBinding is
        // called.
        this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
    }

    @Override
    public final void onResume() {
        // super.onResume() sets mCalled, as required. The fragment manager checks
        // this flag once onResume returns.
        super.onResume();
        // Runs on every resume, so coming back to the dialog logs the screen again.
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubCycleTypesFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        CustomSubCycleTypesBinding binding = (CustomSubCycleTypesBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.custom_sub_cycle_types, container, false, "inflate(...)");
        // Set up binding as auto-cleared
        KProperty property = delegatedProperties[0];
        bindingDelegate.setValue(this, property, binding);
        // Each window tweak re-reads the dialog field and checks it and its window for null,
        // skipping that tweak quietly when either is missing.
        android.app.Dialog dialog = w0;
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }

        android.app.Dialog dialog2 = w0;
        if (dialog2 != null) {
            android.view.Window window = dialog2.getWindow();
            if (window != null) {
                window.setDimAmount(0.32f);
            }
        }

        android.app.Dialog dialog3 = w0;
        if (dialog3 != null) {
            android.view.Window window = dialog3.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }

        android.app.Dialog dialog4 = w0;
        android.view.Window window4;
        android.view.WindowManager.LayoutParams attrs;

        // The assignment inside the condition fetches the window only when a dialog exists;
        // otherwise attrs stays null and no animation style is set.
        if (dialog4 != null && (window4 = dialog4.getWindow()) != null) {
            attrs = window4.getAttributes();
        } else {
            attrs = null;
        }

        if (attrs != null) {
            attrs.windowAnimations = R.style.DialogAnimation;
        }

        // Bind the cycle type and schedule a rebind
        CustomSubCycleTypesBinding bindingImpl = this.getBinding();
        bindingImpl.subscription = this.cycleType;
        // The dirty bit is set under the binding's own lock before the change is notified;
        // requestRebind schedules the redraw instead of applying it at once.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.requestRebind();
        // Indexes 0, 1 and 2 tell the shared listener class which view was clicked: icon, end card
        // or start card.
        this.getBinding().icon.setOnClickListener(new DialogButtonClickListener(this, 0));
        this.getBinding().cardEnd.setOnClickListener(new DialogButtonClickListener(this, 1));
        this.getBinding().cardStart.setOnClickListener(new DialogButtonClickListener(this, 2));
        return this.getBinding().getRoot();
    }

    @Override
    public final void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always written, so every saved state carries the flag that onCreate checks.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a restored instance reaches this check, because a first creation gets a null
            // bundle.
            if (savedInstanceState.getBoolean("auto_dismiss", false)) {
                this.f0(false, false);
            }
        }

    }

    @Override
    public final void P(android.view.View view) {
        // The metrics taken from the view are overwritten with the default display's metrics only
        // when the activity, window manager and display are all present.
        android.util.DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        android.app.Activity activity = this.getActivity();
        if (activity != null) {
            android.view.WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                final android.view.Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
        }

        // Dialog width is the screen width minus the side margins
        int width = displayMetrics.widthPixels - this.getResources()
                .getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        android.view.ViewGroup.LayoutParams layoutParams = this.getBinding().content.getLayoutParams();
        // Example: a 1080-pixel-wide display and a 64-pixel margin dimension give a content width
        // of 1016 pixels; the params are set back so the new width takes effect.
        layoutParams.width = width;
        this.getBinding().content.setLayoutParams(layoutParams);
    }

    public final CustomSubCycleTypesBinding getBinding() {
        KProperty property = delegatedProperties[0];
        // Casts whatever the delegate holds, which is only ever the binding stored in
        // onCreateView.
        return (CustomSubCycleTypesBinding) this.bindingDelegate.getValue(this, property);
    }
}
