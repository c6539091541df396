/*
 * Derives a day count from the interval, custom-frequency flag and frequency held on a
 * CustomSubNotificationsFragment2, switching on the interval through PeriodOrdinalMap. It also
 * calls dismiss on that sheet's w0 when w0 is set.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;

public final class PeriodDaysCalculator {
   public final CustomSubNotificationsFragment2 sheet;

   public PeriodDaysCalculator(final CustomSubNotificationsFragment2 sheet) {
      this.sheet = sheet;
   }

   // length of the selected period in days, multiplied by the frequency when one is set
   public final int computeDays() {
      RecurrenceInterval period = sheet.currency;
      int index = period == null ? -1 : PeriodOrdinalMap.SWITCH_MAP[period.ordinal()];
      Boolean customFrequency = sheet.recurring;
      Integer frequency = sheet.sortOrder;
      int days = 365;
      // A null interval or NONE returns 365 without applying the frequency. YEARLY keeps 365 and
      // goes on to the frequency check. A constant with no mapping returns 0.
      switch (index) {
         case -1:
         case 6:
            return days;
         case 1:
            days = 1;
            break;
         case 2:
            days = 7;
            break;
         case 3:
            days = 30;
            break;
         case 4:
            days = 90;
            break;
         case 5:
            break;
         default:
            return 0;
      }
      // For example, MONTHLY with recurring TRUE and sortOrder 3 gives 30 * 3 = 90, while a
      // frequency of 0 or null leaves 30.
      if (Boolean.TRUE.equals(customFrequency) && frequency != null && frequency != 0) {
         return days * frequency;
      }
      return days;
   }

   public final void dismissDialog() {
      if (sheet.w0 != null) {
            sheet.w0.dismiss();
      }

   }
}
