package app.sync2;

import com.garsanor.subx.vo.ChangeActionType;
import com.garsanor.subx.vo.ChangeItemType;

/**
 * Two separate tables. Action types map to 1–3 and item types to 1–10, independent of enum
 * ordinals. Unlisted constants stay 0.
 */
public abstract class ChangeActionAndItemTypeSwitchMap {
   public static final int[] $SwitchMap$com$garsanor$subx$vo$ChangeActionType = new int[ChangeActionType.values().length];
   public static final int[] $SwitchMap$com$garsanor$subx$vo$ChangeItemType = new int[ChangeItemType.values().length];

   static {
      // A missing constant only leaves its slot at 0 instead of failing class initialization.
      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[ChangeActionType.INSERT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[ChangeActionType.UPDATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[ChangeActionType.DELETE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      // Item-type numbering restarts at 1 because it is its own table.
      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.PAYMENT_METHOD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.LABEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.INCOME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.SUBSCRIPTION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.SUBSCRIPTION_LABEL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.INCOME_LABEL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.SUBSCRIPTION_INTERVAL.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.INCOME_INTERVAL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.SUBSCRIPTION_PRICE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[ChangeItemType.INCOME_PRICE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
   }
}
