/*
 * Builds its table in a static initializer that runs once, when the class is first used. The array
 * is indexed by NotificationType ordinal, and its length follows the enum's constant count.
 */
package app.sync2;

import com.garsanor.subx.vo.NotificationType;

/**
 * Gives each NotificationType a fixed case number from 1 to 7, so switches don't depend on ordinals.
 * Unlisted constants stay 0.
 */
public abstract class ReminderOffsetSwitchMap {
   /**
    * The numbers follow the order of assignment, not the ordinals: SAME_DAY reads 1,
    * ONE_WEEK_BEFORE 4 and ONE_YEAR_BEFORE 7, whatever ordinal each has.
    */
   public static final int[] $SwitchMap$com$garsanor$subx$vo$ReminderOffset = new int[NotificationType.values().length];

   static {
      // Each lookup sits in its own try. A constant missing from NotificationType at run time
      // raises NoSuchFieldError only for its own slot, which then keeps 0.
      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.SAME_DAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.ONE_DAY_BEFORE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.TWO_DAYS_BEFORE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.ONE_WEEK_BEFORE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.TWO_WEEKS_BEFORE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.ONE_MONTH_BEFORE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ReminderOffset[NotificationType.ONE_YEAR_BEFORE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
