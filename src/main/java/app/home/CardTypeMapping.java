/*
 * Builds a table from each HomeSetting ordinal to a case number, from SPENDING 1 through
 * GET_STARTED_TIPS 8. This is the same order in which HomeSettingsSheet pairs its cards with
 * listener indexes 0 to 7. The array is sized by values(), so a constant that is not listed keeps
 * 0 and matches no case. A constant that is listed but missing at runtime is skipped by its catch
 * and also keeps 0.
 */
package app.home;

import com.garsanor.subx.vo.HomeSetting;

public abstract class CardTypeMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$HomeSetting;

   static {
      int[] map = new int[HomeSetting.values().length];
      try {
         map[HomeSetting.SPENDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.SERVICES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.NEWS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.PRICE_INCREASES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.DISCOUNTS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.REGION_SCORE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.ADVICE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[HomeSetting.GET_STARTED_TIPS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$HomeSetting = map;
   }
}
