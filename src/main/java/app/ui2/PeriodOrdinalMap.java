/*
 * Builds, once when the class loads, an array indexed by RecurrenceInterval ordinal that
 * PeriodDaysCalculator switches on.
 */
package app.ui2;

import com.garsanor.subx.vo.RecurrenceInterval;

// Maps RecurrenceInterval ordinals to switch case labels; 0 marks a constant without a label
public abstract class PeriodOrdinalMap
{
   public static final int[] SWITCH_MAP;

   static
   {
      int[] map = new int[RecurrenceInterval.values().length];
      // Each entry sits in its own try, so a constant missing from the enum at run time leaves its
      // slot at 0 instead of failing class initialization.
      try
      {
         map[RecurrenceInterval.DAILY.ordinal()] = 1;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[RecurrenceInterval.WEEKLY.ordinal()] = 2;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[RecurrenceInterval.MONTHLY.ordinal()] = 3;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[RecurrenceInterval.YEARLY.ordinal()] = 5;
      }
      catch (NoSuchFieldError e) {}
      try
      {
         map[RecurrenceInterval.NONE.ordinal()] = 6;
      }
      catch (NoSuchFieldError e) {}
      SWITCH_MAP = map;
   }
}
