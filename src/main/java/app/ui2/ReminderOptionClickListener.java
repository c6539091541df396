/*
 * Handles two buttons of the reminder picker, chosen by action. Action 0 pops the sheet's back
 * stack to the CustomSubNotificationsFragment entry and marks its tab MAIN. Any other value turns
 * the fragment's selected type and count into a (type, count) pair, passes it to the optional
 * callback and dismisses. Both branches reach the sheet through dateDifference, which must be set
 * or checkNotNull throws.
 */
package app.ui2;

import android.view.View;

import com.garsanor.subx.vo.NotificationType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReminderOptionClickListener implements View.OnClickListener {
   public final int action;
   public final CustomSubNotificationsFragment fragment;

   public ReminderOptionClickListener(CustomSubNotificationsFragment customSubNotificationsFragment, int i) {
      this.action = i;
      this.fragment = customSubNotificationsFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      CustomSubNotificationsFragment customSubNotificationsFragment = this.fragment;
      switch (i) {
         case 0:
            KProperty[] properties = CustomSubNotificationsFragment.delegatedProperties;
            Intrinsics.checkNotNullParameter(customSubNotificationsFragment, "this$0");
            PeriodDaysCalculator periodDaysCalculator = customSubNotificationsFragment.dateDifference;
            Intrinsics.checkNotNull(periodDaysCalculator);
            CustomSubNotificationsFragment2 customSubNotificationsFragment2 = periodDaysCalculator.sheet;
            customSubNotificationsFragment2.j().popBackStack("CustomSubNotificationsFragment", 0);
            customSubNotificationsFragment2.tab = SettingsItemBinding.MAIN;
            return;
         default:
            KProperty[] properties2 = CustomSubNotificationsFragment.delegatedProperties;
            Intrinsics.checkNotNullParameter(customSubNotificationsFragment, "this$0");
            NotificationType notificationType = customSubNotificationsFragment.selectedNotification;
            // SAME_DAY and an unset selection both become ONE_DAY_BEFORE, so the count logic below
            // always starts from a concrete "before" type.
            if (notificationType == NotificationType.SAME_DAY) {
               notificationType = NotificationType.ONE_DAY_BEFORE;
            } else if (notificationType == null) {
               notificationType = NotificationType.ONE_DAY_BEFORE;
            }

            int selectedValue = customSubNotificationsFragment.selectedValue;
            Integer count = null;
            Integer value;
            // Counts below 2 carry no number: a selected value of 0 or 1 gives a null count, so
            // the callback receives only the type.
            if (selectedValue < 2) {
               value = null;
            } else {
               value = selectedValue;
            }

            // A count of two is folded into the matching "two ... before" type.
            if (notificationType == NotificationType.ONE_DAY_BEFORE && value != null && value.intValue() == 2) {
               notificationType = NotificationType.TWO_DAYS_BEFORE;
            } else if (notificationType == NotificationType.ONE_WEEK_BEFORE && value != null && value.intValue() == 2) {
               notificationType = NotificationType.TWO_WEEKS_BEFORE;
            } else {
               // Every other case keeps the number. For example, ONE_MONTH_BEFORE with 3 gives
               // (ONE_MONTH_BEFORE, 3), and ONE_DAY_BEFORE with 2 gives (TWO_DAYS_BEFORE, null).
               count = value;
            }

            Function2 callback = customSubNotificationsFragment.callback;
            // Without a callback the choice is dropped, but the dialog still closes through
            // dismissDialog.
            if (callback != null) {
               callback.invoke(notificationType, count);
            }

            PeriodDaysCalculator calculator = customSubNotificationsFragment.dateDifference;
            Intrinsics.checkNotNull(calculator);
            calculator.dismissDialog();
            return;
      }
   }
}
