/*
 * Dialog that hosts the sign-in steps inside a child container. onCreateView inflates
 * sign_in_fragment, requires the sign_in_container frame, stores both in an auto-cleared binding
 * and styles the window. P uses the SignInNavigator to place a SignInProvidersFragment in that
 * container, with slide animations and a back-stack entry. N sizes the frame to the screen width
 * minus a margin and to a fixed height. E changes the purchase-validation status from
 * SIGN_IN_REQUESTED to FINISHED. C and M share the same auto_dismiss flag handling as the purchase
 * dialog, so a recreated instance calls f0(false, false).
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

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.advices.CommonUtils;
import app.databinding.LinearFrameHolder3;
import app.tasks.TaskAwaiter;
import app.drawer.ActionCallback;
import app.subscription2.SnackbarHelper;
import app.ui.common.AutoClearedValueDelegate;
import util.StringFormatter;
import app.util.ViewFinder;
import kotlin.reflect.KProperty;

public final class SignInDialogFragment extends androidx.fragment.app.o_2 {
   public final ActionCallback viewModel;
   public final SnackbarHelper navigator;
   public final AutoClearedValueDelegate binding;
   /**
    * Starts at PROVIDERS and is set to PROVIDERS again when P shows the providers step.
    */
   public LoginMode currentStep;
   /**
    * Built with this fragment as its host, and P reaches the child fragment manager and the
    * callbacks through that host.
    */
   public final SignInNavigator stepController;
   /**
    * Cleared in C after the saved-state check.
    */
   public boolean dismissPending;
   public static final KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(SignInDialogFragment.class, "getBinding()Lcom/garsanor/subx/databinding/SignInFragmentBinding;")};

   public SignInDialogFragment() {
      // With defaults 3, the lowest bit is set, so the callback passed on is null. The snackbar
      // helper is always null on this path.
      this(null, 3);
   }

   public SignInDialogFragment(ActionCallback callback, int defaults) {
      // Bit 1 of defaults replaces the callback with null. For example, defaults 3 gives 3 & 1 =
      // 1, so the callback is null, while defaults 0 keeps the caller's callback.
      this((defaults & 1) != 0 ? null : callback, (SnackbarHelper)null);
   }

   public SignInDialogFragment(ActionCallback callback, SnackbarHelper snackbarHelper) {
      this.viewModel = callback;
      this.navigator = snackbarHelper;
      this.binding = new AutoClearedValueDelegate(this);
      this.currentStep = LoginMode.PROVIDERS;
      this.stepController = new SignInNavigator(this);
   }

   @Override
   public final void C(Bundle savedState) {
      super.C(savedState);
      boolean defaultDismiss = false;
      boolean autoDismiss;
      if (savedState != null) {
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

      this.dismissPending = false;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      View view = inflater.inflate(R.layout.sign_in_fragment, container, false);
      LinearLayout root = (LinearLayout)view;
      // If the container is missing, a NullPointerException is thrown whose message includes the
      // resource name of the missing id.
      FrameLayout signInContainer = (FrameLayout)ViewFinder.findChildView(view, R.id.sign_in_container);
      if (signInContainer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sign_in_container)));
      } else {
         LinearFrameHolder3 holder = new LinearFrameHolder3(root, signInContainer);
         KProperty[] properties = bindingProperties;
         KProperty property = properties[0];
         AutoClearedValueDelegate delegate = this.binding;
         delegate.setValue(this, property, holder);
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

         // Returns the root LinearLayout, read back through the delegate.
         return ((LinearFrameHolder3)delegate.getValue(this, properties[0])).root;
      }
   }

   @Override
   public final void E() {
      try {
         // The status is changed only when it is SIGN_IN_REQUESTED, and any other status is left
         // alone. Any exception, including a failed MainActivity cast, is swallowed so that R_2 is
         // still set.
         if (((MainActivity)this.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().d() == BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED) {
            ((MainActivity)this.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.FINISHED);
         }
      } catch (Exception ignored) {
      }

      this.R_2 = true;
   }

   @Override
   public final void L() {
      this.R_2 = true;
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "SignInDialogFragment", "screen_class", "MainActivity"));
   }

   @Override
   public final void M(Bundle outState) {
      super.M(outState);
      outState.putBoolean("auto_dismiss", true);
   }

   @Override
   public final void N() {
      super.N();
      DisplayMetrics metrics = new DisplayMetrics();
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

      // The width is the screen width minus the same margin dimension as the purchase dialog, for
      // example 1080 px minus 96 px gives 984 px. The height is a fixed dimension that does not
      // depend on the screen.
      int width = metrics.widthPixels - this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
      int height = this.n().getDimensionPixelSize(R.dimen.sign_in_dialog_height);
      KProperty[] properties = bindingProperties;
      KProperty property = properties[0];
      AutoClearedValueDelegate delegate = this.binding;
      // The frame's existing layout params are changed in place and then set again, so the frame
      // takes the new size.
      ViewGroup.LayoutParams layoutParams = ((LinearFrameHolder3)delegate.getValue(this, property)).frame.getLayoutParams();
      layoutParams.height = height;
      layoutParams.width = width;
      ((LinearFrameHolder3)delegate.getValue(this, properties[0])).frame.setLayoutParams(layoutParams);
   }

   @Override
   public final void P(View view) {
      SignInNavigator controller = this.stepController;
      SignInDialogFragment host = controller.host;
      FragmentManager manager = host.j();
      androidx.fragment.app.FragmentTransaction transaction = StringFormatter.newTransaction(manager, manager);
      // The four animations are, in order, enter, exit, pop-enter and pop-exit: steps slide in
      // from the right, and going back slides them in from the left.
      transaction.setReorderingAllowed(true);
      transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
      ActionCallback callback = host.viewModel;
      i9.c_2.p(callback);
      SnackbarHelper snackbarHelper = host.navigator;
      transaction.replace(R.id.sign_in_container, new SignInProvidersFragment(callback, controller, snackbarHelper));
      // The providers step is added to the back stack under its class name, so it can be found or
      // popped by that name.
      transaction.addToBackStack("SignInProvidersFragment");
      transaction.commit();
      host.currentStep = LoginMode.PROVIDERS;
      Dialog dialog = this.w0;
      if (dialog != null) {
         // Key events on the dialog go to DialogBackKeyListener with code 4. This is set after the
         // first step has been committed.
         dialog.setOnKeyListener(new DialogBackKeyListener(this, 4));
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedState) {
      Dialog dialog = super.onCreateDialog(savedState);
      // Not cancelable, so neither the back key nor a touch outside closes the dialog by default.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }
}
