/*
 * Runs one income query chosen by kind and turns its cursor rows into values. Kinds 0 and 1 read
 * one nullable Boolean or Integer from the first column of the first row. Kind 2 builds a list of
 * IncomeWithRelations and kind 3 builds one from the first row, both by walking the cursor twice:
 * first to gather the foreign keys, then, after the dao's relationship fetch methods have run over
 * those keys, to assemble each income with its related objects. Any other kind goes through
 * loadIncomes to a list of IncomePrice rows. finalize calls e() on the same query object whatever
 * the kind.
 */
package app.dao;

import android.database.Cursor;

import app.locale.LocaleUtils;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Holds no state besides its three constructor values, so the same kind and query drive call,
 * loadIncomes and finalize alike.
 */
public final class IncomeQueryTask implements Callable<Object> {
    // Selects which query this task runs.
    public final int kind;
    /**
     * Supplies the database handle, the converters field and the six relationship fetch methods
     * that kinds 2 and 3 depend on.
     */
    public final IncomeDao dao;
    /**
     * Shared by the query run in call or loadIncomes and by the e() call in finalize.
     */
    public final v1.g0_2 query;

    public IncomeQueryTask(IncomeDao incomeDao, v1.g0_2 query, int kind) {
        this.kind = kind;
        this.dao = incomeDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        v1.g0_2 query = this.query;
        IncomeDao incomeDao = this.dao;
        // Kinds 0 and 1 open a cursor without the c()/n()/k() calls that kinds 2 and 3 wrap around
        // theirs.
        switch (kind) {
            case 0:
                // The false third argument matches the other single-table kinds, while the
                // relation kinds pass true.
                Cursor flagCursor = x4.i_2.A(incomeDao.__db, query, false);
                try {
                    if (flagCursor.moveToFirst()) {
                        Integer value = flagCursor.isNull(0) ? null : Integer.valueOf(flagCursor.getInt(0));
                        if (value != null) {
                            // Any non-zero stored value gives TRUE, so 5 or -1 both map to TRUE
                            // and 0 to FALSE; a NULL column and an empty result both give null.
                            return Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return null;
                } finally {
                    flagCursor.close();
                }
            case 1:
                Cursor countCursor = x4.i_2.A(incomeDao.__db, query, false);
                try {
                    // A first column holding 3 gives Integer 3; no row or a NULL value gives null
                    // rather than zero.
                    return countCursor.moveToFirst() && !countCursor.isNull(0) ? Integer.valueOf(countCursor.getInt(0)) : null;
                } finally {
                    countCursor.close();
                }
            // Reaches the case 2 branch of loadIncomes, because the kind field is still 2 there.
            case 2:
                return loadIncomes();
            case 3:
                v1.a0_2 appDatabase = incomeDao.__db;
                LocaleUtils localeUtils = incomeDao.converters;
                // c() runs before the cursor opens, k() runs in the outer finally on every path
                // including exceptions, and n() is only reached once the result has been fully
                // built.
                appDatabase.c();
                try {
                    Cursor cursor = x4.i_2.A(appDatabase, query, true);
                    try {
                        // Column positions are looked up once by name, so every later read uses an
                        // index and the query has to produce all eighteen named columns.
                        int incomeIdIndex = u3.a_2.r(cursor, "incomeId");
                        int incomeNameIndex = u3.a_2.r(cursor, "incomeName");
                        int incomeAmountIndex = u3.a_2.r(cursor, "incomeAmount");
                        int currencyIdIndex = u3.a_2.r(cursor, "currencyFKId");
                        int billingPeriodIndex = u3.a_2.r(cursor, "incomeBillingPeriod");
                        int payDayIndex = u3.a_2.r(cursor, "incomePayDay");
                        int statusIndex = u3.a_2.r(cursor, "status");
                        int regionIndex = u3.a_2.r(cursor, "region");
                        int iconIdIndex = u3.a_2.r(cursor, "iconFKId");
                        int customIndex = u3.a_2.r(cursor, "custom");
                        int customValueIndex = u3.a_2.r(cursor, "customValue");
                        int startDateIndex = u3.a_2.r(cursor, "startDate");
                        int endDateIndex = u3.a_2.r(cursor, "endDate");
                        int notificationTypeIndex = u3.a_2.r(cursor, "notificationType");
                        int paymentMethodIdIndex = u3.a_2.r(cursor, "paymentMethodFKId");
                        int notesIndex = u3.a_2.r(cursor, "notes");
                        int autoPaymentsIndex = u3.a_2.r(cursor, "autoPayments");
                        int customNotificationValueIndex = u3.a_2.r(cursor, "customNotificationValue");
                        // The first three holders are keyed by the foreign id of a single related
                        // row; the last three are keyed by incomeId and are given lists for
                        // related rows.
                        o.d_2 icons = new o.d_2();
                        o.d_2 currencies = new o.d_2();
                        o.d_2 paymentMethods = new o.d_2();
                        o.d_2 labels = new o.d_2();
                        o.d_2 prices = new o.d_2();
                        o.d_2 intervals = new o.d_2();
                        // First pass: collect the keys of the related rows.
                        while (cursor.moveToNext()) {
                            // Icon and payment method keys are skipped when their column is NULL,
                            // so no lookup is made for an absent relation; the currency key is
                            // recorded unconditionally.
                            if (!cursor.isNull(iconIdIndex)) {
                                icons.h(null, cursor.getLong(iconIdIndex));
                            }
                            currencies.h(null, cursor.getLong(currencyIdIndex));
                            if (!cursor.isNull(paymentMethodIdIndex)) {
                                paymentMethods.h(null, cursor.getLong(paymentMethodIdIndex));
                            }
                            long labelKey = cursor.getLong(incomeIdIndex);
                            // The c() check means a second row with the same incomeId keeps the
                            // list already stored under that key instead of getting a new one.
                            if (!labels.c(labelKey)) {
                                labels.h(new ArrayList(), labelKey);
                            }
                            long priceKey = cursor.getLong(incomeIdIndex);
                            if (!prices.c(priceKey)) {
                                prices.h(new ArrayList(), priceKey);
                            }
                            long intervalKey = cursor.getLong(incomeIdIndex);
                            if (!intervals.c(intervalKey)) {
                                intervals.h(new ArrayList(), intervalKey);
                            }
                        }
                        // Rewinding to before the first row lets a later moveToNext start at row
                        // 0; this branch uses moveToFirst instead, so the rewind matters most in
                        // the matching step of loadIncomes.
                        cursor.moveToPosition(-1);
                        // The fetches run only after every key has been gathered, so each
                        // relationship type is loaded with one call over all rows before any
                        // result object is built.
                        incomeDao.__fetchRelationshipIconAsIcon((androidx.collection.LongSparseArray) icons);
                        incomeDao.__fetchRelationshipCurrencyAsCurrency((androidx.collection.LongSparseArray) currencies);
                        incomeDao.__fetchRelationshipPaymentMethodAsPaymentMethod((androidx.collection.LongSparseArray) paymentMethods);
                        incomeDao.__fetchRelationshipLabelAsLabel((androidx.collection.LongSparseArray) labels);
                        incomeDao.__fetchRelationshipIncomePriceAsIncomePrice((androidx.collection.LongSparseArray) prices);
                        incomeDao.__fetchRelationshipIncomeIntervalAsIncomeInterval((androidx.collection.LongSparseArray) intervals);
                        IncomeWithRelations incomeWithRelations;
                        // Only the first row becomes the result, even though the first pass
                        // gathered keys from every row; an empty cursor gives null.
                        if (cursor.moveToFirst()) {
                            // The call only makes a null converters field fail with
                            // NullPointerException before the static LocaleUtils conversions run.
                            localeUtils.getClass();
                            // Nullable columns become null wrappers, and 0/1 integers become
                            // Booleans, so custom = 1 gives TRUE and NULL gives null; the icon and
                            // payment method are looked up only when their key column is not NULL,
                            // and the three lists are fetched by incomeId.
                            incomeWithRelations = new IncomeWithRelations(new Income(cursor.getLong(incomeIdIndex), cursor.isNull(incomeNameIndex) ? null : cursor.getString(incomeNameIndex), cursor.getDouble(incomeAmountIndex), cursor.getLong(currencyIdIndex), LocaleUtils.toRecurrenceInterval(cursor.getInt(billingPeriodIndex)), LocaleUtils.toCalendar(cursor.isNull(payDayIndex) ? null : Long.valueOf(cursor.getLong(payDayIndex))), LocaleUtils.toSubscriptionStatus(cursor.getInt(statusIndex)), LocaleUtils.toCountryCode(cursor.getInt(regionIndex)), cursor.isNull(iconIdIndex) ? null : Long.valueOf(cursor.getLong(iconIdIndex)), cursor.isNull(customIndex) ? null : Boolean.valueOf(cursor.getInt(customIndex) != 0), cursor.isNull(customValueIndex) ? null : Integer.valueOf(cursor.getInt(customValueIndex)), LocaleUtils.toCalendar(cursor.isNull(startDateIndex) ? null : Long.valueOf(cursor.getLong(startDateIndex))), LocaleUtils.toCalendar(cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex))), LocaleUtils.toNotificationType(cursor.getInt(notificationTypeIndex)), cursor.isNull(paymentMethodIdIndex) ? null : Long.valueOf(cursor.getLong(paymentMethodIdIndex)), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.isNull(autoPaymentsIndex) ? null : Boolean.valueOf(cursor.getInt(autoPaymentsIndex) != 0), cursor.isNull(customNotificationValueIndex) ? null : Integer.valueOf(cursor.getInt(customNotificationValueIndex))), !cursor.isNull(iconIdIndex) ? (Icon) icons.e(null, cursor.getLong(iconIdIndex)) : null, (Currency) currencies.e(null, cursor.getLong(currencyIdIndex)), !cursor.isNull(paymentMethodIdIndex) ? (PaymentMethod) paymentMethods.e(null, cursor.getLong(paymentMethodIdIndex)) : null, (ArrayList) labels.e(null, cursor.getLong(incomeIdIndex)), (ArrayList) prices.e(null, cursor.getLong(incomeIdIndex)), (ArrayList) intervals.e(null, cursor.getLong(incomeIdIndex)));
                        } else {
                            incomeWithRelations = null;
                        }
                        // Reached only after the object above is built without an exception; k()
                        // in the finally follows it either way.
                        appDatabase.n();
                        return incomeWithRelations;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    appDatabase.k();
                }
            default:
                // Any kind outside 0 to 3 lands in the default branch of loadIncomes and so
                // returns IncomePrice rows.
                return loadIncomes();
        }
    }

    /**
     * With kind 2 it returns IncomeWithRelations for every row; with any other kind, including
     * when called from call's default, it reads price rows instead, so kinds 0, 1 and 3 called
     * directly here would also take that branch.
     */
    public final ArrayList loadIncomes() {
        int kind = this.kind;
        v1.g0_2 query = this.query;
        IncomeDao incomeDao = this.dao;
        switch (kind) {
            case 2:
                v1.a0_2 appDatabase = incomeDao.__db;
                // Same bracketing as kind 3 in call: c() first, n() after the list is complete,
                // k() always.
                appDatabase.c();
                try {
                    Cursor cursor = x4.i_2.A(appDatabase, query, true);
                    try {
                        int incomeIdIndex = u3.a_2.r(cursor, "incomeId");
                        int incomeNameIndex = u3.a_2.r(cursor, "incomeName");
                        int incomeAmountIndex = u3.a_2.r(cursor, "incomeAmount");
                        int currencyIdIndex = u3.a_2.r(cursor, "currencyFKId");
                        int billingPeriodIndex = u3.a_2.r(cursor, "incomeBillingPeriod");
                        int payDayIndex = u3.a_2.r(cursor, "incomePayDay");
                        int statusIndex = u3.a_2.r(cursor, "status");
                        int regionIndex = u3.a_2.r(cursor, "region");
                        int iconIdIndex = u3.a_2.r(cursor, "iconFKId");
                        int customIndex = u3.a_2.r(cursor, "custom");
                        int customValueIndex = u3.a_2.r(cursor, "customValue");
                        int startDateIndex = u3.a_2.r(cursor, "startDate");
                        int endDateIndex = u3.a_2.r(cursor, "endDate");
                        int notificationTypeIndex = u3.a_2.r(cursor, "notificationType");
                        int paymentMethodIdIndex = u3.a_2.r(cursor, "paymentMethodFKId");
                        int notesIndex = u3.a_2.r(cursor, "notes");
                        int autoPaymentsIndex = u3.a_2.r(cursor, "autoPayments");
                        int customNotificationValueIndex = u3.a_2.r(cursor, "customNotificationValue");
                        o.d_2 icons = new o.d_2();
                        o.d_2 currencies = new o.d_2();
                        o.d_2 paymentMethods = new o.d_2();
                        o.d_2 labels = new o.d_2();
                        o.d_2 prices = new o.d_2();
                        o.d_2 intervals = new o.d_2();
                        // First pass: collect the keys of the related rows.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(iconIdIndex)) {
                                icons.h(null, cursor.getLong(iconIdIndex));
                            }
                            currencies.h(null, cursor.getLong(currencyIdIndex));
                            if (!cursor.isNull(paymentMethodIdIndex)) {
                                paymentMethods.h(null, cursor.getLong(paymentMethodIdIndex));
                            }
                            long labelKey = cursor.getLong(incomeIdIndex);
                            if (!labels.c(labelKey)) {
                                labels.h(new ArrayList(), labelKey);
                            }
                            long priceKey = cursor.getLong(incomeIdIndex);
                            if (!prices.c(priceKey)) {
                                prices.h(new ArrayList(), priceKey);
                            }
                            long intervalKey = cursor.getLong(incomeIdIndex);
                            if (!intervals.c(intervalKey)) {
                                intervals.h(new ArrayList(), intervalKey);
                            }
                        }
                        // Without this rewind the cursor would already sit past the last row, the
                        // second while loop would not run and an empty list would come back.
                        cursor.moveToPosition(-1);
                        incomeDao.__fetchRelationshipIconAsIcon((androidx.collection.LongSparseArray) icons);
                        incomeDao.__fetchRelationshipCurrencyAsCurrency((androidx.collection.LongSparseArray) currencies);
                        incomeDao.__fetchRelationshipPaymentMethodAsPaymentMethod((androidx.collection.LongSparseArray) paymentMethods);
                        incomeDao.__fetchRelationshipLabelAsLabel((androidx.collection.LongSparseArray) labels);
                        incomeDao.__fetchRelationshipIncomePriceAsIncomePrice((androidx.collection.LongSparseArray) prices);
                        incomeDao.__fetchRelationshipIncomeIntervalAsIncomeInterval((androidx.collection.LongSparseArray) intervals);
                        // Sized from the cursor's row count, so each row adds one element without
                        // the list having to grow.
                        ArrayList incomes = new ArrayList(cursor.getCount());
                        // Second pass: rows are turned into results in cursor order, one
                        // IncomeWithRelations per row.
                        while (cursor.moveToNext()) {
                            incomeDao.converters.getClass();
                            // Rows that share an incomeId look up the same key in labels, prices
                            // and intervals, so they receive whatever is stored under that one
                            // key.
                            incomes.add(new IncomeWithRelations(new Income(cursor.getLong(incomeIdIndex), cursor.isNull(incomeNameIndex) ? null : cursor.getString(incomeNameIndex), cursor.getDouble(incomeAmountIndex), cursor.getLong(currencyIdIndex), LocaleUtils.toRecurrenceInterval(cursor.getInt(billingPeriodIndex)), LocaleUtils.toCalendar(cursor.isNull(payDayIndex) ? null : Long.valueOf(cursor.getLong(payDayIndex))), LocaleUtils.toSubscriptionStatus(cursor.getInt(statusIndex)), LocaleUtils.toCountryCode(cursor.getInt(regionIndex)), cursor.isNull(iconIdIndex) ? null : Long.valueOf(cursor.getLong(iconIdIndex)), cursor.isNull(customIndex) ? null : Boolean.valueOf(cursor.getInt(customIndex) != 0), cursor.isNull(customValueIndex) ? null : Integer.valueOf(cursor.getInt(customValueIndex)), LocaleUtils.toCalendar(cursor.isNull(startDateIndex) ? null : Long.valueOf(cursor.getLong(startDateIndex))), LocaleUtils.toCalendar(cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex))), LocaleUtils.toNotificationType(cursor.getInt(notificationTypeIndex)), cursor.isNull(paymentMethodIdIndex) ? null : Long.valueOf(cursor.getLong(paymentMethodIdIndex)), cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex), cursor.isNull(autoPaymentsIndex) ? null : Boolean.valueOf(cursor.getInt(autoPaymentsIndex) != 0), cursor.isNull(customNotificationValueIndex) ? null : Integer.valueOf(cursor.getInt(customNotificationValueIndex))), !cursor.isNull(iconIdIndex) ? (Icon) icons.e(null, cursor.getLong(iconIdIndex)) : null, (Currency) currencies.e(null, cursor.getLong(currencyIdIndex)), !cursor.isNull(paymentMethodIdIndex) ? (PaymentMethod) paymentMethods.e(null, cursor.getLong(paymentMethodIdIndex)) : null, (ArrayList) labels.e(null, cursor.getLong(incomeIdIndex)), (ArrayList) prices.e(null, cursor.getLong(incomeIdIndex)), (ArrayList) intervals.e(null, cursor.getLong(incomeIdIndex))));
                        }
                        appDatabase.n();
                        return incomes;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    appDatabase.k();
                }
            default:
                // The price query runs without the c()/n()/k() calls used for the relation kinds.
                Cursor priceCursor = x4.i_2.A(incomeDao.__db, query, false);
                try {
                    // Seven price columns are resolved by name once, before the loop reads them by
                    // index.
                    int priceIdIndex = u3.a_2.r(priceCursor, "incomePriceId");
                    int incomeFkIdIndex = u3.a_2.r(priceCursor, "incomeFKId");
                    int amountIndex = u3.a_2.r(priceCursor, "amount");
                    int positionIndex = u3.a_2.r(priceCursor, "position");
                    int dateIndex = u3.a_2.r(priceCursor, "date");
                    int priceStatusIndex = u3.a_2.r(priceCursor, "status");
                    int deletedIndex = u3.a_2.r(priceCursor, "deleted");
                    ArrayList incomePrices = new ArrayList(priceCursor.getCount());
                    while (priceCursor.moveToNext()) {
                        long priceId = priceCursor.getLong(priceIdIndex);
                        long incomeId = priceCursor.getLong(incomeFkIdIndex);
                        // Amount and position stay null when their column is NULL instead of
                        // becoming zero.
                        Double amount = priceCursor.isNull(amountIndex) ? null : Double.valueOf(priceCursor.getDouble(amountIndex));
                        Long position = priceCursor.isNull(positionIndex) ? null : Long.valueOf(priceCursor.getLong(positionIndex));
                        incomeDao.converters.getClass();
                        Calendar calendar = LocaleUtils.toCalendar(priceCursor.isNull(dateIndex) ? null : Long.valueOf(priceCursor.getLong(dateIndex)));
                        // Status is read as a plain int with no NULL check and converted through
                        // LocaleUtils.
                        PaymentStatus paymentStatus = LocaleUtils.toPaymentStatus(priceCursor.getInt(priceStatusIndex));
                        Boolean deleted = null;
                        // Deleted follows the same rule as kind 0: 1 gives TRUE, 0 gives FALSE,
                        // NULL leaves null.
                        if (!priceCursor.isNull(deletedIndex)) {
                            Integer deletedValue = priceCursor.isNull(deletedIndex) ? null : Integer.valueOf(priceCursor.getInt(deletedIndex));
                            if (deletedValue != null) {
                                deleted = Boolean.valueOf(deletedValue.intValue() != 0);
                            }
                        }
                        incomePrices.add(new IncomePrice(priceId, incomeId, amount, position, calendar, paymentStatus, deleted));
                    }
                    return incomePrices;
                } finally {
                    priceCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Java runs finalize, if at all, when the collector reclaims this task, not when call
        // returns.
        int kind = this.kind;
        v1.g0_2 query = this.query;
        // Every branch, including the default, makes the same e() call on the shared query.
        switch (kind) {
            case 0:
                query.e();
                return;
            case 1:
                query.e();
                return;
            case 2:
                query.e();
                return;
            case 3:
                query.e();
                return;
            default:
                query.e();
                return;
        }
    }
}
