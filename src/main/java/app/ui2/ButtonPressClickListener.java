/*
 * Lets another view trigger one of two buttons on a CustomIncomeFragment. Action 0 targets
 * primaryButton and any other value targets secondaryButton. In both branches the button is marked
 * pressed, clicked through performClick so that its own click listener runs, and then unpressed.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ButtonPressClickListener implements View.OnClickListener {
   public final int action;
   public final CustomIncomeFragment fragment;

   public ButtonPressClickListener(CustomIncomeFragment customIncomeFragment, int i) {
      this.action = i;
      this.fragment = customIncomeFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      CustomIncomeFragment customIncomeFragment = this.fragment;
      switch (i) {
         case 0:
            KProperty[] properties = CustomIncomeFragment.propertyRefs;
            Intrinsics.checkNotNullParameter(customIncomeFragment, "this$0");
            // performClick runs synchronously, so the pressed flag is set only for the length of
            // that call and is cleared again before onClick returns.
            customIncomeFragment.getBinding().primaryButton.setPressed(true);
            customIncomeFragment.getBinding().primaryButton.performClick();
            customIncomeFragment.getBinding().primaryButton.setPressed(false);
            return;
         default:
            KProperty[] properties2 = CustomIncomeFragment.propertyRefs;
            Intrinsics.checkNotNullParameter(customIncomeFragment, "this$0");
            customIncomeFragment.getBinding().secondaryButton.setPressed(true);
            customIncomeFragment.getBinding().secondaryButton.performClick();
            customIncomeFragment.getBinding().secondaryButton.setPressed(false);
            return;
      }
   }
}
