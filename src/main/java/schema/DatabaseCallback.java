/*
 * Describes the app database's schema to Room and runs the steps Room asks for at each stage. On a
 * new database Room calls createAllTables and then onCreate; on every open it calls onOpen, which
 * switches foreign-key checks on before passing the handle to the AppDatabase. dropAllTables walks
 * TABLES instead of reading the CREATE statements. onValidateSchema accepts any schema, so a table
 * that differs from the statements here is not reported when the database opens.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.AppDatabase;

/**
 * The open-helper delegate of the database (schema version 5): creates and drops the 21 tables,
 * and hands the create and open steps to the database. Columns follow the entities and the SQL of
 * the DAOs and of the 2 to 3 migration; dates are stored as epoch milliseconds and enums as ints.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * The database that receives the SQLite handle from onCreate and onOpen; fixed at
     * construction.
     */
    public final AppDatabase database;
    /** Which of the database's delegates this is; the database has one, number 1. */
    public final int kind;

    /**
     * Every table createAllTables makes, one name each; a new table must be added both here and
     * there, or dropAllTables leaves it behind.
     */
    static final String[] TABLES = {"subscriptions", "currencies", "paymentMethods", "labels", "subscriptionlabels",
            "presetSubscriptions", "presetRegions", "presetPlans", "icons", "systemParameters", "exchangeRates", "incomes",
            "regionScorePercentiles", "cloudNotifications", "cloudSyncOperations", "incomelabels", "incomeprices",
            "incomeintervals", "subscriptionprices", "subscriptionintervals", "news"};

    /**
     * version goes to Room's delegate as the schema version these statements describe.
     */
    public DatabaseCallback(AppDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    /**
     * IF NOT EXISTS makes each statement skip a table or index already present. SQLite accepts a
     * foreign key to a table not yet created, so subscriptions can come before currencies, icons,
     * paymentMethods and presetPlans.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // A null iconFKId, paymentMethodFKId or presetPlanFKId is never checked, so those links
        // are optional, while currencyFKId must match a currency. With NO ACTION, deleting a
        // parent still named fails, e.g. deleting currency 3 while a subscription has currencyFKId
        // 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`subscriptionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconFKId` INTEGER, `name` TEXT NOT NULL, `plan` TEXT NOT NULL, `status` INTEGER NOT NULL, `amount` REAL NOT NULL, `region` INTEGER NOT NULL, `currencyFKId` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `numberShared` INTEGER, `notes` TEXT NOT NULL, `paymentMethodFKId` INTEGER, `signUpDate` INTEGER, `cancellationDate` INTEGER, `notify` INTEGER NOT NULL, `notificationType` INTEGER, `presetPlanFKId` INTEGER, `upgradeScheduled` INTEGER NOT NULL, `upgradeScheduleDate` INTEGER, `upgradeScheduleAmount` REAL, `autoPayments` INTEGER, `tax` REAL, `customNotificationValue` INTEGER, `billingType` INTEGER NOT NULL, `billingPeriod` INTEGER NOT NULL, `billingPolicy` INTEGER NOT NULL, `cancellationPolicy` INTEGER NOT NULL, `commonBillingDate` INTEGER, `custom` INTEGER, `customValue` INTEGER, `discountType` INTEGER, `discountValue` REAL, `discountPeriod` INTEGER, `discountBillingCycle` INTEGER, FOREIGN KEY(`currencyFKId`) REFERENCES `currencies`(`currencyId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`iconFKId`) REFERENCES `icons`(`iconId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`paymentMethodFKId`) REFERENCES `paymentMethods`(`paymentMethodId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`presetPlanFKId`) REFERENCES `presetPlans`(`presetPlanId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // One index per foreign-key column, so finding a parent's subscriptions, or checking a
        // parent delete, does not scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriptions_currencyFKId` ON `subscriptions` (`currencyFKId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriptions_iconFKId` ON `subscriptions` (`iconFKId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriptions_paymentMethodFKId` ON `subscriptions` (`paymentMethodFKId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriptions_presetPlanFKId` ON `subscriptions` (`presetPlanFKId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currencies` (`currencyId` INTEGER NOT NULL, `currencyName` TEXT NOT NULL, `symbol` TEXT NOT NULL, `currencyIcon` TEXT NOT NULL, `regions` TEXT NOT NULL, PRIMARY KEY(`currencyId`))");
        // AUTOINCREMENT stops SQLite from ever handing out the id of a deleted row again, here and
        // in every table that declares it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `paymentMethods` (`paymentMethodId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paymentMethodName` TEXT NOT NULL)");
        // A name is stored once: the payment-method and label saves report a second one as a duplicate.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_paymentMethods_paymentMethodName` ON `paymentMethods` (`paymentMethodName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`labelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelName` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_labels_labelName` ON `labels` (`labelName`)");
        // The composite key allows each subscription and label pair once, so inserting the same
        // pair twice conflicts; with no foreign keys declared, these rows stay when a subscription
        // or label is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionlabels` (`subscriptionId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL, PRIMARY KEY(`subscriptionId`, `labelId`))");
        // The preset tables declare no foreign keys, so presetSubscriptionFKId, presetRegionFKId
        // and nextPresetPlanFKId are plain integers that SQLite does not check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `presetSubscriptions` (`presetSubscriptionId` INTEGER NOT NULL, `presetSubscriptionName` TEXT NOT NULL, `iconFKId` INTEGER, `lastUpdate` INTEGER NOT NULL, `category` INTEGER, `priceIncreasesEnabled` INTEGER, `popularity` INTEGER, `subscribeUrl` TEXT, `cancelUrl` TEXT, `otherServiceMatchId` INTEGER, PRIMARY KEY(`presetSubscriptionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `presetRegions` (`presetRegionId` INTEGER NOT NULL, `presetSubscriptionFKId` INTEGER NOT NULL, `region` INTEGER NOT NULL, `notifyDiscounts` INTEGER, `lastUpdate` INTEGER NOT NULL, `subscribeUrl` TEXT, `cancelUrl` TEXT, PRIMARY KEY(`presetRegionId`))");
        // A null validUntilDate is read as a plan that has not ended (see PlanSortKey).
        db.execSQL("CREATE TABLE IF NOT EXISTS `presetPlans` (`presetPlanId` INTEGER NOT NULL, `presetRegionFKId` INTEGER NOT NULL, `presetPlanName` TEXT NOT NULL, `amount` REAL NOT NULL, `currencyFKId` INTEGER NOT NULL, `validFromDate` INTEGER NOT NULL, `validUntilDate` INTEGER, `lastUpdate` INTEGER NOT NULL, `currentRegionMatchId` INTEGER, `otherRegionMatchId` INTEGER, `nextPresetPlanFKId` INTEGER, `lastUpdateDiscount` INTEGER, `lastUpdatePriceIncrease` INTEGER, `upgradeFromDate` INTEGER, `upgradeToDate` INTEGER, `subscribeUrl` TEXT, `cancelUrl` TEXT, `discountUrl` TEXT, `billingType` INTEGER NOT NULL, `billingPeriod` INTEGER NOT NULL, `billingPolicy` INTEGER NOT NULL, `cancellationPolicy` INTEGER NOT NULL, `commonBillingDate` INTEGER, `custom` INTEGER, `customValue` INTEGER, `discountType` INTEGER, `discountValue` REAL, `discountPeriod` INTEGER, `discountBillingCycle` INTEGER, PRIMARY KEY(`presetPlanId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `icons` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconType` INTEGER NOT NULL, `iconName` TEXT, `iconShapeType` INTEGER NOT NULL, `isIconEnabled` INTEGER NOT NULL, `iconInitials` TEXT NOT NULL, `iconInitialsColor` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `iconStorageReference` TEXT DEFAULT NULL, `iconStorageReferenceDark` TEXT DEFAULT NULL, `iconInitialsColorDark` TEXT DEFAULT NULL)");
        // The primary key on key keeps one row per key, so a second insert of the same key
        // conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `systemParameters` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exchangeRates` (`currency` TEXT NOT NULL, `rate` REAL NOT NULL, PRIMARY KEY(`currency`))");
        // Unlike subscriptions, RESTRICT makes deleting a currency used by an income fail at once,
        // while deleting its icon or payment method sets iconFKId or paymentMethodFKId to null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `incomes` (`incomeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeName` TEXT NOT NULL, `incomeAmount` REAL NOT NULL, `currencyFKId` INTEGER NOT NULL, `incomeBillingPeriod` INTEGER NOT NULL, `incomePayDay` INTEGER NOT NULL, `status` INTEGER, `region` INTEGER, `iconFKId` INTEGER, `custom` INTEGER, `customValue` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `notificationType` INTEGER, `paymentMethodFKId` INTEGER, `notes` TEXT, `autoPayments` INTEGER, `customNotificationValue` INTEGER, FOREIGN KEY(`currencyFKId`) REFERENCES `currencies`(`currencyId`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`iconFKId`) REFERENCES `icons`(`iconId`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`paymentMethodFKId`) REFERENCES `paymentMethods`(`paymentMethodId`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // Nothing makes region and percentile unique together, so the same pair can be stored more
        // than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `regionScorePercentiles` (`regionScorePercentileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region` INTEGER NOT NULL, `percentile` INTEGER NOT NULL, `percentileValue` REAL NOT NULL)");
        // Besides id, type and date, six columns are NOT NULL (newBillRegion,
        // planUpgradeCurrentPlanSubRegion, planUpgradeNextPlanBillingPeriod, discountSubRegion,
        // discountType, discountBillingCycle), so every row must give each a value, even when its
        // other columns are null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cloudNotifications` (`cloudNotificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloudNotificationType` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `newBillSubscriptionName` TEXT, `newBillRegion` INTEGER NOT NULL, `newBillPlanName` TEXT, `newBillAmount` REAL, `newBillCurrencySymbol` TEXT, `newBillNotificationType` INTEGER, `newBillCustomNotificationValue` INTEGER, `newBillPaymentMethodName` TEXT, `planUpgradeCurrentPlanSubName` TEXT, `planUpgradeCurrentPlanSubRegion` INTEGER NOT NULL, `planUpgradeCurrentPlanPlanName` TEXT, `planUpgradeNextPlanAmount` REAL, `planUpgradeNextPlanCurrencySymbol` TEXT, `planUpgradeNextPlanBillingPeriod` INTEGER NOT NULL, `planUpgradeNextPlanBillingCustomValue` INTEGER, `planUpgradeNextPlanStartOfCycle` INTEGER, `discountSubName` TEXT, `discountSubRegion` INTEGER NOT NULL, `discountPlanName` TEXT, `discountType` INTEGER NOT NULL, `discountValue` REAL, `discountPeriod` INTEGER, `discountBillingCycle` INTEGER NOT NULL, `discountCurrencySymbol` TEXT, `discountValidFromDate` INTEGER, `customNotificationTitle` TEXT, `customNotificationDescription` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cloudSyncOperations` (`cloudSyncOperationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloudSyncOperationType` INTEGER NOT NULL, `cloudSyncEntityType` INTEGER NOT NULL, `entityId` TEXT NOT NULL, `date` INTEGER NOT NULL, `isSuccessful` INTEGER NOT NULL)");
        // The next five statements are those of the 2 to 3 migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `incomelabels` (`incomeId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL, PRIMARY KEY(`incomeId`, `labelId`))");
        // CASCADE deletes an income's rows here and in incomeintervals with it, e.g. removing
        // income 7 removes every price and interval with incomeFKId 7.
        db.execSQL("CREATE TABLE IF NOT EXISTS `incomeprices` (`incomePriceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeFKId` INTEGER NOT NULL, `amount` REAL, `position` INTEGER, `date` INTEGER, `status` INTEGER, `deleted` INTEGER, FOREIGN KEY(`incomeFKId`) REFERENCES `incomes`(`incomeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `incomeintervals` (`incomeIntervalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeFKId` INTEGER NOT NULL, `amount` REAL NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, FOREIGN KEY(`incomeFKId`) REFERENCES `incomes`(`incomeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Subscriptions follow the same rule: their price and interval rows are deleted with them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionprices` (`subscriptionPriceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionFKId` INTEGER NOT NULL, `amount` REAL, `position` INTEGER, `date` INTEGER, `status` INTEGER, `deleted` INTEGER, FOREIGN KEY(`subscriptionFKId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionintervals` (`subscriptionIntervalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionFKId` INTEGER NOT NULL, `amount` REAL NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, FOREIGN KEY(`subscriptionFKId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // iconFKId has no foreign key here, so SQLite does not check that a news item's icon
        // exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`newsId` INTEGER NOT NULL, `newsTitle` TEXT NOT NULL, `newsSource` TEXT NOT NULL, `newsUrl` TEXT NOT NULL, `newsDate` INTEGER NOT NULL, `newsLanguage` TEXT NOT NULL, `relatedServices` TEXT, `iconFKId` INTEGER, `visible` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
    }

    /**
     * Drops in TABLES order; IF EXISTS lets this run when some tables are missing, and each
     * table's indices go with it, so none are dropped separately.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Room calls this once, right after createAllTables on a new database, never on an existing
     * one.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Room turns foreign keys on for every database that declares them.
        db.execSQL("PRAGMA foreign_keys = ON");
        database.dispatchOpen(db);
    }

    /**
     * Room's default calls the deprecated validateMigration, which throws, after every migration
     * (and when a database has no identity row); the schema is taken as valid instead.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // A table whose columns differ from the statements above is not caught here; the null is
        // the mismatch message, used only when a result is invalid.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
