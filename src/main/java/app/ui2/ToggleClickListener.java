/*
 * Click listener shared by two buttons of the add-payment-method screen. Id 0 calls onAddSelected
 * and any other id calls onManageSelected. Both paths do nothing when the fragment's isRapidClick
 * reports true, which filters out repeated taps.
 */
package app.ui2;

import android.view.View;

import app.checks.Checks;
import kotlin.reflect.KProperty;

public final class ToggleClickListener implements View.OnClickListener {
   public final int classId;
   public final ToggleCallbacks callbacks;
   public final AddPaymentMethodFragment fragment;

   /**
    * The id picks the action at click time. The fragment and callbacks must be non-null, or
    * checkParameter throws.
    */
   public ToggleClickListener(AddPaymentMethodFragment addPaymentMethodFragment, ToggleCallbacks toggleCallbacks, int n) {
      this.classId = n;
      this.fragment = addPaymentMethodFragment;
      this.callbacks = toggleCallbacks;
   }

   @Override
   public final void onClick(View view) {
      int n = this.classId;
      ToggleCallbacks toggleCallbacks = this.callbacks;
      AddPaymentMethodFragment addPaymentMethodFragment = this.fragment;
      switch (n) {
         case 0: {
            Checks.checkParameter(addPaymentMethodFragment, "this$0");
            Checks.checkParameter(toggleCallbacks, "this$1");
            KProperty[] featureFlagsArray = AddPaymentMethodFragment.bindingProperties;
            // A click flagged as rapid is dropped without calling the callback.
            if (addPaymentMethodFragment.isRapidClick()) break;
            toggleCallbacks.onAddSelected();
            break;
         }
         default: {
            Checks.checkParameter(addPaymentMethodFragment, "this$0");
            Checks.checkParameter(toggleCallbacks, "this$1");
            KProperty[] featureFlagsArray = AddPaymentMethodFragment.bindingProperties;
            if (addPaymentMethodFragment.isRapidClick()) break;
            // Any id other than 0 reaches this branch.
            toggleCallbacks.onManageSelected();
         }
      }
   }
}
