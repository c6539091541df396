/*
 * Dismiss callback for a subscription options sheet: it clears the owner's
 * optionsCallback.selected flag, then forwards the dismiss to the sheet's own
 * DialogFragment.onDismiss. Both values of kind take the same path. The this$0 and
 * $optionsBottomSheet checks throw before any change if owner or sheet is null.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.checks.Checks;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final InputDebounceState owner;
   public final SubscriptionOptionsSheet sheet;
   public final int kind;

   public DismissListener(int kind, InputDebounceState owner, SubscriptionOptionsSheet sheet) {
      this.kind = kind;
      this.owner = owner;
      this.sheet = sheet;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int k = kind;
      DialogFragment optionsBottomSheet = this.sheet;
      InputDebounceState listener = this.owner;
      // Because selected is cleared before the call is forwarded, the flag is already false when
      // the sheet's dismiss handling runs.
      switch (k) {
         case 0:
            Checks.paramNotNull(listener, "this$0");
            Checks.paramNotNull(optionsBottomSheet, "$optionsBottomSheet");
            listener.optionsCallback.selected = false;
            optionsBottomSheet.onDismiss(dialog);
            return;
         default:
            Checks.paramNotNull(listener, "this$0");
            Checks.paramNotNull(optionsBottomSheet, "$optionsBottomSheet");
            listener.optionsCallback.selected = false;
            optionsBottomSheet.onDismiss(dialog);
            return;
      }
   }
}
