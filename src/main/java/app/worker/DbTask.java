/*
 * Runs one unit of work when call() is invoked, chosen by the integer kind: database reads that
 * turn cursor rows into value objects, single-entity writes, a background run of an a_2 task, and
 * analytics lookups. call() is the entry point; it forwards kinds 1, 4, 8, 10 and 11 to write(),
 * and kinds 2, 5, 7 and 9 to queryAll(), which passes 9 and every other kind it does not list to
 * querySubscriptions(). The owner and argument fields carry the dao or handler and the query or
 * entity for that kind, and each branch casts them to the types it expects, so a mismatched kind,
 * owner and argument fails with ClassCastException. Writes and the relation-loading reads call
 * c(), do their work, call n() only on success and call k() in finally. finalize() calls e() on
 * the g0_2 argument for kinds 2, 3 and 5.
 */
package app.worker;

import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;

import androidx.core.os.OperationCanceledException;

import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.Billing;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingPolicy;
import com.garsanor.subx.vo.BillingType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CloudNotification;
import com.garsanor.subx.vo.CloudNotificationType;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzhs;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import app.dao.ExchangeRateDao;
import app.dao.FlagDao;
import app.dao.IncomeDao;
import app.dao.PresetDao;
import app.dao.SubscriptionDao;
import app.dao.SubscriptionRepository;
import app.dao.SystemParameterDao;
import app.locale.LocaleUtils;

import app.worker.a_2;

import kotlin.Unit;

import v1.g0_2;

import x4.i_2;

/**
 * Callable whose work is selected by {@link #kind}: database reads and writes,
 * background loading and analytics lookups.
 */
public final class DbTask implements Callable {

    /**
     * Selects the branch in call(), queryAll(), write() and finalize(), so the same number must
     * mean the same work in all four. For example, kind 5 reads exchange rates in queryAll() and,
     * in finalize(), calls e() on the same g0_2 argument. Being final, a task cannot be switched
     * to another branch after construction.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, cast per kind. It is a SubscriptionRepository for 1 and
     * 2, FlagDao for 3, ExchangeRateDao for 4 and 5, IncomeDao for 6 and 7, PresetDao for 8, and
     * SubscriptionDao for 9 (reached through querySubscriptions). It is a SystemParameterDao for
     * 10 and 11, a_2 for 0, zzhs for 12 and 13, and zzng for any other kind.
     */
    public final Object owner;
    /**
     * Per-kind input. It is a g0_2 query for kinds 2, 3 and 5, and a SupportSQLiteQuery for 7 and
     * 9. For 1, 4, 6, 8 and 10 it is the entity or list to write, for 11 and 13 a String, which
     * may be null for 11, and for 12 and the default kind a zzn. The a_2 constructor leaves it
     * null, which is fine because kind 0 never reads it. Unlike the other two fields it is not
     * final.
     */
    public Object argument;

    /**
     * Stores the three values as given without checking that they belong together; a wrong pairing
     * only shows when call() casts owner or argument for this kind.
     */
    public DbTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Builds a kind 0 task, the one whose call() branch runs the given a_2 at background priority;
     * argument is not assigned and stays null.
     */
    public DbTask(a_2 task) {
        this.kind = 0;
        this.owner = task;
    }

    /**
     * Reads subscription rows from the SupportSQLiteQuery argument and returns one BillGenerator
     * per row. Each one is joined with its icon, currency, payment method, preset plan and
     * per-subscription lists of labels, prices and intervals. It makes two passes over one cursor:
     * the first gathers keys into holders, the dao's fetch methods receive the holders, and the
     * second builds the objects and reads the related values back by key. All of it runs between
     * db.c() and db.k(), with db.n() only after both passes finish without throwing.
     */
    private ArrayList querySubscriptions() {
        SubscriptionDao dao = (SubscriptionDao) owner;
        // c() is paired with k() in the outer finally, so k() runs even if the query or a row
        // conversion throws; n() is reached only on the success path, after the build loop.
        dao.db.c();
        try {
            // Unlike the single-pass reads in queryAll() kinds 2 and 5 and call() kind 3, this
            // read passes true as the last argument and sits inside the c()/k() bracket.
            Cursor cursor = i_2.A(dao.db, (androidx.sqlite.db.SupportSQLiteQuery) argument, true);
            ArrayList list;
            try {
                // Indices come from u3.a_2.q; the build pass treats -1 as a column the result
                // lacks and falls back to 0, 0.0, false or null for that field. The single-pass
                // reads in queryAll() use u3.a_2.r instead and never test for -1.
                int idIndex = u3.a_2.q(cursor, "subscriptionId");
                int iconIndex = u3.a_2.q(cursor, "iconFKId");
                int nameIndex = u3.a_2.q(cursor, "name");
                int planIndex = u3.a_2.q(cursor, "plan");
                int statusIndex = u3.a_2.q(cursor, "status");
                int amountIndex = u3.a_2.q(cursor, "amount");
                int regionIndex = u3.a_2.q(cursor, "region");
                int currencyIndex = u3.a_2.q(cursor, "currencyFKId");
                int sharedIndex = u3.a_2.q(cursor, "shared");
                int numberSharedIndex = u3.a_2.q(cursor, "numberShared");
                int notesIndex = u3.a_2.q(cursor, "notes");
                int paymentMethodIndex = u3.a_2.q(cursor, "paymentMethodFKId");
                int signUpDateIndex = u3.a_2.q(cursor, "signUpDate");
                int cancellationDateIndex = u3.a_2.q(cursor, "cancellationDate");
                int notifyIndex = u3.a_2.q(cursor, "notify");
                int notificationTypeIndex = u3.a_2.q(cursor, "notificationType");
                int presetPlanIndex = u3.a_2.q(cursor, "presetPlanFKId");
                int upgradeScheduledIndex = u3.a_2.q(cursor, "upgradeScheduled");
                int upgradeScheduleDateIndex = u3.a_2.q(cursor, "upgradeScheduleDate");
                int upgradeScheduleAmountIndex = u3.a_2.q(cursor, "upgradeScheduleAmount");
                int autoPaymentsIndex = u3.a_2.q(cursor, "autoPayments");
                int taxIndex = u3.a_2.q(cursor, "tax");
                int customNotificationValueIndex = u3.a_2.q(cursor, "customNotificationValue");
                int billingTypeIndex = u3.a_2.q(cursor, "billingType");
                int billingPeriodIndex = u3.a_2.q(cursor, "billingPeriod");
                int billingPolicyIndex = u3.a_2.q(cursor, "billingPolicy");
                int cancellationPolicyIndex = u3.a_2.q(cursor, "cancellationPolicy");
                int commonBillingDateIndex = u3.a_2.q(cursor, "commonBillingDate");
                int customIndex = u3.a_2.q(cursor, "custom");
                int customValueIndex = u3.a_2.q(cursor, "customValue");
                int discountTypeIndex = u3.a_2.q(cursor, "discountType");
                int discountValueIndex = u3.a_2.q(cursor, "discountValue");
                int discountPeriodIndex = u3.a_2.q(cursor, "discountPeriod");
                int discountBillingCycleIndex = u3.a_2.q(cursor, "discountBillingCycle");
                // One holder per relation. icons, currencies, paymentMethods and presetPlans are
                // keyed by the foreign-key columns with null as the value. labels, prices and
                // intervals are keyed by the row's own subscriptionId and start with an empty
                // ArrayList per subscription.
                o.d_2 icons = new o.d_2();
                o.d_2 currencies = new o.d_2();
                o.d_2 paymentMethods = new o.d_2();
                o.d_2 labels = new o.d_2();
                o.d_2 presetPlans = new o.d_2();
                o.d_2 prices = new o.d_2();
                o.d_2 intervals = new o.d_2();
                // First pass: collect the keys of all related rows.
                while (cursor.moveToNext()) {
                    Long iconId;
                    // A NULL iconFKId puts no key, so a subscription without an icon adds nothing
                    // to icons and later gets a null icon without a lookup; paymentMethodFKId and
                    // presetPlanFKId below follow the same rule.
                    if (cursor.isNull(iconIndex)) {
                        iconId = null;
                    } else {
                        iconId = cursor.getLong(iconIndex);
                    }
                    if (iconId != null) {
                        icons.h(null, iconId);
                    }
                    // currencyFKId is read without a NULL check, so every row puts a currency key.
                    // Two rows in the same currency put the same key twice, each time with null as
                    // the value.
                    currencies.h(null, cursor.getLong(currencyIndex));
                    Long paymentMethodId;
                    if (cursor.isNull(paymentMethodIndex)) {
                        paymentMethodId = null;
                    } else {
                        paymentMethodId = cursor.getLong(paymentMethodIndex);
                    }
                    if (paymentMethodId != null) {
                        paymentMethods.h(null, paymentMethodId);
                    }
                    // Labels, prices and intervals are all keyed by subscriptionId, read once per
                    // holder here, rather than by a foreign key; the build pass reads the same
                    // column to look them up.
                    long labelKey = cursor.getLong(idIndex);
                    // A new empty ArrayList is put for the subscription id only when c returns
                    // false for it; prices and intervals below use the same guard with the same
                    // key.
                    if (!labels.c(labelKey)) {
                        labels.h(new ArrayList<>(), labelKey);
                    }
                    Long presetPlanId;
                    if (cursor.isNull(presetPlanIndex)) {
                        presetPlanId = null;
                    } else {
                        presetPlanId = cursor.getLong(presetPlanIndex);
                    }
                    if (presetPlanId != null) {
                        presetPlans.h(null, presetPlanId);
                    }
                    long priceKey = cursor.getLong(idIndex);
                    if (!prices.c(priceKey)) {
                        prices.h(new ArrayList<>(), priceKey);
                    }
                    long intervalKey = cursor.getLong(idIndex);
                    if (!intervals.c(intervalKey)) {
                        intervals.h(new ArrayList<>(), intervalKey);
                    }
                }
                // Rewinds to before the first row so the build loop's first moveToNext() lands on
                // row 0 again; without it the second loop would see no rows and the method would
                // return an empty list.
                cursor.moveToPosition(-1);
                // The seven fetch calls run after the key pass and before the build pass, each
                // given its holder. The build pass then reads values with e(null, key) on these
                // same holders, so the calls must stay between the two loops.
                dao.fetchIcons(icons);
                dao.fetchCurrencies(currencies);
                dao.fetchPaymentMethods(paymentMethods);
                dao.fetchLabels(labels);
                dao.fetchPresetPlans(presetPlans);
                dao.fetchPrices(prices);
                dao.fetchIntervals(intervals);
                // Sized to the row count. For an empty result both loops do nothing, the fetch
                // calls receive empty holders, and an empty list is returned after n() and k().
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Starts at 0 and stays 0 when the currencyFKId column is absent (index -1),
                    // since the Subscription constructor takes a primitive long here.
                    long currencyId = 0L;
                    // Every field below follows one pattern: an index of -1 means the column is
                    // absent and gives the default (0, 0.0, false or null), and nullable columns
                    // also give null on SQL NULL. For example, a row whose name holds NULL yields
                    // a null name, and a result with no plan column yields a null plan for every
                    // row.
                    long subscriptionId = idIndex == -1 ? 0L : cursor.getLong(idIndex);
                    Long iconId;
                    if (iconIndex == -1 || cursor.isNull(iconIndex)) {
                        iconId = null;
                    } else {
                        iconId = cursor.getLong(iconIndex);
                    }
                    String name;
                    if (nameIndex == -1 || cursor.isNull(nameIndex)) {
                        name = null;
                    } else {
                        name = cursor.getString(nameIndex);
                    }
                    String plan;
                    if (planIndex == -1 || cursor.isNull(planIndex)) {
                        plan = null;
                    } else {
                        plan = cursor.getString(planIndex);
                    }
                    SubscriptionStatus status;
                    // Status, region, notification type and the billing enums are converted from
                    // the stored int by LocaleUtils; only the absent-column case is tested before
                    // the conversion, not SQL NULL.
                    if (statusIndex == -1) {
                        status = null;
                    } else {
                        status = LocaleUtils.toSubscriptionStatus(cursor.getInt(statusIndex));
                    }
                    double amount = amountIndex == -1 ? 0.0 : cursor.getDouble(amountIndex);
                    CountryCode region;
                    if (regionIndex == -1) {
                        region = null;
                    } else {
                        region = LocaleUtils.toCountryCode(cursor.getInt(regionIndex));
                    }
                    if (currencyIndex != -1) {
                        currencyId = cursor.getLong(currencyIndex);
                    }
                    boolean shared;
                    if (sharedIndex == -1) {
                        shared = false;
                    } else {
                        // Stored as an integer: any non-zero value reads as true, so 1 or 2 give
                        // true and 0 gives false; notify and upgradeScheduled below use the same
                        // test.
                        shared = cursor.getInt(sharedIndex) != 0;
                    }
                    // Boxed so that both an absent column and a NULL value give null, which stays
                    // distinct from a stored 0.
                    Integer numberShared;
                    if (numberSharedIndex == -1) {
                        numberShared = null;
                    } else if (cursor.isNull(numberSharedIndex)) {
                        numberShared = null;
                    } else {
                        numberShared = cursor.getInt(numberSharedIndex);
                    }
                    String notes = notesIndex == -1 || cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    Long paymentMethodId;
                    if (paymentMethodIndex == -1 || cursor.isNull(paymentMethodIndex)) {
                        paymentMethodId = null;
                    } else {
                        paymentMethodId = cursor.getLong(paymentMethodIndex);
                    }
                    // Date columns hold a long, and NULL becomes a null Long that is still passed
                    // to LocaleUtils.toCalendar; only an absent column skips the conversion and
                    // leaves the Calendar null.
                    Calendar signUpDate;
                    if (signUpDateIndex == -1) {
                        signUpDate = null;
                    } else {
                        Long millis;
                        if (cursor.isNull(signUpDateIndex)) {
                            millis = null;
                        } else {
                            millis = cursor.getLong(signUpDateIndex);
                        }
                        signUpDate = LocaleUtils.toCalendar(millis);
                    }
                    Calendar cancellationDate;
                    if (cancellationDateIndex == -1) {
                        cancellationDate = null;
                    } else {
                        Long millis;
                        if (cursor.isNull(cancellationDateIndex)) {
                            millis = null;
                        } else {
                            millis = cursor.getLong(cancellationDateIndex);
                        }
                        cancellationDate = LocaleUtils.toCalendar(millis);
                    }
                    boolean notify;
                    if (notifyIndex == -1) {
                        notify = false;
                    } else {
                        notify = cursor.getInt(notifyIndex) != 0;
                    }
                    NotificationType notificationType;
                    if (notificationTypeIndex == -1) {
                        notificationType = null;
                    } else {
                        notificationType = LocaleUtils.toNotificationType(cursor.getInt(notificationTypeIndex));
                    }
                    Long presetPlanId;
                    if (presetPlanIndex == -1 || cursor.isNull(presetPlanIndex)) {
                        presetPlanId = null;
                    } else {
                        presetPlanId = cursor.getLong(presetPlanIndex);
                    }
                    boolean upgradeScheduled = upgradeScheduledIndex == -1 ? false
                            : cursor.getInt(upgradeScheduledIndex) != 0;
                    Calendar upgradeScheduleDate;
                    if (upgradeScheduleDateIndex == -1) {
                        upgradeScheduleDate = null;
                    } else {
                        Long millis;
                        if (cursor.isNull(upgradeScheduleDateIndex)) {
                            millis = null;
                        } else {
                            millis = cursor.getLong(upgradeScheduleDateIndex);
                        }
                        upgradeScheduleDate = LocaleUtils.toCalendar(millis);
                    }
                    Double upgradeScheduleAmount;
                    if (upgradeScheduleAmountIndex == -1 || cursor.isNull(upgradeScheduleAmountIndex)) {
                        upgradeScheduleAmount = null;
                    } else {
                        upgradeScheduleAmount = cursor.getDouble(upgradeScheduleAmountIndex);
                    }
                    // Three-state flag: null when the column is absent or NULL, otherwise true for
                    // any non-zero value and false for 0. Example: a stored 1 gives Boolean.TRUE
                    // and a NULL gives null. The custom column below is read the same way.
                    Boolean autoPayments;
                    if (autoPaymentsIndex == -1) {
                        autoPayments = null;
                    } else {
                        Integer value;
                        if (cursor.isNull(autoPaymentsIndex)) {
                            value = null;
                        } else {
                            value = cursor.getInt(autoPaymentsIndex);
                        }
                        autoPayments = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                    }
                    Double tax;
                    if (taxIndex == -1 || cursor.isNull(taxIndex)) {
                        tax = null;
                    } else {
                        tax = cursor.getDouble(taxIndex);
                    }
                    Integer customNotificationValue;
                    if (customNotificationValueIndex == -1) {
                        customNotificationValue = null;
                    } else if (cursor.isNull(customNotificationValueIndex)) {
                        customNotificationValue = null;
                    } else {
                        customNotificationValue = cursor.getInt(customNotificationValueIndex);
                    }
                    BillingType billingType;
                    if (billingTypeIndex == -1) {
                        billingType = null;
                    } else {
                        billingType = LocaleUtils.toBillingType(cursor.getInt(billingTypeIndex));
                    }
                    BillingCycle billingPeriod;
                    if (billingPeriodIndex == -1) {
                        billingPeriod = null;
                    } else {
                        billingPeriod = LocaleUtils.toBillingCycle(cursor.getInt(billingPeriodIndex));
                    }
                    BillingPolicy billingPolicy;
                    if (billingPolicyIndex == -1) {
                        billingPolicy = null;
                    } else {
                        billingPolicy = LocaleUtils.toBillingPolicy(cursor.getInt(billingPolicyIndex));
                    }
                    CancellationPolicy cancellationPolicy;
                    if (cancellationPolicyIndex == -1) {
                        cancellationPolicy = null;
                    } else {
                        cancellationPolicy = LocaleUtils.toCancellationPolicy(cursor.getInt(cancellationPolicyIndex));
                    }
                    Calendar commonBillingDate;
                    if (commonBillingDateIndex == -1) {
                        commonBillingDate = null;
                    } else {
                        Long millis;
                        if (cursor.isNull(commonBillingDateIndex)) {
                            millis = null;
                        } else {
                            millis = cursor.getLong(commonBillingDateIndex);
                        }
                        commonBillingDate = LocaleUtils.toCalendar(millis);
                    }
                    Boolean custom;
                    if (customIndex == -1) {
                        custom = null;
                    } else {
                        Integer value;
                        if (cursor.isNull(customIndex)) {
                            value = null;
                        } else {
                            value = cursor.getInt(customIndex);
                        }
                        custom = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                    }
                    Integer customValue = customValueIndex == -1 || cursor.isNull(customValueIndex) ? null
                            : Integer.valueOf(cursor.getInt(customValueIndex));
                    // The seven billing values are always grouped into one Billing, even when
                    // every one of them is absent or null, so the Subscription never gets a null
                    // Billing from this loop.
                    Billing billing = new Billing(billingType, billingPeriod, billingPolicy, cancellationPolicy,
                            commonBillingDate, custom, customValue);
                    // The discount is only built when at least one of its columns has a value.
                    Discount discount;
                    // Example: discountValue holds 5.0 and the other three discount columns are
                    // NULL. The first test in the chain is true but the second is false, so the
                    // whole condition is false and a Discount is built.
                    if ((discountTypeIndex == -1 || cursor.isNull(discountTypeIndex))
                            && ((discountValueIndex == -1 || cursor.isNull(discountValueIndex))
                            && ((discountPeriodIndex == -1 || cursor.isNull(discountPeriodIndex))
                            && (discountBillingCycleIndex == -1 || cursor.isNull(discountBillingCycleIndex))))) {
                        discount = null;
                    } else {
                        BillingCycleMode discountType;
                        if (discountTypeIndex == -1) {
                            discountType = null;
                        } else {
                            discountType = LocaleUtils.toDiscountType(cursor.getInt(discountTypeIndex));
                        }
                        // Inside the built branch, an absent discountValue or discountPeriod
                        // column falls back to 0.0 or 0, while an absent type or billing cycle
                        // column gives null.
                        double discountValue = 0.0;
                        if (discountValueIndex != -1) {
                            discountValue = cursor.getDouble(discountValueIndex);
                        }
                        int discountPeriod = discountPeriodIndex == -1 ? 0 : cursor.getInt(discountPeriodIndex);
                        BillingCycle discountBillingCycle;
                        if (discountBillingCycleIndex == -1) {
                            discountBillingCycle = null;
                        } else {
                            discountBillingCycle = LocaleUtils.toBillingCycle(cursor.getInt(discountBillingCycleIndex));
                        }
                        discount = new Discount(discountType, discountValue, discountPeriod, discountBillingCycle);
                    }
                    // Built from the converted columns alone; icon, currency, payment method,
                    // preset plan and the three lists are attached separately in the BillGenerator
                    // below.
                    Subscription subscription = new Subscription(subscriptionId, iconId, name, plan, status, amount,
                            billing, region, currencyId, shared, numberShared, discount, notes, paymentMethodId,
                            signUpDate, cancellationDate, notify, notificationType, presetPlanId, upgradeScheduled,
                            upgradeScheduleDate, upgradeScheduleAmount, autoPayments, tax, customNotificationValue);
                    // The relation keys are read again from the current row, the same way the
                    // first pass read them, so each lookup uses exactly the key that pass added to
                    // its holder.
                    Long iconKey;
                    if (cursor.isNull(iconIndex)) {
                        iconKey = null;
                    } else {
                        iconKey = cursor.getLong(iconIndex);
                    }
                    Icon icon;
                    // A null key skips the lookup and leaves icon null; otherwise the value held
                    // under that key in icons is cast to Icon.
                    if (iconKey != null) {
                        icon = (Icon) icons.e(null, iconKey);
                    } else {
                        icon = null;
                    }
                    Currency currency = (Currency) currencies.e(null, cursor.getLong(currencyIndex));
                    Long paymentMethodKey;
                    if (cursor.isNull(paymentMethodIndex)) {
                        paymentMethodKey = null;
                    } else {
                        paymentMethodKey = cursor.getLong(paymentMethodIndex);
                    }
                    PaymentMethod paymentMethod = paymentMethodKey != null
                            ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    // Looked up by subscriptionId as in the first pass, so each row reads back the
                    // list that was put for its id, filled by whatever fetchLabels left in the
                    // holder.
                    ArrayList labelList = (ArrayList) labels.e(null, cursor.getLong(idIndex));
                    Long presetPlanKey;
                    if (cursor.isNull(presetPlanIndex)) {
                        presetPlanKey = null;
                    } else {
                        presetPlanKey = cursor.getLong(presetPlanIndex);
                    }
                    PresetPlanWithRelations presetPlan;
                    if (presetPlanKey != null) {
                        presetPlan = (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey);
                    } else {
                        presetPlan = null;
                    }
                    ArrayList priceList = (ArrayList) prices.e(null, cursor.getLong(idIndex));
                    ArrayList intervalList = (ArrayList) intervals.e(null, cursor.getLong(idIndex));
                    // Bundles the subscription with its relations in the order icon, currency,
                    // payment method, labels, preset plan, prices and intervals; the list keeps
                    // the cursor's row order.
                    list.add(new BillGenerator(subscription, icon, currency, paymentMethod, labelList, presetPlan,
                            priceList, intervalList));
                }
                // Reached only after every row converted without throwing; any exception skips it
                // and goes straight to the two finally blocks.
                dao.db.n();
            } finally {
                // Closes the cursor before the outer finally calls k(), on both the normal and the
                // exceptional path.
                cursor.close();
            }
            return list;
        } finally {
            dao.db.k();
        }
    }

    /**
     * Runs the read for kinds 2, 5 and 7 and hands every other kind to querySubscriptions(). Kinds
     * 2 and 5 map each row of a g0_2 query to one value object without the c()/n()/k() bracket.
     * Kind 7 applies the two-pass relation loading of querySubscriptions() to income rows.
     */
    public final ArrayList queryAll() {
        switch (kind) {
            case 2: {
                SubscriptionRepository repository = (SubscriptionRepository) owner;
                // Single-pass read of cloud notifications. The cursor is closed in finally, and
                // the g0_2 argument is left for finalize(), which calls e() on it for this kind.
                Cursor cursor = i_2.A(repository.db, (g0_2) argument, false);
                ArrayList list;
                try {
                    // Indices from u3.a_2.r are used without -1 checks. Nullable text, number and
                    // date columns are tested with isNull and give null. The type, region,
                    // notification type, billing cycle and discount type columns always go through
                    // LocaleUtils from getInt.
                    int idIndex = u3.a_2.r(cursor, "cloudNotificationId");
                    int typeIndex = u3.a_2.r(cursor, "cloudNotificationType");
                    int creationDateIndex = u3.a_2.r(cursor, "creationDate");
                    int newBillSubscriptionNameIndex = u3.a_2.r(cursor, "newBillSubscriptionName");
                    int newBillRegionIndex = u3.a_2.r(cursor, "newBillRegion");
                    int newBillPlanNameIndex = u3.a_2.r(cursor, "newBillPlanName");
                    int newBillAmountIndex = u3.a_2.r(cursor, "newBillAmount");
                    int newBillCurrencySymbolIndex = u3.a_2.r(cursor, "newBillCurrencySymbol");
                    int newBillNotificationTypeIndex = u3.a_2.r(cursor, "newBillNotificationType");
                    int newBillCustomNotificationValueIndex = u3.a_2.r(cursor, "newBillCustomNotificationValue");
                    int newBillPaymentMethodNameIndex = u3.a_2.r(cursor, "newBillPaymentMethodName");
                    int upgradeSubNameIndex = u3.a_2.r(cursor, "planUpgradeCurrentPlanSubName");
                    int upgradeSubRegionIndex = u3.a_2.r(cursor, "planUpgradeCurrentPlanSubRegion");
                    int upgradePlanNameIndex = u3.a_2.r(cursor, "planUpgradeCurrentPlanPlanName");
                    int upgradeNextAmountIndex = u3.a_2.r(cursor, "planUpgradeNextPlanAmount");
                    int upgradeNextCurrencySymbolIndex = u3.a_2.r(cursor, "planUpgradeNextPlanCurrencySymbol");
                    int upgradeNextBillingPeriodIndex = u3.a_2.r(cursor, "planUpgradeNextPlanBillingPeriod");
                    int upgradeNextCustomValueIndex = u3.a_2.r(cursor, "planUpgradeNextPlanBillingCustomValue");
                    int upgradeNextStartOfCycleIndex = u3.a_2.r(cursor, "planUpgradeNextPlanStartOfCycle");
                    int discountSubNameIndex = u3.a_2.r(cursor, "discountSubName");
                    int discountSubRegionIndex = u3.a_2.r(cursor, "discountSubRegion");
                    int discountPlanNameIndex = u3.a_2.r(cursor, "discountPlanName");
                    int discountTypeIndex = u3.a_2.r(cursor, "discountType");
                    int discountValueIndex = u3.a_2.r(cursor, "discountValue");
                    int discountPeriodIndex = u3.a_2.r(cursor, "discountPeriod");
                    int discountBillingCycleIndex = u3.a_2.r(cursor, "discountBillingCycle");
                    int discountCurrencySymbolIndex = u3.a_2.r(cursor, "discountCurrencySymbol");
                    int discountValidFromDateIndex = u3.a_2.r(cursor, "discountValidFromDate");
                    int customTitleIndex = u3.a_2.r(cursor, "customNotificationTitle");
                    int customDescriptionIndex = u3.a_2.r(cursor, "customNotificationDescription");
                    // Sized to the row count, so an empty result returns an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // One row carries four groups of columns: the new-bill fields, the
                        // plan-upgrade fields, the discount fields and a custom title and
                        // description.
                        long id = cursor.getLong(idIndex);
                        CloudNotificationType type = LocaleUtils.toCloudNotificationType(cursor.getInt(typeIndex));
                        long creationDate = cursor.getLong(creationDateIndex);
                        String newBillSubscriptionName = cursor.isNull(newBillSubscriptionNameIndex) ? null
                                : cursor.getString(newBillSubscriptionNameIndex);
                        CountryCode newBillRegion = LocaleUtils.toCountryCode(cursor.getInt(newBillRegionIndex));
                        String newBillPlanName = cursor.isNull(newBillPlanNameIndex) ? null
                                : cursor.getString(newBillPlanNameIndex);
                        Double newBillAmount = cursor.isNull(newBillAmountIndex) ? null
                                : Double.valueOf(cursor.getDouble(newBillAmountIndex));
                        String newBillCurrencySymbol = cursor.isNull(newBillCurrencySymbolIndex) ? null
                                : cursor.getString(newBillCurrencySymbolIndex);
                        NotificationType newBillNotificationType = LocaleUtils
                                .toNotificationType(cursor.getInt(newBillNotificationTypeIndex));
                        Integer newBillCustomNotificationValue = cursor.isNull(newBillCustomNotificationValueIndex)
                                ? null : Integer.valueOf(cursor.getInt(newBillCustomNotificationValueIndex));
                        String newBillPaymentMethodName = cursor.isNull(newBillPaymentMethodNameIndex) ? null
                                : cursor.getString(newBillPaymentMethodNameIndex);
                        String upgradeSubName;
                        if (cursor.isNull(upgradeSubNameIndex)) {
                            upgradeSubName = null;
                        } else {
                            upgradeSubName = cursor.getString(upgradeSubNameIndex);
                        }
                        CountryCode upgradeSubRegion = LocaleUtils.toCountryCode(cursor.getInt(upgradeSubRegionIndex));
                        String upgradePlanName;
                        if (cursor.isNull(upgradePlanNameIndex)) {
                            upgradePlanName = null;
                        } else {
                            upgradePlanName = cursor.getString(upgradePlanNameIndex);
                        }
                        Double upgradeNextAmount;
                        if (cursor.isNull(upgradeNextAmountIndex)) {
                            upgradeNextAmount = null;
                        } else {
                            upgradeNextAmount = cursor.getDouble(upgradeNextAmountIndex);
                        }
                        String upgradeNextCurrencySymbol;
                        if (cursor.isNull(upgradeNextCurrencySymbolIndex)) {
                            upgradeNextCurrencySymbol = null;
                        } else {
                            upgradeNextCurrencySymbol = cursor.getString(upgradeNextCurrencySymbolIndex);
                        }
                        BillingCycle upgradeNextBillingPeriod = LocaleUtils
                                .toBillingCycle(cursor.getInt(upgradeNextBillingPeriodIndex));
                        Integer upgradeNextCustomValue;
                        if (cursor.isNull(upgradeNextCustomValueIndex)) {
                            upgradeNextCustomValue = null;
                        } else {
                            upgradeNextCustomValue = cursor.getInt(upgradeNextCustomValueIndex);
                        }
                        Long startOfCycleMillis;
                        if (cursor.isNull(upgradeNextStartOfCycleIndex)) {
                            startOfCycleMillis = null;
                        } else {
                            startOfCycleMillis = cursor.getLong(upgradeNextStartOfCycleIndex);
                        }
                        // The start-of-cycle value is nullable, and a NULL reaches
                        // LocaleUtils.toCalendar as a null Long; discountValidFromDate below is
                        // handled the same way.
                        Calendar upgradeNextStartOfCycle = LocaleUtils.toCalendar(startOfCycleMillis);
                        String discountSubName;
                        if (cursor.isNull(discountSubNameIndex)) {
                            discountSubName = null;
                        } else {
                            discountSubName = cursor.getString(discountSubNameIndex);
                        }
                        CountryCode discountSubRegion = LocaleUtils.toCountryCode(cursor.getInt(discountSubRegionIndex));
                        String discountPlanName;
                        if (cursor.isNull(discountPlanNameIndex)) {
                            discountPlanName = null;
                        } else {
                            discountPlanName = cursor.getString(discountPlanNameIndex);
                        }
                        BillingCycleMode discountType = LocaleUtils.toDiscountType(cursor.getInt(discountTypeIndex));
                        Double discountValue;
                        if (cursor.isNull(discountValueIndex)) {
                            discountValue = null;
                        } else {
                            discountValue = cursor.getDouble(discountValueIndex);
                        }
                        Integer discountPeriod;
                        if (cursor.isNull(discountPeriodIndex)) {
                            discountPeriod = null;
                        } else {
                            discountPeriod = cursor.getInt(discountPeriodIndex);
                        }
                        BillingCycle discountBillingCycle = LocaleUtils
                                .toBillingCycle(cursor.getInt(discountBillingCycleIndex));
                        String discountCurrencySymbol;
                        if (cursor.isNull(discountCurrencySymbolIndex)) {
                            discountCurrencySymbol = null;
                        } else {
                            discountCurrencySymbol = cursor.getString(discountCurrencySymbolIndex);
                        }
                        Long validFromMillis;
                        if (cursor.isNull(discountValidFromDateIndex)) {
                            validFromMillis = null;
                        } else {
                            validFromMillis = cursor.getLong(discountValidFromDateIndex);
                        }
                        Calendar discountValidFromDate = LocaleUtils.toCalendar(validFromMillis);
                        String customTitle;
                        if (cursor.isNull(customTitleIndex)) {
                            customTitle = null;
                        } else {
                            customTitle = cursor.getString(customTitleIndex);
                        }
                        String customDescription;
                        if (cursor.isNull(customDescriptionIndex)) {
                            customDescription = null;
                        } else {
                            customDescription = cursor.getString(customDescriptionIndex);
                        }
                        // All 30 values are passed in the same order in which their column indices
                        // were looked up: id, type and creation date, then eight new-bill values,
                        // eight upgrade values, nine discount values and the custom title and
                        // description.
                        list.add(new CloudNotification(id, type, creationDate, newBillSubscriptionName, newBillRegion,
                                newBillPlanName, newBillAmount, newBillCurrencySymbol, newBillNotificationType,
                                newBillCustomNotificationValue, newBillPaymentMethodName, upgradeSubName,
                                upgradeSubRegion, upgradePlanName, upgradeNextAmount, upgradeNextCurrencySymbol,
                                upgradeNextBillingPeriod, upgradeNextCustomValue, upgradeNextStartOfCycle,
                                discountSubName, discountSubRegion, discountPlanName, discountType, discountValue,
                                discountPeriod, discountBillingCycle, discountCurrencySymbol, discountValidFromDate,
                                customTitle, customDescription));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 5: {
                // Kind 5 reads exchange rates in one pass, with no c()/n()/k() bracket, and
                // finalize() later calls e() on its g0_2 argument.
                ExchangeRateDao dao = (ExchangeRateDao) owner;
                Cursor cursor = i_2.A(dao.db, (g0_2) argument, false);
                ArrayList list;
                try {
                    int currencyIndex = u3.a_2.r(cursor, "currency");
                    int rateIndex = u3.a_2.r(cursor, "rate");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // currency may be NULL and then stays null. rate is read with getDouble
                        // and no NULL test, and goes into the primitive double that ExchangeRate
                        // takes.
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        double rate = cursor.getDouble(rateIndex);
                        list.add(new ExchangeRate(currency, rate));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // Kind 7 applies the two-pass pattern of querySubscriptions() to income rows. It has
            // six holders and no preset plans, and runs inside c()/k() with n() after the build
            // pass.
            case 7: {
                IncomeDao dao = (IncomeDao) owner;
                dao.db.c();
                try {
                    Cursor cursor = i_2.A(dao.db, (androidx.sqlite.db.SupportSQLiteQuery) argument, true);
                    ArrayList list;
                    try {
                        int idIndex = u3.a_2.q(cursor, "incomeId");
                        int nameIndex = u3.a_2.q(cursor, "incomeName");
                        int amountIndex = u3.a_2.q(cursor, "incomeAmount");
                        int currencyIndex = u3.a_2.q(cursor, "currencyFKId");
                        int billingPeriodIndex = u3.a_2.q(cursor, "incomeBillingPeriod");
                        int payDayIndex = u3.a_2.q(cursor, "incomePayDay");
                        int statusIndex = u3.a_2.q(cursor, "status");
                        int regionIndex = u3.a_2.q(cursor, "region");
                        int iconIndex = u3.a_2.q(cursor, "iconFKId");
                        int customIndex = u3.a_2.q(cursor, "custom");
                        int customValueIndex = u3.a_2.q(cursor, "customValue");
                        int startDateIndex = u3.a_2.q(cursor, "startDate");
                        int endDateIndex = u3.a_2.q(cursor, "endDate");
                        int notificationTypeIndex = u3.a_2.q(cursor, "notificationType");
                        int paymentMethodIndex = u3.a_2.q(cursor, "paymentMethodFKId");
                        int notesIndex = u3.a_2.q(cursor, "notes");
                        int autoPaymentsIndex = u3.a_2.q(cursor, "autoPayments");
                        int customNotificationValueIndex = u3.a_2.q(cursor, "customNotificationValue");
                        // icons, currencies and paymentMethods are keyed by foreign-key columns;
                        // labels, prices and intervals are keyed by incomeId and start with an
                        // empty ArrayList each.
                        o.d_2 icons = new o.d_2();
                        o.d_2 currencies = new o.d_2();
                        o.d_2 paymentMethods = new o.d_2();
                        o.d_2 labels = new o.d_2();
                        o.d_2 prices = new o.d_2();
                        o.d_2 intervals = new o.d_2();
                        // First pass: collect the keys of all related rows.
                        while (cursor.moveToNext()) {
                            Long iconId;
                            if (cursor.isNull(iconIndex)) {
                                iconId = null;
                            } else {
                                iconId = cursor.getLong(iconIndex);
                            }
                            if (iconId != null) {
                                icons.h(null, iconId);
                            }
                            currencies.h(null, cursor.getLong(currencyIndex));
                            Long paymentMethodId;
                            if (cursor.isNull(paymentMethodIndex)) {
                                paymentMethodId = null;
                            } else {
                                paymentMethodId = cursor.getLong(paymentMethodIndex);
                            }
                            if (paymentMethodId != null) {
                                paymentMethods.h(null, paymentMethodId);
                            }
                            long labelKey = cursor.getLong(idIndex);
                            if (!labels.c(labelKey)) {
                                labels.h(new ArrayList<>(), labelKey);
                            }
                            long priceKey = cursor.getLong(idIndex);
                            if (!prices.c(priceKey)) {
                                prices.h(new ArrayList<>(), priceKey);
                            }
                            long intervalKey = cursor.getLong(idIndex);
                            if (!intervals.c(intervalKey)) {
                                intervals.h(new ArrayList<>(), intervalKey);
                            }
                        }
                        // Rewinds so the build loop revisits every row from the first; without it
                        // the second loop would see no rows.
                        cursor.moveToPosition(-1);
                        // The fetch calls must stay between the key pass and the build pass,
                        // because the build pass reads back from these same holders by key.
                        dao.fetchIcons(icons);
                        dao.fetchCurrencies(currencies);
                        dao.fetchPaymentMethods(paymentMethods);
                        dao.fetchLabels(labels);
                        dao.fetchPrices(prices);
                        dao.fetchIntervals(intervals);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long currencyId = 0L;
                            // Absent columns fall back as in querySubscriptions(): 0 or 0.0 for
                            // the id, amount and currency id, and null for the rest. Nullable
                            // columns also give null on SQL NULL.
                            long incomeId = idIndex == -1 ? 0L : cursor.getLong(idIndex);
                            String name = nameIndex == -1 || cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            double amount = amountIndex == -1 ? 0.0 : cursor.getDouble(amountIndex);
                            if (currencyIndex != -1) {
                                currencyId = cursor.getLong(currencyIndex);
                            }
                            BillingCycle billingPeriod;
                            if (billingPeriodIndex == -1) {
                                billingPeriod = null;
                            } else {
                                billingPeriod = LocaleUtils.toBillingCycle(cursor.getInt(billingPeriodIndex));
                            }
                            Calendar payDay;
                            if (payDayIndex == -1) {
                                payDay = null;
                            } else {
                                Long millis;
                                if (cursor.isNull(payDayIndex)) {
                                    millis = null;
                                } else {
                                    millis = cursor.getLong(payDayIndex);
                                }
                                payDay = LocaleUtils.toCalendar(millis);
                            }
                            SubscriptionStatus status;
                            if (statusIndex == -1) {
                                status = null;
                            } else {
                                status = LocaleUtils.toSubscriptionStatus(cursor.getInt(statusIndex));
                            }
                            CountryCode region;
                            if (regionIndex == -1) {
                                region = null;
                            } else {
                                region = LocaleUtils.toCountryCode(cursor.getInt(regionIndex));
                            }
                            Long iconId = iconIndex == -1 || cursor.isNull(iconIndex) ? null
                                    : Long.valueOf(cursor.getLong(iconIndex));
                            Boolean custom;
                            if (customIndex == -1) {
                                custom = null;
                            } else {
                                Integer value;
                                if (cursor.isNull(customIndex)) {
                                    value = null;
                                } else {
                                    value = cursor.getInt(customIndex);
                                }
                                custom = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                            }
                            Integer customValue;
                            if (customValueIndex == -1) {
                                customValue = null;
                            } else {
                                customValue = cursor.isNull(customValueIndex) ? null
                                        : Integer.valueOf(cursor.getInt(customValueIndex));
                            }
                            Calendar startDate;
                            if (startDateIndex == -1) {
                                startDate = null;
                            } else {
                                Long millis;
                                if (cursor.isNull(startDateIndex)) {
                                    millis = null;
                                } else {
                                    millis = cursor.getLong(startDateIndex);
                                }
                                startDate = LocaleUtils.toCalendar(millis);
                            }
                            Calendar endDate;
                            if (endDateIndex == -1) {
                                endDate = null;
                            } else {
                                Long millis;
                                if (cursor.isNull(endDateIndex)) {
                                    millis = null;
                                } else {
                                    millis = cursor.getLong(endDateIndex);
                                }
                                endDate = LocaleUtils.toCalendar(millis);
                            }
                            NotificationType notificationType;
                            if (notificationTypeIndex == -1) {
                                notificationType = null;
                            } else {
                                notificationType = LocaleUtils.toNotificationType(cursor.getInt(notificationTypeIndex));
                            }
                            Long paymentMethodId;
                            if (paymentMethodIndex == -1 || cursor.isNull(paymentMethodIndex)) {
                                paymentMethodId = null;
                            } else {
                                paymentMethodId = cursor.getLong(paymentMethodIndex);
                            }
                            String notes;
                            if (notesIndex == -1 || cursor.isNull(notesIndex)) {
                                notes = null;
                            } else {
                                notes = cursor.getString(notesIndex);
                            }
                            Boolean autoPayments;
                            if (autoPaymentsIndex == -1) {
                                autoPayments = null;
                            } else {
                                Integer value;
                                if (cursor.isNull(autoPaymentsIndex)) {
                                    value = null;
                                } else {
                                    value = cursor.getInt(autoPaymentsIndex);
                                }
                                autoPayments = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                            }
                            Integer customNotificationValue = customNotificationValueIndex == -1
                                    || cursor.isNull(customNotificationValueIndex) ? null
                                    : Integer.valueOf(cursor.getInt(customNotificationValueIndex));
                            // Income is built from its 18 converted fields; the relations are
                            // attached in IncomeWithRelations below.
                            Income income = new Income(incomeId, name, amount, currencyId, billingPeriod, payDay, status,
                                    region, iconId, custom, customValue, startDate, endDate, notificationType,
                                    paymentMethodId, notes, autoPayments, customNotificationValue);
                            Long iconKey;
                            if (cursor.isNull(iconIndex)) {
                                iconKey = null;
                            } else {
                                iconKey = cursor.getLong(iconIndex);
                            }
                            Icon icon;
                            if (iconKey != null) {
                                icon = (Icon) icons.e(null, iconKey);
                            } else {
                                icon = null;
                            }
                            Currency currency = (Currency) currencies.e(null, cursor.getLong(currencyIndex));
                            Long paymentMethodKey;
                            if (cursor.isNull(paymentMethodIndex)) {
                                paymentMethodKey = null;
                            } else {
                                paymentMethodKey = cursor.getLong(paymentMethodIndex);
                            }
                            PaymentMethod paymentMethod = paymentMethodKey != null
                                    ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                            ArrayList labelList = (ArrayList) labels.e(null, cursor.getLong(idIndex));
                            ArrayList priceList = (ArrayList) prices.e(null, cursor.getLong(idIndex));
                            ArrayList intervalList = (ArrayList) intervals.e(null, cursor.getLong(idIndex));
                            // Wraps the income with its six relations in the order icon, currency,
                            // payment method, labels, prices and intervals, keeping the cursor's
                            // row order.
                            list.add(new IncomeWithRelations(income, icon, currency, paymentMethod, labelList,
                                    priceList, intervalList));
                        }
                        // Reached only after every income row converted; an exception skips it,
                        // and the cursor is still closed and k() still called.
                        dao.db.n();
                    } finally {
                        cursor.close();
                    }
                    return list;
                } finally {
                    dao.db.k();
                }
            }
            default:
                return querySubscriptions();
        }
    }

    /**
     * Runs the write selected by kind and returns Unit.INSTANCE as its unit result. Each branch puts its
     * adapter call between c() and n(), with k() in finally. k() runs even when the write throws,
     * and n() is then skipped.
     */
    public final Unit write() {
        // Every branch returns this same instance, so callers get Unit.INSTANCE whatever was
        // written.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 1 saves the CloudNotification argument through the repository's
            // cloudNotificationAdapter, using B.
            case 1: {
                SubscriptionRepository repository = (SubscriptionRepository) owner;
                repository.db.c();
                try {
                    repository.cloudNotificationAdapter.B((CloudNotification) argument);
                    repository.db.n();
                } finally {
                    repository.db.k();
                }
                return unit;
            }
            // Kind 4 saves one ExchangeRate through exchangeRateAdapter, using z.
            case 4: {
                ExchangeRateDao dao = (ExchangeRateDao) owner;
                dao.db.c();
                try {
                    dao.exchangeRateAdapter.z((ExchangeRate) argument);
                    dao.db.n();
                } finally {
                    dao.db.k();
                }
                return unit;
            }
            // Kind 8 saves one PresetRegion through presetRegionAdapter, using z.
            case 8: {
                PresetDao dao = (PresetDao) owner;
                dao.db.c();
                try {
                    dao.presetRegionAdapter.z((PresetRegion) argument);
                    dao.db.n();
                } finally {
                    dao.db.k();
                }
                return unit;
            }
            // Kind 10 hands the whole List argument to systemParameterAdapter.C in one call, so
            // all its items go between a single c() and n().
            case 10: {
                SystemParameterDao dao = (SystemParameterDao) owner;
                dao.db.c();
                try {
                    dao.systemParameterAdapter.C((List) argument);
                    dao.db.n();
                } finally {
                    dao.db.k();
                }
                return unit;
            }
            // Kind 11 from call(), and any kind write() does not list, runs the
            // SystemParameterDao's updateStatement with the String argument.
            default: {
                SystemParameterDao dao = (SystemParameterDao) owner;
                i.e_2 statementHolder = dao.updateStatement;
                // The statement is taken from the holder before c() and given back with
                // s(statement) in the outer finally. So it returns to the holder whether v()
                // succeeds or throws, and only after k() has run.
                z1.h_2 statement = statementHolder.c();
                String param = (String) argument;
                // A null argument takes the D(1) call and any other string takes the p(1, param)
                // call; both address position 1 of the statement before it runs.
                if (param == null) {
                    statement.D(1);
                } else {
                    statement.p(1, param);
                }
                try {
                    dao.db.c();
                    try {
                        statement.v();
                        dao.db.n();
                    } finally {
                        dao.db.k();
                    }
                } finally {
                    statementHolder.s(statement);
                }
                return unit;
            }
        }
    }

    /**
     * Dispatches on kind. Kind 0 runs an a_2 in the background; 1, 4, 8, 10 and 11 go to write()
     * and return Unit.INSTANCE; 2, 5, 7 and 9 return the list from queryAll(). Kind 3 reads one
     * flag, 6 inserts an IncomeInterval and returns a Long, 12 and 13 query the zzhs owner, and
     * every other kind takes the zzng branch.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        // Stays null unless a branch sets it; kind 3 and the default branch return it, so both can
        // return null.
        Object result = null;
        switch (kind) {
            case 0: {
                a_2 task = (a_2) owner;
                // The e flag is set to true before any work starts, so it is set even when the
                // work below fails.
                task.e.set(true);
                try {
                    // Android's setThreadPriority takes a Linux nice value; 10 is above the
                    // default of 0, so the calling thread is scheduled at a lower priority, and
                    // this code does not restore it afterwards.
                    android.os.Process.setThreadPriority(10);
                    try {
                        // An OperationCanceledException from task.r.c() is swallowed only when
                        // task.d already reads true; otherwise it is rethrown into the outer
                        // catch.
                        task.r.c();
                    } catch (OperationCanceledException e) {
                        if (!task.d.get()) {
                            throw e;
                        }
                    }
                    // Binder.flushPendingCommands() sends binder commands queued by this thread to
                    // the kernel driver; it runs only when the work ends normally or with a
                    // swallowed cancellation.
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    try {
                        // Any failure sets task.d to true and is rethrown, with task.a(null) run
                        // in the finally first. Together with the call below, task.a(null) runs
                        // once on both the success path and the failure path.
                        task.d.set(true);
                        throw e;
                    } finally {
                        task.a(null);
                    }
                }
                task.a(null);
                return null;
            }
            case 1:
                write();
                return unit;
            case 2:
                return queryAll();
            case 3: {
                // Reads column 0 of the first row only. No rows or a NULL value return null;
                // otherwise it returns Boolean true for any non-zero value and false for 0.
                // Example: a row holding 0 returns false, and one holding 7 returns true. The
                // cursor is closed in finally either way.
                FlagDao dao = (FlagDao) owner;
                Cursor cursor = i_2.A(dao.db, (g0_2) argument, false);
                try {
                    if (cursor.moveToFirst()) {
                        Integer value;
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = cursor.getInt(0);
                        }
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            case 4:
                write();
                return unit;
            case 5:
                return queryAll();
            case 6: {
                // Inserts the IncomeInterval with the adapter's D call inside c()/n()/k() and
                // returns the Long it gives; if D throws, n() is skipped and the exception
                // propagates after k().
                IncomeDao dao = (IncomeDao) owner;
                dao.db.c();
                Long id;
                try {
                    id = dao.incomeIntervalAdapter.D((IncomeInterval) argument);
                    dao.db.n();
                } finally {
                    dao.db.k();
                }
                return id;
            }
            case 7:
                return queryAll();
            case 8:
                write();
                return unit;
            case 9:
                return queryAll();
            case 10:
                write();
                return unit;
            case 11:
                write();
                return unit;
            case 12: {
                // Calls W() on handler.a first. It then asks handler.a for a Bundle for the app id
                // in field a of the zzn argument and wraps that Bundle in a new zzal.
                zzhs handler = (zzhs) owner;
                handler.a.W();
                String appId = ((zzn) argument).a;
                Bundle bundle = handler.a.b(appId);
                return new zzal(bundle);
            }
            case 13: {
                // Calls W() first, as kind 12 does. The storage object handler.a.c is passed to
                // zzng.v before j0 is called on it with the String argument, and j0's result is
                // returned.
                zzhs handler = (zzhs) owner;
                handler.a.W();
                q7.f_2 storage = handler.a.c;
                zzng.v(storage);
                return storage.j0((String) argument);
            }
            default: {
                // Returns g() of service.g(argument) only when both s() checks pass: one on
                // service.C(appId), the other on zzis.f(100, G), with G taken from the zzn
                // argument. Otherwise it logs the consent message through service.zzj().y and
                // returns null.
                zzng service = (zzng) owner;
                String appId = ((zzn) argument).a;
                // Preconditions.i is called on the app id before either check, so the checks and
                // the lookup only run once that call returns.
                Preconditions.i(appId);
                if (service.C(appId).s() && zzis.f(100, ((zzn) argument).G).s()) {
                    result = service.g((zzn) argument).g();
                } else {
                    service.zzj().y.b("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            }
        }
    }

    /**
     * Kinds 2, 3 and 5 are the ones whose argument is a g0_2 query, and for them e() is called on
     * it when this task is finalized by the garbage collector. Every other kind goes to
     * Object.finalize().
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 2:
                ((g0_2) argument).e();
                return;
            case 3:
                ((g0_2) argument).e();
                return;
            case 5:
                ((g0_2) argument).e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
