/*
 * Upgrades the database schema by running SQL in a fixed order: nullable columns are added to
 * subscriptions, presetSubscriptions, presetRegions, presetPlans and icons; incomelabels,
 * incomeprices, incomeintervals, subscriptionprices, subscriptionintervals and news are created;
 * and incomes is rebuilt by copying it into _new_incomes, dropping the old table and renaming.
 * SQLite's foreign_key_check on incomes is then read, and any violation becomes an
 * SQLiteConstraintException summarising the offending constraints. Only after the check finds
 * nothing is a SUBX2_POST_MIGRATION_NEEDED row added to systemParameters. The constructor passes 2
 * and 3 to the a_2 superclass.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.locale.LocaleUtils;
import i9.c_2;
import app.reports.FirebaseHelper;
import w1.a_2;

public final class Migration2To3 extends a_2 {
   public final LocaleUtils converters = new LocaleUtils(null);

   public Migration2To3() {
      super(2, 3);
   }

   @Override
   public final void a(a2.c_2 database) {
      // Every added column is nullable with DEFAULT NULL, so rows already present simply read NULL
      // in the new columns.
      FirebaseHelper.executeAll(database.a, "ALTER TABLE `subscriptions` ADD COLUMN `autoPayments` INTEGER DEFAULT NULL", "ALTER TABLE `presetSubscriptions` ADD COLUMN `category` INTEGER DEFAULT NULL", "ALTER TABLE `presetSubscriptions` ADD COLUMN `priceIncreasesEnabled` INTEGER DEFAULT NULL", "ALTER TABLE `presetSubscriptions` ADD COLUMN `popularity` INTEGER DEFAULT NULL");
      FirebaseHelper.executeAll(database.a, "ALTER TABLE `presetSubscriptions` ADD COLUMN `subscribeUrl` TEXT DEFAULT NULL", "ALTER TABLE `presetSubscriptions` ADD COLUMN `cancelUrl` TEXT DEFAULT NULL", "ALTER TABLE `presetSubscriptions` ADD COLUMN `otherServiceMatchId` INTEGER DEFAULT NULL", "ALTER TABLE `presetRegions` ADD COLUMN `subscribeUrl` TEXT DEFAULT NULL");
      FirebaseHelper.executeAll(database.a, "ALTER TABLE `presetRegions` ADD COLUMN `cancelUrl` TEXT DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `lastUpdateDiscount` INTEGER DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `lastUpdatePriceIncrease` INTEGER DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `upgradeFromDate` INTEGER DEFAULT NULL");
      FirebaseHelper.executeAll(database.a, "ALTER TABLE `presetPlans` ADD COLUMN `upgradeToDate` INTEGER DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `subscribeUrl` TEXT DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `cancelUrl` TEXT DEFAULT NULL", "ALTER TABLE `presetPlans` ADD COLUMN `discountUrl` TEXT DEFAULT NULL");
      // incomelabels has a composite primary key, so each income and label pair can be stored at
      // most once.
      FirebaseHelper.executeAll(database.a, "ALTER TABLE `icons` ADD COLUMN `iconStorageReference` TEXT DEFAULT NULL", "ALTER TABLE `icons` ADD COLUMN `iconStorageReferenceDark` TEXT DEFAULT NULL", "ALTER TABLE `icons` ADD COLUMN `iconInitialsColorDark` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `incomelabels` (`incomeId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL, PRIMARY KEY(`incomeId`, `labelId`))");
      // ON DELETE CASCADE on all four tables means deleting an income or subscription also removes
      // its price and interval rows.
      FirebaseHelper.executeAll(database.a, "CREATE TABLE IF NOT EXISTS `incomeprices` (`incomePriceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeFKId` INTEGER NOT NULL, `amount` REAL, `position` INTEGER, `date` INTEGER, `status` INTEGER, `deleted` INTEGER, FOREIGN KEY(`incomeFKId`) REFERENCES `incomes`(`incomeId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `incomeintervals` (`incomeIntervalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeFKId` INTEGER NOT NULL, `amount` REAL NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, FOREIGN KEY(`incomeFKId`) REFERENCES `incomes`(`incomeId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `subscriptionprices` (`subscriptionPriceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionFKId` INTEGER NOT NULL, `amount` REAL, `position` INTEGER, `date` INTEGER, `status` INTEGER, `deleted` INTEGER, FOREIGN KEY(`subscriptionFKId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `subscriptionintervals` (`subscriptionIntervalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionFKId` INTEGER NOT NULL, `amount` REAL NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, FOREIGN KEY(`subscriptionFKId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // The INSERT copies only the six columns both tables share; status through autoPayments
      // start NULL in each copied row, and incomeId is copied so existing ids are kept.
      FirebaseHelper.executeAll(database.a, "CREATE TABLE IF NOT EXISTS `news` (`newsId` INTEGER NOT NULL, `newsTitle` TEXT NOT NULL, `newsSource` TEXT NOT NULL, `newsUrl` TEXT NOT NULL, `newsDate` INTEGER NOT NULL, `newsLanguage` TEXT NOT NULL, `relatedServices` TEXT, `iconFKId` INTEGER, `visible` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`newsId`))", "CREATE TABLE IF NOT EXISTS `_new_incomes` (`incomeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomeName` TEXT NOT NULL, `incomeAmount` REAL NOT NULL, `currencyFKId` INTEGER NOT NULL, `incomeBillingPeriod` INTEGER NOT NULL, `incomePayDay` INTEGER NOT NULL, `status` INTEGER, `region` INTEGER, `iconFKId` INTEGER, `custom` INTEGER, `customValue` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `notificationType` INTEGER, `paymentMethodFKId` INTEGER, `notes` TEXT, `autoPayments` INTEGER, FOREIGN KEY(`currencyFKId`) REFERENCES `currencies`(`currencyId`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`iconFKId`) REFERENCES `icons`(`iconId`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`paymentMethodFKId`) REFERENCES `paymentMethods`(`paymentMethodId`) ON UPDATE NO ACTION ON DELETE SET NULL )", "INSERT INTO `_new_incomes` (`incomeId`,`incomeName`,`incomeAmount`,`currencyFKId`,`incomeBillingPeriod`,`incomePayDay`) SELECT `incomeId`,`incomeName`,`incomeAmount`,`currencyFKId`,`incomeBillingPeriod`,`incomePayDay` FROM `incomes`", "DROP TABLE `incomes`");
      // Must follow the DROP, since the name incomes is only free once the old table is gone.
      database.o("ALTER TABLE `_new_incomes` RENAME TO `incomes`");
      // The check reads the rebuilt table; in its result rows column 0 is the table, 2 the parent
      // table and 3 the foreign key index, which the loop below reads.
      Cursor cursor = database.b("PRAGMA foreign_key_check(`incomes`)");

      try {
         if (cursor.getCount() > 0) {
            StringBuilder builder = new StringBuilder();
            // rowCount counts violating rows while the map counts distinct constraint indexes:
            // five rows breaking one foreign key report 1 different violation and 5 rows.
            int rowCount = cursor.getCount();
            LinkedHashMap violations = new LinkedHashMap();

            while (cursor.moveToNext()) {
               // The table name is written once, from the first row.
               if (cursor.isFirst()) {
                  builder.append("Foreign key violation(s) detected in '").append(cursor.getString(0)).append("'.\n");
               }

               String constraintIndex = cursor.getString(3);
               // The first parent table seen for a constraint index is kept; later rows with the
               // same index are skipped, and LinkedHashMap keeps first-seen order for the listing.
               if (!violations.containsKey(constraintIndex)) {
                  c_2.q(constraintIndex, "constraintIndex");
                  String parentTable = cursor.getString(2);
                  c_2.q(parentTable, "cursor.getString(2)");
                  violations.put(constraintIndex, parentTable);
               }
            }

            builder.append("Number of different violations discovered: ").append(violations.keySet().size()).append("\nNumber of rows in violation: ").append(rowCount).append("\nViolation(s) detected in the following constraint(s):\n");

            for (Map.Entry entry : (Set<Map.Entry>) violations.entrySet()) {
               String key = (String) entry.getKey();
               String value = (String) entry.getValue();
               builder.append("\tParent Table = ").append(value).append(", Foreign Key Constraint Index = ").append(key).append("\n");
            }

            String message = builder.toString();
            c_2.q(message, "StringBuilder().apply(builderAction).toString()");
            // Throwing here stops the migration before the systemParameters insert.
            throw new SQLiteConstraintException(message);
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            c_2.t(cursor, e);
         }
      }

      // Reached only when the check returned no rows, so c_2.t gets the cursor with null.
      c_2.t(cursor, null);
      this.converters.getClass();
      // Written last, so the marker row is added only after every earlier statement and the
      // foreign key check succeeded.
      database.o("INSERT INTO systemParameters " + "([key], [value])" + " VALUES " + "('SUBX2_POST_MIGRATION_NEEDED', 'true')");
   }
}
