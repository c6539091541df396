/*
 * Reads and writes rows of the cloudNotifications table through the database held by a
 * SubscriptionRepository DAO. getAll runs the newest-first query on the calling thread and maps
 * every row into a CloudNotification. observeAll wraps that same method in a LiveData that Room's
 * invalidation tracker re-runs whenever the table changes. delete and replaceAll take a
 * Continuation in the suspend calling convention, so Java callers must drive them from a
 * coroutine. The DAO is the only state, so all methods share its database and its prepared
 * statements.
 */
package app.repository;

import android.database.Cursor;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CloudNotification;
import com.garsanor.subx.vo.CloudNotificationType;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;

import app.dao.DaoTransaction;
import app.dao.SubscriptionRepository;
import androidx.lifecycle.LiveData;

import app.tasks.TaskAwaiter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.DbUtil;

import androidx.room.RoomDatabaseKt;

import app.locale.LocaleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Repository for type-safe access to cloud notification data.
 */
public final class CloudNotificationRepository {
    /**
     * The only state kept. Every query and write goes through dao.database, and delete also uses
     * dao.updateAdapter, so swapping the DAO swaps the database too.
     */
    public final SubscriptionRepository dao;

    /**
     * Creates a new cloud notification repository with the specified database and DAO.
     *
     * @param db The database instance
     * @param cloudNotificationDao The cloud notification Data Access Object
     */
    public CloudNotificationRepository(SubXDatabase db,
                                       SubscriptionRepository cloudNotificationDao) {
        // The db argument is not stored; the database used is always the one reachable from the
        // DAO.
        dao = cloudNotificationDao;
    }

    /**
     * Observes all cloud notifications in the database, newest first.
     *
     * @return an observable query result containing all Cloud Notifications
     */
    public LiveData observeAll() {
        SubscriptionRepository dao = this.dao;
        v1.g0_2 statement = v1.g0_2.d(0, "SELECT * FROM cloudNotifications ORDER BY creationDate DESC");
        // The table name array tells the invalidation tracker which table to watch: each time
        // cloudNotifications changes while the LiveData is active, this::getAll runs again and its
        // list becomes the new value. Passing false means that run is not wrapped in a
        // transaction. Because getAll asserts it is off the main thread, here it runs on Room's
        // query executor rather than on the caller's thread.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"cloudNotifications"}, false, this::getAll);
    }

    /**
     * Gets all cloud notifications in the database, newest first.
     *
     * @return All Cloud Notifications
     */
    public ArrayList<CloudNotification> getAll() {
        SubscriptionRepository dao = this.dao;
        // Built on every call and released in the finally block below, after the cursor has been
        // closed.
        v1.g0_2 statement = v1.g0_2.d(0, "SELECT * FROM cloudNotifications ORDER BY creationDate DESC");
        v1.a0_2 database = dao.database;
        // This is a blocking read: calling getAll on the main thread makes this assertion throw
        // unless the database allows main-thread queries, so direct callers need a background
        // thread.
        database.assertNotMainThread();
        // The cursor must be closed on every path, which the try/finally below guarantees even
        // when a column lookup or conversion throws.
        Cursor cursor = DbUtil.query(database, statement, false);
        ArrayList<CloudNotification> list;
        try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. The names here must match the table's column names exactly.
            int cloudNotificationIdIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "cloudNotificationId");
            int cloudNotificationTypeIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "cloudNotificationType");
            int creationDateIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "creationDate");
            int newBillSubscriptionNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillSubscriptionName");
            int newBillRegionIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillRegion");
            int newBillPlanNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillPlanName");
            int newBillAmountIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillAmount");
            int newBillCurrencySymbolIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillCurrencySymbol");
            int newBillNotificationTypeIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillNotificationType");
            int newBillCustomNotificationValueIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillCustomNotificationValue");
            int newBillPaymentMethodNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "newBillPaymentMethodName");
            int planUpgradeCurrentPlanSubNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeCurrentPlanSubName");
            int planUpgradeCurrentPlanSubRegionIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeCurrentPlanSubRegion");
            int planUpgradeCurrentPlanPlanNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeCurrentPlanPlanName");
            int planUpgradeNextPlanAmountIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeNextPlanAmount");
            int planUpgradeNextPlanCurrencySymbolIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeNextPlanCurrencySymbol");
            int planUpgradeNextPlanBillingPeriodIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeNextPlanBillingPeriod");
            int planUpgradeNextPlanBillingCustomValueIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeNextPlanBillingCustomValue");
            int planUpgradeNextPlanStartOfCycleIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "planUpgradeNextPlanStartOfCycle");
            int discountSubNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountSubName");
            int discountSubRegionIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountSubRegion");
            int discountPlanNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountPlanName");
            int discountTypeIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountType");
            int discountValueIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountValue");
            int discountPeriodIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountPeriod");
            int discountBillingCycleIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountBillingCycle");
            int discountCurrencySymbolIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountCurrencySymbol");
            int discountValidFromDateIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "discountValidFromDate");
            int customNotificationTitleIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "customNotificationTitle");
            int customNotificationDescriptionIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "customNotificationDescription");
            // Sized to the row count, so adding one CloudNotification per row never regrows the
            // list. An empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so this loop visits every row once in
            // creationDate DESC order; for example, rows created at 300, 100 and 200 come out as
            // 300, 200, 100.
            while (cursor.moveToNext()) {
                long cloudNotificationId = cursor.getLong(cloudNotificationIdIndex);
                // Enum-like columns such as this one are read with getInt and no isNull check,
                // then converted by LocaleUtils. Text and numeric columns, by contrast, keep SQL
                // NULL as Java null.
                int typeValue = cursor.getInt(cloudNotificationTypeIndex);
                CloudNotificationType cloudNotificationType = LocaleUtils.toCloudNotificationType(typeValue);
                long creationDate = cursor.getLong(creationDateIndex);
                // Nullable text: a SQL NULL gives null without calling getString, so a row that
                // leaves this column empty yields a null name.
                String newBillSubscriptionName = cursor.isNull(newBillSubscriptionNameIndex) ? null : cursor.getString(newBillSubscriptionNameIndex);
                CountryCode newBillRegion = LocaleUtils.toCountryCode(cursor.getInt(newBillRegionIndex));
                String newBillPlanName = cursor.isNull(newBillPlanNameIndex) ? null : cursor.getString(newBillPlanNameIndex);
                // Numbers that may be NULL are boxed as Double or Integer so that null survives,
                // which a primitive could not carry.
                Double newBillAmount = cursor.isNull(newBillAmountIndex) ? null : Double.valueOf(cursor.getDouble(newBillAmountIndex));
                String newBillCurrencySymbol = cursor.isNull(newBillCurrencySymbolIndex) ? null : cursor.getString(newBillCurrencySymbolIndex);
                NotificationType newBillNotificationType = LocaleUtils.toNotificationType(cursor.getInt(newBillNotificationTypeIndex));
                Integer newBillCustomNotificationValue = cursor.isNull(newBillCustomNotificationValueIndex) ? null : Integer.valueOf(cursor.getInt(newBillCustomNotificationValueIndex));
                String newBillPaymentMethodName = cursor.isNull(newBillPaymentMethodNameIndex) ? null : cursor.getString(newBillPaymentMethodNameIndex);
                String planUpgradeCurrentPlanSubName = cursor.isNull(planUpgradeCurrentPlanSubNameIndex) ? null : cursor.getString(planUpgradeCurrentPlanSubNameIndex);
                CountryCode planUpgradeCurrentPlanSubRegion = LocaleUtils.toCountryCode(cursor.getInt(planUpgradeCurrentPlanSubRegionIndex));
                String planUpgradeCurrentPlanPlanName = cursor.isNull(planUpgradeCurrentPlanPlanNameIndex) ? null : cursor.getString(planUpgradeCurrentPlanPlanNameIndex);
                Double planUpgradeNextPlanAmount = cursor.isNull(planUpgradeNextPlanAmountIndex) ? null : Double.valueOf(cursor.getDouble(planUpgradeNextPlanAmountIndex));
                String planUpgradeNextPlanCurrencySymbol = cursor.isNull(planUpgradeNextPlanCurrencySymbolIndex) ? null : cursor.getString(planUpgradeNextPlanCurrencySymbolIndex);
                RecurrenceInterval planUpgradeNextPlanBillingPeriod = LocaleUtils.toRecurrenceInterval(cursor.getInt(planUpgradeNextPlanBillingPeriodIndex));
                Integer planUpgradeNextPlanBillingCustomValue = cursor.isNull(planUpgradeNextPlanBillingCustomValueIndex) ? null : Integer.valueOf(cursor.getInt(planUpgradeNextPlanBillingCustomValueIndex));
                // The timestamp arrives as a boxed Long, or as null when the column is NULL, and
                // LocaleUtils.toCalendar turns that into the Calendar.
                Calendar planUpgradeNextPlanStartOfCycle = LocaleUtils.toCalendar(cursor.isNull(planUpgradeNextPlanStartOfCycleIndex) ? null : Long.valueOf(cursor.getLong(planUpgradeNextPlanStartOfCycleIndex)));
                String discountSubName = cursor.isNull(discountSubNameIndex) ? null : cursor.getString(discountSubNameIndex);
                CountryCode discountSubRegion = LocaleUtils.toCountryCode(cursor.getInt(discountSubRegionIndex));
                String discountPlanName = cursor.isNull(discountPlanNameIndex) ? null : cursor.getString(discountPlanNameIndex);
                BillingCycleMode discountType = LocaleUtils.toDiscountType(cursor.getInt(discountTypeIndex));
                Double discountValue = cursor.isNull(discountValueIndex) ? null : Double.valueOf(cursor.getDouble(discountValueIndex));
                Integer discountPeriod = cursor.isNull(discountPeriodIndex) ? null : Integer.valueOf(cursor.getInt(discountPeriodIndex));
                RecurrenceInterval discountBillingCycle = LocaleUtils.toRecurrenceInterval(cursor.getInt(discountBillingCycleIndex));
                String discountCurrencySymbol = cursor.isNull(discountCurrencySymbolIndex) ? null : cursor.getString(discountCurrencySymbolIndex);
                Calendar discountValidFromDate = LocaleUtils.toCalendar(cursor.isNull(discountValidFromDateIndex) ? null : Long.valueOf(cursor.getLong(discountValidFromDateIndex)));
                String customNotificationTitle = cursor.isNull(customNotificationTitleIndex) ? null : cursor.getString(customNotificationTitleIndex);
                String customNotificationDescription = cursor.isNull(customNotificationDescriptionIndex) ? null : cursor.getString(customNotificationDescriptionIndex);
                // The arguments follow the order in which the columns are read above, and the
                // constructor's parameter order must stay in step with it. Many neighbours share a
                // type (several Strings, Doubles and CountryCodes), so a swap would compile
                // without any error.
                list.add(new CloudNotification(cloudNotificationId, cloudNotificationType, creationDate, newBillSubscriptionName,
                        newBillRegion, newBillPlanName, newBillAmount, newBillCurrencySymbol, newBillNotificationType,
                        newBillCustomNotificationValue, newBillPaymentMethodName, planUpgradeCurrentPlanSubName,
                        planUpgradeCurrentPlanSubRegion, planUpgradeCurrentPlanPlanName, planUpgradeNextPlanAmount,
                        planUpgradeNextPlanCurrencySymbol, planUpgradeNextPlanBillingPeriod,
                        planUpgradeNextPlanBillingCustomValue, planUpgradeNextPlanStartOfCycle, discountSubName,
                        discountSubRegion, discountPlanName, discountType, discountValue, discountPeriod,
                        discountBillingCycle, discountCurrencySymbol, discountValidFromDate, customNotificationTitle,
                        customNotificationDescription));
            }
        } finally {
            // Runs even if a lookup or conversion throws: the cursor is closed and the statement
            // released, then the exception propagates and no list is returned.
            cursor.close();
            statement.release();
        }
        return list;
    }

    /**
     * Deletes the cloud notification with this id through the DAO's delete statement, in a
     * transaction, following the suspend convention.
     */
    public Object delete(long cloudNotificationId, Continuation state) {
        SubscriptionRepository dao = this.dao;
        return id.c0_2.y(dao.database, () -> {
            // Acquired from the DAO's adapter and handed back in the finally block below, even
            // when the update throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.updateAdapter.acquire();
            // Binds the id to the first placeholder; SQLite placeholders count from 1, not 0.
            statement.bindLong(1, cloudNotificationId);
            try {
                // An id that matches no row changes nothing, and the affected-row count this
                // returns is ignored.
                statement.executeUpdateDelete();
            } finally {
                dao.updateAdapter.release(statement);
            }
            // Unit.INSTANCE is the body's value in Kotlin's convention for a function that returns
            // nothing.
            return Unit.INSTANCE;
        }, state);
    }

    /**
     * Runs a database transaction over the given list of CloudNotification.
     *
     * @param items The CloudNotification list to write.
     * @return COROUTINE_SUSPENDED while the transaction is suspended, otherwise Unit.
     */
    public Object replaceAll(List<CloudNotification> items, Continuation state) {
        SubscriptionRepository dao = this.dao;
        // The transaction body receives the DAO, the caller's list and 0; a new one is built on
        // each call.
        DaoTransaction transaction = new DaoTransaction(dao, items, 0);
        // Room's withTransaction runs the body inside one database transaction, so its writes are
        // committed together or not at all. state is the caller's Continuation, resumed when the
        // transaction finishes.
        Object result = RoomDatabaseKt.withTransaction(dao.database, transaction, state);
        // Suspend convention: if the transaction has not finished yet, the marker must be returned
        // unchanged so that the caller suspends too. Swallowing it would report completion too
        // early.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Finished without suspending: the transaction's own result is dropped and Unit is
        // returned in its place.
        return Unit.INSTANCE;
    }
}
