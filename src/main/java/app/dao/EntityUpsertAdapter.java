/*
 * Builds and binds the INSERT OR REPLACE statements that write a subscription, a
 * subscription-label link, a subscription price or a subscription interval, with the kind field
 * choosing the table. createQuery returns the SQL for that kind and bind fills its placeholders
 * from one entity, so the two must agree on column order: the column at position n in the list
 * receives the value bound at index n. Enums are stored as ordinal-based codes and booleans as 1
 * or 0. Dates are stored as the longs from LocaleUtils.toTimestamp, and a column gets NULL
 * wherever the value or its conversion is null.
 */
package app.dao;

import app.data.EntityWriteAdapter;
import app.locale.LocaleUtils;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionInterval;
import com.garsanor.subx.vo.SubscriptionLabel;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.vo.SubscriptionStatus;

import java.util.Calendar;

public final class EntityUpsertAdapter extends EntityWriteAdapter {
    /**
     * Selects the table: 0 subscriptions, 1 subscriptionlabels, 2 subscriptionprices, and any
     * other value subscriptionintervals. createQuery and bind branch on it the same way, so one
     * instance handles exactly one entity type.
     */
    public final int kind;
    /**
     * bind dereferences this DAO's converters field, while the conversions themselves are called
     * statically on LocaleUtils.
     */
    public final SubscriptionDao subscriptionDao;

    /**
     * Any int is accepted as the kind, and every value other than 0, 1 and 2 takes the interval
     * branches.
     */
    public EntityUpsertAdapter(SubscriptionDao subscriptionDao, v1.a0_2 appDatabase, int i) {
        super(appDatabase, 1);
        this.kind = i;
        this.subscriptionDao = subscriptionDao;
    }

    @Override
    public final String createQuery() {
        // Every id column except those of the link table goes through nullif(?, 0), so a bound id
        // of 0 is written as NULL rather than 0. With OR REPLACE, a row that clashes with an
        // existing unique key is deleted before the new one is inserted.
        switch (this.kind) {
            case 0:
                // There are 34 columns and 34 placeholders, and bind fills indexes 1 to 34 in this
                // exact order. A new column must therefore take the same position in both places.
                return "INSERT OR REPLACE INTO `subscriptions` (`subscriptionId`,`iconFKId`,`name`,`plan`,`status`,`amount`,`region`,`currencyFKId`,`shared`,`numberShared`,`notes`,`paymentMethodFKId`,`signUpDate`,`cancellationDate`,`notify`,`notificationType`,`presetPlanFKId`,`upgradeScheduled`,`upgradeScheduleDate`,`upgradeScheduleAmount`,`autoPayments`,`tax`,`customNotificationValue`,`billingType`,`billingPeriod`,`billingPolicy`,`cancellationPolicy`,`commonBillingDate`,`custom`,`customValue`,`discountType`,`discountValue`,`discountPeriod`,`discountBillingCycle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `subscriptionlabels` (`subscriptionId`,`labelId`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `subscriptionprices` (`subscriptionPriceId`,`subscriptionFKId`,`amount`,`position`,`date`,`status`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `subscriptionintervals` (`subscriptionIntervalId`,`subscriptionFKId`,`amount`,`dateFrom`,`dateTo`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        int i = this.kind;
        SubscriptionDao subscriptionDao = this.subscriptionDao;
        switch (i) {
            case 0:
                Subscription subscription = (Subscription) obj;
                sqlStatement.bindLong(1, subscription.getSubscriptionId());
                // Each nullable value gets bindNull instead of a bound value; the same pattern
                // repeats through the remaining columns.
                if (subscription.getIconFKId() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, subscription.getIconFKId());
                }
                if (subscription.getName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, subscription.getName());
                }
                if (subscription.getPlan() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, subscription.getPlan());
                }
                LocaleUtils localeUtils = subscriptionDao.converters;
                SubscriptionStatus status = subscription.getStatus();
                localeUtils.getClass();
                // A null status is written as 0, the same code as the first SubscriptionStatus
                // constant; for example, the third constant is stored as 2.
                sqlStatement.bindLong(5, status != null ? status.ordinal() : 0);
                sqlStatement.bindDouble(6, subscription.getAmount());
                CountryCode region = subscription.getRegion();
                subscriptionDao.converters.getClass();
                // The region is stored as whatever long LocaleUtils.toRegionCode returns, with no
                // null branch here.
                sqlStatement.bindLong(7, LocaleUtils.toRegionCode(region));
                sqlStatement.bindLong(8, subscription.getCurrencyFKId());
                // Primitive flags are stored as 1 for true and 0 for false.
                sqlStatement.bindLong(9, subscription.getShared() ? 1L : 0L);
                if (subscription.getNumberShared() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindLong(10, subscription.getNumberShared().intValue());
                }
                if (subscription.getNotes() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, subscription.getNotes());
                }
                if (subscription.getPaymentMethodFKId() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindLong(12, subscription.getPaymentMethodFKId());
                }
                // Dates pass through LocaleUtils.toTimestamp and a null result leaves the column
                // NULL. The cancellation, upgrade and common billing dates follow the same
                // pattern.
                Long timestamp = LocaleUtils.toTimestamp(subscription.getSignUpDate());
                if (timestamp == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindLong(13, timestamp.longValue());
                }
                Long timestamp2 = LocaleUtils.toTimestamp(subscription.getCancellationDate());
                if (timestamp2 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindLong(14, timestamp2.longValue());
                }
                sqlStatement.bindLong(15, subscription.getNotify() ? 1L : 0L);
                sqlStatement.bindLong(16, LocaleUtils.toNotificationCode(subscription.getNotificationType()));
                if (subscription.getPresetPlanFKId() == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindLong(17, subscription.getPresetPlanFKId());
                }
                sqlStatement.bindLong(18, subscription.getUpgradeScheduled() ? 1L : 0L);
                Long timestamp3 = LocaleUtils.toTimestamp(subscription.getUpgradeScheduleDate());
                if (timestamp3 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindLong(19, timestamp3.longValue());
                }
                if (subscription.getUpgradeScheduleAmount() == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindDouble(20, subscription.getUpgradeScheduleAmount().doubleValue());
                }
                // Nullable Booleans keep three states: true as 1, false as 0 and null as NULL, so
                // a missing value stays distinct from false; custom and deleted work the same way.
                Integer autoPayments;
                if (subscription.getAutoPayments() == null) {
                    autoPayments = null;
                } else {
                    autoPayments = subscription.getAutoPayments().booleanValue() ? 1 : 0;
                }
                if (autoPayments == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindLong(21, autoPayments.intValue());
                }
                if (subscription.getTax() == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindDouble(22, subscription.getTax().doubleValue());
                }
                if (subscription.getCustomNotificationValue() == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindLong(23, subscription.getCustomNotificationValue().intValue());
                }
                // getBillingCycle is dereferenced without a null check, so a subscription must
                // carry a billing cycle or bind throws NullPointerException before columns 24 to
                // 34 are set.
                BillingCycle billingCycle = subscription.getBillingCycle();
                BillingDateType billingType = billingCycle.getBillingType();
                // Unlike status, a null billing type falls back to 1, the ordinal of the second
                // constant. billingPolicy falls back to 0 and cancellationPolicy to 1.
                sqlStatement.bindLong(24, billingType != null ? billingType.ordinal() : 1);
                // The billing period uses the same toPeriodCode mapping as the discount billing
                // cycle in column 34.
                sqlStatement.bindLong(25, LocaleUtils.toPeriodCode(billingCycle.getBillingPeriod()));
                CycleBoundary billingPolicy = billingCycle.getBillingPolicy();
                sqlStatement.bindLong(26, billingPolicy != null ? billingPolicy.ordinal() : 0);
                CancellationPolicy cancellationPolicy = billingCycle.getCancellationPolicy();
                sqlStatement.bindLong(27, cancellationPolicy != null ? cancellationPolicy.ordinal() : 1);
                Long timestamp4 = LocaleUtils.toTimestamp(billingCycle.getCommonBillingDate());
                if (timestamp4 == null) {
                    sqlStatement.bindNull(28);
                } else {
                    sqlStatement.bindLong(28, timestamp4.longValue());
                }
                Integer custom = null;
                if (billingCycle.getCustom() != null) {
                    custom = billingCycle.getCustom().booleanValue() ? 1 : 0;
                }
                if (custom == null) {
                    sqlStatement.bindNull(29);
                } else {
                    sqlStatement.bindLong(29, custom.intValue());
                }
                if (billingCycle.getCustomValue() == null) {
                    sqlStatement.bindNull(30);
                } else {
                    sqlStatement.bindLong(30, billingCycle.getCustomValue().intValue());
                }
                // Columns 31 to 34 are set together. A present discount binds all four and returns
                // early, and a missing one binds NULL to all four.
                Discount discount = subscription.getDiscount();
                if (discount != null) {
                    BillingCycleMode discountType = discount.getDiscountType();
                    // A null type inside a present discount is written as 1.
                    sqlStatement.bindLong(31, discountType != null ? discountType.ordinal() : 1);
                    sqlStatement.bindDouble(32, discount.getDiscountValue());
                    sqlStatement.bindLong(33, discount.getDiscountPeriod());
                    sqlStatement.bindLong(34, LocaleUtils.toPeriodCode(discount.getDiscountBillingCycle()));
                    return;
                }
                sqlStatement.bindNull(31);
                sqlStatement.bindNull(32);
                sqlStatement.bindNull(33);
                sqlStatement.bindNull(34);
                return;
            case 1:
                SubscriptionLabel subscriptionLabel = (SubscriptionLabel) obj;
                // No nullif applies to this table, so a 0 id is stored as 0.
                sqlStatement.bindLong(1, subscriptionLabel.getSubscriptionId());
                sqlStatement.bindLong(2, subscriptionLabel.getLabelId());
                return;
            case 2:
                SubscriptionPrice subscriptionPrice = (SubscriptionPrice) obj;
                sqlStatement.bindLong(1, subscriptionPrice.getSubscriptionPriceId());
                sqlStatement.bindLong(2, subscriptionPrice.getSubscriptionFKId());
                if (subscriptionPrice.getAmount() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindDouble(3, subscriptionPrice.getAmount().doubleValue());
                }
                if (subscriptionPrice.getPosition() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, subscriptionPrice.getPosition().intValue());
                }
                LocaleUtils localeUtils4 = subscriptionDao.converters;
                Calendar date = subscriptionPrice.getDate();
                localeUtils4.getClass();
                Long timestamp5 = LocaleUtils.toTimestamp(date);
                if (timestamp5 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, timestamp5.longValue());
                }
                PaymentStatus status2 = subscriptionPrice.getStatus();
                subscriptionDao.converters.getClass();
                // Payment status is shifted up by one so that null (0) stays distinct from the
                // first constant (1); for example, the second constant is stored as 2.
                sqlStatement.bindLong(6, status2 != null ? status2.ordinal() + 1 : 0);
                Integer deleted = null;
                if (subscriptionPrice.getDeleted() != null) {
                    deleted = subscriptionPrice.getDeleted().booleanValue() ? 1 : 0;
                }
                if (deleted == null) {
                    sqlStatement.bindNull(7);
                    return;
                } else {
                    sqlStatement.bindLong(7, deleted.intValue());
                    return;
                }
            default:
                // Every kind other than 0, 1 and 2 lands here. The amount is bound with no null
                // branch, and either date may be NULL independently of the other.
                SubscriptionInterval subscriptionInterval = (SubscriptionInterval) obj;
                sqlStatement.bindLong(1, subscriptionInterval.getSubscriptionIntervalId());
                sqlStatement.bindLong(2, subscriptionInterval.getSubscriptionFKId());
                sqlStatement.bindDouble(3, subscriptionInterval.getAmount());
                LocaleUtils localeUtils5 = subscriptionDao.converters;
                Calendar dateFrom = subscriptionInterval.getDateFrom();
                localeUtils5.getClass();
                Long timestamp6 = LocaleUtils.toTimestamp(dateFrom);
                if (timestamp6 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, timestamp6.longValue());
                }
                Calendar dateTo = subscriptionInterval.getDateTo();
                subscriptionDao.converters.getClass();
                Long timestamp7 = LocaleUtils.toTimestamp(dateTo);
                if (timestamp7 == null) {
                    sqlStatement.bindNull(5);
                    return;
                } else {
                    sqlStatement.bindLong(5, timestamp7.longValue());
                    return;
                }
        }
    }
}
