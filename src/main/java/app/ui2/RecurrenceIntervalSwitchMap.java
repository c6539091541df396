/*
 * Fills a table once, at class load, that maps a RecurrenceInterval ordinal to a numbered case,
 * from DAILY at 1 through YEARLY at 5.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;

// Ordinal lookup table used by switches over RecurrenceInterval.
public abstract class RecurrenceIntervalSwitchMap {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval;

   static {
      // The array is sized to the whole enum, so any constant not listed below keeps 0, which no
      // listed constant receives.
      int[] values = new int[RecurrenceInterval.values().length];

      try {
         // A NoSuchFieldError for a constant missing at run time is swallowed, leaving that slot 0
         // while the other entries are still set.
         values[RecurrenceInterval.DAILY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[RecurrenceInterval.WEEKLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[RecurrenceInterval.MONTHLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[RecurrenceInterval.YEARLY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = values;
   }
}
