/*
 * Fills a table once, at class load, that maps a NotificationType ordinal to a numbered case
 * starting at 1, in the order the constants appear below.
 */
package app.ui2;

import com.garsanor.subx.vo.NotificationType;

// Ordinal lookup table used by switches over NotificationType.
public abstract class NotificationTypeSwitchMap {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$NotificationType;

   static {
      // The array is sized to the whole enum, so constants not listed here, such as SAME_DAY, keep
      // 0, a value no listed constant receives.
      int[] values = new int[NotificationType.values().length];

      try {
         // A NoSuchFieldError for a constant missing at run time is swallowed. That slot stays 0
         // and the rest of the table is still filled.
         values[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[NotificationType.ONE_DAY_BEFORE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$garsanor$subx$vo$NotificationType = values;
   }
}
