package app.home;

import com.garsanor.subx.vo.AlertType;

/**
 * Maps each AlertType ordinal to a switch case number from 1 to 8. A constant missing at runtime
 * is skipped by the catch and keeps 0, so no case is selected for it.
 */
public abstract class AlertTypeMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$AlertType;

   static {
      int[] map = new int[AlertType.values().length];
      try {
         map[AlertType.NEGATIVE_BALANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.HIGH_SPENDING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.LOW_REGION_SCORE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.BETTER_PLAN_AVAILABLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.BETTER_REGION_AVAILABLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.TOO_MANY_PAYMENT_METHODS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.OTHER_SERVICES_AVAILABLE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[AlertType.TOO_MANY_SERVICES.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$AlertType = map;
   }
}
