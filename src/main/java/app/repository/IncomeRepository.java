/*
 * Gives the rest of the app one entry point to the income tables, and every call goes through the
 * IncomeDao field. Reads come in two forms. observeIncomes and getFilteredIncomes return LiveData
 * built over the same list of eight table names. getIncomePrice, getIncomeLabels and
 * getIncomesByPaymentMethod run on the calling thread, reading a Cursor and mapping each row by
 * hand. Writes take a Continuation and pass c0_2.y the incomeDao.__db handle plus a DAO task
 * object chosen by a small integer kind; all but updateIncomePrice turn any result other than the
 * suspension marker into Unit.
 */
package app.repository;

import android.database.Cursor;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeLabel;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SortOrder;
import com.garsanor.subx.vo.SubscriptionSearchCriteria;
import com.garsanor.subx.vo.SubscriptionStatus;

import app.locale.LocaleUtils;


import app.dao.BatchWriteCallable;
import app.dao.DeleteByIdTask;
import app.dao.EntityUpdateTask;
import app.dao.EntityWriteTask2;
import app.dao.IncomeDao;
import app.dao.IncomeQueryTask;

import id.c0_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o.d_2;

import kotlin.coroutines.Continuation;


import app.advices.CommonUtils;

import v1.a0_2;
import v1.g0_2;
import androidx.lifecycle.LiveData;

public final class IncomeRepository {

    /**
     * Public and final, and the only state the class keeps; the SubXDatabase passed to the
     * constructor is checked but not stored.
     */
    public final IncomeDao incomeDao;

    /**
     * Both arguments must be non-null. Only the DAO is kept, so every query goes through
     * incomeDao.__db.
     */
    public IncomeRepository(SubXDatabase db, IncomeDao incomeDao) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(incomeDao, "incomeDao");
        this.incomeDao = incomeDao;
    }

    /**
     * Emits every income sorted by name without regard to case, so "apple" comes before "Banana"
     * even though uppercase letters sort first in a plain binary order. The LiveData is built from
     * the eight table names, the true flag and an IncomeQueryTask of kind 2 that wraps the
     * statement; getFilteredIncomes passes the same names, flag and kind.
     */
    public final LiveData observeIncomes() {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        g0_2 statement = g0_2.d(0, "SELECT * FROM incomes ORDER BY incomeName COLLATE NOCASE");
        return incomeDao.__db.e.b(new String[]{"icons", "currencies", "paymentMethods", "incomelabels", "labels", "incomeprices", "incomeintervals", "incomes"}, true, new IncomeQueryTask(incomeDao, statement, 2));
    }

    /**
     * Builds the SQL text from the criteria piece by piece, and adds each bind value to arguments
     * in the same order as its ? placeholder. The two must stay aligned whenever a clause is added
     * or reordered. The parts come in a fixed order: joins needed by the filters, one WHERE, up to
     * five IN clauses, GROUP BY, an optional ORDER BY and the closing semicolon.
     */
    public final LiveData getFilteredIncomes(SubscriptionSearchCriteria criteria) {
        Intrinsics.checkNotNullParameter(criteria, "criteria");
        String emptyQuery = new String();
        ArrayList arguments = new ArrayList();
        String query = emptyQuery.concat("SELECT * FROM incomes");
        // The join is needed because the currency filter below tests currencies.currencyId, not a
        // column of incomes.
        if (!criteria.getCurrencies().isEmpty()) {
            query = CommonUtils.concat(query, " INNER JOIN currencies ON currencies.currencyId = incomes.currencyFKId");
        }
        // Label names are reached through the incomelabels link table, so an income with several
        // matching labels produces several joined rows. The GROUP BY added later folds these back
        // to one row per income.
        if (!criteria.getLabels().isEmpty()) {
            query = CommonUtils.concat(CommonUtils.concat(query, " INNER JOIN incomelabels ON incomelabels.incomeId = incomes.incomeId"), " INNER JOIN labels ON incomelabels.labelId = labels.labelId");
        }
        if (!criteria.getPaymentMethods().isEmpty()) {
            query = CommonUtils.concat(query, " INNER JOIN paymentMethods ON paymentMethods.paymentMethodId = incomes.paymentMethodFKId");
        }
        List<Long> subscriptionIds = criteria.getSubscriptionIds();
        // WHERE is written once when any filter will add a clause. This test must name the same
        // five conditions as the blocks below; otherwise a clause would follow the FROM part with
        // no WHERE, or WHERE would end the query with nothing after it. Only the id list is
        // checked for null; the other four lists are read as non-null.
        if ((subscriptionIds != null && !subscriptionIds.isEmpty()) || !criteria.getRegions().isEmpty() || !criteria.getCurrencies().isEmpty() || !criteria.getLabels().isEmpty() || !criteria.getPaymentMethods().isEmpty()) {
            query = CommonUtils.concat(query, " WHERE ");
        }
        List<Long> filterSubscriptionIds = criteria.getSubscriptionIds();
        if (filterSubscriptionIds != null && !filterSubscriptionIds.isEmpty()) {
            String inClause = CommonUtils.concat(query, "incomes.incomeId IN (");
            List<Long> ids = criteria.getSubscriptionIds();
            Intrinsics.checkNotNull(ids);
            // Each id adds one ? and, for every id but the last, a separator. For ids [5, 7] this
            // gives "incomes.incomeId IN (?, ?)" and appends 5 and 7 to arguments.
            int index = 0;
            for (Long id : ids) {
                long subscriptionId = id.longValue();
                inClause = CommonUtils.concat(inClause, "?");
                List<Long> currentIds = criteria.getSubscriptionIds();
                Intrinsics.checkNotNull(currentIds);
                if (index < currentIds.size() - 1) {
                    inClause = CommonUtils.concat(inClause, ", ");
                }
                arguments.add(Long.valueOf(subscriptionId));
                index++;
            }
            query = CommonUtils.concat(inClause, ")");
        }
        if (!criteria.getRegions().isEmpty()) {
            // AND is added only when an earlier clause already put " IN " into the text. The join
            // text contains " INNER", which does not match because of the letter after IN, and
            // bound values are never inlined, so names cannot trigger it. For ids [5, 7] and
            // regions [3], the result is "... WHERE incomes.incomeId IN (?, ?) AND incomes.region
            // IN (?)" with arguments [5, 7, 3]. The check is case-sensitive.
            if (StringsKt.contains(query, " IN ", false)) {
                query = query.concat(" AND ");
            }
            String inClause = CommonUtils.concat(query, "incomes.region IN (");
            int index = 0;
            for (Integer region : criteria.getRegions()) {
                int regionValue = region.intValue();
                inClause = CommonUtils.concat(inClause, "?");
                if (index < criteria.getRegions().size() - 1) {
                    inClause = CommonUtils.concat(inClause, ", ");
                }
                // Regions are bound as Integer, ids as Long and names as String, so arguments
                // mixes all three types.
                arguments.add(Integer.valueOf(regionValue));
                index++;
            }
            query = CommonUtils.concat(inClause, ")");
        }
        if (!criteria.getCurrencies().isEmpty()) {
            // Same AND rule as the region block. Because the currency join is on currencies, this
            // clause compares that table's id.
            if (StringsKt.contains(query, " IN ", false)) {
                query = query.concat(" AND ");
            }
            String inClause = CommonUtils.concat(query, "currencies.currencyId IN (");
            int index = 0;
            for (Integer currency : criteria.getCurrencies()) {
                int currencyId = currency.intValue();
                inClause = CommonUtils.concat(inClause, "?");
                if (index < criteria.getCurrencies().size() - 1) {
                    inClause = CommonUtils.concat(inClause, ", ");
                }
                arguments.add(Integer.valueOf(currencyId));
                index++;
            }
            query = CommonUtils.concat(inClause, ")");
        }
        if (!criteria.getLabels().isEmpty()) {
            if (StringsKt.contains(query, " IN ", false)) {
                query = query.concat(" AND ");
            }
            // Labels are matched by labelName, not by id, so two labels with the same name both
            // match.
            String inClause = CommonUtils.concat(query, "labels.labelName IN (");
            int index = 0;
            for (String labelName : criteria.getLabels()) {
                inClause = CommonUtils.concat(inClause, "?");
                if (index < criteria.getLabels().size() - 1) {
                    inClause = CommonUtils.concat(inClause, ", ");
                }
                arguments.add(labelName);
                index++;
            }
            query = CommonUtils.concat(inClause, ")");
        }
        if (!criteria.getPaymentMethods().isEmpty()) {
            if (StringsKt.contains(query, " IN ", false)) {
                query = query.concat(" AND ");
            }
            // Payment methods are matched by name through the join added at the top.
            String inClause = CommonUtils.concat(query, "paymentMethods.paymentMethodName IN (");
            int index = 0;
            for (String paymentMethodName : criteria.getPaymentMethods()) {
                inClause = CommonUtils.concat(inClause, "?");
                if (index < criteria.getPaymentMethods().size() - 1) {
                    inClause = CommonUtils.concat(inClause, ", ");
                }
                arguments.add(paymentMethodName);
                index++;
            }
            query = CommonUtils.concat(inClause, ")");
        }
        // Added even when no join is present; there it has no effect, because incomeId already
        // gives one row per income.
        String groupedQuery = CommonUtils.concat(query, " GROUP BY incomes.incomeId");
        SortOrder orderBy = criteria.getOrderBy();
        // A SortOrder other than NAME, CYCLE or PRICE adds no ORDER BY, so the row order is left
        // to SQLite.
        switch (orderBy) {
            case NAME:
                groupedQuery = CommonUtils.concat(groupedQuery, " ORDER BY incomes.incomeName COLLATE NOCASE");
                break;
            case CYCLE:
                // Sorts by billing period first, then by customValue to order incomes that share a
                // period.
                groupedQuery = CommonUtils.concat(groupedQuery, " ORDER BY incomes.incomeBillingPeriod, incomes.customValue");
                break;
            case PRICE:
                // Highest amount first, unlike the ascending name and cycle orders.
                groupedQuery = CommonUtils.concat(groupedQuery, " ORDER BY incomes.incomeAmount DESC");
                break;
            default:
                break;
        }
        String finalQuery = CommonUtils.concat(groupedQuery, ";");
        // The text and the bind values, passed as an Object array in placeholder order, go into
        // one SimpleSQLiteQuery before it is handed on to the DAO task.
        androidx.sqlite.db.SimpleSQLiteQuery sqlQuery = new androidx.sqlite.db.SimpleSQLiteQuery(finalQuery, arguments.toArray());
        IncomeDao incomeDao = this.incomeDao;
        // As in observeIncomes, the incomes table is in this list.
        return incomeDao.__db.e.b(new String[]{"icons", "currencies", "paymentMethods", "incomelabels", "labels", "incomeprices", "incomeintervals", "incomes"}, true, new IncomeQueryTask(incomeDao, v1.g0_2.copyFrom(sqlQuery), 2));
    }

    /**
     * When the DAO call suspends, the coroutine suspension marker is returned unchanged so the
     * caller's coroutine can resume later. Any other result is replaced by Unit, so callers never
     * see a value from the write. The other write methods below work the same way, except
     * updateIncomePrice.
     */
    public final Object insertIncomes(List list, Continuation stateContinuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        // The integer passed to BatchWriteCallable is all that tells these batch calls apart: 0
        // here, 9 for delete, 1 and 11 for labels, 4 for label delete. It must stay paired with the
        // method it belongs to.
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 0), stateContinuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Takes a single price rather than a list, so it uses EntityUpdateTask instead of a batch
     * call.
     */
    public final Object insertIncomePrice(IncomePrice incomePrice, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new EntityUpdateTask(incomeDao, incomePrice, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Only the Income row itself is passed to EntityWriteTask2 with kind 2. Its labels, prices and
     * intervals are written by their own methods in this class.
     */
    public final Object updateIncome(Income income, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new EntityWriteTask2(incomeDao, income, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Unlike the other write methods, this returns the result of c0_2.y as it is, without
     * replacing it with Unit.
     */
    public final Object updateIncomePrice(IncomePrice incomePrice, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        return c0_2.y(incomeDao.__db, new EntityUpdateTask(incomeDao, incomePrice, 0), continuation);
    }

    /**
     * EntityUpdateTask kind 2 handles a price delete, where the insert and update above pass kind
     * 0.
     */
    public final Object deleteIncomePrice(IncomePrice incomePrice, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new EntityUpdateTask(incomeDao, incomePrice, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Takes a list and writes it in one batch call of kind 9.
     */
    public final Object deleteIncomes(List list, Continuation stateContinuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 9), stateContinuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Kind 1 is the label-link insert; updates use 11 and deletes use 4.
     */
    public final Object insertIncomeLabels(List list, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Inserts the income prices (batch kind 2: the incomeprices insert). */
    public final Object insertIncomePrices(List list, Continuation continuation) {
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** Inserts the income intervals (batch kind 3: the incomeintervals insert). */
    public final Object insertIncomeIntervals(List list, Continuation continuation) {
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 3), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Same list shape as insertIncomeLabels, but batch kind 11.
     */
    public final Object updateIncomeLabels(List list, Continuation stateContinuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, list, 11), stateContinuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * The only batch method typed to take ArrayList rather than List.
     */
    public final Object deleteIncomeLabels(ArrayList arrayList, Continuation continuation) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new BatchWriteCallable(incomeDao, arrayList, 4), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Only the label's id reaches the DAO, so the other fields of the Label are ignored. A null
     * label throws NullPointerException at getLabelId, before any write happens.
     */
    public final Object deleteLabel(Label label, Continuation continuation) {
        long labelId = label.getLabelId();
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        Object result = c0_2.y(incomeDao.__db, new DeleteByIdTask(incomeDao, labelId, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Looks up one price by income id and position, on the calling thread. Returns null when no
     * row matches, and only the first row when several do.
     */
    public final IncomePrice getIncomePrice(long incomeId, long position) {
        Long positionValue;
        Long dateValue;
        Integer deletedValue;
        Boolean deleted;
        IncomePrice incomePrice;
        IncomeDao incomeDao = this.incomeDao;
        LocaleUtils localeUtils = incomeDao.converters;
        g0_2 statement = g0_2.d(2, "SELECT * FROM incomeprices WHERE incomeFKId = ? AND position = ?");
        statement.Z(1, incomeId);
        statement.Z(2, position);
        a0_2 database = incomeDao.__db;
        database.b();
        Cursor cursor = x4.i_2.A(database, statement, false);
        try {
            // Column indexes are found by name once, before any row is read, so the code does not
            // depend on the table's column order.
            int incomePriceIdColumn = u3.a_2.r(cursor, "incomePriceId");
            int incomeFKIdColumn = u3.a_2.r(cursor, "incomeFKId");
            int amountColumn = u3.a_2.r(cursor, "amount");
            int positionColumn = u3.a_2.r(cursor, "position");
            int dateColumn = u3.a_2.r(cursor, "date");
            int statusColumn = u3.a_2.r(cursor, "status");
            int deletedColumn = u3.a_2.r(cursor, "deleted");
            if (cursor.moveToFirst()) {
                long incomePriceId = cursor.getLong(incomePriceIdColumn);
                long incomeFKId = cursor.getLong(incomeFKIdColumn);
                // amount, position, date and deleted are nullable in this mapping and stay null
                // here instead of defaulting to zero.
                Double amount = cursor.isNull(amountColumn) ? null : Double.valueOf(cursor.getDouble(amountColumn));
                if (cursor.isNull(positionColumn)) {
                    positionValue = null;
                } else {
                    positionValue = Long.valueOf(cursor.getLong(positionColumn));
                }
                if (cursor.isNull(dateColumn)) {
                    dateValue = null;
                } else {
                    dateValue = Long.valueOf(cursor.getLong(dateColumn));
                }
                localeUtils.getClass();
                // A null date is passed straight to LocaleUtils.toCalendar, which decides what a
                // missing date becomes.
                Calendar calendar = LocaleUtils.toCalendar(dateValue);
                // status is read with getInt without an isNull check, unlike the nullable columns
                // around it.
                PaymentStatus paymentStatus = LocaleUtils.toPaymentStatus(cursor.getInt(statusColumn));
                if (cursor.isNull(deletedColumn)) {
                    deletedValue = null;
                } else {
                    deletedValue = Integer.valueOf(cursor.getInt(deletedColumn));
                }
                if (deletedValue == null) {
                    deleted = null;
                } else {
                    // deleted is stored as an integer: 0 maps to false, and any other value, such
                    // as 1, maps to true.
                    deleted = Boolean.valueOf(deletedValue.intValue() != 0);
                }
                incomePrice = new IncomePrice(incomePriceId, incomeFKId, amount, positionValue, calendar, paymentStatus, deleted);
            } else {
                incomePrice = null;
            }
            return incomePrice;
        } finally {
            // Runs on every path, including when mapping throws, so the cursor is closed and
            // statement.e() is called whether or not a row was found.
            cursor.close();
            statement.e();
        }
    }

    /**
     * Returns every link row for the label, one IncomeLabel per row in cursor order. The result is
     * an empty list, never null, when no income uses the label.
     */
    public final ArrayList<IncomeLabel> getIncomeLabels(long labelId) {
        IncomeDao incomeDao = this.incomeDao;
        incomeDao.getClass();
        g0_2 statement = g0_2.d(1, "SELECT * FROM incomelabels WHERE labelId = ?");
        statement.Z(1, labelId);
        a0_2 database = incomeDao.__db;
        database.b();
        Cursor cursor = x4.i_2.A(database, statement, false);
        try {
            int incomeIdColumn = u3.a_2.r(cursor, "incomeId");
            int labelIdColumn = u3.a_2.r(cursor, "labelId");
            // Sized to the row count up front, so the list does not grow while it is filled.
            ArrayList<IncomeLabel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new IncomeLabel(cursor.getLong(incomeIdColumn), cursor.getLong(labelIdColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.e();
        }
    }

    /**
     * Loads each income paid with the given method, together with its icon, currency, payment
     * method, labels, intervals and prices. It makes two passes over one cursor. The first pass
     * collects the related keys. The DAO relation loaders then take those key collections. The
     * second pass builds each IncomeWithRelations from the row and the values stored under its
     * keys.
     */
    public final ArrayList<IncomeWithRelations> getIncomesByPaymentMethod(long paymentMethodId) {
        IncomeDao incomeDao = this.incomeDao;
        LocaleUtils localeUtils = incomeDao.converters;
        g0_2 statement = g0_2.d(1, "SELECT * FROM incomes WHERE paymentMethodFKId = ?");
        statement.Z(1, paymentMethodId);
        a0_2 database = incomeDao.__db;
        database.b();
        // Pairs with database.k() in the outer finally, which runs on every path, and with
        // database.n(), which is reached only after the second pass finishes.
        database.c();
        try {
            Cursor cursor = x4.i_2.A(database, statement, true);
            try {
                int incomeIdColumn = u3.a_2.r(cursor, "incomeId");
                int incomeNameColumn = u3.a_2.r(cursor, "incomeName");
                int incomeAmountColumn = u3.a_2.r(cursor, "incomeAmount");
                int currencyFKIdColumn = u3.a_2.r(cursor, "currencyFKId");
                int billingPeriodColumn = u3.a_2.r(cursor, "incomeBillingPeriod");
                int payDayColumn = u3.a_2.r(cursor, "incomePayDay");
                int statusColumn = u3.a_2.r(cursor, "status");
                int regionColumn = u3.a_2.r(cursor, "region");
                int iconFKIdColumn = u3.a_2.r(cursor, "iconFKId");
                int customColumn = u3.a_2.r(cursor, "custom");
                int customValueColumn = u3.a_2.r(cursor, "customValue");
                int startDateColumn = u3.a_2.r(cursor, "startDate");
                int endDateColumn = u3.a_2.r(cursor, "endDate");
                int notificationTypeColumn = u3.a_2.r(cursor, "notificationType");
                int paymentMethodFKIdColumn = u3.a_2.r(cursor, "paymentMethodFKId");
                int notesColumn = u3.a_2.r(cursor, "notes");
                int autoPaymentsColumn = u3.a_2.r(cursor, "autoPayments");
                int customNotificationValueColumn = u3.a_2.r(cursor, "customNotificationValue");
                // Keys of the related rows, filled first so the relations can be loaded in batches
                d_2 icons = new d_2();
                d_2 currencies = new d_2();
                d_2 paymentMethods = new d_2();
                d_2 labels = new d_2();
                d_2 intervals = new d_2();
                d_2 prices = new d_2();
                // Icons and payment methods are keyed by their foreign ids, and only when those
                // ids are non-null. Currencies are keyed on every row, and labels, intervals and
                // prices by incomeId.
                while (cursor.moveToNext()) {
                    Long iconId;
                    if (cursor.isNull(iconFKIdColumn)) {
                        iconId = null;
                    } else {
                        iconId = Long.valueOf(cursor.getLong(iconFKIdColumn));
                    }
                    if (iconId != null) {
                        icons.h(null, iconId);
                    }
                    currencies.h(null, cursor.getLong(currencyFKIdColumn));
                    Long paymentMethodKey;
                    if (cursor.isNull(paymentMethodFKIdColumn)) {
                        paymentMethodKey = null;
                    } else {
                        paymentMethodKey = Long.valueOf(cursor.getLong(paymentMethodFKIdColumn));
                    }
                    if (paymentMethodKey != null) {
                        paymentMethods.h(null, paymentMethodKey);
                    }
                    long labelsKey = cursor.getLong(incomeIdColumn);
                    if (!labels.c(labelsKey)) {
                        // Each incomeId gets one empty ArrayList, and the guard keeps an existing
                        // entry from being replaced. Intervals and prices below follow the same
                        // pattern.
                        labels.h(new ArrayList(), labelsKey);
                    }
                    long intervalsKey = cursor.getLong(incomeIdColumn);
                    if (!intervals.c(intervalsKey)) {
                        intervals.h(new ArrayList(), intervalsKey);
                    }
                    long pricesKey = cursor.getLong(incomeIdColumn);
                    if (!prices.c(pricesKey)) {
                        prices.h(new ArrayList(), pricesKey);
                    }
                }
                // Moves the cursor back to before the first row. Without this, the second
                // moveToNext loop would start past the last row and return an empty list.
                cursor.moveToPosition(-1);
                // The relation loaders must run between the two passes, because the second pass
                // reads its related objects from these collections by the same keys.
                incomeDao.__fetchRelationshipIconAsIcon((androidx.collection.LongSparseArray) icons);
                incomeDao.__fetchRelationshipCurrencyAsCurrency((androidx.collection.LongSparseArray) currencies);
                incomeDao.__fetchRelationshipPaymentMethodAsPaymentMethod((androidx.collection.LongSparseArray) paymentMethods);
                incomeDao.__fetchRelationshipLabelAsLabel((androidx.collection.LongSparseArray) labels);
                incomeDao.__fetchRelationshipIncomeIntervalAsIncomeInterval((androidx.collection.LongSparseArray) intervals);
                incomeDao.__fetchRelationshipIncomePriceAsIncomePrice((androidx.collection.LongSparseArray) prices);
                ArrayList<IncomeWithRelations> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long incomeId = cursor.getLong(incomeIdColumn);
                    String incomeName = cursor.isNull(incomeNameColumn) ? null : cursor.getString(incomeNameColumn);
                    double incomeAmount = cursor.getDouble(incomeAmountColumn);
                    long currencyId = cursor.getLong(currencyFKIdColumn);
                    int billingPeriod = cursor.getInt(billingPeriodColumn);
                    localeUtils.getClass();
                    // The stored billing period is an integer, which toRecurrenceInterval turns
                    // into a RecurrenceInterval; region goes through toCountryCode in the same
                    // way.
                    RecurrenceInterval recurrenceInterval = LocaleUtils.toRecurrenceInterval(billingPeriod);
                    Calendar payDay = LocaleUtils.toCalendar(cursor.isNull(payDayColumn) ? null : Long.valueOf(cursor.getLong(payDayColumn)));
                    SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(cursor.getInt(statusColumn));
                    CountryCode region = LocaleUtils.toCountryCode(cursor.getInt(regionColumn));
                    Long iconId;
                    if (cursor.isNull(iconFKIdColumn)) {
                        iconId = null;
                    } else {
                        iconId = Long.valueOf(cursor.getLong(iconFKIdColumn));
                    }
                    Integer customFlag;
                    if (cursor.isNull(customColumn)) {
                        customFlag = null;
                    } else {
                        customFlag = Integer.valueOf(cursor.getInt(customColumn));
                    }
                    Boolean custom;
                    if (customFlag == null) {
                        custom = null;
                    } else {
                        // custom is stored as an integer: null stays null, 0 maps to false and any
                        // other value maps to true. autoPayments below follows the same rule.
                        custom = Boolean.valueOf(customFlag.intValue() != 0);
                    }
                    Integer customValue;
                    if (cursor.isNull(customValueColumn)) {
                        customValue = null;
                    } else {
                        customValue = Integer.valueOf(cursor.getInt(customValueColumn));
                    }
                    Calendar startDate = LocaleUtils.toCalendar(cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn)));
                    Calendar endDate = LocaleUtils.toCalendar(cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn)));
                    NotificationType notificationType = LocaleUtils.toNotificationType(cursor.getInt(notificationTypeColumn));
                    Long paymentMethodFKId = cursor.isNull(paymentMethodFKIdColumn) ? null : Long.valueOf(cursor.getLong(paymentMethodFKIdColumn));
                    String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                    Integer autoPaymentsFlag;
                    if (cursor.isNull(autoPaymentsColumn)) {
                        autoPaymentsFlag = null;
                    } else {
                        autoPaymentsFlag = Integer.valueOf(cursor.getInt(autoPaymentsColumn));
                    }
                    Boolean autoPayments;
                    if (autoPaymentsFlag == null) {
                        autoPayments = null;
                    } else {
                        autoPayments = Boolean.valueOf(autoPaymentsFlag.intValue() != 0);
                    }
                    Integer customNotificationValue = cursor.isNull(customNotificationValueColumn) ? null : Integer.valueOf(cursor.getInt(customNotificationValueColumn));
                    Income income = new Income(incomeId, incomeName, incomeAmount, currencyId, recurrenceInterval, payDay, status, region, iconId, custom, customValue, startDate, endDate, notificationType, paymentMethodFKId, notes, autoPayments, customNotificationValue);
                    // The icon key is read from the cursor again. A null iconFKId gives a null
                    // icon with no lookup, because no key was added for it in the first pass.
                    Long iconKey;
                    if (cursor.isNull(iconFKIdColumn)) {
                        iconKey = null;
                    } else {
                        iconKey = Long.valueOf(cursor.getLong(iconFKIdColumn));
                    }
                    Icon icon;
                    if (iconKey != null) {
                        icon = (Icon) icons.e(null, iconKey);
                    } else {
                        icon = null;
                    }
                    Currency currency = (Currency) currencies.e(null, cursor.getLong(currencyFKIdColumn));
                    Long paymentMethodKey;
                    if (cursor.isNull(paymentMethodFKIdColumn)) {
                        paymentMethodKey = null;
                    } else {
                        paymentMethodKey = Long.valueOf(cursor.getLong(paymentMethodFKIdColumn));
                    }
                    // A null paymentMethodFKId gives a null PaymentMethod, matching the first
                    // pass, which added no key for such rows.
                    PaymentMethod paymentMethod = paymentMethodKey != null ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    // Every incomeId got a list in the first pass, so these three lookups read
                    // back the lists that the relation loaders had access to.
                    ArrayList incomeLabels = (ArrayList) labels.e(null, cursor.getLong(incomeIdColumn));
                    ArrayList incomeIntervals = (ArrayList) intervals.e(null, cursor.getLong(incomeIdColumn));
                    ArrayList incomePrices = (ArrayList) prices.e(null, cursor.getLong(incomeIdColumn));
                    result.add(new IncomeWithRelations(income, icon, currency, paymentMethod, incomeLabels, incomeIntervals, incomePrices));
                }
                database.n();
                return result;
            } finally {
                cursor.close();
                statement.e();
            }
        } finally {
            database.k();
        }
    }
}
