package app.home;

import com.garsanor.subx.vo.StartTip;

/**
 * Maps each StartTip ordinal to a switch case number from 1 to 14. The array length follows
 * values(), so a constant added to the enum but not listed here keeps 0. A listed constant missing
 * at runtime is skipped by its catch and also keeps 0, which matches no case.
 */
public abstract class SectionMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$SettingsSection;

   static {
      int[] map = new int[StartTip.values().length];
      try {
         map[StartTip.DEFAULT_REGION_CURRENCY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.SUBSCRIPTIONS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.INCOME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.NOTIFICATIONS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.PAYMENT_METHODS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.LABELS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.PAYMENTS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.REPORTS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.SCREEN_LOCK.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.CANCEL_SUBSCRIPTION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.REQUEST_MORE_SERVICES.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.WIDGET.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.RATE_SUBX.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[StartTip.SUBX_PRO.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$SettingsSection = map;
   }
}
