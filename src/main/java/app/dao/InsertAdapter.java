/*
 * Builds the INSERT for one row entity of the single-table DAOs and binds its fields. The kind
 * given at construction picks both the SQL that n() returns and the branch y() takes, so the two
 * switches must stay in step, case by case. Values bind by 1-based position in the order of the
 * column list. Nullable text, integers, reals and dates go through small helpers that bind NULL
 * for a missing value. Enums are stored either by getValue() or by ordinal, depending on the
 * table.
 */
package app.dao;

import com.garsanor.subx.vo.CloudNotification;
import com.garsanor.subx.vo.CloudSyncOperation;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.News;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.RegionScorePercentile;
import com.garsanor.subx.vo.SystemParameter;

import java.util.Calendar;
import java.util.List;

import app.data.f_2;
import app.format.RegionMappers;
import app.locale.LocaleUtils;
import v1.a0_2;
import z1.h_2;

/**
 * The inserts of the single-table DAOs, chosen by kind: 7 cloudNotifications, 8
 * cloudSyncOperations, 9 currencies, 10 exchangeRates, 11 icons, 12 labels, 13 news, 14
 * paymentMethods, 15 regionScorePercentiles, 16 systemParameters. Columns are bound in the order
 * of the table's update statement; generated ids of 0 are written as NULL.
 */
public final class InsertAdapter extends f_2 {
    /**
     * Chooses both the SQL text and the binding branch. It is also handed to the superclass, which
     * ignores it.
     */
    public final int kind;
    public final Object dao;

    /**
     * The database is passed to Room's insertion adapter, which compiles n() once and pools the
     * statement for reuse.
     */
    public InsertAdapter(Object dao, a0_2 database, int kind) {
        super(database, kind);
        this.kind = kind;
        this.dao = dao;
    }

    /** insert of each item. */
    public void insertAll(List<?> items) {
        // This resolves to Room's insert(Iterable), which binds and runs every item on one pooled
        // statement inside a single acquire and release.
        insert(items);
    }

    @Override
    public String n() {
        // Any kind other than 7 to 15 falls to default. An unknown kind therefore writes to
        // systemParameters, and y() casts its entity to SystemParameter.
        switch (kind) {
            case 7:
                // Under OR REPLACE, a row that clashes on a unique key replaces the old row
                // instead of failing. With nullif, an entity whose id is 0 gets a fresh id from
                // SQLite, while an id of 5 is written as 5.
                return "INSERT OR REPLACE INTO `cloudNotifications` (`cloudNotificationId`,`cloudNotificationType`,`creationDate`,`newBillSubscriptionName`,`newBillRegion`,`newBillPlanName`,`newBillAmount`,`newBillCurrencySymbol`,`newBillNotificationType`,`newBillCustomNotificationValue`,`newBillPaymentMethodName`,`planUpgradeCurrentPlanSubName`,`planUpgradeCurrentPlanSubRegion`,`planUpgradeCurrentPlanPlanName`,`planUpgradeNextPlanAmount`,`planUpgradeNextPlanCurrencySymbol`,`planUpgradeNextPlanBillingPeriod`,`planUpgradeNextPlanBillingCustomValue`,`planUpgradeNextPlanStartOfCycle`,`discountSubName`,`discountSubRegion`,`discountPlanName`,`discountType`,`discountValue`,`discountPeriod`,`discountBillingCycle`,`discountCurrencySymbol`,`discountValidFromDate`,`customNotificationTitle`,`customNotificationDescription`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `cloudSyncOperations` (`cloudSyncOperationId`,`cloudSyncOperationType`,`cloudSyncEntityType`,`entityId`,`date`,`isSuccessful`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 9:
                // Currencies, exchange rates, news and system parameters bind their key as given,
                // with no nullif. An id of 0 is stored as 0 here.
                return "INSERT OR REPLACE INTO `currencies` (`currencyId`,`currencyName`,`symbol`,`currencyIcon`,`regions`) VALUES (?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `exchangeRates` (`currency`,`rate`) VALUES (?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `icons` (`iconId`,`iconType`,`iconName`,`iconShapeType`,`isIconEnabled`,`iconInitials`,`iconInitialsColor`,`lastUpdate`,`iconStorageReference`,`iconStorageReferenceDark`,`iconInitialsColorDark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // Labels and payment methods use OR ABORT, so a conflicting row makes the insert
                // throw instead of replacing the stored row.
                return "INSERT OR ABORT INTO `labels` (`labelId`,`labelName`) VALUES (nullif(?, 0),?)";
            case 13:
                return "INSERT OR REPLACE INTO `news` (`newsId`,`newsTitle`,`newsSource`,`newsUrl`,`newsDate`,`newsLanguage`,`relatedServices`,`iconFKId`,`visible`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR ABORT INTO `paymentMethods` (`paymentMethodId`,`paymentMethodName`) VALUES (nullif(?, 0),?)";
            case 15:
                return "INSERT OR REPLACE INTO `regionScorePercentiles` (`regionScorePercentileId`,`region`,`percentile`,`percentileValue`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `systemParameters` (`key`,`value`) VALUES (?,?)";
        }
    }

    @Override
    public void y(h_2 statement, Object entity) {
        // Each branch must bind exactly as many values as its SQL has placeholders. For kind 7
        // that is 30, and a skipped index would leave its earlier binding in the reused statement.
        switch (kind) {
            case 7: {
                CloudNotification n = (CloudNotification) entity;
                statement.Z(1, n.getCloudNotificationId());
                // The type, the next-plan billing period, the discount type and the discount
                // billing cycle are dereferenced without a null check. These fields must be
                // non-null, or binding throws NullPointerException.
                statement.Z(2, n.getCloudNotificationType().getValue());
                statement.Z(3, n.getCreationDate());
                bindText(statement, 4, n.getNewBillSubscriptionName());
                statement.Z(5, LocaleUtils.fromCountryCode(n.getNewBillRegion()));
                bindText(statement, 6, n.getNewBillPlanName());
                bindReal(statement, 7, n.getNewBillAmount());
                bindText(statement, 8, n.getNewBillCurrencySymbol());
                // The bill notification type is optional: null binds NULL, otherwise its
                // getValue() is stored.
                bindInt(statement, 9, n.getNewBillNotificationType() == null ? null : n.getNewBillNotificationType().getValue());
                bindInt(statement, 10, n.getNewBillCustomNotificationValue());
                bindText(statement, 11, n.getNewBillPaymentMethodName());
                bindText(statement, 12, n.getPlanUpgradeCurrentPlanSubName());
                statement.Z(13, LocaleUtils.fromCountryCode(n.getPlanUpgradeCurrentPlanSubRegion()));
                bindText(statement, 14, n.getPlanUpgradeCurrentPlanPlanName());
                bindReal(statement, 15, n.getPlanUpgradeNextPlanAmount());
                bindText(statement, 16, n.getPlanUpgradeNextPlanCurrencySymbol());
                statement.Z(17, n.getPlanUpgradeNextPlanBillingPeriod().getValue());
                bindInt(statement, 18, n.getPlanUpgradeNextPlanBillingCustomValue());
                bindDate(statement, 19, n.getPlanUpgradeNextPlanStartOfCycle());
                bindText(statement, 20, n.getDiscountSubName());
                statement.Z(21, LocaleUtils.fromCountryCode(n.getDiscountSubRegion()));
                bindText(statement, 22, n.getDiscountPlanName());
                statement.Z(23, n.getDiscountType().getValue());
                bindReal(statement, 24, n.getDiscountValue());
                bindInt(statement, 25, n.getDiscountPeriod());
                statement.Z(26, n.getDiscountBillingCycle().getValue());
                bindText(statement, 27, n.getDiscountCurrencySymbol());
                bindDate(statement, 28, n.getDiscountValidFromDate());
                bindText(statement, 29, n.getCustomNotificationTitle());
                bindText(statement, 30, n.getCustomNotificationDescription());
                return;
            }
            case 8: {
                CloudSyncOperation operation = (CloudSyncOperation) entity;
                statement.Z(1, operation.getCloudSyncOperationId());
                // Both enums are stored by ordinal. Reordering or inserting constants would change
                // the meaning of rows already written.
                statement.Z(2, operation.getCloudSyncOperationType().ordinal());
                statement.Z(3, operation.getCloudSyncEntityType().ordinal());
                bindText(statement, 4, operation.getEntityId());
                statement.Z(5, operation.getDate());
                // Booleans are stored as integers: true is 1 and false is 0.
                statement.Z(6, operation.isSuccessful() ? 1 : 0);
                return;
            }
            case 9: {
                Currency currency = (Currency) entity;
                statement.Z(1, currency.getCurrencyId());
                bindText(statement, 2, currency.getName());
                bindText(statement, 3, currency.getSymbol());
                bindText(statement, 4, currency.getCurrencyIcon());
                // Regions are stored as one comma-separated column, as UpdateAdapter writes them.
                statement.p(5, ma.n_2.N1(ma.n_2.D1((Iterable) currency.getRegions()), ",", null, null, RegionMappers.REGION_TO_TEXT, 30));
                return;
            }
            case 10: {
                ExchangeRate rate = (ExchangeRate) entity;
                bindText(statement, 1, rate.getCurrency());
                // The rate is bound as a SQL real.
                statement.F(2, rate.getRate());
                return;
            }
            case 11: {
                Icon icon = (Icon) entity;
                statement.Z(1, icon.getIconId());
                // Enums by ordinal, as IconWriteAdapter stores them.
                statement.Z(2, icon.getIconType() != null ? icon.getIconType().ordinal() : 0);
                bindText(statement, 3, icon.getIconName());
                // A null shape binds 0, which is also the ordinal of the first constant. A stored
                // 0 therefore cannot tell a null shape from the first shape, and the same holds
                // for a null icon type.
                statement.Z(4, icon.getIconShapeType() != null ? icon.getIconShapeType().ordinal() : 0);
                statement.Z(5, icon.isIconEnabled() ? 1 : 0);
                bindText(statement, 6, icon.getIconInitials());
                bindText(statement, 7, icon.getIconInitialsColor());
                statement.Z(8, icon.getLastUpdate());
                bindText(statement, 9, icon.getIconStorageReference());
                bindText(statement, 10, icon.getIconStorageReferenceDark());
                bindText(statement, 11, icon.getIconInitialsColorDark());
                return;
            }
            case 12: {
                Label label = (Label) entity;
                statement.Z(1, label.getLabelId());
                bindText(statement, 2, label.getName());
                return;
            }
            case 13: {
                News news = (News) entity;
                statement.Z(1, news.getNewsId());
                bindText(statement, 2, news.getNewsTitle());
                bindText(statement, 3, news.getNewsSource());
                bindText(statement, 4, news.getNewsUrl());
                bindDate(statement, 5, news.getNewsDate());
                bindText(statement, 6, news.getNewsLanguage());
                bindText(statement, 7, news.getRelatedServices());
                // A missing icon foreign key binds NULL rather than 0, so the column stays empty
                // instead of pointing at a row.
                if (news.getIconFKId() == null) {
                    statement.D(8);
                } else {
                    statement.Z(8, news.getIconFKId());
                }
                // Visibility is stored as 1 for visible and 0 for hidden.
                statement.Z(9, news.getVisible() ? 1 : 0);
                statement.Z(10, news.getLastUpdate());
                return;
            }
            case 14: {
                PaymentMethod paymentMethod = (PaymentMethod) entity;
                statement.Z(1, paymentMethod.getPaymentMethodId());
                bindText(statement, 2, paymentMethod.getName());
                return;
            }
            case 15: {
                RegionScorePercentile percentile = (RegionScorePercentile) entity;
                statement.Z(1, percentile.getRegionScorePercentileId());
                // The region is stored as the number that LocaleUtils.regionToId gives, not as
                // text.
                statement.Z(2, LocaleUtils.regionToId(percentile.getRegion()));
                statement.Z(3, percentile.getPercentile());
                statement.F(4, percentile.getPercentileValue());
                return;
            }
            default: {
                SystemParameter parameter = (SystemParameter) entity;
                bindText(statement, 1, parameter.getKey());
                bindText(statement, 2, parameter.getValue());
            }
        }
    }

    /**
     * These helpers share one rule. D binds NULL when the value is null, and otherwise the value
     * binds as text (p), integer (Z) or real (F).
     */
    private static void bindText(h_2 statement, int index, String value) {
        if (value == null) {
            statement.D(index);
        } else {
            statement.p(index, value);
        }
    }

    /**
     * A null Integer binds NULL. A present one is unboxed and bound as an integer.
     */
    private static void bindInt(h_2 statement, int index, Integer value) {
        if (value == null) {
            statement.D(index);
        } else {
            statement.Z(index, value);
        }
    }

    /**
     * A null Double binds NULL. A present one is unboxed and bound as a real.
     */
    private static void bindReal(h_2 statement, int index, Double value) {
        if (value == null) {
            statement.D(index);
        } else {
            statement.F(index, value);
        }
    }

    /**
     * The Calendar is turned into epoch milliseconds by LocaleUtils.t. Whenever that gives null,
     * the column gets NULL; otherwise it gets the milliseconds as an integer.
     */
    private static void bindDate(h_2 statement, int index, Calendar value) {
        Long millis = LocaleUtils.t(value);
        if (millis == null) {
            statement.D(index);
        } else {
            statement.Z(index, millis);
        }
    }
}
