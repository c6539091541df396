package app.home;

import com.garsanor.subx.vo.InsightType;

/**
 * Maps each InsightType ordinal to a switch case number from 1 to 8. A constant missing at runtime
 * is skipped by the catch and keeps 0, so no case is selected for it.
 */
public abstract class AlertTypeMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$AlertType;

   static {
      int[] map = new int[InsightType.values().length];
      try {
         map[InsightType.NEGATIVE_BALANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.HIGH_SPENDING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.LOW_REGION_SCORE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.BETTER_PLAN_AVAILABLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.BETTER_REGION_AVAILABLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.TOO_MANY_PAYMENT_METHODS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.OTHER_SERVICES_AVAILABLE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[InsightType.TOO_MANY_SERVICES.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$AlertType = map;
   }
}
