/*
 * Turns one subscription, label, price or interval object into the values for a fixed UPDATE OR
 * ABORT or DELETE text chosen by kind. n() returns the SQL for the kind. y() casts the entity to
 * the type that kind expects and hands it to the matching bind method. That method makes
 * position-numbered calls on the statement in the order of the text's placeholders. Each bind
 * method switches on kind again: the update kind fills every column plus the WHERE key, and the
 * delete kind fills only the key, while dates and some enums pass through LocaleUtils helpers.
 */
package app.dao;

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
import app.locale.LocaleUtils;
import v1.a0_2;
import v1.f_2;
import z1.h_2;

import java.util.Calendar;

public final class EntityWriteAdapter extends f_2 {
    // 0-2: update label/price/interval, 3-6: delete subscription/label/price/interval, other: update subscription
    public final int kind;
    /**
     * Only its converters field is read while binding; the a0_2 passed to the constructor goes to
     * the superclass instead.
     */
    public final SubscriptionDao database;

    /**
     * kind decides both the SQL text and the bind path, so it must match the entity type later
     * handed to y(), or the cast there throws ClassCastException; for example kind 1 expects a
     * SubscriptionPrice.
     */
    public EntityWriteAdapter(final SubscriptionDao subscriptionDao, final a0_2 db, final int kind) {
        super(db, 0);
        this.kind = kind;
        this.database = subscriptionDao;
    }

    /**
     * Only kind 2 binds all six placeholders of the interval UPDATE; every other kind, including
     * kind 6, binds just position 1 with the interval id, which is all the interval DELETE takes.
     */
    public final void bindInterval(final h_2 statement, final SubscriptionInterval subscriptionInterval) {
        switch(this.kind) {
            case 2:
                break;
            default:
                statement.Z(1, (long)subscriptionInterval.getSubscriptionIntervalId());
                return;
        }

        statement.Z(1, (long)subscriptionInterval.getSubscriptionIntervalId());
        statement.Z(2, (long)subscriptionInterval.getSubscriptionFKId());
        // dateFrom and dateTo each go through LocaleUtils.t; a null result sends that position to
        // D instead of a value, so an unset date never reaches longValue().
        statement.F(3, (double)subscriptionInterval.getAmount());
        LocaleUtils converters = this.database.converters;
        Calendar date = subscriptionInterval.getDateFrom();
        // getClass() only makes a null converters throw NullPointerException before the static
        // call; its result is unused, and the same pattern repeats below.
        converters.getClass();
        Long millis = LocaleUtils.t(date);
        if (millis == null) {
            statement.D(4);
        } else {
            statement.Z(4, (long)millis.longValue());
        }

        converters = this.database.converters;
        date = subscriptionInterval.getDateTo();
        converters.getClass();
        millis = LocaleUtils.t(date);
        if (millis == null) {
            statement.D(5);
        } else {
            statement.Z(5, (long)millis.longValue());
        }

        // Position 6 is the WHERE key and gets the same id as position 1, so the row is matched by
        // its current id and keeps it.
        statement.Z(6, (long)subscriptionInterval.getSubscriptionIntervalId());
    }

    /**
     * Kind 0 binds the pair twice because the UPDATE names it both in SET and in WHERE, so the row
     * is found by its current pair and rewritten with the same values; other kinds bind only the
     * two WHERE positions of the label DELETE.
     */
    public final void bindLabel(final h_2 statement, final SubscriptionLabel subscriptionLabel) {
        switch(this.kind) {
            case 0:
                statement.Z(1, (long)subscriptionLabel.getSubscriptionId());
                statement.Z(2, (long)subscriptionLabel.getLabelId());
                statement.Z(3, (long)subscriptionLabel.getSubscriptionId());
                statement.Z(4, (long)subscriptionLabel.getLabelId());
                break;
            default:
                statement.Z(1, (long)subscriptionLabel.getSubscriptionId());
                statement.Z(2, (long)subscriptionLabel.getLabelId());
        }

    }

    /**
     * Kind 1 binds the eight placeholders of the price UPDATE; any other kind binds only position
     * 1, the price id the price DELETE filters on.
     */
    public final void bindPrice(final h_2 statement, final SubscriptionPrice subscriptionPrice) {
        switch(this.kind) {
            case 1:
                break;
            default:
                statement.Z(1, (long)subscriptionPrice.getSubscriptionPriceId());
                return;
        }

        statement.Z(1, (long)subscriptionPrice.getSubscriptionPriceId());
        statement.Z(2, (long)subscriptionPrice.getSubscriptionFKId());
        // amount and position are nullable here, so each null goes through D at its position
        // rather than being unboxed.
        if (subscriptionPrice.getAmount() == null) {
            statement.D(3);
        } else {
            statement.F(3, (double)subscriptionPrice.getAmount());
        }

        if (subscriptionPrice.getPosition() == null) {
            statement.D(4);
        } else {
            statement.Z(4, (long)subscriptionPrice.getPosition());
        }

        LocaleUtils converters = this.database.converters;
        Calendar date = subscriptionPrice.getDate();
        converters.getClass();
        Long millis = LocaleUtils.t(date);
        if (millis == null) {
            statement.D(5);
        } else {
            statement.Z(5, (long)millis.longValue());
        }

        converters = this.database.converters;
        PaymentStatus status = subscriptionPrice.getStatus();
        converters.getClass();
        // Stored status is shifted by one so that 0 means no status
        long statusValue;
        // For example a status with ordinal 2 is stored as 3, and a null status as 0.
        if (status != null) {
            statusValue = (long)(status.ordinal() + 1);
        } else {
            statusValue = 0L;
        }

        statement.Z(6, statusValue);
        // deleted maps a nullable Boolean to 1, 0 or null, and null goes through D at position 7.
        Integer deleted;
        if (subscriptionPrice.getDeleted() == null) {
            deleted = null;
        } else {
            deleted = (int)(subscriptionPrice.getDeleted() ? 1 : 0);
        }

        if (deleted == null) {
            statement.D(7);
        } else {
            statement.Z(7, (long)deleted.intValue());
        }

        // Position 8 repeats the price id for the WHERE clause.
        statement.Z(8, (long)subscriptionPrice.getSubscriptionPriceId());
    }

    /**
     * Kind 3 binds only the subscription id for the DELETE; every other kind fills the 35
     * placeholders of the default UPDATE in the column order written in n().
     */
    public final void bindSubscription(final h_2 statement, final Subscription subscription) {
        switch(this.kind) {
            case 3:
                statement.Z(1, (long)subscription.getSubscriptionId());
                break;
            default:
                statement.Z(1, (long)subscription.getSubscriptionId());
                if (subscription.getIconFKId() == null) {
                    statement.D(2);
                } else {
                    statement.Z(2, (long)subscription.getIconFKId());
                }

                if (subscription.getName() == null) {
                    statement.D(3);
                } else {
                    statement.p(3, subscription.getName());
                }

                if (subscription.getPlan() == null) {
                    statement.D(4);
                } else {
                    statement.p(4, subscription.getPlan());
                }

                LocaleUtils converters = this.database.converters;
                SubscriptionStatus status = subscription.getStatus();
                converters.getClass();
                int ordinal;
                // A null status is stored as 0 and any other as its ordinal, so reordering the
                // SubscriptionStatus constants changes what stored rows mean.
                if (status != null) {
                    ordinal = status.ordinal();
                } else {
                    ordinal = 0;
                }

                statement.Z(5, (long)ordinal);
                statement.F(6, (double)subscription.getAmount());
                converters = this.database.converters;
                CountryCode region = subscription.getRegion();
                converters.getClass();
                // region always gets a value from LocaleUtils.fromCountryCode; unlike the nullable
                // columns it has no D branch.
                statement.Z(7, (long)LocaleUtils.fromCountryCode(region));
                statement.Z(8, (long)subscription.getCurrencyFKId());
                // shared, notify and upgradeScheduled are each written as 1 or 0 with no null
                // branch.
                statement.Z(9, (long)(subscription.getShared() ? 1 : 0));
                if (subscription.getNumberShared() == null) {
                    statement.D(10);
                } else {
                    statement.Z(10, (long)subscription.getNumberShared().intValue());
                }

                if (subscription.getNotes() == null) {
                    statement.D(11);
                } else {
                    statement.p(11, subscription.getNotes());
                }

                if (subscription.getPaymentMethodFKId() == null) {
                    statement.D(12);
                } else {
                    statement.Z(12, (long)subscription.getPaymentMethodFKId());
                }

                // Sign-up, cancellation, upgrade and common billing dates all pass through
                // LocaleUtils.t, and each null result becomes D at that date's position.
                Calendar date = subscription.getSignUpDate();
                Long signUpMillis = LocaleUtils.t(date);
                if (signUpMillis == null) {
                    statement.D(13);
                } else {
                    statement.Z(13, (long)signUpMillis.longValue());
                }

                date = subscription.getCancellationDate();
                Long millis = LocaleUtils.t(date);
                if (millis == null) {
                    statement.D(14);
                } else {
                    statement.Z(14, (long)millis.longValue());
                }

                statement.Z(15, (long)(subscription.getNotify() ? 1 : 0));
                if (subscription.getNotificationType() == null) {
                    statement.D(16);
                } else {
                    // notificationType is checked for null first, so
                    // LocaleUtils.fromNotificationType only sees a set value.
                    statement.Z(16, (long)LocaleUtils.fromNotificationType(subscription.getNotificationType()));
                }
                if (subscription.getPresetPlanFKId() == null) {
                    statement.D(17);
                } else {
                    statement.Z(17, (long)subscription.getPresetPlanFKId());
                }

                statement.Z(18, (long)(subscription.getUpgradeScheduled() ? 1 : 0));
                date = subscription.getUpgradeScheduleDate();
                millis = LocaleUtils.t(date);
                if (millis == null) {
                    statement.D(19);
                } else {
                    statement.Z(19, (long)millis.longValue());
                }

                if (subscription.getUpgradeScheduleAmount() == null) {
                    statement.D(20);
                } else {
                    statement.F(20, (double)subscription.getUpgradeScheduleAmount());
                }

                // autoPayments uses the same nullable Boolean to 1, 0 or null mapping as the price
                // deleted flag; the flag variable is reused for custom at position 29.
                Integer flag;
                if (subscription.getAutoPayments() == null) {
                    flag = null;
                } else {
                    flag = subscription.getAutoPayments() ? 1 : 0;
                }

                if (flag == null) {
                    statement.D(21);
                } else {
                    statement.Z(21, (long)flag.intValue());
                }

                if (subscription.getTax() == null) {
                    statement.D(22);
                } else {
                    statement.F(22, (double)subscription.getTax());
                }

                if (subscription.getCustomNotificationValue() == null) {
                    statement.D(23);
                } else {
                    statement.Z(23, (long)subscription.getCustomNotificationValue().intValue());
                }

                // getBillingCycle() must return non-null here, since its getters are called
                // directly; its fields feed positions 24 to 30.
                BillingCycle billingCycle = subscription.getBillingCycle();
                BillingDateType billingType = billingCycle.getBillingType();
                // Null enum defaults differ by column: a null billingType or cancellationPolicy
                // writes 1, while a null billingPolicy writes 0.
                if (billingType != null) {
                    ordinal = billingType.ordinal();
                } else {
                    ordinal = 1;
                }

                statement.Z(24, (long)ordinal);
                statement.Z(25, (long)LocaleUtils.fromBillingPeriod(billingCycle.getBillingPeriod()));
                CycleBoundary billingPolicy = billingCycle.getBillingPolicy();
                if (billingPolicy != null) {
                    ordinal = billingPolicy.ordinal();
                } else {
                    ordinal = 0;
                }

                statement.Z(26, (long)ordinal);
                CancellationPolicy cancellationPolicy = billingCycle.getCancellationPolicy();
                if (cancellationPolicy != null) {
                    ordinal = cancellationPolicy.ordinal();
                } else {
                    ordinal = 1;
                }

                statement.Z(27, (long)ordinal);
                date = billingCycle.getCommonBillingDate();
                millis = LocaleUtils.t(date);
                if (millis == null) {
                    statement.D(28);
                } else {
                    statement.Z(28, (long)millis.longValue());
                }

                if (billingCycle.getCustom() == null) {
                    flag = null;
                } else {
                    flag = billingCycle.getCustom() ? 1 : 0;
                }

                if (flag == null) {
                    statement.D(29);
                } else {
                    statement.Z(29, (long)flag.intValue());
                }

                if (billingCycle.getCustomValue() == null) {
                    statement.D(30);
                } else {
                    statement.Z(30, (long)billingCycle.getCustomValue().intValue());
                }

                // A null discount sends all four discount positions, 31 to 34, to D; otherwise a
                // null discountType falls back to 1, and the other three come straight from the
                // discount.
                Discount discount = subscription.getDiscount();
                if (discount != null) {
                    BillingCycleMode discountType = discount.getDiscountType();
                    if (discountType != null) {
                        ordinal = discountType.ordinal();
                    } else {
                        ordinal = 1;
                    }

                    statement.Z(31, (long)ordinal);
                    statement.F(32, (double)discount.getDiscountValue());
                    statement.Z(33, (long)discount.getDiscountPeriod());
                    statement.Z(34, (long)LocaleUtils.fromBillingPeriod(discount.getDiscountBillingCycle()));
                } else {
                    statement.D(31);
                    statement.D(32);
                    statement.D(33);
                    statement.D(34);
                }

                // Position 35 fills the WHERE subscriptionId, so the update targets the row
                // holding this object's current id.
                statement.Z(35, (long)subscription.getSubscriptionId());
        }

    }

    /**
     * Kinds 0 to 2 update and 3 to 6 delete a single row by key; any other kind, negatives
     * included, gets the full subscriptions UPDATE. UPDATE OR ABORT is the SQLite conflict clause
     * that aborts the statement on a constraint conflict.
     */
    @Override
    public final String n() {
        switch(this.kind) {
            case 0:
                return "UPDATE OR ABORT `subscriptionlabels` SET `subscriptionId` = ?,`labelId` = ? WHERE `subscriptionId` = ? AND `labelId` = ?";
            case 1:
                return "UPDATE OR ABORT `subscriptionprices` SET `subscriptionPriceId` = ?,`subscriptionFKId` = ?,`amount` = ?,`position` = ?,`date` = ?,`status` = ?,`deleted` = ? WHERE `subscriptionPriceId` = ?";
            case 2:
                return "UPDATE OR ABORT `subscriptionintervals` SET `subscriptionIntervalId` = ?,`subscriptionFKId` = ?,`amount` = ?,`dateFrom` = ?,`dateTo` = ? WHERE `subscriptionIntervalId` = ?";
            case 3:
                return "DELETE FROM `subscriptions` WHERE `subscriptionId` = ?";
            case 4:
                return "DELETE FROM `subscriptionlabels` WHERE `subscriptionId` = ? AND `labelId` = ?";
            case 5:
                return "DELETE FROM `subscriptionprices` WHERE `subscriptionPriceId` = ?";
            case 6:
                return "DELETE FROM `subscriptionintervals` WHERE `subscriptionIntervalId` = ?";
            default:
                return "UPDATE OR ABORT `subscriptions` SET `subscriptionId` = ?,`iconFKId` = ?,`name` = ?,`plan` = ?,`status` = ?,`amount` = ?,`region` = ?,`currencyFKId` = ?,`shared` = ?,`numberShared` = ?,`notes` = ?,`paymentMethodFKId` = ?,`signUpDate` = ?,`cancellationDate` = ?,`notify` = ?,`notificationType` = ?,`presetPlanFKId` = ?,`upgradeScheduled` = ?,`upgradeScheduleDate` = ?,`upgradeScheduleAmount` = ?,`autoPayments` = ?,`tax` = ?,`customNotificationValue` = ?,`billingType` = ?,`billingPeriod` = ?,`billingPolicy` = ?,`cancellationPolicy` = ?,`commonBillingDate` = ?,`custom` = ?,`customValue` = ?,`discountType` = ?,`discountValue` = ?,`discountPeriod` = ?,`discountBillingCycle` = ? WHERE `subscriptionId` = ?";
        }
    }

    /**
     * Kinds 0 and 4 share bindLabel, 1 and 5 bindPrice, 2 and 6 bindInterval, and 3 and the
     * default bindSubscription. The bind method's own kind switch then picks the full UPDATE
     * binding or the key-only DELETE binding. The cast throws ClassCastException if entity is not
     * the expected type.
     */
    @Override
    public final void y(h_2 statement, Object entity) {
        switch(this.kind) {
            case 0:
                this.bindLabel(statement, (SubscriptionLabel)entity);
                return;
            case 1:
                this.bindPrice(statement, (SubscriptionPrice)entity);
                return;
            case 2:
                this.bindInterval(statement, (SubscriptionInterval)entity);
                return;
            case 3:
                this.bindSubscription(statement, (Subscription)entity);
                return;
            case 4:
                this.bindLabel(statement, (SubscriptionLabel)entity);
                return;
            case 5:
                this.bindPrice(statement, (SubscriptionPrice)entity);
                return;
            case 6:
                this.bindInterval(statement, (SubscriptionInterval)entity);
                return;
            default:
                this.bindSubscription(statement, (Subscription)entity);
                return;
        }
    }
}
