/*
 * Reads and writes subscription data through one SubscriptionDao. Each writer wraps a DAO task,
 * runs it with the caller's continuation through c0_2.y, and hands back either the suspension
 * marker or Unit. The immediate readers walk a cursor, and the LiveData readers pass a statement
 * plus a fixed list of table names to the DAO's database. The largest read,
 * getSubscriptionsByPaymentMethod, makes two passes over one cursor: it collects foreign keys into
 * per-relation maps, hands those maps to the DAO's fetch calls, and then builds BillGenerator
 * rows. filterSubscriptions assembles parameterised SQL from search criteria, adding joins, IN
 * lists, grouping and ordering.
 */
package app.repository;

import android.database.Cursor;

import androidx.lifecycle.f0_2;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionLabel;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.vo.SubscriptionSearchCriteria;
import com.garsanor.subx.vo.SubscriptionStatus;

import id.c0_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import v1.a0_2;
import v1.g0_2;
import androidx.lifecycle.LiveData;

import app.advices.CommonUtils;
import app.locale.LocaleUtils;


import app.dao.LabelWriteCallable;
import app.dao.NewsStatementTask;
import app.dao.SubscriptionQueryTask;
import app.dao.SubscriptionDao;
import app.dao.SubscriptionPriceWriteCallable;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Keeps no state besides the DAO; each method builds a fresh statement or task per call, so
 * nothing carries over from one call to the next.
 */
public final class SubscriptionQueries {
    /**
     * Every method reaches the database, the converters and the fetch helpers through this one
     * field.
     */
    public final SubscriptionDao dao;

    /**
     * Both arguments go through the same i9.c_2.r check with their parameter names, but only the
     * DAO is stored; later database access always uses dao.database, never the db argument.
     */
    public SubscriptionQueries(SubXDatabase db, SubscriptionDao subscriptionDao) {
        i9.c_2.r(db, "db");
        i9.c_2.r(subscriptionDao, "subscriptionDao");
        this.dao = subscriptionDao;
        new f0_2();
    }

    /**
     * Differs from saveLabels, saveCurrencies, savePrices and saveIntervals only in the third
     * LabelWriteCallable argument (5 here; they pass 0, 3, 1 and 2), so that number decides what
     * the callable is built for.
     */
    public final Object saveList(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        LabelWriteCallable dbTask = new LabelWriteCallable(subscriptionDao, arrayList, 5);
        Object result = c0_2.y(subscriptionDao.database, dbTask, continuation);
        // If c0_2.y returns COROUTINE_SUSPENDED, the marker goes back so the caller's coroutine
        // suspends; any other result is dropped and Unit returned, so callers never see the
        // write's own value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object removeLabel(com.garsanor.subx.vo.Label label, kotlin.coroutines.Continuation continuation) {
        // Only the label's id is used; no other field of the Label is read, so a Label carrying
        // the right id is enough.
        final long labelId = label.getLabelId();
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        // Runs a NewsStatementTask with mode 0 for that id, with the same suspend-or-Unit handling
        // as the save methods.
        NewsStatementTask task = new NewsStatementTask(subscriptionDao, labelId, 0);
        Object result = c0_2.y(subscriptionDao.database, task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updatePrice(SubscriptionPrice subscriptionPrice, kotlin.coroutines.Continuation continuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        // Mode 1 here, while insertPrice passes 0 and deletePrice passes 2 with the same kind of
        // price object; the number is the only thing that tells the three calls apart.
        SubscriptionPriceWriteCallable dbTask = new SubscriptionPriceWriteCallable(subscriptionDao, subscriptionPrice, 1);
        Object result = c0_2.y(subscriptionDao.database, dbTask, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads synchronously inside this call and returns the list directly rather than through a
     * continuation; the list is empty when no link row has that label id.
     */
    public final ArrayList getSubscriptionLabels(final long labelId) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        // The count passed to g0_2.d matches the single ? placeholder, and the next call supplies
        // labelId for position 1.
        g0_2 statement = g0_2.d(1, "SELECT * FROM subscriptionlabels WHERE labelId = ?");
        statement.Z(1, labelId);
        a0_2 database = subscriptionDao.database;
        database.b();
        // The cursor is opened before the try, so a failure while opening leaves nothing to close;
        // from here on both the return path and the throw path close it and call statement.e().
        Cursor cursor = x4.i_2.A(database, statement, false);
        try {
            int subscriptionIdIndex = u3.a_2.r(cursor, "subscriptionId");
            int labelIdIndex = u3.a_2.r(cursor, "labelId");
            // Presized to the row count; each row becomes one SubscriptionLabel built from its two
            // id columns, in cursor order.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new SubscriptionLabel(cursor.getLong(subscriptionIdIndex), cursor.getLong(labelIdIndex)));
            }
            cursor.close();
            statement.e();
            return list;
        } catch (Throwable throwable) {
            cursor.close();
            statement.e();
            throw throwable;
        }
    }

    /**
     * Looks up the price at one position of one subscription; only the first matching row is used,
     * and null is returned when no row matches.
     */
    public final SubscriptionPrice getSubscriptionPrice(long subscriptionId, long position) {
        SubscriptionDao subscriptionDao = this.dao;
        LocaleUtils converters = subscriptionDao.converters;
        // Two placeholders: subscriptionId is bound at position 1 and position at position 2,
        // matching their order in the WHERE clause.
        g0_2 statement = g0_2.d(2, "SELECT * FROM subscriptionprices WHERE subscriptionFKId = ? AND position = ?");
        statement.Z(1, subscriptionId);
        statement.Z(2, position);
        a0_2 database = subscriptionDao.database;
        database.b();
        Cursor cursor = x4.i_2.A(database, statement, false);
        try {
            int priceIdIndex = u3.a_2.r(cursor, "subscriptionPriceId");
            int subscriptionFkIdIndex = u3.a_2.r(cursor, "subscriptionFKId");
            int amountIndex = u3.a_2.r(cursor, "amount");
            int positionIndex = u3.a_2.r(cursor, "position");
            int dateIndex = u3.a_2.r(cursor, "date");
            int statusIndex = u3.a_2.r(cursor, "status");
            int deletedIndex = u3.a_2.r(cursor, "deleted");
            // Both start null: subscriptionPrice stays null when the cursor is empty, and deleted
            // stays null when its column is SQL NULL.
            SubscriptionPrice subscriptionPrice = null;
            Boolean deleted = null;
            if (cursor.moveToFirst()) {
                long priceId = cursor.getLong(priceIdIndex);
                long subscriptionFkId = cursor.getLong(subscriptionFkIdIndex);
                // Nullable columns are checked with isNull first, so a NULL amount, position or
                // date becomes a Java null rather than a value read from an empty column.
                Double amount = cursor.isNull(amountIndex) ? null : Double.valueOf(cursor.getDouble(amountIndex));
                Long pricePosition = cursor.isNull(positionIndex) ? null : Long.valueOf(cursor.getLong(positionIndex));
                Long dateMillis = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                converters.getClass();
                // A NULL date reaches LocaleUtils.toCalendar as a null Long; status, by contrast,
                // is read with getInt and no NULL check.
                Calendar date = LocaleUtils.toCalendar(dateMillis);
                PaymentStatus status = LocaleUtils.toPaymentStatus(cursor.getInt(statusIndex));
                Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                // Turns the integer flag into a three-state Boolean: 0 gives FALSE, 1 or 2 give
                // TRUE, and NULL leaves deleted null.
                if (deletedValue != null) {
                    deleted = Boolean.valueOf(deletedValue.intValue() != 0);
                }
                subscriptionPrice = new SubscriptionPrice(priceId, subscriptionFkId, amount, pricePosition, date, status, deleted);
            }
            cursor.close();
            statement.e();
            return subscriptionPrice;
        } catch (Throwable throwable) {
            cursor.close();
            statement.e();
            throw throwable;
        }
    }

    /**
     * Returns LiveData over all subscriptions sorted by name with NOCASE, so "apple" sorts before
     * "Banana" instead of after it as plain byte order would put it.
     */
    public final LiveData getSubscriptions() {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        g0_2 statement = g0_2.d(0, "SELECT * FROM subscriptions ORDER BY name COLLATE NOCASE");
        a0_2 database = subscriptionDao.database;
        // The eleven table names, the true flag and a mode-2 SubscriptionQueryTask go to
        // database.e.b; getPresetSubscriptions and filterSubscriptions pass the same eleven names,
        // so keep all three lists in step.
        return database.e.b(new String[]{"icons", "currencies", "paymentMethods", "subscriptionlabels", "labels", "presetSubscriptions", "presetRegions", "presetPlans", "subscriptionprices", "subscriptionintervals", "subscriptions"}, true, new SubscriptionQueryTask(subscriptionDao, statement, 2));
    }

    /**
     * Synchronous read of every subscription with the given paymentMethodFKId; each result is a
     * BillGenerator that bundles the subscription with its icon, currency, payment method, labels,
     * preset plan, prices and intervals.
     */
    public final ArrayList getSubscriptionsByPaymentMethod(final long paymentMethodId) {
        SubscriptionDao subscriptionDao = this.dao;
        LocaleUtils converters = subscriptionDao.converters;
        g0_2 statement = g0_2.d(1, "SELECT * FROM subscriptions WHERE paymentMethodFKId = ?");
        statement.Z(1, paymentMethodId);
        a0_2 database = subscriptionDao.database;
        // database.c() runs before the query and database.k() runs in the outer finally, so k()
        // always follows c() whether the read returns or throws.
        database.b();
        database.c();
        try {
            // Opened with true, where the single-table reads pass false; this cursor stays open
            // across both passes and is closed only in the inner finally.
            Cursor cursor = x4.i_2.A(database, statement, true);
            try {
                int subscriptionIdIndex = u3.a_2.r(cursor, "subscriptionId");
                int iconFkIdIndex = u3.a_2.r(cursor, "iconFKId");
                int nameIndex = u3.a_2.r(cursor, "name");
                int planIndex = u3.a_2.r(cursor, "plan");
                int statusIndex = u3.a_2.r(cursor, "status");
                int amountIndex = u3.a_2.r(cursor, "amount");
                int regionIndex = u3.a_2.r(cursor, "region");
                int currencyFkIdIndex = u3.a_2.r(cursor, "currencyFKId");
                int sharedIndex = u3.a_2.r(cursor, "shared");
                int numberSharedIndex = u3.a_2.r(cursor, "numberShared");
                int notesIndex = u3.a_2.r(cursor, "notes");
                int paymentMethodFkIdIndex = u3.a_2.r(cursor, "paymentMethodFKId");
                int signUpDateIndex = u3.a_2.r(cursor, "signUpDate");
                int cancellationDateIndex = u3.a_2.r(cursor, "cancellationDate");
                int notifyIndex = u3.a_2.r(cursor, "notify");
                int notificationTypeIndex = u3.a_2.r(cursor, "notificationType");
                int presetPlanFkIdIndex = u3.a_2.r(cursor, "presetPlanFKId");
                int upgradeScheduledIndex = u3.a_2.r(cursor, "upgradeScheduled");
                int upgradeScheduleDateIndex = u3.a_2.r(cursor, "upgradeScheduleDate");
                int upgradeScheduleAmountIndex = u3.a_2.r(cursor, "upgradeScheduleAmount");
                int autoPaymentsIndex = u3.a_2.r(cursor, "autoPayments");
                int taxIndex = u3.a_2.r(cursor, "tax");
                int customNotificationValueIndex = u3.a_2.r(cursor, "customNotificationValue");
                int billingTypeIndex = u3.a_2.r(cursor, "billingType");
                int billingPeriodIndex = u3.a_2.r(cursor, "billingPeriod");
                int billingPolicyIndex = u3.a_2.r(cursor, "billingPolicy");
                int cancellationPolicyIndex = u3.a_2.r(cursor, "cancellationPolicy");
                int commonBillingDateIndex = u3.a_2.r(cursor, "commonBillingDate");
                int customIndex = u3.a_2.r(cursor, "custom");
                int customValueIndex = u3.a_2.r(cursor, "customValue");
                int discountTypeIndex = u3.a_2.r(cursor, "discountType");
                int discountValueIndex = u3.a_2.r(cursor, "discountValue");
                int discountPeriodIndex = u3.a_2.r(cursor, "discountPeriod");
                int discountBillingCycleIndex = u3.a_2.r(cursor, "discountBillingCycle");
                // One map per relation, keyed by a foreign key or by subscriptionId; the first
                // pass registers keys, the fetch calls below receive the maps between the passes,
                // and the second pass reads entries back by the same keys.
                o.d_2 icons = new o.d_2();
                o.d_2 currencies = new o.d_2();
                o.d_2 paymentMethods = new o.d_2();
                o.d_2 labels = new o.d_2();
                o.d_2 presetPlans = new o.d_2();
                o.d_2 prices = new o.d_2();
                o.d_2 intervals = new o.d_2();
                // Collect the keys of all related rows first, then load them in bulk.
                while (cursor.moveToNext()) {
                    Long iconId = cursor.isNull(iconFkIdIndex) ? null : Long.valueOf(cursor.getLong(iconFkIdIndex));
                    if (iconId != null) {
                        // Only non-null icon keys are registered; a subscription without an icon
                        // adds no entry and later gets a null Icon.
                        icons.h(null, iconId);
                    }
                    // currencyFKId is read without a NULL test, so every row registers a currency
                    // key.
                    currencies.h(null, cursor.getLong(currencyFkIdIndex));
                    Long paymentMethodKey = cursor.isNull(paymentMethodFkIdIndex) ? null : Long.valueOf(cursor.getLong(paymentMethodFkIdIndex));
                    if (paymentMethodKey != null) {
                        paymentMethods.h(null, paymentMethodKey);
                    }
                    long labelsKey = cursor.getLong(subscriptionIdIndex);
                    // A new ArrayList is stored only when labels.c(labelsKey) is false; the prices
                    // and intervals maps below follow the same pattern with the same
                    // subscriptionId key.
                    if (!labels.c(labelsKey)) {
                        labels.h(new ArrayList(), labelsKey);
                    }
                    Long presetPlanKey = cursor.isNull(presetPlanFkIdIndex) ? null : Long.valueOf(cursor.getLong(presetPlanFkIdIndex));
                    if (presetPlanKey != null) {
                        presetPlans.h(null, presetPlanKey);
                    }
                    long pricesKey = cursor.getLong(subscriptionIdIndex);
                    if (!prices.c(pricesKey)) {
                        prices.h(new ArrayList(), pricesKey);
                    }
                    long intervalsKey = cursor.getLong(subscriptionIdIndex);
                    if (!intervals.c(intervalsKey)) {
                        intervals.h(new ArrayList(), intervalsKey);
                    }
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row one; without it that loop would find no rows and return an empty list.
                cursor.moveToPosition(-1);
                // These calls must stay between the two passes: they get the maps only after every
                // key has been collected, and the second pass reads results from those same maps.
                subscriptionDao.fetchIcons(icons);
                subscriptionDao.fetchCurrencies(currencies);
                subscriptionDao.fetchPaymentMethods(paymentMethods);
                subscriptionDao.fetchLabels(labels);
                subscriptionDao.fetchPresetPlans(presetPlans);
                subscriptionDao.fetchPrices(prices);
                subscriptionDao.fetchIntervals(intervals);
                // Sized by the cursor's row count; one BillGenerator is added per row. There is no
                // ORDER BY in this query, so rows come in the order SQLite returns them.
                ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long subscriptionId = cursor.getLong(subscriptionIdIndex);
                    Long iconFkId = cursor.isNull(iconFkIdIndex) ? null : Long.valueOf(cursor.getLong(iconFkIdIndex));
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String plan = cursor.isNull(planIndex) ? null : cursor.getString(planIndex);
                    // subscriptionId, status, amount, region, currencyFKId, shared, notify,
                    // notificationType, upgradeScheduled and the four billing enum columns are
                    // read without isNull; the other scalar columns map SQL NULL to Java null.
                    Integer statusValue = Integer.valueOf(cursor.getInt(statusIndex));
                    converters.getClass();
                    SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(statusValue);
                    double amount = cursor.getDouble(amountIndex);
                    CountryCode region = LocaleUtils.toCountryCode(cursor.getInt(regionIndex));
                    long currencyFkId = cursor.getLong(currencyFkIdIndex);
                    boolean shared = cursor.getInt(sharedIndex) != 0;
                    Integer numberShared = cursor.isNull(numberSharedIndex) ? null : Integer.valueOf(cursor.getInt(numberSharedIndex));
                    String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    Long paymentMethodFkId = cursor.isNull(paymentMethodFkIdIndex) ? null : Long.valueOf(cursor.getLong(paymentMethodFkIdIndex));
                    // Each date column is a nullable millisecond Long converted by
                    // LocaleUtils.toCalendar; a NULL column passes null to the converter.
                    Calendar signUpDate = LocaleUtils.toCalendar(cursor.isNull(signUpDateIndex) ? null : Long.valueOf(cursor.getLong(signUpDateIndex)));
                    Calendar cancellationDate = LocaleUtils.toCalendar(cursor.isNull(cancellationDateIndex) ? null : Long.valueOf(cursor.getLong(cancellationDateIndex)));
                    boolean notify = cursor.getInt(notifyIndex) != 0;
                    NotificationType notificationType = LocaleUtils.toNotificationType(cursor.getInt(notificationTypeIndex));
                    Long presetPlanFkId = cursor.isNull(presetPlanFkIdIndex) ? null : Long.valueOf(cursor.getLong(presetPlanFkIdIndex));
                    boolean upgradeScheduled = cursor.getInt(upgradeScheduledIndex) != 0;
                    Calendar upgradeScheduleDate = LocaleUtils.toCalendar(cursor.isNull(upgradeScheduleDateIndex) ? null : Long.valueOf(cursor.getLong(upgradeScheduleDateIndex)));
                    Double upgradeScheduleAmount = cursor.isNull(upgradeScheduleAmountIndex) ? null : Double.valueOf(cursor.getDouble(upgradeScheduleAmountIndex));
                    Integer autoPaymentsValue = cursor.isNull(autoPaymentsIndex) ? null : Integer.valueOf(cursor.getInt(autoPaymentsIndex));
                    // autoPayments and custom are three-state (NULL gives null, 0 gives FALSE,
                    // other values TRUE), while shared, notify and upgradeScheduled are plain
                    // booleans compared with 0.
                    Boolean autoPayments = autoPaymentsValue == null ? null : Boolean.valueOf(autoPaymentsValue.intValue() != 0);
                    Double tax = cursor.isNull(taxIndex) ? null : Double.valueOf(cursor.getDouble(taxIndex));
                    Integer customNotificationValue = cursor.isNull(customNotificationValueIndex) ? null : Integer.valueOf(cursor.getInt(customNotificationValueIndex));
                    BillingDateType billingType = LocaleUtils.toBillingDateType(cursor.getInt(billingTypeIndex));
                    RecurrenceInterval billingPeriod = LocaleUtils.toRecurrenceInterval(cursor.getInt(billingPeriodIndex));
                    CycleBoundary billingPolicy = LocaleUtils.toCycleBoundary(cursor.getInt(billingPolicyIndex));
                    CancellationPolicy cancellationPolicy = LocaleUtils.toCancellationPolicy(cursor.getInt(cancellationPolicyIndex));
                    Calendar commonBillingDate = LocaleUtils.toCalendar(cursor.isNull(commonBillingDateIndex) ? null : Long.valueOf(cursor.getLong(commonBillingDateIndex)));
                    Integer customFlag = cursor.isNull(customIndex) ? null : Integer.valueOf(cursor.getInt(customIndex));
                    Boolean custom = customFlag == null ? null : Boolean.valueOf(customFlag.intValue() != 0);
                    Integer customValue = cursor.isNull(customValueIndex) ? null : Integer.valueOf(cursor.getInt(customValueIndex));
                    // Groups the seven billing columns into one BillingCycle, which the
                    // Subscription takes in place of separate fields.
                    BillingCycle billingCycle = new BillingCycle(billingType, billingPeriod, billingPolicy, cancellationPolicy, commonBillingDate, custom, customValue);
                    Discount discount;
                    // A Discount is built when at least one of its four columns is non-NULL; a row
                    // with only discountValue set still gets one, and only a row with all four
                    // NULL gets null.
                    if (cursor.isNull(discountTypeIndex) && cursor.isNull(discountValueIndex) && cursor.isNull(discountPeriodIndex) && cursor.isNull(discountBillingCycleIndex)) {
                        discount = null;
                    } else {
                        discount = new Discount(LocaleUtils.toBillingCycleMode(cursor.getInt(discountTypeIndex)), cursor.getDouble(discountValueIndex), cursor.getInt(discountPeriodIndex), LocaleUtils.toRecurrenceInterval(cursor.getInt(discountBillingCycleIndex)));
                    }
                    // Arguments follow the Subscription constructor's order; each column was read
                    // once into a local above and is passed here together with the BillingCycle
                    // and the Discount.
                    Subscription subscription = new Subscription(subscriptionId, iconFkId, name, plan, status, amount, billingCycle, region, currencyFkId, shared, numberShared, discount, notes, paymentMethodFkId, signUpDate, cancellationDate, notify, notificationType, presetPlanFkId, upgradeScheduled, upgradeScheduleDate, upgradeScheduleAmount, autoPayments, tax, customNotificationValue);
                    Long iconKey = cursor.isNull(iconFkIdIndex) ? null : Long.valueOf(cursor.getLong(iconFkIdIndex));
                    // The foreign keys are read from the cursor again rather than taken from the
                    // Subscription; a null icon or payment-method key gives null without a map
                    // lookup.
                    Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey) : null;
                    Currency currency = (Currency) currencies.e(null, cursor.getLong(currencyFkIdIndex));
                    Long paymentMethodKey = cursor.isNull(paymentMethodFkIdIndex) ? null : Long.valueOf(cursor.getLong(paymentMethodFkIdIndex));
                    PaymentMethod paymentMethod = paymentMethodKey != null ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    // Labels, prices and intervals are looked up by subscriptionId, the same key
                    // under which the first pass created their lists.
                    ArrayList subscriptionLabels = (ArrayList) labels.e(null, cursor.getLong(subscriptionIdIndex));
                    Long presetPlanKey = cursor.isNull(presetPlanFkIdIndex) ? null : Long.valueOf(cursor.getLong(presetPlanFkIdIndex));
                    PresetPlanWithRelations presetPlan = presetPlanKey != null ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                    ArrayList subscriptionPrices = (ArrayList) prices.e(null, cursor.getLong(subscriptionIdIndex));
                    ArrayList subscriptionIntervals = (ArrayList) intervals.e(null, cursor.getLong(subscriptionIdIndex));
                    list.add(new BillGenerator(subscription, icon, currency, paymentMethod, subscriptionLabels, presetPlan, subscriptionPrices, subscriptionIntervals));
                }
                // Reached only after the last row is added, so an exception while building any row
                // skips n() and goes straight to the finally blocks.
                database.n();
                return list;
            } finally {
                // Runs before the outer finally's k(), on both the return path and the throw path.
                cursor.close();
                statement.e();
            }
        } finally {
            database.k();
        }
    }

    /**
     * Same as getSubscriptions but limited to rows that have a preset plan; its
     * SubscriptionQueryTask uses mode 3, as filterSubscriptions does.
     */
    public final LiveData getPresetSubscriptions() {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        g0_2 statement = g0_2.d(0, "SELECT * FROM subscriptions WHERE presetPlanFKId IS NOT NULL ORDER BY name COLLATE NOCASE");
        a0_2 database = subscriptionDao.database;
        return database.e.b(new String[]{"icons", "currencies", "paymentMethods", "subscriptionlabels", "labels", "presetSubscriptions", "presetRegions", "presetPlans", "subscriptionprices", "subscriptionintervals", "subscriptions"}, true, new SubscriptionQueryTask(subscriptionDao, statement, 3));
    }

    /**
     * Same suspend-or-Unit wrapper as saveList, built with LabelWriteCallable mode 0.
     */
    public final Object saveLabels(List list, Continuation stateContinuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        LabelWriteCallable dbTask = new LabelWriteCallable(subscriptionDao, list, 0);
        Object result = c0_2.y(subscriptionDao.database, dbTask, stateContinuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same wrapper, with LabelWriteCallable mode 3.
     */
    public final Object saveCurrencies(List list, Continuation stateContinuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        LabelWriteCallable dbTask = new LabelWriteCallable(subscriptionDao, list, 3);
        Object result = c0_2.y(subscriptionDao.database, dbTask, stateContinuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same wrapper, with LabelWriteCallable mode 1.
     */
    public final Object savePrices(List list, kotlin.coroutines.Continuation continuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        LabelWriteCallable dbTask = new LabelWriteCallable(subscriptionDao, list, 1);
        Object result = c0_2.y(subscriptionDao.database, dbTask, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same wrapper, with LabelWriteCallable mode 2.
     */
    public final Object saveIntervals(List list, Continuation stateContinuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        LabelWriteCallable dbTask = new LabelWriteCallable(subscriptionDao, list, 2);
        Object result = c0_2.y(subscriptionDao.database, dbTask, stateContinuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Inserts the subscription-label links (the DAO's insert of kind 1), replacing equal rows. */
    public final Object insertSubscriptionLabels(List list, Continuation continuation) {
        Object result = c0_2.y(this.dao.database, new LabelWriteCallable(this.dao, list, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Inserts the subscription prices (the DAO's insert of kind 2), replacing equal rows. */
    public final Object insertSubscriptionPrices(List list, Continuation continuation) {
        Object result = c0_2.y(this.dao.database, new LabelWriteCallable(this.dao, list, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Inserts the subscription intervals (the DAO's insert of kind 3), replacing equal rows. */
    public final Object insertSubscriptionIntervals(List list, Continuation continuation) {
        Object result = c0_2.y(this.dao.database, new LabelWriteCallable(this.dao, list, 3), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Unlike the other writers, returns the c0_2.y result itself, suspension marker or not, so
     * callers get whatever the mode-0 SubscriptionPriceWriteCallable produces instead of Unit.
     */
    public final Object insertPrice(SubscriptionPrice subscriptionPrice, kotlin.coroutines.Continuation continuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        SubscriptionPriceWriteCallable dbTask = new SubscriptionPriceWriteCallable(subscriptionDao, subscriptionPrice, 0);
        return c0_2.y(subscriptionDao.database, dbTask, continuation);
    }

    /**
     * Every criteria value goes into args as a bound parameter, and only ? placeholders enter the
     * SQL text; the result is LiveData built with the same table list and a mode-3
     * SubscriptionQueryTask.
     */
    public final LiveData filterSubscriptions(SubscriptionSearchCriteria subscriptionSearchCriteria) {
        i9.c_2.r(subscriptionSearchCriteria, "criteria");
        String str = new String();
        // Bound arguments for the placeholders, in query order.
        ArrayList args = new ArrayList();
        String sql = str.concat("SELECT * FROM subscriptions");
        // Joins are added only for filters that test another table's columns; the id and region
        // filters test subscriptions directly and need none.
        if (!subscriptionSearchCriteria.getCurrencies().isEmpty()) {
            sql = CommonUtils.concat(sql, " INNER JOIN currencies ON currencies.currencyId = subscriptions.currencyFKId");
        }
        // Labels need two joins: subscriptionlabels links subscriptions to labels, and labels
        // supplies the labelName tested below.
        if (!subscriptionSearchCriteria.getLabels().isEmpty()) {
            sql = CommonUtils.concat(CommonUtils.concat(sql, " INNER JOIN subscriptionlabels ON subscriptionlabels.subscriptionId = subscriptions.subscriptionId"), " INNER JOIN labels ON subscriptionlabels.labelId = labels.labelId");
        }
        if (!subscriptionSearchCriteria.getPaymentMethods().isEmpty()) {
            sql = CommonUtils.concat(sql, " INNER JOIN paymentMethods ON paymentMethods.paymentMethodId = subscriptions.paymentMethodFKId");
        }
        Collection<Long> subscriptionIds = subscriptionSearchCriteria.getSubscriptionIds();
        // WHERE is appended once when any filter is non-empty; a null id list counts as empty,
        // while the other collections are used without a null test.
        if (!(subscriptionIds == null || subscriptionIds.isEmpty()) || !subscriptionSearchCriteria.getRegions().isEmpty() || !subscriptionSearchCriteria.getCurrencies().isEmpty() || !subscriptionSearchCriteria.getLabels().isEmpty() || !subscriptionSearchCriteria.getPaymentMethods().isEmpty()) {
            sql = CommonUtils.concat(sql, " WHERE ");
        }
        Collection<Long> subscriptionIdsToMatch = subscriptionSearchCriteria.getSubscriptionIds();
        if (!(subscriptionIdsToMatch == null || subscriptionIdsToMatch.isEmpty())) {
            // Emits one ? per id, separated by ", ": ids [4, 9, 12] give
            // "subscriptions.subscriptionId IN (?, ?, ?)" and append 4, 9 and 12 to args in that
            // order.
            String clause = CommonUtils.concat(sql, "subscriptions.subscriptionId IN (");
            List<Long> idList = subscriptionSearchCriteria.getSubscriptionIds();
            i9.c_2.p(idList);
            Iterator<Long> iterator = idList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                long longValue = iterator.next().longValue();
                clause = CommonUtils.concat(clause, "?");
                List<Long> currentIds = subscriptionSearchCriteria.getSubscriptionIds();
                i9.c_2.p(currentIds);
                // The comma is added only when index < size - 1, so none follows the last
                // placeholder; the size is fetched again on each pass.
                if (index < currentIds.size() - 1) {
                    clause = CommonUtils.concat(clause, ", ");
                }
                args.add(Long.valueOf(longValue));
                index = nextIndex;
            }
            sql = CommonUtils.concat(clause, ")");
        }
        // Clauses are appended in a fixed order (ids, regions, currencies, labels, payment
        // methods), so args stays aligned with the placeholders: ids [4], regions [1, 2] and
        // labels ["Work"] give args [4, 1, 2, "Work"].
        if (!subscriptionSearchCriteria.getRegions().isEmpty()) {
            // Whether " AND " goes in before this clause depends on gd.m_2.F0(sql, " IN ", false);
            // the clause text is then appended directly after.
            if (gd.m_2.F0(sql, " IN ", false)) {
                sql = sql.concat(" AND ");
            }
            String clause = CommonUtils.concat(sql, "subscriptions.region IN (");
            Iterator<Integer> iterator = subscriptionSearchCriteria.getRegions().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                int intValue = iterator.next().intValue();
                clause = CommonUtils.concat(clause, "?");
                if (index < subscriptionSearchCriteria.getRegions().size() - 1) {
                    clause = CommonUtils.concat(clause, ", ");
                }
                args.add(Integer.valueOf(intValue));
                index = nextIndex;
            }
            sql = CommonUtils.concat(clause, ")");
        }
        if (!subscriptionSearchCriteria.getCurrencies().isEmpty()) {
            if (gd.m_2.F0(sql, " IN ", false)) {
                sql = sql.concat(" AND ");
            }
            // Currencies are matched by integer currencyId through the join, whereas labels and
            // payment methods below are matched by name strings.
            String clause = CommonUtils.concat(sql, "currencies.currencyId IN (");
            Iterator<Integer> iterator = subscriptionSearchCriteria.getCurrencies().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                int intValue = iterator.next().intValue();
                clause = CommonUtils.concat(clause, "?");
                if (index < subscriptionSearchCriteria.getCurrencies().size() - 1) {
                    clause = CommonUtils.concat(clause, ", ");
                }
                args.add(Integer.valueOf(intValue));
                index = nextIndex;
            }
            sql = CommonUtils.concat(clause, ")");
        }
        if (!subscriptionSearchCriteria.getLabels().isEmpty()) {
            if (gd.m_2.F0(sql, " IN ", false)) {
                sql = sql.concat(" AND ");
            }
            // Matching by label name means a subscription with two matching labels yields two
            // joined rows; the GROUP BY below folds them back into one.
            String clause = CommonUtils.concat(sql, "labels.labelName IN (");
            Iterator<String> iterator = subscriptionSearchCriteria.getLabels().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                String labelName = iterator.next();
                clause = CommonUtils.concat(clause, "?");
                if (index < subscriptionSearchCriteria.getLabels().size() - 1) {
                    clause = CommonUtils.concat(clause, ", ");
                }
                args.add(labelName);
                index = nextIndex;
            }
            sql = CommonUtils.concat(clause, ")");
        }
        if (!subscriptionSearchCriteria.getPaymentMethods().isEmpty()) {
            if (gd.m_2.F0(sql, " IN ", false)) {
                sql = sql.concat(" AND ");
            }
            // Payment methods are matched by paymentMethodName, not by the paymentMethodFKId value
            // that getSubscriptionsByPaymentMethod filters on.
            String clause = CommonUtils.concat(sql, "paymentMethods.paymentMethodName IN (");
            Iterator<String> iterator = subscriptionSearchCriteria.getPaymentMethods().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                String paymentMethodName = iterator.next();
                clause = CommonUtils.concat(clause, "?");
                if (index < subscriptionSearchCriteria.getPaymentMethods().size() - 1) {
                    clause = CommonUtils.concat(clause, ", ");
                }
                args.add(paymentMethodName);
                index = nextIndex;
            }
            sql = CommonUtils.concat(clause, ")");
        }
        // GROUP BY is always added, even without joins, so each subscription appears at most once
        // in the result.
        String grouped = CommonUtils.concat(sql, " GROUP BY subscriptions.subscriptionId");
        SortOrder orderBy = subscriptionSearchCriteria.getOrderBy();
        // SortOrder chooses the ORDER BY; any value other than NAME, CYCLE and PRICE goes to
        // default and leaves the query with no ORDER BY.
        switch (orderBy) {
            case NAME:
                grouped = CommonUtils.concat(grouped, " ORDER BY subscriptions.name COLLATE NOCASE");
                break;
            case CYCLE:
                // Sorts by the stored billingPeriod integer and then by customValue, both
                // ascending.
                grouped = CommonUtils.concat(grouped, " ORDER BY subscriptions.billingPeriod, subscriptions.customValue");
                break;
            case PRICE:
                // Sorts descending by per-person cost. An amount of 12 shared by 3 ranks as 4,
                // below an unshared 10. When numberShared is NULL or 0, the full amount is used,
                // so there is no division by zero.
                grouped = CommonUtils.concat(CommonUtils.concat(CommonUtils.concat(CommonUtils.concat(grouped, " ORDER BY CASE "), "WHEN (subscriptions.shared = 1 AND subscriptions.numberShared IS NOT NULL AND subscriptions.numberShared <> 0) THEN (subscriptions.amount / subscriptions.numberShared)"), "ELSE subscriptions.amount"), " END DESC");
                break;
            default:
                break;
        }
        String finalSql = CommonUtils.concat(grouped, ";");
        // The SQL and the args array are paired here, so the number of ? placeholders must equal
        // args.size().
        androidx.sqlite.db.SimpleSQLiteQuery query = new androidx.sqlite.db.SimpleSQLiteQuery(finalSql, args.toArray());
        SubscriptionDao subscriptionDao = this.dao;
        a0_2 database = subscriptionDao.database;
        // Converted with g0_2.copyFrom and passed with mode 3, the same mode
        // getPresetSubscriptions uses.
        return database.e.b(new String[]{"icons", "currencies", "paymentMethods", "subscriptionlabels", "labels", "presetSubscriptions", "presetRegions", "presetPlans", "subscriptionprices", "subscriptionintervals", "subscriptions"}, true, new SubscriptionQueryTask(subscriptionDao, v1.g0_2.copyFrom(query), 3));
    }

    /**
     * Delegates to the DAO's own insertSubscription; any non-suspended result is replaced by Unit,
     * so whatever value the DAO returns is discarded.
     */
    public final Object insertSubscription(Subscription subscription, kotlin.coroutines.Continuation continuation) {
        Object insertSubscription = this.dao.insertSubscription(subscription, continuation);
        if (insertSubscription == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertSubscription;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses mode 2 of SubscriptionPriceWriteCallable, with the usual suspend-or-Unit result
     * handling.
     */
    public final Object deletePrice(SubscriptionPrice subscriptionPrice, kotlin.coroutines.Continuation continuation) {
        SubscriptionDao subscriptionDao = this.dao;
        subscriptionDao.getClass();
        SubscriptionPriceWriteCallable dbTask = new SubscriptionPriceWriteCallable(subscriptionDao, subscriptionPrice, 2);
        Object result = c0_2.y(subscriptionDao.database, dbTask, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Inserts the subscription-label links, as insertSubscriptionLabels does. */
    public final Object insertSubscriptionLabelsBatch(List list, Continuation continuation) {
        return insertSubscriptionLabels(list, continuation);
    }

    /** Deletes the subscription-label links by subscription and label id (the DAO's write of kind 7). */
    public final Object deleteSubscriptionLabels(List list, Continuation continuation) {
        Object result = c0_2.y(this.dao.database, new LabelWriteCallable(this.dao, list, 7), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
