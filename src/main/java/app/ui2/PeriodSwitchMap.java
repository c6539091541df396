/*
 * Maps each RecurrenceInterval ordinal to a case number, from DAILY as 1 to YEARLY as 5, for
 * switch statements over the enum. Any ordinal not listed stays 0.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;

public abstract class PeriodSwitchMap {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval;

   static {
      int[] mapping = new int[RecurrenceInterval.values().length];
      try {
         mapping[RecurrenceInterval.DAILY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[RecurrenceInterval.WEEKLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[RecurrenceInterval.MONTHLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[RecurrenceInterval.YEARLY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = mapping;
   }
}
