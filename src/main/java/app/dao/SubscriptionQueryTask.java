/*
 * Runs one prepared statement against the dao's database and maps the rows into value objects.
 * queryType picks the shape of the result: a Boolean or an Integer from the first column, a list
 * of BillGenerator objects or a single one built from subscription rows and their related records,
 * or a list of SubscriptionPrice rows. The subscription paths read the cursor twice. The first
 * pass gathers keys into seven o.d_2 containers, the dao fetch methods are then called with those
 * containers, and the second pass builds each Subscription and reads its related objects back by
 * key. Those paths call db.c() before opening the cursor, call db.n() only after mapping succeeds,
 * and call db.k() in a finally block. The scalar and price paths make none of those calls.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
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
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.vo.SubscriptionStatus;

import app.locale.LocaleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * call() returns Object, so callers must cast by queryType. Type 0 gives a Boolean or null, 1
 * gives an Integer or null, 2 and 3 give an ArrayList of BillGenerator, 4 gives one BillGenerator
 * or null, and any other value gives an ArrayList of SubscriptionPrice. The raw Callable type does
 * no generic checking of this contract.
 */
public final class SubscriptionQueryTask implements Callable {
    /**
     * The branch selector read by call(), queryList() and finalize(). It is final and set once in
     * the constructor, so a given task always yields the same shape of result.
     */
    public final int queryType;
    /**
     * Supplies the database handle used by every query path and the seven fetch methods that the
     * subscription paths call between their two cursor passes.
     */
    public final SubscriptionDao dao;
    /**
     * Passed to x4.i_2.A by every query path and to e() in finalize, so this task keeps a
     * reference to it for as long as the task lives.
     */
    public final v1.g0_2 _statement;

    /**
     * Stores the three arguments without checks. A null dao surfaces as a NullPointerException
     * only when call() first reads dao.database.
     */
    public SubscriptionQueryTask(SubscriptionDao subscriptionDao, v1.g0_2 statement, int queryType) {
        this.queryType = queryType;
        this.dao = subscriptionDao;
        this._statement = statement;
    }

    /**
     * Maps every row of the result to a BillGenerator in cursor order, one entry per row, so an
     * empty result gives an empty list rather than null. queryList delegates here for queryType 3
     * and runs the same mapping inline for queryType 2.
     */
    private ArrayList queryDetailedSubscriptions() {
        // db.c() comes before the cursor opens. Its matching db.k() sits in the outer finally
        // block, so it runs even when a column lookup, fetch or constructor throws, while db.n()
        // is reached only on success.
        v1.a0_2 db = dao.database;
        db.c();
        try {
            // The third argument is true here, as in every subscription path; the scalar and price
            // paths pass false.
            Cursor cursor = x4.i_2.A(db, _statement, true);
            try {
                // Each column index is looked up by name once through u3.a_2.r and then reused for
                // every row in both passes, so neither loop repeats a name lookup.
                int colSubscriptionId = u3.a_2.r(cursor, "subscriptionId");
                int colIconId = u3.a_2.r(cursor, "iconFKId");
                int colName = u3.a_2.r(cursor, "name");
                int colPlan = u3.a_2.r(cursor, "plan");
                int colStatus = u3.a_2.r(cursor, "status");
                // amount is read as a primitive double with no null check, unlike the nullable
                // upgradeScheduleAmount and tax columns further down.
                int colAmount = u3.a_2.r(cursor, "amount");
                int colRegion = u3.a_2.r(cursor, "region");
                int colCurrencyId = u3.a_2.r(cursor, "currencyFKId");
                int colShared = u3.a_2.r(cursor, "shared");
                int colNumberShared = u3.a_2.r(cursor, "numberShared");
                int colNotes = u3.a_2.r(cursor, "notes");
                int colPaymentMethodId = u3.a_2.r(cursor, "paymentMethodFKId");
                // The four date columns read here and below are all nullable longs that become
                // Calendar values through LocaleUtils.toCalendar.
                int colSignUpDate = u3.a_2.r(cursor, "signUpDate");
                int colCancellationDate = u3.a_2.r(cursor, "cancellationDate");
                int colNotify = u3.a_2.r(cursor, "notify");
                int colNotificationType = u3.a_2.r(cursor, "notificationType");
                int colPresetPlanId = u3.a_2.r(cursor, "presetPlanFKId");
                int colUpgradeScheduled = u3.a_2.r(cursor, "upgradeScheduled");
                int colUpgradeScheduleDate = u3.a_2.r(cursor, "upgradeScheduleDate");
                int colUpgradeScheduleAmount = u3.a_2.r(cursor, "upgradeScheduleAmount");
                int colAutoPayments = u3.a_2.r(cursor, "autoPayments");
                int colTax = u3.a_2.r(cursor, "tax");
                int colCustomNotificationValue = u3.a_2.r(cursor, "customNotificationValue");
                int colBillingType = u3.a_2.r(cursor, "billingType");
                int colBillingPeriod = u3.a_2.r(cursor, "billingPeriod");
                int colBillingPolicy = u3.a_2.r(cursor, "billingPolicy");
                int colCancellationPolicy = u3.a_2.r(cursor, "cancellationPolicy");
                int colCommonBillingDate = u3.a_2.r(cursor, "commonBillingDate");
                int colCustom = u3.a_2.r(cursor, "custom");
                int colCustomValue = u3.a_2.r(cursor, "customValue");
                // These four discount columns decide later whether the row gets a Discount at all.
                int colDiscountType = u3.a_2.r(cursor, "discountType");
                int colDiscountValue = u3.a_2.r(cursor, "discountValue");
                int colDiscountPeriod = u3.a_2.r(cursor, "discountPeriod");
                int colDiscountBillingCycle = u3.a_2.r(cursor, "discountBillingCycle");
                // One container per related kind. The first pass fills them with keys, the dao
                // fetch calls receive them, and the second pass reads values back with e(null,
                // key). Icons, currencies, payment methods and preset plans are keyed by foreign
                // key; labels, prices and intervals are keyed by subscriptionId.
                o.d_2 icons = new o.d_2();
                o.d_2 currencies = new o.d_2();
                o.d_2 paymentMethods = new o.d_2();
                o.d_2 labels = new o.d_2();
                o.d_2 presetPlans = new o.d_2();
                o.d_2 prices = new o.d_2();
                o.d_2 intervals = new o.d_2();
                // First pass collects the keys of all related rows
                while (cursor.moveToNext()) {
                    // iconFKId is nullable, so a subscription without an icon adds no key here,
                    // and the second pass leaves its icon null without a lookup.
                    Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                    if (iconKey != null) {
                        icons.h(null, iconKey);
                    }
                    // currencyFKId is read with getLong and no null check, so every row
                    // contributes a currency key.
                    currencies.h(null, cursor.getLong(colCurrencyId));
                    // The payment-method and preset-plan keys follow the icon pattern: a NULL
                    // column means no h call for that row.
                    Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                            : Long.valueOf(cursor.getLong(colPaymentMethodId));
                    if (paymentMethodKey != null) {
                        paymentMethods.h(null, paymentMethodKey);
                    }
                    // Labels, prices and intervals are list-valued per subscription. A fresh
                    // ArrayList is passed to h only when c returns false for that id, so a
                    // repeated subscriptionId leads to no further h call.
                    long labelKey = cursor.getLong(colSubscriptionId);
                    if (!labels.c(labelKey)) {
                        labels.h(new ArrayList<>(), labelKey);
                    }
                    Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                            : Long.valueOf(cursor.getLong(colPresetPlanId));
                    if (presetPlanKey != null) {
                        presetPlans.h(null, presetPlanKey);
                    }
                    // The subscription id is read again for each of the three list containers;
                    // labelKey, priceKey and intervalKey are the same value for any row.
                    long priceKey = cursor.getLong(colSubscriptionId);
                    if (!prices.c(priceKey)) {
                        prices.h(new ArrayList<>(), priceKey);
                    }
                    long intervalKey = cursor.getLong(colSubscriptionId);
                    if (!intervals.c(intervalKey)) {
                        intervals.h(new ArrayList<>(), intervalKey);
                    }
                }
                // moveToPosition(-1) puts the cursor before the first row again. The first loop
                // leaves the cursor past the last row, so without this step the second loop's
                // first moveToNext would return false and the result would be empty.
                cursor.moveToPosition(-1);
                // All seven fetch calls run after every key is gathered and before any object is
                // built. Each related kind is therefore requested once for the whole result rather
                // than once per row.
                dao.fetchIcons(icons);
                dao.fetchCurrencies(currencies);
                dao.fetchPaymentMethods(paymentMethods);
                dao.fetchLabels(labels);
                dao.fetchPresetPlans(presetPlans);
                dao.fetchPrices(prices);
                dao.fetchIntervals(intervals);
                // Pre-sized to the row count, because the second pass adds exactly one
                // BillGenerator per row.
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The mapping pass starts here. It reads each column into the Subscription
                    // constructor arguments, then resolves the related objects from the
                    // containers.
                    long subscriptionId = cursor.getLong(colSubscriptionId);
                    Long iconId = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                    // Nullable text columns give null rather than an empty string when the column
                    // is NULL.
                    String name = cursor.isNull(colName) ? null : cursor.getString(colName);
                    String plan = cursor.isNull(colPlan) ? null : cursor.getString(colPlan);
                    // status, region, notificationType and the billing enum columns are read with
                    // getInt and no null check, then converted by LocaleUtils; only nullable
                    // columns get isNull guards.
                    Integer statusValue = cursor.getInt(colStatus);
                    SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(statusValue);
                    double amount = cursor.getDouble(colAmount);
                    Integer regionValue = cursor.getInt(colRegion);
                    CountryCode region = LocaleUtils.toCountryCode(regionValue);
                    long currencyId = cursor.getLong(colCurrencyId);
                    // Non-nullable boolean columns treat any nonzero int as true: for example 2
                    // gives true and 0 gives false. notify and upgradeScheduled follow the same
                    // rule.
                    boolean shared = cursor.getInt(colShared) != 0;
                    Integer numberShared = cursor.isNull(colNumberShared) ? null
                            : Integer.valueOf(cursor.getInt(colNumberShared));
                    String notes = cursor.isNull(colNotes) ? null : cursor.getString(colNotes);
                    // The same nullable foreign keys read in the first pass are read again here
                    // for the Subscription's own fields.
                    Long paymentMethodId = cursor.isNull(colPaymentMethodId) ? null
                            : Long.valueOf(cursor.getLong(colPaymentMethodId));
                    // Dates are stored as longs. A NULL column is passed to
                    // LocaleUtils.toCalendar as null.
                    Calendar signUpDate = LocaleUtils.toCalendar(cursor.isNull(colSignUpDate) ? null
                            : Long.valueOf(cursor.getLong(colSignUpDate)));
                    Calendar cancellationDate = LocaleUtils.toCalendar(cursor.isNull(colCancellationDate) ? null
                            : Long.valueOf(cursor.getLong(colCancellationDate)));
                    boolean notify = cursor.getInt(colNotify) != 0;
                    // The int column is handed to LocaleUtils.toNotificationType as read; the
                    // mapping from int to enum lives there.
                    NotificationType notificationType = LocaleUtils.toNotificationType(
                            cursor.getInt(colNotificationType));
                    Long presetPlanId = cursor.isNull(colPresetPlanId) ? null
                            : Long.valueOf(cursor.getLong(colPresetPlanId));
                    boolean upgradeScheduled = cursor.getInt(colUpgradeScheduled) != 0;
                    Calendar upgradeScheduleDate = LocaleUtils.toCalendar(cursor.isNull(colUpgradeScheduleDate)
                            ? null : Long.valueOf(cursor.getLong(colUpgradeScheduleDate)));
                    // Nullable numeric columns become boxed values, so a NULL tax or upgrade
                    // amount stays null instead of turning into 0.0.
                    Double upgradeScheduleAmount = cursor.isNull(colUpgradeScheduleAmount) ? null
                            : Double.valueOf(cursor.getDouble(colUpgradeScheduleAmount));
                    // Nullable boolean columns become a three-state Boolean: NULL stays null, 0
                    // becomes FALSE, and 1 becomes TRUE.
                    Integer autoPaymentsValue = cursor.isNull(colAutoPayments) ? null
                            : Integer.valueOf(cursor.getInt(colAutoPayments));
                    Boolean autoPayments = autoPaymentsValue == null ? null
                            : Boolean.valueOf(autoPaymentsValue.intValue() != 0);
                    Double tax = cursor.isNull(colTax) ? null : Double.valueOf(cursor.getDouble(colTax));
                    Integer customNotificationValue = cursor.isNull(colCustomNotificationValue) ? null
                            : Integer.valueOf(cursor.getInt(colCustomNotificationValue));
                    // The four enum-valued billing columns and the three nullable ones below make
                    // up one BillingCycle.
                    BillingDateType billingType = LocaleUtils.toBillingDateType(cursor.getInt(colBillingType));
                    RecurrenceInterval billingPeriod = LocaleUtils.toRecurrenceInterval(
                            cursor.getInt(colBillingPeriod));
                    CycleBoundary billingPolicy = LocaleUtils.toCycleBoundary(cursor.getInt(colBillingPolicy));
                    CancellationPolicy cancellationPolicy = LocaleUtils.toCancellationPolicy(
                            cursor.getInt(colCancellationPolicy));
                    Calendar commonBillingDate = LocaleUtils.toCalendar(cursor.isNull(colCommonBillingDate) ? null
                            : Long.valueOf(cursor.getLong(colCommonBillingDate)));
                    Integer customFlag = cursor.isNull(colCustom) ? null : Integer.valueOf(cursor.getInt(colCustom));
                    Boolean custom = customFlag == null ? null : Boolean.valueOf(customFlag.intValue() != 0);
                    Integer customValue = cursor.isNull(colCustomValue) ? null
                            : Integer.valueOf(cursor.getInt(colCustomValue));
                    // A BillingCycle is built for every row, even when commonBillingDate, custom
                    // and customValue are all null.
                    BillingCycle billingCycle = new BillingCycle(billingType, billingPeriod, billingPolicy,
                            cancellationPolicy, commonBillingDate, custom, customValue);
                    Discount discount;
                    // Discount is null only when all four discount columns are NULL. If any one of
                    // them holds a value, all four are read and a Discount is built. For example,
                    // discountValue 10.0 with the other three NULL still takes the else branch,
                    // and the NULL ones are then read through getInt with no isNull check.
                    if (cursor.isNull(colDiscountType) && cursor.isNull(colDiscountValue)
                            && cursor.isNull(colDiscountPeriod) && cursor.isNull(colDiscountBillingCycle)) {
                        discount = null;
                    } else {
                        BillingCycleMode discountType = LocaleUtils.toBillingCycleMode(
                                cursor.getInt(colDiscountType));
                        // Inside this branch the value and period are read as primitives, so each
                        // NULL column among them is read through getDouble or getInt rather than
                        // passed on as null.
                        double discountValue = cursor.getDouble(colDiscountValue);
                        int discountPeriod = cursor.getInt(colDiscountPeriod);
                        RecurrenceInterval discountBillingCycle = LocaleUtils.toRecurrenceInterval(
                                cursor.getInt(colDiscountBillingCycle));
                        discount = new Discount(discountType, discountValue, discountPeriod, discountBillingCycle);
                    }
                    // The Subscription gets only scalar columns and foreign-key ids; the related
                    // objects are stored next to it in the BillGenerator rather than inside it.
                    Subscription subscription = new Subscription(subscriptionId, iconId, name, plan, status, amount,
                            billingCycle, region, currencyId, shared, numberShared, discount, notes, paymentMethodId,
                            signUpDate, cancellationDate, notify, notificationType, presetPlanId, upgradeScheduled,
                            upgradeScheduleDate, upgradeScheduleAmount, autoPayments, tax, customNotificationValue);
                    // The foreign keys are read again to look up the objects gathered by the fetch
                    // calls; each equals the iconId, paymentMethodId or presetPlanId read above.
                    Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                    Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey.longValue()) : null;
                    // No null-key branch exists for the currency because currencyFKId is always
                    // read with getLong. The value returned by e is cast to Currency with no type
                    // check.
                    Currency currency = (Currency) currencies.e(null, cursor.getLong(colCurrencyId));
                    Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                            : Long.valueOf(cursor.getLong(colPaymentMethodId));
                    // A null payment-method key skips the e call and yields a null PaymentMethod.
                    // The preset-plan lookup below does the same.
                    PaymentMethod paymentMethod = paymentMethodKey != null
                            ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    // The three list lookups use subscriptionId, matching the lists registered
                    // under that id during the first pass.
                    ArrayList subscriptionLabels = (ArrayList) labels.e(null, cursor.getLong(colSubscriptionId));
                    Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                            : Long.valueOf(cursor.getLong(colPresetPlanId));
                    PresetPlanWithRelations presetPlan = presetPlanKey != null
                            ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                    ArrayList subscriptionPrices = (ArrayList) prices.e(null, cursor.getLong(colSubscriptionId));
                    ArrayList subscriptionIntervals = (ArrayList) intervals.e(null,
                            cursor.getLong(colSubscriptionId));
                    // The row's Subscription and its seven related values go to BillGenerator in a
                    // fixed positional order; the same order is used in every copy of this
                    // mapping.
                    list.add(new BillGenerator(subscription, icon, currency, paymentMethod, subscriptionLabels,
                            presetPlan, subscriptionPrices, subscriptionIntervals));
                }
                // db.n() is reached only after every row is mapped. An exception above skips it
                // but still runs both finally blocks.
                db.n();
                return list;
            } finally {
                // The inner finally closes the cursor before the outer finally calls db.k(),
                // because the cursor block is nested inside the db block.
                cursor.close();
            }
        } finally {
            db.k();
        }
    }

    /**
     * Returns an ArrayList whose element type follows queryType. It holds BillGenerator for 2 and
     * 3, and SubscriptionPrice for any other value, including 0, 1 and 4 when queryList is called
     * directly. call() reaches this method for 2, 3 and any value outside 0 to 4.
     */
    public final ArrayList queryList() {
        switch (this.queryType) {
            // The same two-pass mapping as queryDetailedSubscriptions, kept inline. The column
            // set, null rules and constructor order also appear there and in call() case 4, so the
            // three copies stay consistent only when they are edited together.
            case 2: {
                v1.a0_2 db = dao.database;
                // Bracketed as in queryDetailedSubscriptions: db.c() here, db.n() after mapping,
                // and db.k() in the finally block below.
                db.c();
                try {
                    Cursor cursor = x4.i_2.A(db, _statement, true);
                    try {
                        // Column indexes are looked up once by name before either pass and shared
                        // by both loops.
                        int colSubscriptionId = u3.a_2.r(cursor, "subscriptionId");
                        int colIconId = u3.a_2.r(cursor, "iconFKId");
                        int colName = u3.a_2.r(cursor, "name");
                        int colPlan = u3.a_2.r(cursor, "plan");
                        int colStatus = u3.a_2.r(cursor, "status");
                        int colAmount = u3.a_2.r(cursor, "amount");
                        int colRegion = u3.a_2.r(cursor, "region");
                        int colCurrencyId = u3.a_2.r(cursor, "currencyFKId");
                        int colShared = u3.a_2.r(cursor, "shared");
                        int colNumberShared = u3.a_2.r(cursor, "numberShared");
                        int colNotes = u3.a_2.r(cursor, "notes");
                        int colPaymentMethodId = u3.a_2.r(cursor, "paymentMethodFKId");
                        int colSignUpDate = u3.a_2.r(cursor, "signUpDate");
                        int colCancellationDate = u3.a_2.r(cursor, "cancellationDate");
                        int colNotify = u3.a_2.r(cursor, "notify");
                        int colNotificationType = u3.a_2.r(cursor, "notificationType");
                        int colPresetPlanId = u3.a_2.r(cursor, "presetPlanFKId");
                        int colUpgradeScheduled = u3.a_2.r(cursor, "upgradeScheduled");
                        int colUpgradeScheduleDate = u3.a_2.r(cursor, "upgradeScheduleDate");
                        int colUpgradeScheduleAmount = u3.a_2.r(cursor, "upgradeScheduleAmount");
                        int colAutoPayments = u3.a_2.r(cursor, "autoPayments");
                        int colTax = u3.a_2.r(cursor, "tax");
                        int colCustomNotificationValue = u3.a_2.r(cursor, "customNotificationValue");
                        int colBillingType = u3.a_2.r(cursor, "billingType");
                        int colBillingPeriod = u3.a_2.r(cursor, "billingPeriod");
                        int colBillingPolicy = u3.a_2.r(cursor, "billingPolicy");
                        int colCancellationPolicy = u3.a_2.r(cursor, "cancellationPolicy");
                        int colCommonBillingDate = u3.a_2.r(cursor, "commonBillingDate");
                        int colCustom = u3.a_2.r(cursor, "custom");
                        int colCustomValue = u3.a_2.r(cursor, "customValue");
                        int colDiscountType = u3.a_2.r(cursor, "discountType");
                        int colDiscountValue = u3.a_2.r(cursor, "discountValue");
                        int colDiscountPeriod = u3.a_2.r(cursor, "discountPeriod");
                        int colDiscountBillingCycle = u3.a_2.r(cursor, "discountBillingCycle");
                        // Containers filled in the key pass, handed to the dao fetch calls, then
                        // read with e(null, key) in the mapping pass.
                        o.d_2 icons = new o.d_2();
                        o.d_2 currencies = new o.d_2();
                        o.d_2 paymentMethods = new o.d_2();
                        o.d_2 labels = new o.d_2();
                        o.d_2 presetPlans = new o.d_2();
                        o.d_2 prices = new o.d_2();
                        o.d_2 intervals = new o.d_2();
                        // First pass collects the keys of all related rows
                        while (cursor.moveToNext()) {
                            // Nullable foreign keys add no entry when NULL; currencyFKId and
                            // subscriptionId are read unconditionally.
                            Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            if (iconKey != null) {
                                icons.h(null, iconKey);
                            }
                            currencies.h(null, cursor.getLong(colCurrencyId));
                            Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            if (paymentMethodKey != null) {
                                paymentMethods.h(null, paymentMethodKey);
                            }
                            // A list is registered only when c returns false for the id, so
                            // repeated ids cause no further h call.
                            long labelKey = cursor.getLong(colSubscriptionId);
                            if (!labels.c(labelKey)) {
                                labels.h(new ArrayList<>(), labelKey);
                            }
                            Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            if (presetPlanKey != null) {
                                presetPlans.h(null, presetPlanKey);
                            }
                            long priceKey = cursor.getLong(colSubscriptionId);
                            if (!prices.c(priceKey)) {
                                prices.h(new ArrayList<>(), priceKey);
                            }
                            long intervalKey = cursor.getLong(colSubscriptionId);
                            if (!intervals.c(intervalKey)) {
                                intervals.h(new ArrayList<>(), intervalKey);
                            }
                        }
                        // Rewinds to before the first row so the mapping loop visits every row the
                        // key pass visited; otherwise the loop would find no rows.
                        cursor.moveToPosition(-1);
                        dao.fetchIcons(icons);
                        dao.fetchCurrencies(currencies);
                        dao.fetchPaymentMethods(paymentMethods);
                        dao.fetchLabels(labels);
                        dao.fetchPresetPlans(presetPlans);
                        dao.fetchPrices(prices);
                        dao.fetchIntervals(intervals);
                        // Capacity equals the row count because each row adds one element.
                        ArrayList list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each row becomes one Subscription with the same nullable and
                            // non-nullable column rules as in queryDetailedSubscriptions.
                            long subscriptionId = cursor.getLong(colSubscriptionId);
                            Long iconId = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            String name = cursor.isNull(colName) ? null : cursor.getString(colName);
                            String plan = cursor.isNull(colPlan) ? null : cursor.getString(colPlan);
                            Integer statusValue = cursor.getInt(colStatus);
                            SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(statusValue);
                            double amount = cursor.getDouble(colAmount);
                            // The region int is converted inline through LocaleUtils.toCountryCode
                            // with no null check.
                            CountryCode region = LocaleUtils.toCountryCode(cursor.getInt(colRegion));
                            long currencyId = cursor.getLong(colCurrencyId);
                            boolean shared = cursor.getInt(colShared) != 0;
                            Integer numberShared = cursor.isNull(colNumberShared) ? null
                                    : Integer.valueOf(cursor.getInt(colNumberShared));
                            String notes = cursor.isNull(colNotes) ? null : cursor.getString(colNotes);
                            Long paymentMethodId = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            Calendar signUpDate = LocaleUtils.toCalendar(cursor.isNull(colSignUpDate) ? null
                                    : Long.valueOf(cursor.getLong(colSignUpDate)));
                            Calendar cancellationDate = LocaleUtils.toCalendar(cursor.isNull(colCancellationDate)
                                    ? null : Long.valueOf(cursor.getLong(colCancellationDate)));
                            boolean notify = cursor.getInt(colNotify) != 0;
                            NotificationType notificationType = LocaleUtils.toNotificationType(
                                    cursor.getInt(colNotificationType));
                            Long presetPlanId = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            boolean upgradeScheduled = cursor.getInt(colUpgradeScheduled) != 0;
                            Calendar upgradeScheduleDate = LocaleUtils.toCalendar(
                                    cursor.isNull(colUpgradeScheduleDate) ? null
                                            : Long.valueOf(cursor.getLong(colUpgradeScheduleDate)));
                            Double upgradeScheduleAmount = cursor.isNull(colUpgradeScheduleAmount) ? null
                                    : Double.valueOf(cursor.getDouble(colUpgradeScheduleAmount));
                            // NULL gives null, 0 gives FALSE and 1 gives TRUE; custom below uses
                            // the same three-state rule.
                            Integer autoPaymentsValue = cursor.isNull(colAutoPayments) ? null
                                    : Integer.valueOf(cursor.getInt(colAutoPayments));
                            Boolean autoPayments = autoPaymentsValue == null ? null
                                    : Boolean.valueOf(autoPaymentsValue.intValue() != 0);
                            Double tax = cursor.isNull(colTax) ? null : Double.valueOf(cursor.getDouble(colTax));
                            Integer customNotificationValue = cursor.isNull(colCustomNotificationValue) ? null
                                    : Integer.valueOf(cursor.getInt(colCustomNotificationValue));
                            BillingDateType billingType = LocaleUtils.toBillingDateType(
                                    cursor.getInt(colBillingType));
                            RecurrenceInterval billingPeriod = LocaleUtils.toRecurrenceInterval(
                                    cursor.getInt(colBillingPeriod));
                            CycleBoundary billingPolicy = LocaleUtils.toCycleBoundary(
                                    cursor.getInt(colBillingPolicy));
                            CancellationPolicy cancellationPolicy = LocaleUtils.toCancellationPolicy(
                                    cursor.getInt(colCancellationPolicy));
                            Calendar commonBillingDate = LocaleUtils.toCalendar(
                                    cursor.isNull(colCommonBillingDate) ? null
                                            : Long.valueOf(cursor.getLong(colCommonBillingDate)));
                            Integer customFlag = cursor.isNull(colCustom) ? null
                                    : Integer.valueOf(cursor.getInt(colCustom));
                            Boolean custom = customFlag == null ? null : Boolean.valueOf(customFlag.intValue() != 0);
                            Integer customValue = cursor.isNull(colCustomValue) ? null
                                    : Integer.valueOf(cursor.getInt(colCustomValue));
                            // Built for every row regardless of which billing columns are NULL.
                            BillingCycle billingCycle = new BillingCycle(billingType, billingPeriod, billingPolicy,
                                    cancellationPolicy, commonBillingDate, custom, customValue);
                            Discount discount;
                            // A Discount exists only when at least one of the four discount
                            // columns is non-NULL; all four NULL gives a null discount.
                            if (cursor.isNull(colDiscountType) && cursor.isNull(colDiscountValue)
                                    && cursor.isNull(colDiscountPeriod) && cursor.isNull(colDiscountBillingCycle)) {
                                discount = null;
                            } else {
                                BillingCycleMode discountType = LocaleUtils.toBillingCycleMode(
                                        cursor.getInt(colDiscountType));
                                double discountValue = cursor.getDouble(colDiscountValue);
                                int discountPeriod = cursor.getInt(colDiscountPeriod);
                                RecurrenceInterval discountBillingCycle = LocaleUtils.toRecurrenceInterval(
                                        cursor.getInt(colDiscountBillingCycle));
                                discount = new Discount(discountType, discountValue, discountPeriod,
                                        discountBillingCycle);
                            }
                            Subscription subscription = new Subscription(subscriptionId, iconId, name, plan, status,
                                    amount, billingCycle, region, currencyId, shared, numberShared, discount, notes,
                                    paymentMethodId, signUpDate, cancellationDate, notify, notificationType,
                                    presetPlanId, upgradeScheduled, upgradeScheduleDate, upgradeScheduleAmount,
                                    autoPayments, tax, customNotificationValue);
                            // Foreign keys are re-read to look up related objects. A NULL icon,
                            // payment-method or preset-plan key gives a null field without calling
                            // e.
                            Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey.longValue()) : null;
                            Currency currency = (Currency) currencies.e(null, cursor.getLong(colCurrencyId));
                            Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            PaymentMethod paymentMethod = paymentMethodKey != null
                                    ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                            ArrayList subscriptionLabels = (ArrayList) labels.e(null,
                                    cursor.getLong(colSubscriptionId));
                            Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            PresetPlanWithRelations presetPlan = presetPlanKey != null
                                    ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                            ArrayList subscriptionPrices = (ArrayList) prices.e(null,
                                    cursor.getLong(colSubscriptionId));
                            ArrayList subscriptionIntervals = (ArrayList) intervals.e(null,
                                    cursor.getLong(colSubscriptionId));
                            list.add(new BillGenerator(subscription, icon, currency, paymentMethod,
                                    subscriptionLabels, presetPlan, subscriptionPrices, subscriptionIntervals));
                        }
                        // Reached only after the loop completes; an exception above skips it, but
                        // db.k() still runs.
                        db.n();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.k();
                }
            }
            // Delegates to the method holding the same mapping, so the result has the same shape
            // as case 2.
            case 3:
                return queryDetailedSubscriptions();
            // Price rows: one SubscriptionPrice per row with no related lookups, so one pass is
            // enough and no db.c/db.k pair surrounds the cursor.
            default: {
                v1.a0_2 db = dao.database;
                // Opened with false, unlike the subscription paths.
                Cursor cursor = x4.i_2.A(db, _statement, false);
                ArrayList list;
                try {
                    // Column indexes for the price table are looked up once by name;
                    // subscriptionFKId here is the owning subscription's id.
                    int colPriceId = u3.a_2.r(cursor, "subscriptionPriceId");
                    int colSubscriptionId = u3.a_2.r(cursor, "subscriptionFKId");
                    int colAmount = u3.a_2.r(cursor, "amount");
                    int colPosition = u3.a_2.r(cursor, "position");
                    int colDate = u3.a_2.r(cursor, "date");
                    int colStatus = u3.a_2.r(cursor, "status");
                    int colDeleted = u3.a_2.r(cursor, "deleted");
                    // Assigned inside the try, so when a column lookup throws, the cursor still
                    // closes and the exception propagates without a list.
                    list = new ArrayList<>(cursor.getCount());
                    // Single pass in cursor order; an empty result gives an empty list.
                    while (cursor.moveToNext()) {
                        long priceId = cursor.getLong(colPriceId);
                        long subscriptionId = cursor.getLong(colSubscriptionId);
                        // amount, position, date and deleted are nullable, while
                        // subscriptionPriceId, subscriptionFKId and status are read with no null
                        // check.
                        Double amount = cursor.isNull(colAmount) ? null : Double.valueOf(cursor.getDouble(colAmount));
                        Long position = cursor.isNull(colPosition) ? null
                                : Long.valueOf(cursor.getLong(colPosition));
                        Long dateValue = cursor.isNull(colDate) ? null : Long.valueOf(cursor.getLong(colDate));
                        // A NULL date column reaches toCalendar as null.
                        Calendar date = LocaleUtils.toCalendar(dateValue);
                        // status is read with getInt and converted by LocaleUtils.toPaymentStatus.
                        PaymentStatus status = LocaleUtils.toPaymentStatus(cursor.getInt(colStatus));
                        Integer deletedValue = cursor.isNull(colDeleted) ? null
                                : Integer.valueOf(cursor.getInt(colDeleted));
                        // Three-state flag: NULL gives null, 0 gives FALSE, 1 gives TRUE.
                        Boolean deleted = deletedValue == null ? null
                                : Boolean.valueOf(deletedValue.intValue() != 0);
                        // Constructor order: id, owning subscription id, amount, position, date,
                        // status, deleted.
                        list.add(new SubscriptionPrice(priceId, subscriptionId, amount, position, date, status,
                                deleted));
                    }
                } finally {
                    // The cursor closes whether the loop ends normally or by exception.
                    cursor.close();
                }
                // Returned after the finally block has closed the cursor; the list holds plain
                // objects, so closing the cursor does not empty it.
                return list;
            }
        }
    }

    // The query type picks which statement result is mapped and how
    @Override
    public final Object call() {
        // call() declares no checked exceptions, so runtime exceptions from cursor access or
        // mapping propagate unhandled to whatever runs this Callable.
        switch (this.queryType) {
            case 0: {
                // Scalar query: only column 0 of the first row is read, with no db.c/db.k pair.
                Cursor cursor = x4.i_2.A(dao.database, _statement, false);
                try {
                    // Returns null for an empty result and for a NULL first column. Otherwise any
                    // nonzero value becomes true: 3 gives true and 0 gives false.
                    if (cursor.moveToFirst()) {
                        // The value is boxed first so a NULL column can be told apart from 0.
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            // The primitive boolean is autoboxed to Boolean because call() returns
                            // Object.
                            return value.intValue() != 0;
                        }
                    }
                    return null;
                } finally {
                    // The cursor closes on every exit, including both early returns.
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = x4.i_2.A(dao.database, _statement, false);
                try {
                    // moveToFirst is checked before isNull, so an empty result returns null
                    // without touching column 0. A NULL value also gives null, while a stored 0
                    // gives Integer 0.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // Closed in finally so the single-value read never leaves the cursor open.
                    cursor.close();
                }
            }
            // Both 2 and 3 go through queryList, which switches on queryType again; its case 3
            // calls queryDetailedSubscriptions.
            case 2:
                return queryList();
            case 3:
                return queryList();
            // Single-subscription path: the same key pass, fetch calls and column mapping as the
            // list paths, but only the first row becomes a result.
            case 4: {
                v1.a0_2 db = dao.database;
                db.c();
                try {
                    Cursor cursor = x4.i_2.A(db, _statement, true);
                    try {
                        // The same column names and lookup order as the list paths.
                        int colSubscriptionId = u3.a_2.r(cursor, "subscriptionId");
                        int colIconId = u3.a_2.r(cursor, "iconFKId");
                        int colName = u3.a_2.r(cursor, "name");
                        int colPlan = u3.a_2.r(cursor, "plan");
                        int colStatus = u3.a_2.r(cursor, "status");
                        int colAmount = u3.a_2.r(cursor, "amount");
                        int colRegion = u3.a_2.r(cursor, "region");
                        int colCurrencyId = u3.a_2.r(cursor, "currencyFKId");
                        int colShared = u3.a_2.r(cursor, "shared");
                        int colNumberShared = u3.a_2.r(cursor, "numberShared");
                        int colNotes = u3.a_2.r(cursor, "notes");
                        int colPaymentMethodId = u3.a_2.r(cursor, "paymentMethodFKId");
                        int colSignUpDate = u3.a_2.r(cursor, "signUpDate");
                        int colCancellationDate = u3.a_2.r(cursor, "cancellationDate");
                        int colNotify = u3.a_2.r(cursor, "notify");
                        int colNotificationType = u3.a_2.r(cursor, "notificationType");
                        int colPresetPlanId = u3.a_2.r(cursor, "presetPlanFKId");
                        int colUpgradeScheduled = u3.a_2.r(cursor, "upgradeScheduled");
                        int colUpgradeScheduleDate = u3.a_2.r(cursor, "upgradeScheduleDate");
                        int colUpgradeScheduleAmount = u3.a_2.r(cursor, "upgradeScheduleAmount");
                        int colAutoPayments = u3.a_2.r(cursor, "autoPayments");
                        int colTax = u3.a_2.r(cursor, "tax");
                        int colCustomNotificationValue = u3.a_2.r(cursor, "customNotificationValue");
                        int colBillingType = u3.a_2.r(cursor, "billingType");
                        int colBillingPeriod = u3.a_2.r(cursor, "billingPeriod");
                        int colBillingPolicy = u3.a_2.r(cursor, "billingPolicy");
                        int colCancellationPolicy = u3.a_2.r(cursor, "cancellationPolicy");
                        int colCommonBillingDate = u3.a_2.r(cursor, "commonBillingDate");
                        int colCustom = u3.a_2.r(cursor, "custom");
                        int colCustomValue = u3.a_2.r(cursor, "customValue");
                        int colDiscountType = u3.a_2.r(cursor, "discountType");
                        int colDiscountValue = u3.a_2.r(cursor, "discountValue");
                        int colDiscountPeriod = u3.a_2.r(cursor, "discountPeriod");
                        int colDiscountBillingCycle = u3.a_2.r(cursor, "discountBillingCycle");
                        // The same seven containers as the list paths, filled from every row.
                        o.d_2 icons = new o.d_2();
                        o.d_2 currencies = new o.d_2();
                        o.d_2 paymentMethods = new o.d_2();
                        o.d_2 labels = new o.d_2();
                        o.d_2 presetPlans = new o.d_2();
                        o.d_2 prices = new o.d_2();
                        o.d_2 intervals = new o.d_2();
                        // First pass collects the keys of all related rows
                        while (cursor.moveToNext()) {
                            Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            if (iconKey != null) {
                                icons.h(null, iconKey);
                            }
                            // Every row contributes a currency key because currencyFKId is read
                            // with no null check.
                            currencies.h(null, cursor.getLong(colCurrencyId));
                            Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            if (paymentMethodKey != null) {
                                paymentMethods.h(null, paymentMethodKey);
                            }
                            // A list is passed to h only when c returns false for that
                            // subscription id.
                            long labelKey = cursor.getLong(colSubscriptionId);
                            if (!labels.c(labelKey)) {
                                labels.h(new ArrayList<>(), labelKey);
                            }
                            Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            if (presetPlanKey != null) {
                                presetPlans.h(null, presetPlanKey);
                            }
                            long priceKey = cursor.getLong(colSubscriptionId);
                            if (!prices.c(priceKey)) {
                                prices.h(new ArrayList<>(), priceKey);
                            }
                            long intervalKey = cursor.getLong(colSubscriptionId);
                            if (!intervals.c(intervalKey)) {
                                intervals.h(new ArrayList<>(), intervalKey);
                            }
                        }
                        // moveToFirst below positions on row 0 by itself; the rewind keeps this
                        // path in step with the list paths.
                        cursor.moveToPosition(-1);
                        dao.fetchIcons(icons);
                        dao.fetchCurrencies(currencies);
                        dao.fetchPaymentMethods(paymentMethods);
                        dao.fetchLabels(labels);
                        dao.fetchPresetPlans(presetPlans);
                        dao.fetchPrices(prices);
                        dao.fetchIntervals(intervals);
                        // Holds either the first row's BillGenerator or null.
                        BillGenerator billGenerator;
                        // An empty result makes moveToFirst return false, and the task then
                        // returns null instead of throwing. Rows after the first are ignored.
                        if (cursor.moveToFirst()) {
                            long subscriptionId = cursor.getLong(colSubscriptionId);
                            Long iconId = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            String name = cursor.isNull(colName) ? null : cursor.getString(colName);
                            String plan = cursor.isNull(colPlan) ? null : cursor.getString(colPlan);
                            Integer statusValue = cursor.getInt(colStatus);
                            SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(statusValue);
                            double amount = cursor.getDouble(colAmount);
                            CountryCode region = LocaleUtils.toCountryCode(cursor.getInt(colRegion));
                            long currencyId = cursor.getLong(colCurrencyId);
                            boolean shared = cursor.getInt(colShared) != 0;
                            Integer numberShared = cursor.isNull(colNumberShared) ? null
                                    : Integer.valueOf(cursor.getInt(colNumberShared));
                            String notes = cursor.isNull(colNotes) ? null : cursor.getString(colNotes);
                            Long paymentMethodId = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            Calendar signUpDate = LocaleUtils.toCalendar(cursor.isNull(colSignUpDate) ? null
                                    : Long.valueOf(cursor.getLong(colSignUpDate)));
                            Calendar cancellationDate = LocaleUtils.toCalendar(cursor.isNull(colCancellationDate)
                                    ? null : Long.valueOf(cursor.getLong(colCancellationDate)));
                            boolean notify = cursor.getInt(colNotify) != 0;
                            NotificationType notificationType = LocaleUtils.toNotificationType(
                                    cursor.getInt(colNotificationType));
                            Long presetPlanId = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            // NULL-free boolean columns use nonzero as true, as in the list paths.
                            boolean upgradeScheduled = cursor.getInt(colUpgradeScheduled) != 0;
                            Calendar upgradeScheduleDate = LocaleUtils.toCalendar(
                                    cursor.isNull(colUpgradeScheduleDate) ? null
                                            : Long.valueOf(cursor.getLong(colUpgradeScheduleDate)));
                            Double upgradeScheduleAmount = cursor.isNull(colUpgradeScheduleAmount) ? null
                                    : Double.valueOf(cursor.getDouble(colUpgradeScheduleAmount));
                            // Nullable boolean columns keep NULL as null; 0 and 1 map to FALSE and
                            // TRUE.
                            Integer autoPaymentsValue = cursor.isNull(colAutoPayments) ? null
                                    : Integer.valueOf(cursor.getInt(colAutoPayments));
                            Boolean autoPayments = autoPaymentsValue == null ? null
                                    : Boolean.valueOf(autoPaymentsValue.intValue() != 0);
                            Double tax = cursor.isNull(colTax) ? null : Double.valueOf(cursor.getDouble(colTax));
                            Integer customNotificationValue = cursor.isNull(colCustomNotificationValue) ? null
                                    : Integer.valueOf(cursor.getInt(colCustomNotificationValue));
                            BillingDateType billingType = LocaleUtils.toBillingDateType(
                                    cursor.getInt(colBillingType));
                            RecurrenceInterval billingPeriod = LocaleUtils.toRecurrenceInterval(
                                    cursor.getInt(colBillingPeriod));
                            CycleBoundary billingPolicy = LocaleUtils.toCycleBoundary(
                                    cursor.getInt(colBillingPolicy));
                            CancellationPolicy cancellationPolicy = LocaleUtils.toCancellationPolicy(
                                    cursor.getInt(colCancellationPolicy));
                            Calendar commonBillingDate = LocaleUtils.toCalendar(
                                    cursor.isNull(colCommonBillingDate) ? null
                                            : Long.valueOf(cursor.getLong(colCommonBillingDate)));
                            Integer customFlag = cursor.isNull(colCustom) ? null
                                    : Integer.valueOf(cursor.getInt(colCustom));
                            Boolean custom = customFlag == null ? null : Boolean.valueOf(customFlag.intValue() != 0);
                            Integer customValue = cursor.isNull(colCustomValue) ? null
                                    : Integer.valueOf(cursor.getInt(colCustomValue));
                            // Built for the row whatever its nullable billing columns hold.
                            BillingCycle billingCycle = new BillingCycle(billingType, billingPeriod, billingPolicy,
                                    cancellationPolicy, commonBillingDate, custom, customValue);
                            Discount discount;
                            // All four discount columns NULL gives a null discount; any non-NULL
                            // one causes all four to be read.
                            if (cursor.isNull(colDiscountType) && cursor.isNull(colDiscountValue)
                                    && cursor.isNull(colDiscountPeriod) && cursor.isNull(colDiscountBillingCycle)) {
                                discount = null;
                            } else {
                                BillingCycleMode discountType = LocaleUtils.toBillingCycleMode(
                                        cursor.getInt(colDiscountType));
                                double discountValue = cursor.getDouble(colDiscountValue);
                                int discountPeriod = cursor.getInt(colDiscountPeriod);
                                RecurrenceInterval discountBillingCycle = LocaleUtils.toRecurrenceInterval(
                                        cursor.getInt(colDiscountBillingCycle));
                                discount = new Discount(discountType, discountValue, discountPeriod,
                                        discountBillingCycle);
                            }
                            // Only scalar columns and foreign-key ids go into the Subscription;
                            // the related objects are passed beside it.
                            Subscription subscription = new Subscription(subscriptionId, iconId, name, plan, status,
                                    amount, billingCycle, region, currencyId, shared, numberShared, discount, notes,
                                    paymentMethodId, signUpDate, cancellationDate, notify, notificationType,
                                    presetPlanId, upgradeScheduled, upgradeScheduleDate, upgradeScheduleAmount,
                                    autoPayments, tax, customNotificationValue);
                            // Keys are re-read to fetch related objects from the containers, and
                            // NULL keys give null fields.
                            Long iconKey = cursor.isNull(colIconId) ? null : Long.valueOf(cursor.getLong(colIconId));
                            Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey.longValue()) : null;
                            Currency currency = (Currency) currencies.e(null, cursor.getLong(colCurrencyId));
                            Long paymentMethodKey = cursor.isNull(colPaymentMethodId) ? null
                                    : Long.valueOf(cursor.getLong(colPaymentMethodId));
                            PaymentMethod paymentMethod = paymentMethodKey != null
                                    ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                            ArrayList subscriptionLabels = (ArrayList) labels.e(null,
                                    cursor.getLong(colSubscriptionId));
                            Long presetPlanKey = cursor.isNull(colPresetPlanId) ? null
                                    : Long.valueOf(cursor.getLong(colPresetPlanId));
                            // A null preset-plan key yields null without calling e.
                            PresetPlanWithRelations presetPlan = presetPlanKey != null
                                    ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                            ArrayList subscriptionPrices = (ArrayList) prices.e(null,
                                    cursor.getLong(colSubscriptionId));
                            ArrayList subscriptionIntervals = (ArrayList) intervals.e(null,
                                    cursor.getLong(colSubscriptionId));
                            // The same positional constructor order as the list paths.
                            billGenerator = new BillGenerator(subscription, icon, currency, paymentMethod,
                                    subscriptionLabels, presetPlan, subscriptionPrices, subscriptionIntervals);
                        } else {
                            // Empty result: null is returned, and db.n() below still runs.
                            billGenerator = null;
                        }
                        // Reached both when a BillGenerator was built and when the result is null.
                        db.n();
                        return billGenerator;
                    } finally {
                        // The cursor closes before db.k() runs in the outer finally block.
                        cursor.close();
                    }
                } finally {
                    // Runs on every exit from case 4, including when a fetch or constructor
                    // throws.
                    db.k();
                }
            }
            default:
                // Any queryType outside 0 to 4 maps price rows through queryList's default branch.
                return queryList();
        }
    }

    /**
     * The JVM invokes finalize at most once per object, with no guarantee of when or whether it
     * runs. Every queryType branch makes the same _statement.e() call, so the outcome does not
     * depend on the query type.
     */
    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                this._statement.e();
                return;
            case 1:
                this._statement.e();
                return;
            case 2:
                this._statement.e();
                return;
            case 3:
                this._statement.e();
                return;
            case 4:
                this._statement.e();
                return;
            default:
                this._statement.e();
                return;
        }
    }
}
