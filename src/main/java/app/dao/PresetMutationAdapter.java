/*
 * Builds DELETE and UPDATE OR ABORT statements for three preset tables and binds one entity to
 * them, with kind fixed at construction. n returns the SQL for the kind, and y routes the entity
 * to bindSubscription, bindRegion or bindPlan by that same kind. Kinds 0 and 3 go to
 * subscriptions, 1 and 4 to regions, and 2 and every other value to plans. Each bind method binds
 * only the id for its delete kind. For every other kind it binds every column and then the id
 * again for the WHERE clause. The positions passed in the bind methods must match the column order
 * in the UPDATE strings of n.
 */
package app.dao;

import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetSubscription;

import java.util.Calendar;

import app.locale.LocaleUtils;
import v1.a0_2;
import v1.f_2;
import z1.h_2;

public final class PresetMutationAdapter extends f_2 {
   // 0-2 delete, 3-5 update; in each group: subscriptions, regions, plans
   public final int kind;
   public final PresetDao database;

   /**
    * kind is not validated. Values below 0 or above 5 select the plans UPDATE in n and the full
    * bind in bindPlan, so the SQL and the binding still agree.
    */
   public PresetMutationAdapter(PresetDao dao, a0_2 roomDatabase, int kind) {
      super(roomDatabase, 0);
      this.kind = kind;
      this.database = dao;
   }

   /**
    * Only kind 2 is treated apart: it binds presetPlanId to the single placeholder of the plans
    * DELETE. Every other kind fills all 30 placeholders of the plans UPDATE, 29 SET columns plus
    * the WHERE key.
    */
   public final void bindPlan(h_2 statement, PresetPlan plan) {
      switch (this.kind) {
         case 2:
            statement.Z(1, plan.getPresetPlanId());
            break;
         default:
            statement.Z(1, plan.getPresetPlanId());
            statement.Z(2, plan.getPresetRegionFKId());
            if (plan.getName() == null) {
               statement.D(3);
            } else {
               statement.p(3, plan.getName());
            }

            statement.F(4, plan.getAmount());
            statement.Z(5, plan.getCurrencyFKId());
            // getClass() throws NullPointerException if the DAO's converter is null; the
            // conversion itself is the static LocaleUtils.toEpochMillis.
            LocaleUtils converter = this.database.converter;
            Calendar date = plan.getValidFromDate();
            converter.getClass();
            Long millis = LocaleUtils.toEpochMillis(date);
            if (millis == null) {
               statement.D(6);
            } else {
               statement.Z(6, millis);
            }

            converter = this.database.converter;
            date = plan.getValidUntilDate();
            converter.getClass();
            millis = LocaleUtils.toEpochMillis(date);
            if (millis == null) {
               statement.D(7);
            } else {
               statement.Z(7, millis);
            }

            // lastUpdate at index 8 is bound without a null branch, unlike the match ids and
            // update markers at 9 to 13.
            statement.Z(8, plan.getLastUpdate());
            if (plan.getCurrentRegionMatchId() == null) {
               statement.D(9);
            } else {
               statement.Z(9, plan.getCurrentRegionMatchId());
            }

            if (plan.getOtherRegionMatchId() == null) {
               statement.D(10);
            } else {
               statement.Z(10, plan.getOtherRegionMatchId());
            }

            if (plan.getNextPresetPlanFKId() == null) {
               statement.D(11);
            } else {
               statement.Z(11, plan.getNextPresetPlanFKId());
            }

            if (plan.getLastUpdateDiscount() == null) {
               statement.D(12);
            } else {
               statement.Z(12, plan.getLastUpdateDiscount());
            }

            if (plan.getLastUpdatePriceIncrease() == null) {
               statement.D(13);
            } else {
               statement.Z(13, plan.getLastUpdatePriceIncrease());
            }

            // The upgrade dates call the static converter directly, and a null result goes to D at
            // 14 and 15.
            millis = LocaleUtils.toEpochMillis(plan.getUpgradeFromDate());
            if (millis == null) {
               statement.D(14);
            } else {
               statement.Z(14, millis);
            }

            millis = LocaleUtils.toEpochMillis(plan.getUpgradeToDate());
            if (millis == null) {
               statement.D(15);
            } else {
               statement.Z(15, millis);
            }

            if (plan.getSubscribeUrl() == null) {
               statement.D(16);
            } else {
               statement.p(16, plan.getSubscribeUrl());
            }

            if (plan.getCancelUrl() == null) {
               statement.D(17);
            } else {
               statement.p(17, plan.getCancelUrl());
            }

            if (plan.getDiscountUrl() == null) {
               statement.D(18);
            } else {
               statement.p(18, plan.getDiscountUrl());
            }

            // getBillingCycle is used without a null test, so a null cycle ends the bind with
            // NullPointerException, whereas a null discount is handled below.
            BillingCycle billingCycle = plan.getBillingCycle();
            BillingDateType billingType = billingCycle.getBillingType();
            int discountTypeValue = 1;
            int value;
            // A null enum falls back to a fixed number: billingType to 1, billingPolicy to 0,
            // cancellationPolicy to 1 and discountType to 1. So a null billingType is stored as
            // the same value as the BillingDateType constant with ordinal 1.
            if (billingType != null) {
               value = billingType.ordinal();
            } else {
               value = 1;
            }

            statement.Z(19, (long)value);
            statement.Z(20, (long)LocaleUtils.recurrenceToInt(billingCycle.getBillingPeriod()));
            CycleBoundary billingPolicy = billingCycle.getBillingPolicy();
            if (billingPolicy != null) {
               value = billingPolicy.ordinal();
            } else {
               value = 0;
            }

            statement.Z(21, (long)value);
            CancellationPolicy cancellationPolicy = billingCycle.getCancellationPolicy();
            if (cancellationPolicy != null) {
               value = cancellationPolicy.ordinal();
            } else {
               value = 1;
            }

            statement.Z(22, (long)value);
            millis = LocaleUtils.toEpochMillis(billingCycle.getCommonBillingDate());
            if (millis == null) {
               statement.D(23);
            } else {
               statement.Z(23, millis);
            }

            // custom becomes 1, 0 or null. For example, getCustom() true sets value to 1 and binds
            // 1 at index 24, while null goes through D.
            Integer custom;
            if (billingCycle.getCustom() == null) {
               custom = null;
            } else {
               if (billingCycle.getCustom()) {
                  value = 1;
               } else {
                  value = 0;
               }

               custom = value;
            }

            if (custom == null) {
               statement.D(24);
            } else {
               statement.Z(24, (long)custom);
            }

            if (billingCycle.getCustomValue() == null) {
               statement.D(25);
            } else {
               statement.Z(25, (long)billingCycle.getCustomValue());
            }

            // A plan without a discount still has placeholders 26 to 29 filled, each through D, so
            // the four discount columns take the D branch together.
            Discount discount = plan.getDiscount();
            if (discount != null) {
               BillingCycleMode discountType = discount.getDiscountType();
               if (discountType != null) {
                  discountTypeValue = discountType.ordinal();
               } else {
                  discountTypeValue = 1;
               }

               statement.Z(26, (long)discountTypeValue);
               statement.F(27, discount.getDiscountValue());
               // Once a discount exists, discountPeriod is bound as a long with no null branch.
               statement.Z(28, (long)discount.getDiscountPeriod());
               statement.Z(29, (long)LocaleUtils.recurrenceToInt(discount.getDiscountBillingCycle()));
            } else {
               statement.D(26);
               statement.D(27);
               statement.D(28);
               statement.D(29);
            }

            // The last placeholder is the WHERE key. It gets the same presetPlanId as index 1, so
            // an UPDATE leaves the row's key unchanged rather than moving it.
            statement.Z(30, plan.getPresetPlanId());
         }

   }

   /**
    * Kind 1 binds only the id for the regions DELETE. Any other kind fills the 8 placeholders of
    * the regions UPDATE, with the id at 1 and again at 8.
    */
   public final void bindRegion(h_2 statement, PresetRegion presetRegion) {
      switch (this.kind) {
         case 1:
            statement.Z(1, presetRegion.getPresetRegionId());
            break;
         default:
            statement.Z(1, presetRegion.getPresetRegionId());
            statement.Z(2, presetRegion.getPresetSubscriptionFKId());
            LocaleUtils converter = this.database.converter;
            CountryCode region = presetRegion.getRegion();
            converter.getClass();
            // region goes through LocaleUtils.countryToInt with no null branch, unlike
            // notifyDiscounts below.
            statement.Z(3, (long)LocaleUtils.countryToInt(region));
            Integer notifyDiscounts;
            // notifyDiscounts maps true to 1, false to 0, and null to D at index 4.
            if (presetRegion.getNotifyDiscounts() == null) {
               notifyDiscounts = null;
            } else {
               int value;
               if (presetRegion.getNotifyDiscounts()) {
                  value = 1;
               } else {
                  value = 0;
               }

               notifyDiscounts = value;
            }

            if (notifyDiscounts == null) {
               statement.D(4);
            } else {
               statement.Z(4, (long)notifyDiscounts);
            }

            statement.Z(5, presetRegion.getLastUpdate());
            if (presetRegion.getSubscribeUrl() == null) {
               statement.D(6);
            } else {
               statement.p(6, presetRegion.getSubscribeUrl());
            }

            if (presetRegion.getCancelUrl() == null) {
               statement.D(7);
            } else {
               statement.p(7, presetRegion.getCancelUrl());
            }

            statement.Z(8, presetRegion.getPresetRegionId());
         }

   }

   /**
    * Kind 0 binds only the id for the subscriptions DELETE. Any other kind fills the 11
    * placeholders of the subscriptions UPDATE, ending with the id for the WHERE clause.
    */
   public final void bindSubscription(h_2 statement, PresetSubscription subscription) {
      switch (this.kind) {
         case 0:
            statement.Z(1, subscription.getPresetSubscriptionId());
            break;
         default:
            statement.Z(1, subscription.getPresetSubscriptionId());
            if (subscription.getName() == null) {
               statement.D(2);
            } else {
               statement.p(2, subscription.getName());
            }

            if (subscription.getIconFKId() == null) {
               statement.D(3);
            } else {
               statement.Z(3, subscription.getIconFKId());
            }

            statement.Z(4, subscription.getLastUpdate());
            LocaleUtils converter = this.database.converter;
            Category category = subscription.getCategory();
            converter.getClass();
            // value is reused, first for the category ordinal or null, then for 1 or 0 from
            // priceIncreasesEnabled. A null category reaches D at index 5, unlike the plan enums,
            // which fall back to fixed numbers.
            Integer value;
            if (category != null) {
               value = category.ordinal();
            } else {
               value = null;
            }

            if (value == null) {
               statement.D(5);
            } else {
               statement.Z(5, (long)value);
            }

            Integer priceIncreases;
            if (subscription.getPriceIncreasesEnabled() == null) {
               priceIncreases = null;
            } else {
               if (subscription.getPriceIncreasesEnabled()) {
                  value = 1;
               } else {
                  value = 0;
               }

               priceIncreases = value;
            }

            if (priceIncreases == null) {
               statement.D(6);
            } else {
               statement.Z(6, (long)priceIncreases);
            }

            if (subscription.getPopularity() == null) {
               statement.D(7);
            } else {
               statement.Z(7, subscription.getPopularity());
            }

            if (subscription.getSubscribeUrl() == null) {
               statement.D(8);
            } else {
               statement.p(8, subscription.getSubscribeUrl());
            }

            if (subscription.getCancelUrl() == null) {
               statement.D(9);
            } else {
               statement.p(9, subscription.getCancelUrl());
            }

            if (subscription.getOtherServiceMatchId() == null) {
               statement.D(10);
            } else {
               statement.Z(10, subscription.getOtherServiceMatchId());
            }

            statement.Z(11, subscription.getPresetSubscriptionId());
         }

   }

   /**
    * Kinds 0 to 2 give one-placeholder DELETEs keyed on each table's id; kinds 3 and above give
    * the UPDATEs. With OR ABORT, a constraint conflict aborts the statement instead of replacing a
    * row.
    */
   @Override
   public final String n() {
      String query;
      switch (this.kind) {
         case 0:
            query = "DELETE FROM `presetSubscriptions` WHERE `presetSubscriptionId` = ?";
            break;
         case 1:
            query = "DELETE FROM `presetRegions` WHERE `presetRegionId` = ?";
            break;
         case 2:
            query = "DELETE FROM `presetPlans` WHERE `presetPlanId` = ?";
            break;
         case 3:
            query = "UPDATE OR ABORT `presetSubscriptions` SET `presetSubscriptionId` = ?,`presetSubscriptionName` = ?,`iconFKId` = ?,`lastUpdate` = ?,`category` = ?,`priceIncreasesEnabled` = ?,`popularity` = ?,`subscribeUrl` = ?,`cancelUrl` = ?,`otherServiceMatchId` = ? WHERE `presetSubscriptionId` = ?";
            break;
         case 4:
            query = "UPDATE OR ABORT `presetRegions` SET `presetRegionId` = ?,`presetSubscriptionFKId` = ?,`region` = ?,`notifyDiscounts` = ?,`lastUpdate` = ?,`subscribeUrl` = ?,`cancelUrl` = ? WHERE `presetRegionId` = ?";
            break;
         default:
            query = "UPDATE OR ABORT `presetPlans` SET `presetPlanId` = ?,`presetRegionFKId` = ?,`presetPlanName` = ?,`amount` = ?,`currencyFKId` = ?,`validFromDate` = ?,`validUntilDate` = ?,`lastUpdate` = ?,`currentRegionMatchId` = ?,`otherRegionMatchId` = ?,`nextPresetPlanFKId` = ?,`lastUpdateDiscount` = ?,`lastUpdatePriceIncrease` = ?,`upgradeFromDate` = ?,`upgradeToDate` = ?,`subscribeUrl` = ?,`cancelUrl` = ?,`discountUrl` = ?,`billingType` = ?,`billingPeriod` = ?,`billingPolicy` = ?,`cancellationPolicy` = ?,`commonBillingDate` = ?,`custom` = ?,`customValue` = ?,`discountType` = ?,`discountValue` = ?,`discountPeriod` = ?,`discountBillingCycle` = ? WHERE `presetPlanId` = ?";
      }

      return query;
   }

   /**
    * Each cast requires the entity type that belongs to the kind. For example, a PresetRegion
    * given to a kind 3 adapter throws ClassCastException before any placeholder is bound.
    */
   @Override
   public final void y(h_2 statement, Object entity) {
      switch (this.kind) {
         case 0:
            this.bindSubscription(statement, (PresetSubscription)entity);
            break;
         case 1:
            this.bindRegion(statement, (PresetRegion)entity);
            break;
         case 2:
            this.bindPlan(statement, (PresetPlan)entity);
            break;
         case 3:
            this.bindSubscription(statement, (PresetSubscription)entity);
            break;
         case 4:
            this.bindRegion(statement, (PresetRegion)entity);
            break;
         default:
            this.bindPlan(statement, (PresetPlan)entity);
      }

   }
}
