package app.home;

import com.garsanor.subx.vo.SettingsSection;

/**
 * Maps each SettingsSection ordinal to a switch case number from 1 to 14. The array length follows
 * values(), so a constant added to the enum but not listed here keeps 0. A listed constant missing
 * at runtime is skipped by its catch and also keeps 0, which matches no case.
 */
public abstract class SectionMapping {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$SettingsSection;

   static {
      int[] map = new int[SettingsSection.values().length];
      try {
         map[SettingsSection.DEFAULT_REGION_CURRENCY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.SUBSCRIPTIONS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.INCOME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.NOTIFICATIONS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.PAYMENT_METHODS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.LABELS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.PAYMENTS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.REPORTS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.SCREEN_LOCK.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.CANCEL_SUBSCRIPTION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.REQUEST_MORE_SERVICES.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.WIDGET.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.RATE_SUBX.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         map[SettingsSection.SUBX_PRO.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$garsanor$subx$vo$SettingsSection = map;
   }
}
