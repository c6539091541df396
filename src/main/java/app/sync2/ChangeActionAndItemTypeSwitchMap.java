/*
 * Holds two lookup tables indexed by enum ordinal that turn OperationType and EntityType constants
 * into fixed case numbers. A switch over either enum then does not depend on the order in which
 * the constants are declared. Both arrays are filled once by the static initializer when the class
 * is first used.
 */
package app.sync2;

import com.garsanor.subx.vo.OperationType;
import com.garsanor.subx.vo.EntityType;

public abstract class ChangeActionAndItemTypeSwitchMap {
   /**
    * Sized from the enum's constant count at class load. INSERT reads 1, UPDATE 2 and DELETE 3,
    * and any other OperationType slot stays 0.
    */
   public static final int[] $SwitchMap$com$garsanor$subx$vo$ChangeActionType = new int[OperationType.values().length];
   /**
    * EntityType constants get 1 through 10 in the listed order, so LABEL reads 2 whatever its
    * ordinal is. Unlisted constants stay 0, a value no listed case uses.
    */
   public static final int[] $SwitchMap$com$garsanor$subx$vo$ChangeItemType = new int[EntityType.values().length];

   static {
      // Each assignment has its own try. A constant missing from the enum at run time raises
      // NoSuchFieldError, which skips only that slot and leaves it at 0.
      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[OperationType.INSERT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[OperationType.UPDATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeActionType[OperationType.DELETE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.PAYMENT_METHOD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.LABEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.INCOME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.SUBSCRIPTION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.SUBSCRIPTION_LABEL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.INCOME_LABEL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.SUBSCRIPTION_INTERVAL.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.INCOME_INTERVAL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.SUBSCRIPTION_PRICE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$garsanor$subx$vo$ChangeItemType[EntityType.INCOME_PRICE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
   }
}
