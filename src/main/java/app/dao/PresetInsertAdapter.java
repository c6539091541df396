/*
 * Writes new preset subscriptions, preset regions and preset plans as INSERT OR ABORT statements.
 * The index fixed at construction picks both the SQL that n returns and the branch of y that binds
 * an entity into it: 0 for a PresetSubscription, 1 for a PresetRegion, anything else for a
 * PresetPlan. y sets each column by its 1-based position in that SQL's column list, calling D for
 * null values. It uses LocaleUtils, reached through the PresetDao's converter field, for dates,
 * regions and billing periods. A plan's nested billing cycle and optional discount are flattened
 * into columns 19 to 29 of the presetPlans row.
 */
package app.dao;

import app.locale.LocaleUtils;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetSubscription;
import v1.a0_2;
import app.data.f_2;
import z1.h_2;

import java.util.Calendar;

public final class PresetInsertAdapter extends f_2 {
    public final int caseIndex;
    /**
     * Used only to reach its converter. Despite the field name, it holds the PresetDao, not the
     * database.
     */
    public final PresetDao database;

    public PresetInsertAdapter(PresetDao presetDao, a0_2 appDatabase, int i) {
        super(appDatabase, 1);
        this.caseIndex = i;
        this.database = presetDao;
    }

    @Override
    public final String n() {
        switch (this.caseIndex) {
            case 0:
                // Column lists fix the bind positions in y: 10 for subscriptions, 7 for regions
                // and 29 for plans. Editing a list here requires the same change in the matching
                // branch of y.
                return "INSERT OR ABORT INTO `presetSubscriptions` (`presetSubscriptionId`,`presetSubscriptionName`,`iconFKId`,`lastUpdate`,`category`,`priceIncreasesEnabled`,`popularity`,`subscribeUrl`,`cancelUrl`,`otherServiceMatchId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `presetRegions` (`presetRegionId`,`presetSubscriptionFKId`,`region`,`notifyDiscounts`,`lastUpdate`,`subscribeUrl`,`cancelUrl`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `presetPlans` (`presetPlanId`,`presetRegionFKId`,`presetPlanName`,`amount`,`currencyFKId`,`validFromDate`,`validUntilDate`,`lastUpdate`,`currentRegionMatchId`,`otherRegionMatchId`,`nextPresetPlanFKId`,`lastUpdateDiscount`,`lastUpdatePriceIncrease`,`upgradeFromDate`,`upgradeToDate`,`subscribeUrl`,`cancelUrl`,`discountUrl`,`billingType`,`billingPeriod`,`billingPolicy`,`cancellationPolicy`,`commonBillingDate`,`custom`,`customValue`,`discountType`,`discountValue`,`discountPeriod`,`discountBillingCycle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void y(h_2 statement, Object obj) {
        int i = this.caseIndex;
        // Shared scratch value for whichever Boolean column the chosen branch converts. It starts
        // as null on each call and is set only when the Boolean is non-null, so a missing flag
        // binds through D, while true gives 1 and false 0.
        Integer integer = null;
        PresetDao presetDao = this.database;
        // Discount type code used when a discount is present but its type is null; that case binds
        // 1.
        int i2 = 1;
        switch (i) {
            case 0:
                // The cast fails with ClassCastException if the object does not match the entity
                // type that caseIndex selects.
                PresetSubscription presetSubscription = (PresetSubscription) obj;
                statement.Z(1, presetSubscription.getPresetSubscriptionId());
                if (presetSubscription.getName() == null) {
                    statement.D(2);
                } else {
                    statement.p(2, presetSubscription.getName());
                }
                if (presetSubscription.getIconFKId() == null) {
                    statement.D(3);
                } else {
                    statement.Z(3, presetSubscription.getIconFKId());
                }
                statement.Z(4, presetSubscription.getLastUpdate());
                LocaleUtils localeUtils = presetDao.converter;
                Category category = presetSubscription.getCategory();
                // getClass makes a null converter fail with NullPointerException before any
                // conversion. The category itself is converted inline by ordinal, with null left
                // as null rather than mapped to a default number.
                localeUtils.getClass();
                Integer valueOf = category != null ? Integer.valueOf(category.ordinal()) : null;
                if (valueOf == null) {
                    statement.D(5);
                } else {
                    statement.Z(5, valueOf.intValue());
                }
                if (presetSubscription.getPriceIncreasesEnabled() != null) {
                    integer = presetSubscription.getPriceIncreasesEnabled().booleanValue() ? 1 : 0;
                }
                if (integer == null) {
                    statement.D(6);
                } else {
                    statement.Z(6, integer.intValue());
                }
                if (presetSubscription.getPopularity() == null) {
                    statement.D(7);
                } else {
                    statement.Z(7, presetSubscription.getPopularity());
                }
                if (presetSubscription.getSubscribeUrl() == null) {
                    statement.D(8);
                } else {
                    statement.p(8, presetSubscription.getSubscribeUrl());
                }
                if (presetSubscription.getCancelUrl() == null) {
                    statement.D(9);
                } else {
                    statement.p(9, presetSubscription.getCancelUrl());
                }
                // The last column ends the branch, so each case returns here instead of falling
                // through to the next one.
                if (presetSubscription.getOtherServiceMatchId() == null) {
                    statement.D(10);
                    return;
                } else {
                    statement.Z(10, presetSubscription.getOtherServiceMatchId());
                    return;
                }
            case 1:
                PresetRegion presetRegion = (PresetRegion) obj;
                statement.Z(1, presetRegion.getPresetRegionId());
                statement.Z(2, presetRegion.getPresetSubscriptionFKId());
                LocaleUtils localeUtils2 = presetDao.converter;
                CountryCode region = presetRegion.getRegion();
                localeUtils2.getClass();
                // Region goes through the same fromRegion conversion the income rows use, with no
                // null branch here.
                statement.Z(3, LocaleUtils.fromRegion(region));
                if (presetRegion.getNotifyDiscounts() != null) {
                    integer = presetRegion.getNotifyDiscounts().booleanValue() ? 1 : 0;
                }
                if (integer == null) {
                    statement.D(4);
                } else {
                    statement.Z(4, integer.intValue());
                }
                statement.Z(5, presetRegion.getLastUpdate());
                if (presetRegion.getSubscribeUrl() == null) {
                    statement.D(6);
                } else {
                    statement.p(6, presetRegion.getSubscribeUrl());
                }
                if (presetRegion.getCancelUrl() == null) {
                    statement.D(7);
                    return;
                } else {
                    statement.p(7, presetRegion.getCancelUrl());
                    return;
                }
            default:
                PresetPlan presetPlan = (PresetPlan) obj;
                statement.Z(1, presetPlan.getPresetPlanId());
                statement.Z(2, presetPlan.getPresetRegionFKId());
                if (presetPlan.getName() == null) {
                    statement.D(3);
                } else {
                    statement.p(3, presetPlan.getName());
                }
                statement.F(4, presetPlan.getAmount());
                // Amount goes through F and currency through Z without null branches, unlike the
                // name above.
                statement.Z(5, presetPlan.getCurrencyFKId());
                LocaleUtils localeUtils3 = presetDao.converter;
                Calendar validFromDate = presetPlan.getValidFromDate();
                localeUtils3.getClass();
                Long t = LocaleUtils.fromCalendar(validFromDate);
                if (t == null) {
                    statement.D(6);
                } else {
                    statement.Z(6, t.longValue());
                }
                Calendar validUntilDate = presetPlan.getValidUntilDate();
                presetDao.converter.getClass();
                Long t2 = LocaleUtils.fromCalendar(validUntilDate);
                if (t2 == null) {
                    statement.D(7);
                } else {
                    statement.Z(7, t2.longValue());
                }
                // lastUpdate is bound with no null branch, as in the subscription and region
                // cases.
                statement.Z(8, presetPlan.getLastUpdate());
                if (presetPlan.getCurrentRegionMatchId() == null) {
                    statement.D(9);
                } else {
                    statement.Z(9, presetPlan.getCurrentRegionMatchId());
                }
                if (presetPlan.getOtherRegionMatchId() == null) {
                    statement.D(10);
                } else {
                    statement.Z(10, presetPlan.getOtherRegionMatchId());
                }
                if (presetPlan.getNextPresetPlanFKId() == null) {
                    statement.D(11);
                } else {
                    statement.Z(11, presetPlan.getNextPresetPlanFKId());
                }
                if (presetPlan.getLastUpdateDiscount() == null) {
                    statement.D(12);
                } else {
                    statement.Z(12, presetPlan.getLastUpdateDiscount());
                }
                if (presetPlan.getLastUpdatePriceIncrease() == null) {
                    statement.D(13);
                } else {
                    statement.Z(13, presetPlan.getLastUpdatePriceIncrease());
                }
                // The remaining dates call the static converters directly, and each null Long from
                // fromCalendar becomes a null column.
                Long t3 = LocaleUtils.fromCalendar(presetPlan.getUpgradeFromDate());
                if (t3 == null) {
                    statement.D(14);
                } else {
                    statement.Z(14, t3.longValue());
                }
                Long t4 = LocaleUtils.fromCalendar(presetPlan.getUpgradeToDate());
                if (t4 == null) {
                    statement.D(15);
                } else {
                    statement.Z(15, t4.longValue());
                }
                if (presetPlan.getSubscribeUrl() == null) {
                    statement.D(16);
                } else {
                    statement.p(16, presetPlan.getSubscribeUrl());
                }
                if (presetPlan.getCancelUrl() == null) {
                    statement.D(17);
                } else {
                    statement.p(17, presetPlan.getCancelUrl());
                }
                if (presetPlan.getDiscountUrl() == null) {
                    statement.D(18);
                } else {
                    statement.p(18, presetPlan.getDiscountUrl());
                }
                // The billing cycle is dereferenced without a null check, so a plan without one
                // throws NullPointerException here.
                BillingCycle billingCycle = presetPlan.getBillingCycle();
                BillingDateType billingType = billingCycle.getBillingType();
                // Null enum values fall back to fixed codes rather than null: a missing billing
                // type binds 1, a missing billing policy 0 and a missing cancellation policy 1.
                statement.Z(19, billingType != null ? billingType.ordinal() : 1);
                // The billing period goes through fromBillingPeriod, the same converter the income
                // rows use for their billing period.
                statement.Z(20, LocaleUtils.fromBillingPeriod(billingCycle.getBillingPeriod()));
                CycleBoundary billingPolicy = billingCycle.getBillingPolicy();
                statement.Z(21, billingPolicy != null ? billingPolicy.ordinal() : 0);
                CancellationPolicy cancellationPolicy = billingCycle.getCancellationPolicy();
                statement.Z(22, cancellationPolicy != null ? cancellationPolicy.ordinal() : 1);
                Long t5 = LocaleUtils.fromCalendar(billingCycle.getCommonBillingDate());
                if (t5 == null) {
                    statement.D(23);
                } else {
                    statement.Z(23, t5.longValue());
                }
                // integer is still null at this point because the plan branch has not used it yet,
                // so the custom flag starts from a clean value.
                if (billingCycle.getCustom() != null) {
                    integer = billingCycle.getCustom().booleanValue() ? 1 : 0;
                }
                if (integer == null) {
                    statement.D(24);
                } else {
                    statement.Z(24, integer.intValue());
                }
                if (billingCycle.getCustomValue() == null) {
                    statement.D(25);
                } else {
                    statement.Z(25, billingCycle.getCustomValue().intValue());
                }
                // Example: a discount whose type is null still binds 1 at column 26 through the
                // preset i2, while its value, period and billing cycle are bound as given.
                Discount discount = presetPlan.getDiscount();
                if (discount != null) {
                    BillingCycleMode discountType = discount.getDiscountType();
                    if (discountType != null) {
                        i2 = discountType.ordinal();
                    }
                    statement.Z(26, i2);
                    statement.F(27, discount.getDiscountValue());
                    statement.Z(28, discount.getDiscountPeriod());
                    // The discount's billing cycle reuses fromBillingPeriod, so it is stored in
                    // the same numeric form as column 20.
                    statement.Z(29, LocaleUtils.fromBillingPeriod(discount.getDiscountBillingCycle()));
                    return;
                }
                // With no discount, all four discount columns 26 to 29 are bound through D, so
                // none of them carries a default code.
                statement.D(26);
                statement.D(27);
                statement.D(28);
                statement.D(29);
                return;
        }
    }
}
