/*
 * Shows a dialog for choosing a subscription's cancellation policy. onCreateView inflates the
 * binding, styles the dialog window, pushes the current policy into the binding and attaches
 * CancelPolicyClickListener to three views, which report the choice to policyListener and dismiss.
 * P sizes the root layout to the display width less a margin, and L logs a screen view.
 * onSaveInstanceState and onCreate work as a pair through the auto_dismiss flag.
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

import com.garsanor.subx.R;
import app.databinding.CancellationPoliciesBinding;
import com.garsanor.subx.databinding.CustomSubCancellationPoliciesBinding;
import com.garsanor.subx.vo.CancellationPolicy;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.AutoClearedValueKt;
import kotlin.reflect.KProperty;

public final class CancellationPoliciesFragment extends androidx.fragment.app.o_2 {
   /**
    * Holds the single property reference used as the key for reading and writing the binding
    * through bindingDelegate. getBinding and onCreateView both use entry 0.
    */
   public static final KProperty[] propertyRefs = new KProperty[]{CommonUtils.kotlinClassOf(CancellationPoliciesFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubCancellationPoliciesBinding;")};
   public final CancellationPolicy cancellationType;
   public final CustomSubViewBinder policyListener;
   public final AutoClearedValueDelegate bindingDelegate;

   public CancellationPoliciesFragment() {
      // The no-argument form leaves cancellationType and policyListener null. The binding then
      // gets a null policy, and the policy click branches throw.
      this((CancellationPolicy)null, (CustomSubViewBinder)null);
   }

   public CancellationPoliciesFragment(CancellationPolicy cancellationType, CustomSubViewBinder policyListener) {
      this.cancellationType = cancellationType;
      this.policyListener = policyListener;
      this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
   }

   public final CustomSubCancellationPoliciesBinding getBinding() {
      KProperty property = propertyRefs[0];
      // Returns whatever onCreateView last stored through the auto-cleared delegate.
      return (CustomSubCancellationPoliciesBinding)this.bindingDelegate.getValue(this, property);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      boolean autoDismiss;
      // The flag is present only when onSaveInstanceState wrote it. A fresh start has no bundle,
      // so autoDismiss stays false.
      if (bundle != null && bundle.getBoolean("auto_dismiss", false)) {
         autoDismiss = true;
      } else {
         autoDismiss = false;
      }

      // A dialog recreated from saved state is closed instead of shown again.
      if (autoDismiss) {
         this.f0(false, false);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      CustomSubCancellationPoliciesBinding inflated = (CustomSubCancellationPoliciesBinding)CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.custom_sub_cancellation_policies, group, false, "inflate(...)");
      KProperty property = propertyRefs[0];
      this.bindingDelegate.setValue(this, property, inflated);
      // Each window change below is skipped when w0 or its Window is null, so the layout is still
      // inflated and returned without a Dialog.
      Dialog dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
         }
      }

      dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setDimAmount(0.32F);
         }
      }

      dialog = this.w0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.requestFeature(1);
         }
      }

      dialog = this.w0;
      WindowManager.LayoutParams attributes;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            attributes = window.getAttributes();
         } else {
            attributes = null;
         }
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.windowAnimations = R.style.DialogAnimation;
      }

      CustomSubCancellationPoliciesBinding binding = this.getBinding();
      CancellationPolicy policy = this.cancellationType;
      // The cast requires the binding to be a CancellationPoliciesBinding. The policy field is
      // written first, and dirty bit 1 is then set inside a block synchronized on that same
      // binding object.
      CancellationPoliciesBinding bindingImpl = (CancellationPoliciesBinding)binding;
      bindingImpl.mSubscription = policy;
      synchronized(bindingImpl) {
         bindingImpl.mDirtyFlags |= 1L;
      }

      bindingImpl.b(14);
      bindingImpl.m();
      // Tags 0, 1 and 2 select dismiss-only, ON_CANCELLATION_DAY and ON_END_OF_CYCLE in
      // CancelPolicyClickListener.
      this.getBinding().trailingIcon.setOnClickListener(new CancelPolicyClickListener(this, 0));
      this.getBinding().cardView.setOnClickListener(new CancelPolicyClickListener(this, 1));
      this.getBinding().secondaryCard.setOnClickListener(new CancelPolicyClickListener(this, 2));
      return this.getBinding().e;
   }

   @Override
   public final void L() {
      this.R_2 = true;
      // Each run sets R_2 and logs a screen_view event that names this dialog
      // CustomSubCancellationPoliciesFragment with MainActivity as its class.
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "CustomSubCancellationPoliciesFragment", "screen_class", "MainActivity"));
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // Every saved state carries this flag, so any recreation after a save takes the f0 call in
      // onCreate.
      bundle.putBoolean("auto_dismiss", true);
   }

   @Override
   public final void P(View view) {
      // Starts from the metrics CommonUtils derives from the view. These are replaced by the
      // default display's metrics when i() returns an Activity whose WindowManager and display are
      // both available.
      DisplayMetrics metrics = CommonUtils.displayMetricsOf(view, "view");
      Activity activity = this.i();
      if (activity != null) {
         WindowManager windowManager = activity.getWindowManager();
         if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
               display.getMetrics(metrics);
            }
         }
      }

      // For example, a 1080 px wide display with a 96 px margin dimension gives a root layout 984
      // px wide.
      int width = metrics.widthPixels - this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
      ViewGroup.LayoutParams layoutParams = this.getBinding().rootLayout.getLayoutParams();
      layoutParams.width = width;
      this.getBinding().rootLayout.setLayoutParams(layoutParams);
   }
}
