/*
 * Click listener shared by two buttons of the custom cycle period screen, told apart by classId.
 * Id 0 returns the enclosing dialog to its periods page. Any other id sends the chosen interval
 * and period count to whichever of the two receivers is set, then dismisses the dialog through the
 * fragment's dismisser.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.vo.RecurrenceInterval;

import app.checks.Checks;
import kotlin.reflect.KProperty;

public final class CustomCycleClickListener implements View.OnClickListener {
   public final int classId;
   public final CustomCyclePeriodFragment fragment;

   /**
    * The fragment supplies all the state read on click: dismisser, listener, callback, cycle and
    * periodCount.
    */
   public CustomCycleClickListener(CustomCyclePeriodFragment customCyclePeriodFragment, int n) {
      this.classId = n;
      this.fragment = customCyclePeriodFragment;
   }

   @Override
   public final void onClick(View view) {
      int n = this.classId;
      CustomCyclePeriodFragment customCyclePeriodFragment = this.fragment;
      switch (n) {
         case 0: {
            KProperty[] featureFlagsArray = CustomCyclePeriodFragment.bindingProperties;
            Checks.checkParameter(customCyclePeriodFragment, "this$0");
            DialogDismisser containerCallbacks = customCyclePeriodFragment.dismisser;
            // The dismisser must be set, or checkNotNull throws before navigating.
            Checks.checkNotNull(containerCallbacks);
            CustomSubCycleDialogFragment customSubCycleDialogFragment = containerCallbacks.fragment;
            // With flags 0, the back stack is popped down to the named entry, which stays on top.
            // The current tab is then set to match.
            customSubCycleDialogFragment.getChildFragmentManager().popBackStack("CustomSubCyclePeriodsFragment", 0);
            customSubCycleDialogFragment.currentTab = SubCyclePage.PERIODS;
            return;
         }
         default: {
            KProperty[] featureFlagsArray = CustomCyclePeriodFragment.bindingProperties;
            Checks.checkParameter(customCyclePeriodFragment, "this$0");
            CustomSubViewBinder customSubViewBinder = customCyclePeriodFragment.listener;
            if (customSubViewBinder != null) {
               RecurrenceInterval cycle = customCyclePeriodFragment.cycle;
               // If no cycle was picked, the interval falls back to MONTHLY.
               RecurrenceInterval interval = cycle == null ? RecurrenceInterval.MONTHLY : cycle;
               int count = customCyclePeriodFragment.periodCount;
               // A count of 2 or more marks a multiple and is passed through. For example, 3 gives
               // (true, 3), while 1 or 0 gives (false, 0).
               customSubViewBinder.setBillingCycle(interval, count >= 2, count < 2 ? 0 : count);
            }
            CustomIncomeRenderer customIncomeRenderer = customCyclePeriodFragment.callback;
            if (customIncomeRenderer != null) {
               RecurrenceInterval cycle = customCyclePeriodFragment.cycle;
               RecurrenceInterval interval = cycle == null ? RecurrenceInterval.MONTHLY : cycle;
               int count = customCyclePeriodFragment.periodCount;
               // The same rule applies here, for the income receiver.
               customIncomeRenderer.setPeriod(interval, count >= 2, count >= 2 ? count : 0);
            }
            DialogDismisser containerCallbacks = customCyclePeriodFragment.dismisser;
            Checks.checkNotNull(containerCallbacks);
            // dismisser must be set. checkNotNull throws before the dismiss otherwise.
            containerCallbacks.dismiss();
            return;
         }
      }
   }
}
