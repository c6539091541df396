/*
 * Builds a lookup table once, when the class is loaded, that turns a RecurrenceInterval ordinal
 * into a small case number so that switch code can branch on the table entry instead of on the
 * enum itself.
 */
package app.ui;

import com.garsanor.subx.vo.RecurrenceInterval;

/**
 * Maps each RecurrenceInterval ordinal to a case number from 1 to 6 for switch use. Unlisted ordinals
 * stay 0.
 */
public abstract class BillingPeriodMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$BillingPeriod;

   static {
      // The array is sized from values().length, so every ordinal has a slot, and each slot starts
      // at 0 until one of the assignments below sets it.
      int[] mapping = new int[RecurrenceInterval.values().length];
      // Each assignment has its own NoSuchFieldError catch, so a constant missing at run time
      // leaves only its own slot at 0 and the remaining assignments still run.
      try {
         mapping[RecurrenceInterval.DAILY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[RecurrenceInterval.WEEKLY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[RecurrenceInterval.MONTHLY.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[RecurrenceInterval.YEARLY.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[RecurrenceInterval.NONE.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      // The field is published only after all six assignments have been tried, so readers never
      // see a partly filled table.
      $SwitchMap$com$garsanor$subx$vo$BillingPeriod = mapping;
   }
}
