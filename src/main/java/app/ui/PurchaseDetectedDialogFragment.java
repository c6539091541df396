/*
 * Dialog shown when a purchase is detected. onCreateView inflates the purchase_detected layout
 * into an auto-cleared binding and styles the dialog window. It wires an activate handler to the
 * icon and a restore handler to the button, then observes the billing lifecycle's
 * purchase-validation and restore statuses. restorePurchase marks the restore status STARTED and
 * asks the lifecycle to restore purchases. If that throws, it reports the error and sets the
 * status to FINISHED. M always saves an auto_dismiss flag, and C calls f0(false, false) when it
 * finds that flag in a saved bundle, so a recreated instance takes that path and a fresh one does
 * not.
 */
package app.ui;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.advices.CommonUtils;
import app.databinding.LoadingButtonBinding;
import app.tasks.TaskAwaiter;
import app.drawer.ActionCallback;
import app.ui.common.AutoClearedValueDelegate;
import kotlin.reflect.KProperty;

public final class PurchaseDetectedDialogFragment extends androidx.fragment.app.o_2 {
   /**
    * Set from the context passed to onAttach. Attaching to a context that is not a
    * FragmentActivity throws ClassCastException there.
    */
   public FragmentActivity host;
   /**
    * Null when the fragment is built through the no-argument constructor.
    */
   public final ActionCallback viewModel;
   /**
    * Assigned in onCreateView. Each read goes through a null check that calls i9.c_2.k0 and then
    * throws, so no later code runs with a null lifecycle.
    */
   public BillingClientLifecycle billingLifecycle;
   public FirebaseAuth auth;
   public final AutoClearedValueDelegate binding;
   public long startTime;
   /**
    * A single property key, index 0, used for every get and set on the binding delegate.
    */
   public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(PurchaseDetectedDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/PurchaseDetectedBinding;")};

   /**
    * Fragments recreated by the framework are built through a public no-argument constructor, and
    * this one passes a null callback.
    */
   public PurchaseDetectedDialogFragment() {
      this((ActionCallback)null);
   }

   public PurchaseDetectedDialogFragment(ActionCallback callback) {
      this.viewModel = callback;
      this.binding = new AutoClearedValueDelegate(this);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.host = (FragmentActivity)context;
   }

   @Override
   public final void C(Bundle savedState) {
      super.C(savedState);
      boolean defaultDismiss = false;
      boolean autoDismiss;
      if (savedState != null) {
         // The flag is only found when M has written it into a saved bundle. A null bundle, as on
         // a first creation, gives false.
         autoDismiss = savedState.getBoolean("auto_dismiss", false);
      } else {
         autoDismiss = false;
      }

      boolean shouldDismiss = defaultDismiss;
      if (autoDismiss) {
         shouldDismiss = true;
      }

      // a dialog restored from saved state is closed right away
      if (shouldDismiss) {
         this.f0(false, false);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      // The binding is stored in the delegate before the window setup and listener wiring, because
      // getBinding24 below reads it back from there.
      LoadingButtonBinding inflated = (LoadingButtonBinding)CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.purchase_detected, container, false, "inflate(...)");
      KProperty property = bindingProperties[0];
      this.binding.setValue(this, property, inflated);
      // Each window step reads w0 again and skips itself when it or its window is null, so a
      // missing dialog only skips styling and does not fail.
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
      Window dialogWindow;
      if (dialog != null) {
         dialogWindow = dialog.getWindow();
      } else {
         dialogWindow = null;
      }

      WindowManager.LayoutParams attributes;
      if (dialogWindow != null) {
         attributes = dialogWindow.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.windowAnimations = R.style.DialogAnimation;
      }

      LoadingButtonBinding activateBinding = this.getBinding24();
      // One listener class serves both buttons: code 0 is attached to the icon here, and code 1 to
      // the restore button below.
      ActivatePurchaseClickListener activateListener = new ActivatePurchaseClickListener(this, 0);
      activateBinding.icon.setOnClickListener(activateListener);
      this.billingLifecycle = ((MainActivity)this.V()).getBillingClientLifecycle();
      this.auth = AuthKt.getAuth(Firebase.INSTANCE);
      ((MainActivity)this.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(null);
      ((MainActivity)this.V()).getBillingClientLifecycle().getLastRestorePurchaseStatus().i(null);
      // Both status values were given i(null) just above, before the observers below are
      // registered.
      LoadingButtonBinding restoreBinding = this.getBinding24();
      ActivatePurchaseClickListener restoreListener = new ActivatePurchaseClickListener(this, 1);
      restoreBinding.button.setOnClickListener(restoreListener);
      BillingClientLifecycle lifecycle = this.billingLifecycle;
      if (lifecycle == null) {
         i9.c_2.k0("billingClientLifecycle");
         throw null;
      }

      androidx.lifecycle.c0_2 purchaseValidationStatus = lifecycle.getLastPurchaseValidationStatus();
      androidx.lifecycle.LifecycleOwner owner = this.s();
      PurchaseStatusHandler purchaseHandler = new PurchaseStatusHandler(this);
      // The purchase-validation status is observed with the owner from s(), through an
      // ObserverAdapter that wraps PurchaseStatusHandler. The restore status below gets the same
      // treatment with RestorePurchaseHandler.
      purchaseValidationStatus.e(owner, new ObserverAdapter(16, (kotlin.jvm.functions.Function1) purchaseHandler));
      BillingClientLifecycle restoreLifecycle = this.billingLifecycle;
      if (restoreLifecycle == null) {
         i9.c_2.k0("billingClientLifecycle");
         throw null;
      }

      androidx.lifecycle.c0_2 restorePurchaseStatus = restoreLifecycle.getLastRestorePurchaseStatus();
      androidx.lifecycle.LifecycleOwner restoreOwner = this.s();
      RestorePurchaseHandler restoreHandler = new RestorePurchaseHandler(this);
      restorePurchaseStatus.e(restoreOwner, new ObserverAdapter(16, (kotlin.jvm.functions.Function1) restoreHandler));
      // Returns the root view e of the stored binding.
      return this.getBinding24().e;
   }

   /**
    * Clears the MainActivity's serviceDialog reference, then sets R_2. The cast throws if V() does
    * not return a MainActivity.
    */
   @Override
   public final void E() {
      ((MainActivity)this.V()).serviceDialog = null;
      this.R_2 = true;
   }

   /**
    * The root view is made focusable in touch mode and given focus before ArrayKeyListener is
    * attached, because a view's OnKeyListener only receives key events while the view has focus.
    * After that, a screen_view analytics event is logged.
    */
   @Override
   public final void L() {
      this.R_2 = true;
      View view = this.T;
      if (view != null) {
         view.setFocusableInTouchMode(true);
      }

      view = this.T;
      if (view != null) {
         view.requestFocus();
      }

      view = this.T;
      if (view != null) {
         view.setOnKeyListener(new ArrayKeyListener(0));
      }

      AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "PurchaseDetectedFragment", "screen_class", "MainActivity"));
   }

   @Override
   public final void M(Bundle outState) {
      super.M(outState);
      // Written as true every time, so the C of any instance restored from this bundle takes the
      // f0 path.
      outState.putBoolean("auto_dismiss", true);
   }

   @Override
   public final void P(View view) {
      // The metrics start from CommonUtils.displayMetricsOf and are overwritten with the default
      // display's metrics only when an activity, its window manager and its display are all
      // present.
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

      // The layout width is the screen width minus a fixed margin. For example, 1080 px minus a 96
      // px margin gives 984 px.
      int width = metrics.widthPixels - this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
      ViewGroup.LayoutParams layoutParams = this.getBinding24().layout.getLayoutParams();
      layoutParams.width = width;
      this.getBinding24().layout.setLayoutParams(layoutParams);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedState) {
      Dialog dialog = super.onCreateDialog(savedState);
      // A dialog that is not cancelable does not close on the back key or on a touch outside it.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }

   @Override
   public final void k0(FragmentManager manager, String tag) {
      // Any exception from the parent k0 is swallowed, so callers of k0 never see it.
      try {
         super.k0(manager, tag);
      } catch (Exception ignored) {
      }

   }

   /**
    * Reads the binding stored in onCreateView through the delegate, with the same property key.
    */
   public final LoadingButtonBinding getBinding24() {
      KProperty property = bindingProperties[0];
      return (LoadingButtonBinding)this.binding.getValue(this, property);
   }

   /**
    * STARTED is set before restorePurchases is called, so observers see the attempt begin. If
    * anything in the try throws, the exception is sent to Crashlytics, a
    * restore_purchase_unavailable event is logged, and the status is set to FINISHED so that it
    * does not stay STARTED.
    */
   public final void restorePurchase() {
      try {
         BillingClientLifecycle lifecycle = this.billingLifecycle;
         if (lifecycle == null) {
            i9.c_2.k0("billingClientLifecycle");
            throw null;
         }

         lifecycle.getLastRestorePurchaseStatus().i(BillingClientLifecycle.RestorePurchaseStatus.STARTED);
         BillingClientLifecycle restoreLifecycle = this.billingLifecycle;
         if (restoreLifecycle == null) {
            i9.c_2.k0("billingClientLifecycle");
            throw null;
         }

         restoreLifecycle.restorePurchases();
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().setUserId("");
         FirebaseCrashlytics.getInstance().recordException(e);
         AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("restore_purchase_unavailable", (new ParametersBuilder()).getBundle());
         BillingClientLifecycle lifecycle = this.billingLifecycle;
         if (lifecycle == null) {
            i9.c_2.k0("billingClientLifecycle");
            throw null;
         }

         lifecycle.getLastRestorePurchaseStatus().i(BillingClientLifecycle.RestorePurchaseStatus.FINISHED);
      }
   }
}
