/*
 * Maps each RecurrenceInterval constant to a fixed case number through an ordinal-indexed array
 * filled once at class load, so switches over the enum don't depend on declaration order.
 */
package app.sync2;

import com.garsanor.subx.vo.RecurrenceInterval;

public abstract class RecurrenceIntervalSwitchMap {
   /**
    * DAILY is 1, WEEKLY 2, NONE 3, MONTHLY 4, QUARTERLY 5 and YEARLY 6, and any other constant
    * stays 0. Each constant missing at run time raises NoSuchFieldError, which its own try
    * absorbs.
    */
   public static final int[] $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval = new int[RecurrenceInterval.values().length];

   static {
      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.DAILY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.WEEKLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.MONTHLY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.QUARTERLY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$RecurrenceInterval[RecurrenceInterval.YEARLY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
