/*
 * Reads incomes and their related rows from a SQLite database, and passes write requests to task
 * objects. getIncomeById and getAllIncomesSortedByName run the income query inside a transaction
 * and walk the cursor once to collect foreign keys and income ids into LongSparseArray maps. They
 * then call the six __fetchRelationship methods, each of which fills its own map with IN queries,
 * and walk the cursor a second time to build IncomeWithRelations values from the filled maps. The
 * simpler getters map one table's rows straight into value objects, converting stored ints, longs
 * and nullable columns through static LocaleUtils methods. Every adapter, statement and task works
 * through the single __db handle set in the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeLabel;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.SubscriptionStatus;

import app.advices.CommonUtils;
import app.locale.LocaleUtils;
import app.util.DbUtil;
import app.tasks.TaskAwaiter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The only state is the final fields set in the constructor. Each query method acquires its own
 * statement and opens its own cursor, so no two calls share a cursor or statement.
 */
public final class IncomeDao {

    public final LocaleUtils converters = new LocaleUtils(null);

    /**
     * The database handle that every query, transaction call, adapter and task in this class goes
     * through. The constructor hands this same instance to each helper.
     */
    public final v1.a0_2 __db;

    /**
     * Insert helpers built with the numbers 0 to 3. Of these, only the interval adapter is called
     * directly in this class, from insertIncomeIntervalSync.
     */
    public final IncomeInsertAdapter __insertAdapterOfIncome;

    public final IncomeInsertAdapter __insertAdapterOfIncomeLabel;

    public final IncomeInsertAdapter __insertAdapterOfIncomePrice;

    public final IncomeInsertAdapter __insertAdapterOfIncomeInterval;

    /**
     * Eight write helpers of one class. Which one a field holds is decided by the number passed in
     * the constructor, not by where the field sits.
     */
    public final IncomeWriteAdapter __deleteAdapterOfIncomeInterval;

    public final IncomeWriteAdapter __deleteAdapterOfIncome;

    public final IncomeWriteAdapter __updateAdapterOfIncome;

    public final IncomeWriteAdapter __updateAdapterOfIncomeInterval;

    public final IncomeWriteAdapter __updateAdapterOfIncomePrice;

    public final IncomeWriteAdapter __deleteAdapterOfIncomeLabelsCrossRef;

    public final IncomeWriteAdapter __deleteAdapterOfIncomePrice;

    public final IncomeWriteAdapter __updateAdapterOfIncomeLabelsCrossRef;

    /**
     * Seven statement helpers built from the handle alone, numbered 0 to 6. Unlike the adapters,
     * they are not given this DAO.
     */
    public final IncomeDeleteQuery __firstPreparedStatement;

    public final IncomeDeleteQuery __secondPreparedStatement;

    public final IncomeDeleteQuery __thirdPreparedStatement;

    public final IncomeDeleteQuery __fourthPreparedStatement;

    public final IncomeDeleteQuery __fifthPreparedStatement;

    public final IncomeDeleteQuery __sixthPreparedStatement;

    public final IncomeDeleteQuery __seventhPreparedStatement;

    /**
     * Builds every helper eagerly from the one handle, so all setup happens here and each helper
     * exists before any method runs.
     */
    public IncomeDao(final v1.a0_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfIncome = new IncomeInsertAdapter(this, __db, 0);
        this.__insertAdapterOfIncomeLabel = new IncomeInsertAdapter(this, __db, 1);
        this.__insertAdapterOfIncomePrice = new IncomeInsertAdapter(this, __db, 2);
        this.__insertAdapterOfIncomeInterval = new IncomeInsertAdapter(this, __db, 3);
        // The write adapters' numbers do not follow field order: the first five take 3 to 7 and
        // the last three take 0 to 2. Within each helper class every field still gets a different
        // number.
        this.__deleteAdapterOfIncomeInterval = new IncomeWriteAdapter(this, __db, 3);
        this.__deleteAdapterOfIncome = new IncomeWriteAdapter(this, __db, 4);
        this.__updateAdapterOfIncome = new IncomeWriteAdapter(this, __db, 5);
        this.__updateAdapterOfIncomeInterval = new IncomeWriteAdapter(this, __db, 6);
        this.__updateAdapterOfIncomePrice = new IncomeWriteAdapter(this, __db, 7);
        this.__deleteAdapterOfIncomeLabelsCrossRef = new IncomeWriteAdapter(this, __db, 0);
        this.__deleteAdapterOfIncomePrice = new IncomeWriteAdapter(this, __db, 1);
        this.__updateAdapterOfIncomeLabelsCrossRef = new IncomeWriteAdapter(this, __db, 2);
        // Each delete query receives only the handle and its number, 0 through 6, in field order.
        this.__firstPreparedStatement = new IncomeDeleteQuery(__db, 0);
        this.__secondPreparedStatement = new IncomeDeleteQuery(__db, 1);
        this.__thirdPreparedStatement = new IncomeDeleteQuery(__db, 2);
        this.__fourthPreparedStatement = new IncomeDeleteQuery(__db, 3);
        this.__fifthPreparedStatement = new IncomeDeleteQuery(__db, 4);
        this.__sixthPreparedStatement = new IncomeDeleteQuery(__db, 5);
        this.__seventhPreparedStatement = new IncomeDeleteQuery(__db, 6);
    }

    /**
     * Fills a map whose keys are currency ids and whose values start as null, replacing each value
     * with the Currency loaded for that id. Ids with no currencies row keep their null, which the
     * income readers then pass on as a null currency.
     */
    public final void __fetchRelationshipCurrencyAsCurrency(final LongSparseArray<Currency> _map) {
        // Only an empty income result leaves this map empty, because every income row registers
        // its currencyFKId. In that case no SQL is built.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite caps bound parameters per statement, and Room's MAX_BIND_PARAMETER_CNT is 999.
        // For example, 1,500 keys go to RelationUtil, which splits them into sub-maps of at most
        // 999 and loads each through the DaoDispatchFunction built with number 1. Because false
        // marks single-valued entries, the loaded values are copied back into this map. This call
        // does no query of its own.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoDispatchFunction(this, 1));
            return;
        }
        // Naming the columns explicitly fixes their order in the cursor, which is why the indexes
        // below are constants rather than looked up by name.
        final StringBuilder _sb = CommonUtils.newBuilderOf("SELECT `currencyId`,`currencyName`,`symbol`,`currencyIcon`,`regions` FROM `currencies` WHERE `currencyId` IN (");
        // _argCount sizes the statement acquired next. The loop below then binds parameters for
        // every key in the map.
        int _argCount = x.a_2.b(_map, _sb, ")") + 0;
        final String _sql = _sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter positions are 1-based, so binding starts at 1. Each pass returns the
        // next free position for the following key.
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            // The key column is still looked up by name. If it is missing (-1), the method returns
            // with every value still null, and the finally still closes the cursor.
            final int _itemKeyIndex = TaskAwaiter.getColumnIndex(_cursor, "currencyId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions mirror the SELECT list: currencyId 0, currencyName 1, symbol 2,
            // currencyIcon 3, regions 4. Adding or reordering a selected column means changing
            // these constants too.
            final int _cursorIndexOfCurrencyId = 0;
            final int _cursorIndexOfCurrencyName = 1;
            final int _cursorIndexOfSymbol = 2;
            final int _cursorIndexOfCurrencyIcon = 3;
            final int _cursorIndexOfRegions = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only ids the caller registered are filled, and rows for any other id are
                // skipped. If two rows carried the same id, the later one would overwrite the
                // earlier.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
                    final String _tmpCurrencyName;
                    // Each text column is checked with isNull first, so a SQL NULL becomes a Java
                    // null explicitly instead of relying on getString.
                    if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
                        _tmpCurrencyName = null;
                    } else {
                        _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
                    }
                    final String _tmpSymbol;
                    if (_cursor.isNull(_cursorIndexOfSymbol)) {
                        _tmpSymbol = null;
                    } else {
                        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                    }
                    final String _tmpCurrencyIcon;
                    if (_cursor.isNull(_cursorIndexOfCurrencyIcon)) {
                        _tmpCurrencyIcon = null;
                    } else {
                        _tmpCurrencyIcon = _cursor.getString(_cursorIndexOfCurrencyIcon);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRegions)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRegions);
                    }
                    // regions is stored as text, and LocaleUtils.parseRegions turns it into the
                    // list the Currency holds. A NULL column reaches it as null.
                    final List _tmpRegions = LocaleUtils.parseRegions(_tmp);
                    final Currency _item_1 = new Currency(_tmpCurrencyId,_tmpCurrencyName,_tmpSymbol,_tmpCurrencyIcon,_tmpRegions);
                    // put replaces the null placeholder that the income reader stored under this
                    // key.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same batching and filling as the currency fetch, for icon rows. Each requested icon
     * id's null value becomes a fully built Icon, and ids missing from the icons table stay null.
     */
    public final void __fetchRelationshipIconAsIcon(final LongSparseArray<Icon> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Here the DaoDispatchFunction gets number 5. Each of the six fetch methods passes a
            // different number, 0 through 5.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoDispatchFunction(this, 5));
            return;
        }
        final StringBuilder _sb = CommonUtils.newBuilderOf("SELECT `iconId`,`iconType`,`iconName`,`iconShapeType`,`isIconEnabled`,`iconInitials`,`iconInitialsColor`,`lastUpdate`,`iconStorageReference`,`iconStorageReferenceDark`,`iconInitialsColorDark` FROM `icons` WHERE `iconId` IN (");
        int _argCount = x.a_2.b(_map, _sb, ")") + 0;
        final String _sql = _sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = TaskAwaiter.getColumnIndex(_cursor, "iconId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // There are eleven columns, in SELECT order from iconId at 0 to iconInitialsColorDark
            // at 10. iconType, iconShapeType, isIconEnabled and lastUpdate are read as primitives
            // without a null check.
            final int _cursorIndexOfIconId = 0;
            final int _cursorIndexOfIconType = 1;
            final int _cursorIndexOfIconName = 2;
            final int _cursorIndexOfIconShapeType = 3;
            final int _cursorIndexOfIsIconEnabled = 4;
            final int _cursorIndexOfIconInitials = 5;
            final int _cursorIndexOfIconInitialsColor = 6;
            final int _cursorIndexOfLastUpdate = 7;
            final int _cursorIndexOfIconStorageReference = 8;
            final int _cursorIndexOfIconStorageReferenceDark = 9;
            final int _cursorIndexOfIconInitialsColorDark = 10;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
                    final int _tmp = _cursor.getInt(_cursorIndexOfIconType);
                    // iconType is stored as an int and converted to the IconType enum by
                    // LocaleUtils.toIconType. iconShapeType goes through LocaleUtils.toAvatarShape
                    // the same way just below.
                    final IconType _tmpIconType = LocaleUtils.toIconType(_tmp);
                    final String _tmpIconName;
                    if (_cursor.isNull(_cursorIndexOfIconName)) {
                        _tmpIconName = null;
                    } else {
                        _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                    }
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfIconShapeType);
                    final AvatarShape _tmpIconShapeType = LocaleUtils.toAvatarShape(_tmp_1);
                    final boolean _tmpIsIconEnabled;
                    final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsIconEnabled);
                    // isIconEnabled is stored as an integer: 0 gives false, and any other value,
                    // such as 1 or 5, gives true.
                    _tmpIsIconEnabled = _tmp_2 != 0;
                    final String _tmpIconInitials;
                    if (_cursor.isNull(_cursorIndexOfIconInitials)) {
                        _tmpIconInitials = null;
                    } else {
                        _tmpIconInitials = _cursor.getString(_cursorIndexOfIconInitials);
                    }
                    final String _tmpIconInitialsColor;
                    if (_cursor.isNull(_cursorIndexOfIconInitialsColor)) {
                        _tmpIconInitialsColor = null;
                    } else {
                        _tmpIconInitialsColor = _cursor.getString(_cursorIndexOfIconInitialsColor);
                    }
                    // lastUpdate is copied as a raw long with no conversion to a date type, unlike
                    // the date columns of intervals and prices.
                    final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                    final String _tmpIconStorageReference;
                    if (_cursor.isNull(_cursorIndexOfIconStorageReference)) {
                        _tmpIconStorageReference = null;
                    } else {
                        _tmpIconStorageReference = _cursor.getString(_cursorIndexOfIconStorageReference);
                    }
                    final String _tmpIconStorageReferenceDark;
                    if (_cursor.isNull(_cursorIndexOfIconStorageReferenceDark)) {
                        _tmpIconStorageReferenceDark = null;
                    } else {
                        _tmpIconStorageReferenceDark = _cursor.getString(_cursorIndexOfIconStorageReferenceDark);
                    }
                    final String _tmpIconInitialsColorDark;
                    if (_cursor.isNull(_cursorIndexOfIconInitialsColorDark)) {
                        _tmpIconInitialsColorDark = null;
                    } else {
                        _tmpIconInitialsColorDark = _cursor.getString(_cursorIndexOfIconInitialsColorDark);
                    }
                    final Icon _item_1 = new Icon(_tmpIconId,_tmpIconType,_tmpIconName,_tmpIconShapeType,_tmpIsIconEnabled,_tmpIconInitials,_tmpIconInitialsColor,_tmpLastUpdate,_tmpIconStorageReference,_tmpIconStorageReferenceDark,_tmpIconInitialsColorDark);
                    // Several incomes that share one icon id share this single Icon object,
                    // because the map holds one entry per id.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills lists rather than single values. Each key is an income id mapped to an empty list
     * created by the caller, and every incomeintervals row whose incomeFKId matches is appended,
     * so an income can end up with any number of intervals, including none.
     */
    public final void __fetchRelationshipIncomeIntervalAsIncomeInterval(final LongSparseArray<ArrayList<IncomeInterval>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // true marks the entries as lists. The sub-maps RelationUtil builds therefore hold the
            // caller's own list objects, and rows appended during each batch land in the original
            // lists without any copy back.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, new DaoDispatchFunction(this, 0));
            return;
        }
        // The filter is on incomeFKId rather than the interval's own id, because the map is keyed
        // by income.
        final StringBuilder _sb = CommonUtils.newBuilderOf("SELECT `incomeIntervalId`,`incomeFKId`,`amount`,`dateFrom`,`dateTo` FROM `incomeintervals` WHERE `incomeFKId` IN (");
        int _argCount = x.a_2.b(_map, _sb, ")") + 0;
        final String _sql = _sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = TaskAwaiter.getColumnIndex(_cursor, "incomeFKId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIncomeIntervalId = 0;
            final int _cursorIndexOfIncomeFKId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfDateFrom = 3;
            final int _cursorIndexOfDateTo = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // get with a null default returns the caller's list for this income. A null result
                // means the row's income was not requested, and that row is skipped.
                final ArrayList<IncomeInterval> _tmpRelation = _map.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    final long _tmpIncomeIntervalId = _cursor.getLong(_cursorIndexOfIncomeIntervalId);
                    final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                    // amount is read as a primitive double, so an interval's amount is never null
                    // here, unlike IncomePrice's amount.
                    final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDateFrom);
                    }
                    // Dates are stored as nullable longs. A NULL column reaches
                    // LocaleUtils.toCalendar as null rather than 0, and dateTo is handled the same
                    // way below.
                    final Calendar _tmpDateFrom = LocaleUtils.toCalendar(_tmp);
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfDateTo)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfDateTo);
                    }
                    final Calendar _tmpDateTo = LocaleUtils.toCalendar(_tmp_1);
                    final IncomeInterval _item_1 = new IncomeInterval(_tmpIncomeIntervalId,_tmpIncomeFKId,_tmpAmount,_tmpDateFrom,_tmpDateTo);
                    // Rows are appended in the order the cursor returns them. With no ORDER BY,
                    // that order is not guaranteed.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same list-filling pattern for incomeprices rows: each row whose incomeFKId is a
     * requested income id is appended to that income's list. It runs in batches through
     * DaoDispatchFunction number 2 when there are more than 999 ids.
     */
    public final void __fetchRelationshipIncomePriceAsIncomePrice(final LongSparseArray<ArrayList<IncomePrice>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, new DaoDispatchFunction(this, 2));
            return;
        }
        final StringBuilder _sb = CommonUtils.newBuilderOf("SELECT `incomePriceId`,`incomeFKId`,`amount`,`position`,`date`,`status`,`deleted` FROM `incomeprices` WHERE `incomeFKId` IN (");
        int _argCount = x.a_2.b(_map, _sb, ")") + 0;
        final String _sql = _sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = TaskAwaiter.getColumnIndex(_cursor, "incomeFKId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions follow the SELECT list: incomePriceId 0, incomeFKId 1, amount 2,
            // position 3, date 4, status 5, deleted 6.
            final int _cursorIndexOfIncomePriceId = 0;
            final int _cursorIndexOfIncomeFKId = 1;
            final int _cursorIndexOfAmount = 2;
            final int _cursorIndexOfPosition = 3;
            final int _cursorIndexOfDate = 4;
            final int _cursorIndexOfStatus = 5;
            final int _cursorIndexOfDeleted = 6;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<IncomePrice> _tmpRelation = _map.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    final long _tmpIncomePriceId = _cursor.getLong(_cursorIndexOfIncomePriceId);
                    final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                    // amount and position are nullable here (Double and Long), so a price can
                    // exist without an amount or a position.
                    final Double _tmpAmount;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmpAmount = null;
                    } else {
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                    }
                    final Long _tmpPosition;
                    if (_cursor.isNull(_cursorIndexOfPosition)) {
                        _tmpPosition = null;
                    } else {
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                    }
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    final Calendar _tmpDate = LocaleUtils.toCalendar(_tmp);
                    final int _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                    // status is stored as an int and mapped by LocaleUtils.toPaymentStatus. It is
                    // read with getInt and has no null check.
                    final PaymentStatus _tmpStatus = LocaleUtils.toPaymentStatus(_tmp_1);
                    // deleted is a three-state flag. NULL stays null, 0 gives false, and any other
                    // integer gives true, so a stored 1 yields Boolean.TRUE.
                    final Boolean _tmpDeleted;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    if (_tmp_2 == null) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _tmp_2.intValue() != 0;
                    }
                    final IncomePrice _item_1 = new IncomePrice(_tmpIncomePriceId,_tmpIncomeFKId,_tmpAmount,_tmpPosition,_tmpDate,_tmpStatus,_tmpDeleted);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads labels for each income through the incomelabels junction. The inner join keeps only
     * junction rows whose labelId exists in labels, and each match is appended to the owning
     * income's list.
     */
    public final void __fetchRelationshipLabelAsLabel(final LongSparseArray<ArrayList<Label>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // For more than 999 income ids, batches go through DaoDispatchFunction number 4 with
            // list semantics, so the labels still land in the caller's lists.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, new DaoDispatchFunction(this, 4));
            return;
        }
        // The junction's incomeId is selected as the third column so each label row carries the
        // income it belongs to. An income with three labels produces three rows.
        final StringBuilder _stringBuilder = CommonUtils.newBuilderOf("SELECT `labels`.`labelId` AS `labelId`,`labels`.`labelName` AS `labelName`,_junction.`incomeId` FROM `incomelabels` AS _junction INNER JOIN `labels` ON (_junction.`labelId` = `labels`.`labelId`) WHERE _junction.`incomeId` IN (");
        int _argCount = x.a_2.b(_map, _stringBuilder, ")") + 0;
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            // _junction.incomeId
            final int _itemKeyIndex = 2;
            // Unlike the other fetches, this one makes no column-name check. Positions 0 to 2 come
            // straight from the SELECT order, with the income id at 2 as the key.
            final int _cursorIndexOfLabelId = 0;
            final int _cursorIndexOfLabelName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // One label linked to several incomes appears once per junction row, so each
                // income gets its own Label object for it.
                final ArrayList<Label> _tmpRelation = _map.get(_tmpKey, null);
                if (_tmpRelation != null) {
                    final long _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfLabelName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfLabelName);
                    }
                    final Label _item_1 = new Label(_tmpLabelId, _tmpName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Works as a single-valued fetch like the currency one, for paymentMethods rows keyed by
     * paymentMethodId. Only non-null paymentMethodFKId values are registered as keys by the income
     * readers.
     */
    public final void __fetchRelationshipPaymentMethodAsPaymentMethod(final LongSparseArray<PaymentMethod> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches of at most 999 ids go through DaoDispatchFunction number 3, and false makes
            // the loaded values come back into this map.
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoDispatchFunction(this, 3));
            return;
        }
        final StringBuilder _sb = CommonUtils.newBuilderOf("SELECT `paymentMethodId`,`paymentMethodName` FROM `paymentMethods` WHERE `paymentMethodId` IN (");
        int _argCount = x.a_2.b(_map, _sb, ")") + 0;
        final String _sql = _sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = x.a_2.a(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DbUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = TaskAwaiter.getColumnIndex(_cursor, "paymentMethodId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfPaymentMethodId = 0;
            final int _cursorIndexOfPaymentMethodName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Ids not registered by the caller are ignored. A registered id with no
                // paymentMethods row keeps its null, so the income gets no payment method.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
                    final String _tmpPaymentMethodName;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
                        _tmpPaymentMethodName = null;
                    } else {
                        _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
                    }
                    final PaymentMethod _item_1 = new PaymentMethod(_tmpPaymentMethodId,_tmpPaymentMethodName);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Wraps the list in an IncomeDaoCallable with number 4 and passes it, the handle and the
     * caller's continuation to id.c0_2.y. The continuation is typed to receive a List<Long>.
     */
    public final Object insertAll(List<Income> incomes, Continuation<? super List<Long>> continuation) {
        final IncomeDaoCallable _callable = new IncomeDaoCallable(this, incomes, 4);
        return id.c0_2.y(__db, _callable, continuation);
    }

    /**
     * COUNT(incomeId) counts rows with a non-null incomeId. An aggregate always returns one row,
     * so the 0 fallback applies only if the cursor cannot move to its first row.
     */
    public final int getIncomeCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(incomeId) FROM incomes", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and then releasing the pooled statement in finally runs even when
            // reading throws, so both are returned on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one interval by its primary key. It returns null when no row matches, for example
     * for the id of an interval already deleted.
     */
    public final IncomeInterval getIntervalById(long incomeIntervalId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomeintervals WHERE incomeIntervalId = ?", 1);
        _statement.bindLong(1, incomeIntervalId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        final IncomeInterval _result;
        try {
            // SELECT * gives no fixed column order, so each index is found by name. A missing
            // column throws before any row is read.
            final int _cursorIndexOfIncomeIntervalId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeIntervalId");
            final int _cursorIndexOfIncomeFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeFKId");
            final int _cursorIndexOfAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDateFrom = TaskAwaiter.getColumnIndexOrThrow(_cursor, "dateFrom");
            final int _cursorIndexOfDateTo = TaskAwaiter.getColumnIndexOrThrow(_cursor, "dateTo");
            if (_cursor.moveToFirst()) {
                final long _tmpIncomeIntervalId = _cursor.getLong(_cursorIndexOfIncomeIntervalId);
                final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                // A NULL date becomes a null Long, so LocaleUtils.toCalendar gets null rather than
                // 0. dateTo below is treated the same way in a single expression.
                final Long _tmp = _cursor.isNull(_cursorIndexOfDateFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDateFrom));
                final Calendar _tmpDateFrom = LocaleUtils.toCalendar(_tmp);
                final Calendar _tmpDateTo = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfDateTo) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDateTo)));
                _result = new IncomeInterval(_tmpIncomeIntervalId, _tmpIncomeFKId, _tmpAmount, _tmpDateFrom, _tmpDateTo);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Reads every interval of every income, with no filter or ordering. An empty table gives an
     * empty list, never null.
     */
    public final ArrayList<IncomeInterval> getAllIntervals() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomeintervals", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        final ArrayList<IncomeInterval> _result;
        try {
            final int _cursorIndexOfIncomeIntervalId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeIntervalId");
            final int _cursorIndexOfIncomeFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeFKId");
            final int _cursorIndexOfAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDateFrom = TaskAwaiter.getColumnIndexOrThrow(_cursor, "dateFrom");
            final int _cursorIndexOfDateTo = TaskAwaiter.getColumnIndexOrThrow(_cursor, "dateTo");
            // The list is presized to the cursor's row count, so 12 rows reserve room for exactly
            // 12 intervals.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpIncomeIntervalId = _cursor.getLong(_cursorIndexOfIncomeIntervalId);
                final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Long _tmp = _cursor.isNull(_cursorIndexOfDateFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDateFrom));
                final Calendar _tmpDateFrom = LocaleUtils.toCalendar(_tmp);
                final Long _tmp_1 = _cursor.isNull(_cursorIndexOfDateTo) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDateTo));
                final Calendar _tmpDateTo = LocaleUtils.toCalendar(_tmp_1);
                _result.add(new IncomeInterval(_tmpIncomeIntervalId, _tmpIncomeFKId, _tmpAmount, _tmpDateFrom, _tmpDateTo));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns the raw junction pairs of incomelabels, one IncomeLabel per incomeId and labelId
     * row, without joining in label names.
     */
    public final ArrayList<IncomeLabel> getAllLabels() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomelabels", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        final ArrayList<IncomeLabel> _result;
        try {
            final int _cursorIndexOfIncomeId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeId");
            final int _cursorIndexOfLabelId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "labelId");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpIncomeId = _cursor.getLong(_cursorIndexOfIncomeId);
                final long _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                _result.add(new IncomeLabel(_tmpIncomeId, _tmpLabelId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Loads one income together with its icon, currency, payment method, labels, prices and
     * intervals. It returns null if no income has that id.
     */
    public final IncomeWithRelations getIncomeById(long incomeId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomes WHERE incomeId = ?", 1);
        _statement.bindLong(1, incomeId);
        __db.assertNotSuspendingTransaction();
        // The transaction brackets the income query and all six relation queries so they run as
        // one unit. The transaction is marked successful only if the result is fully built.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DbUtil.query(__db, _statement, true);
            try {
                final int _cursorIndexOfIncomeId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeId");
                final int _cursorIndexOfIncomeName = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeName");
                final int _cursorIndexOfIncomeAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeAmount");
                final int _cursorIndexOfCurrencyFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "currencyFKId");
                final int _cursorIndexOfIncomeBillingPeriod = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeBillingPeriod");
                final int _cursorIndexOfIncomePayDay = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomePayDay");
                final int _cursorIndexOfStatus = TaskAwaiter.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfRegion = TaskAwaiter.getColumnIndexOrThrow(_cursor, "region");
                final int _cursorIndexOfIconFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "iconFKId");
                final int _cursorIndexOfCustom = TaskAwaiter.getColumnIndexOrThrow(_cursor, "custom");
                final int _cursorIndexOfCustomValue = TaskAwaiter.getColumnIndexOrThrow(_cursor, "customValue");
                final int _cursorIndexOfStartDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEndDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfNotificationType = TaskAwaiter.getColumnIndexOrThrow(_cursor, "notificationType");
                final int _cursorIndexOfPaymentMethodFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "paymentMethodFKId");
                final int _cursorIndexOfNotes = TaskAwaiter.getColumnIndexOrThrow(_cursor, "notes");
                final int _cursorIndexOfAutoPayments = TaskAwaiter.getColumnIndexOrThrow(_cursor, "autoPayments");
                final int _cursorIndexOfCustomNotificationValue = TaskAwaiter.getColumnIndexOrThrow(_cursor, "customNotificationValue");
                // There is one map per relation. The icon, currency and payment-method maps hold
                // foreign keys with null values to be filled, while the label, price and interval
                // maps hold income ids with empty lists to be appended to.
                final LongSparseArray<Icon> _collectionIcon = new LongSparseArray<>();
                final LongSparseArray<Currency> _collectionCurrency = new LongSparseArray<>();
                final LongSparseArray<PaymentMethod> _collectionPaymentMethod = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IncomePrice>> _collectionIncomePrices = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IncomeInterval>> _collectionIncomeIntervals = new LongSparseArray<>();
                // Gather all relation keys first so each relation is loaded with a single query.
                while (_cursor.moveToNext()) {
                    final Long _tmpIconKey;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconKey = null;
                    } else {
                        _tmpIconKey = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    // A NULL iconFKId adds no key, so an income without an icon needs no icon
                    // lookup.
                    if (_tmpIconKey != null) {
                        _collectionIcon.put(_tmpIconKey, null);
                    }
                    // currencyFKId is read as a primitive long and always registered, so every
                    // income row asks for a currency.
                    _collectionCurrency.put(_cursor.getLong(_cursorIndexOfCurrencyFKId), null);
                    final Long _tmpPaymentMethodKey;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodKey = null;
                    } else {
                        _tmpPaymentMethodKey = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    if (_tmpPaymentMethodKey != null) {
                        _collectionPaymentMethod.put(_tmpPaymentMethodKey, null);
                    }
                    // The income id keys three maps. The containsKey checks mean a repeated id
                    // keeps its first list instead of replacing it and losing rows already
                    // attached.
                    final long _tmpLabelsKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionLabels.containsKey(_tmpLabelsKey)) {
                        _collectionLabels.put(_tmpLabelsKey, new ArrayList<Label>());
                    }
                    final long _tmpPricesKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionIncomePrices.containsKey(_tmpPricesKey)) {
                        _collectionIncomePrices.put(_tmpPricesKey, new ArrayList<IncomePrice>());
                    }
                    final long _tmpIntervalsKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionIncomeIntervals.containsKey(_tmpIntervalsKey)) {
                        _collectionIncomeIntervals.put(_tmpIntervalsKey, new ArrayList<IncomeInterval>());
                    }
                }
                // Rewinds to before the first row. Here the income is read with moveToFirst, which
                // repositions anyway, but this ends the first pass cleanly and matches the list
                // reader.
                _cursor.moveToPosition(-1);
                // Each fetch reads and writes only its own map, so their relative order does not
                // matter, but all must finish before the assembly below reads the maps. For
                // example, for income 7 with iconFKId NULL, currencyFKId 3 and paymentMethodFKId
                // 2, the icon map is empty and its fetch returns at once, {3: null} becomes {3:
                // Currency 3}, and {2: null} becomes {2: PaymentMethod 2} if that row exists.
                __fetchRelationshipIconAsIcon(_collectionIcon);
                __fetchRelationshipCurrencyAsCurrency(_collectionCurrency);
                __fetchRelationshipPaymentMethodAsPaymentMethod(_collectionPaymentMethod);
                __fetchRelationshipLabelAsLabel(_collectionLabels);
                __fetchRelationshipIncomePriceAsIncomePrice(_collectionIncomePrices);
                __fetchRelationshipIncomeIntervalAsIncomeInterval(_collectionIncomeIntervals);
                final IncomeWithRelations _result;
                // Only the first row is used, since filtering on incomeId selects a single income.
                // An empty cursor yields null.
                if (_cursor.moveToFirst()) {
                    final long _tmpIncomeId = _cursor.getLong(_cursorIndexOfIncomeId);
                    final String _tmpIncomeName = _cursor.isNull(_cursorIndexOfIncomeName) ? null : _cursor.getString(_cursorIndexOfIncomeName);
                    final double _tmpIncomeAmount = _cursor.getDouble(_cursorIndexOfIncomeAmount);
                    final long _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                    final int _tmp = _cursor.getInt(_cursorIndexOfIncomeBillingPeriod);
                    // The enum-like columns are stored as ints and converted through LocaleUtils:
                    // billing period here, then status, region and notification type. These four
                    // are read without null checks.
                    final RecurrenceInterval _tmpIncomeBillingPeriod = LocaleUtils.toBillingPeriod(_tmp);
                    final Calendar _tmpIncomePayDay = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfIncomePayDay) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIncomePayDay)));
                    final SubscriptionStatus _tmpStatus = LocaleUtils.toSubscriptionStatus(_cursor.getInt(_cursorIndexOfStatus));
                    final CountryCode _tmpRegion = LocaleUtils.toCountryCode(_cursor.getInt(_cursorIndexOfRegion));
                    final Long _tmpIconFKId;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconFKId = null;
                    } else {
                        _tmpIconFKId = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCustom)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCustom);
                    }
                    final Boolean _tmpCustom;
                    // custom is three-state. NULL stays null, 0 gives false, and any other value
                    // gives true. autoPayments below follows the same rule.
                    if (_tmp_1 == null) {
                        _tmpCustom = null;
                    } else {
                        _tmpCustom = _tmp_1.intValue() != 0;
                    }
                    final Integer _tmpCustomValue;
                    if (_cursor.isNull(_cursorIndexOfCustomValue)) {
                        _tmpCustomValue = null;
                    } else {
                        _tmpCustomValue = _cursor.getInt(_cursorIndexOfCustomValue);
                    }
                    final Calendar _tmpStartDate = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate)));
                    final Calendar _tmpEndDate = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate)));
                    final NotificationType _tmpNotificationType = LocaleUtils.toNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
                    final Long _tmpPaymentMethodFKId;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodFKId = null;
                    } else {
                        _tmpPaymentMethodFKId = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    final String _tmpNotes;
                    if (_cursor.isNull(_cursorIndexOfNotes)) {
                        _tmpNotes = null;
                    } else {
                        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                    }
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfAutoPayments)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoPayments);
                    }
                    final Boolean _tmpAutoPayments;
                    if (_tmp_2 == null) {
                        _tmpAutoPayments = null;
                    } else {
                        _tmpAutoPayments = _tmp_2.intValue() != 0;
                    }
                    final Integer _tmpCustomNotificationValue = _cursor.isNull(_cursorIndexOfCustomNotificationValue) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCustomNotificationValue));
                    final Income _tmpIncome = new Income(_tmpIncomeId, _tmpIncomeName, _tmpIncomeAmount, _tmpCurrencyFKId, _tmpIncomeBillingPeriod, _tmpIncomePayDay, _tmpStatus,
                            _tmpRegion, _tmpIconFKId, _tmpCustom, _tmpCustomValue, _tmpStartDate, _tmpEndDate, _tmpNotificationType, _tmpPaymentMethodFKId, _tmpNotes, _tmpAutoPayments, _tmpCustomNotificationValue);
                    // The icon key is read again from the same column as _tmpIconFKId, so the two
                    // always agree.
                    final Long _tmpIconKey_1;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconKey_1 = null;
                    } else {
                        _tmpIconKey_1 = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    // A key with no matching icons row still maps to null, so _tmpIcon is null
                    // both when the income has no icon id and when that icon row is missing.
                    final Icon _tmpIcon = _tmpIconKey_1 != null
                            ? _collectionIcon.get(_tmpIconKey_1.longValue(), null) : null;
                    // The currency is looked up by the same id registered in the first pass, and
                    // is null only if the currencies table had no such row.
                    final Currency _tmpCurrency = _collectionCurrency.get(_cursor.getLong(_cursorIndexOfCurrencyFKId), null);
                    final Long _tmpPaymentMethodKey_1;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodKey_1 = null;
                    } else {
                        _tmpPaymentMethodKey_1 = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    final PaymentMethod _tmpPaymentMethod = _tmpPaymentMethodKey_1 != null ? _collectionPaymentMethod.get(_tmpPaymentMethodKey_1.longValue(), null) : null;
                    // These lists are never null for an income seen in the first pass, because
                    // each income id was given an empty list there. An income with no labels gets
                    // an empty list.
                    final ArrayList<Label> _tmpLabelsCollection = _collectionLabels.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    final ArrayList<IncomePrice> _tmpIncomePricesCollection = _collectionIncomePrices.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    final ArrayList<IncomeInterval> _tmpIncomeIntervalsCollection = _collectionIncomeIntervals.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    _result = new IncomeWithRelations(_tmpIncome, _tmpIcon, _tmpCurrency, _tmpPaymentMethod, _tmpLabelsCollection, _tmpIncomePricesCollection, _tmpIncomeIntervalsCollection);
                } else {
                    _result = null;
                }
                // If anything above throws, this is skipped, and endTransaction in the outer
                // finally then ends the transaction without marking it successful.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // This runs after the inner finally has closed the cursor and released the statement,
            // on both the return path and the exception path.
            __db.endTransaction();
        }
    }

    /**
     * Reads one income price by its own id and returns null when none matches. Because it selects
     * *, columns are looked up by name rather than by fixed position.
     */
    public final IncomePrice getPriceById(long incomePriceId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomeprices WHERE incomePriceId = ?", 1);
        _statement.bindLong(1, incomePriceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        final IncomePrice _result;
        try {
            final int _cursorIndexOfIncomePriceId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomePriceId");
            final int _cursorIndexOfIncomeFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeFKId");
            final int _cursorIndexOfAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfPosition = TaskAwaiter.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = TaskAwaiter.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeleted = TaskAwaiter.getColumnIndexOrThrow(_cursor, "deleted");
            if (_cursor.moveToFirst()) {
                final long _tmpIncomePriceId = _cursor.getLong(_cursorIndexOfIncomePriceId);
                final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                final Double _tmpAmount = _cursor.isNull(_cursorIndexOfAmount) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfAmount));
                // position, like amount, is nullable, so a stored NULL becomes a null Long instead
                // of 0.
                final Long _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPosition));
                final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                final Calendar _tmpDate = LocaleUtils.toCalendar(_tmp);
                final PaymentStatus _tmpStatus = LocaleUtils.toPaymentStatus(_cursor.getInt(_cursorIndexOfStatus));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                // deleted is three-state: NULL stays null, 0 gives false, and any other value
                // gives true.
                final Boolean _tmpDeleted = _tmp_1 != null ? Boolean.valueOf(_tmp_1.intValue() != 0) : null;
                _result = new IncomePrice(_tmpIncomePriceId, _tmpIncomeFKId, _tmpAmount, _tmpPosition, _tmpDate, _tmpStatus, _tmpDeleted);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns every price row of every income, in no guaranteed order since there is no ORDER BY,
     * including rows whose deleted flag is true.
     */
    public final ArrayList<IncomePrice> getAllPrices() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomeprices", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement, false);
        final ArrayList<IncomePrice> _result;
        try {
            final int _cursorIndexOfIncomePriceId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomePriceId");
            final int _cursorIndexOfIncomeFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeFKId");
            final int _cursorIndexOfAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfPosition = TaskAwaiter.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = TaskAwaiter.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeleted = TaskAwaiter.getColumnIndexOrThrow(_cursor, "deleted");
            // The list is presized to the row count, and an empty table yields an empty list.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpIncomePriceId = _cursor.getLong(_cursorIndexOfIncomePriceId);
                final long _tmpIncomeFKId = _cursor.getLong(_cursorIndexOfIncomeFKId);
                final Double _tmpAmount = _cursor.isNull(_cursorIndexOfAmount) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfAmount));
                final Long _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPosition));
                final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                final Calendar _tmpDate = LocaleUtils.toCalendar(_tmp);
                final PaymentStatus _tmpStatus = LocaleUtils.toPaymentStatus(_cursor.getInt(_cursorIndexOfStatus));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                final Boolean _tmpDeleted = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                _result.add(new IncomePrice(_tmpIncomePriceId, _tmpIncomeFKId, _tmpAmount, _tmpPosition, _tmpDate, _tmpStatus, _tmpDeleted));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Uses the same two-pass relation loading as getIncomeById, but over every income, returning
     * one IncomeWithRelations per row in name order.
     */
    public final ArrayList<IncomeWithRelations> getAllIncomesSortedByName() {
        // COLLATE NOCASE folds ASCII letter case, so "apple" sorts before "Banana". NULL names
        // come first in ascending order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM incomes ORDER BY incomeName COLLATE NOCASE", 0);
        __db.assertNotSuspendingTransaction();
        // One transaction covers the income query and the six relation loads, so the incomes and
        // their related rows are read together.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DbUtil.query(__db, _statement, true);
            try {
                final int _cursorIndexOfIncomeId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeId");
                final int _cursorIndexOfIncomeName = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeName");
                final int _cursorIndexOfIncomeAmount = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeAmount");
                final int _cursorIndexOfCurrencyFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "currencyFKId");
                final int _cursorIndexOfIncomeBillingPeriod = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomeBillingPeriod");
                final int _cursorIndexOfIncomePayDay = TaskAwaiter.getColumnIndexOrThrow(_cursor, "incomePayDay");
                final int _cursorIndexOfStatus = TaskAwaiter.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfRegion = TaskAwaiter.getColumnIndexOrThrow(_cursor, "region");
                final int _cursorIndexOfIconFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "iconFKId");
                final int _cursorIndexOfCustom = TaskAwaiter.getColumnIndexOrThrow(_cursor, "custom");
                final int _cursorIndexOfCustomValue = TaskAwaiter.getColumnIndexOrThrow(_cursor, "customValue");
                final int _cursorIndexOfStartDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEndDate = TaskAwaiter.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfNotificationType = TaskAwaiter.getColumnIndexOrThrow(_cursor, "notificationType");
                final int _cursorIndexOfPaymentMethodFKId = TaskAwaiter.getColumnIndexOrThrow(_cursor, "paymentMethodFKId");
                final int _cursorIndexOfNotes = TaskAwaiter.getColumnIndexOrThrow(_cursor, "notes");
                final int _cursorIndexOfAutoPayments = TaskAwaiter.getColumnIndexOrThrow(_cursor, "autoPayments");
                final int _cursorIndexOfCustomNotificationValue = TaskAwaiter.getColumnIndexOrThrow(_cursor, "customNotificationValue");
                final LongSparseArray<Icon> _collectionIcon = new LongSparseArray<>();
                final LongSparseArray<Currency> _collectionCurrency = new LongSparseArray<>();
                final LongSparseArray<PaymentMethod> _collectionPaymentMethod = new LongSparseArray<>();
                final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IncomePrice>> _collectionIncomePrices = new LongSparseArray<>();
                final LongSparseArray<ArrayList<IncomeInterval>> _collectionIncomeIntervals = new LongSparseArray<>();
                // Gather all relation keys first so each relation is loaded with a single query.
                while (_cursor.moveToNext()) {
                    final Long _tmpIconKey;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconKey = null;
                    } else {
                        _tmpIconKey = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    if (_tmpIconKey != null) {
                        // Incomes that share an icon put the same key twice, but the map keeps one
                        // entry. If incomes A and B both use icon 4, icon 4 is fetched once and
                        // both results hold the same Icon object.
                        _collectionIcon.put(_tmpIconKey, null);
                    }
                    // Shared currencies collapse the same way. Ten incomes in one currency cause a
                    // single currencies row to be read.
                    _collectionCurrency.put(_cursor.getLong(_cursorIndexOfCurrencyFKId), null);
                    final Long _tmpPaymentMethodKey;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodKey = null;
                    } else {
                        _tmpPaymentMethodKey = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    if (_tmpPaymentMethodKey != null) {
                        // Only non-null payment method ids are registered, so incomes without one
                        // add nothing to this map.
                        _collectionPaymentMethod.put(_tmpPaymentMethodKey, null);
                    }
                    final long _tmpLabelsKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionLabels.containsKey(_tmpLabelsKey)) {
                        _collectionLabels.put(_tmpLabelsKey, new ArrayList<Label>());
                    }
                    final long _tmpPricesKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionIncomePrices.containsKey(_tmpPricesKey)) {
                        _collectionIncomePrices.put(_tmpPricesKey, new ArrayList<IncomePrice>());
                    }
                    final long _tmpIntervalsKey = _cursor.getLong(_cursorIndexOfIncomeId);
                    if (!_collectionIncomeIntervals.containsKey(_tmpIntervalsKey)) {
                        _collectionIncomeIntervals.put(_tmpIntervalsKey, new ArrayList<IncomeInterval>());
                    }
                }
                // This rewind is required here: the assembly loop below advances with moveToNext,
                // and without it the cursor would already be past the last row, leaving the result
                // empty.
                _cursor.moveToPosition(-1);
                // If there are no incomes, every map is empty and each fetch returns without
                // querying.
                __fetchRelationshipIconAsIcon(_collectionIcon);
                __fetchRelationshipCurrencyAsCurrency(_collectionCurrency);
                __fetchRelationshipPaymentMethodAsPaymentMethod(_collectionPaymentMethod);
                __fetchRelationshipLabelAsLabel(_collectionLabels);
                __fetchRelationshipIncomePriceAsIncomePrice(_collectionIncomePrices);
                __fetchRelationshipIncomeIntervalAsIncomeInterval(_collectionIncomeIntervals);
                // The result is presized to the income count and filled in cursor order, which
                // keeps the name sort.
                final ArrayList<IncomeWithRelations> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpIncomeId = _cursor.getLong(_cursorIndexOfIncomeId);
                    final String _tmpIncomeName = _cursor.isNull(_cursorIndexOfIncomeName) ? null : _cursor.getString(_cursorIndexOfIncomeName);
                    final double _tmpIncomeAmount = _cursor.getDouble(_cursorIndexOfIncomeAmount);
                    final long _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                    final int _tmp = _cursor.getInt(_cursorIndexOfIncomeBillingPeriod);
                    final RecurrenceInterval _tmpIncomeBillingPeriod = LocaleUtils.toBillingPeriod(_tmp);
                    final Calendar _tmpIncomePayDay = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfIncomePayDay) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIncomePayDay)));
                    final SubscriptionStatus _tmpStatus = LocaleUtils.toSubscriptionStatus(_cursor.getInt(_cursorIndexOfStatus));
                    final CountryCode _tmpRegion = LocaleUtils.toCountryCode(_cursor.getInt(_cursorIndexOfRegion));
                    // iconFKId is stored on the Income itself as a nullable Long, separately from
                    // the resolved Icon attached below.
                    final Long _tmpIconFKId = _cursor.isNull(_cursorIndexOfIconFKId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIconFKId));
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCustom)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCustom);
                    }
                    final Boolean _tmpCustom = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    final Integer _tmpCustomValue = _cursor.isNull(_cursorIndexOfCustomValue) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCustomValue));
                    final Calendar _tmpStartDate = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate)));
                    final Calendar _tmpEndDate = LocaleUtils.toCalendar(_cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate)));
                    final NotificationType _tmpNotificationType = LocaleUtils.toNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
                    final Long _tmpPaymentMethodFKId;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodFKId = null;
                    } else {
                        _tmpPaymentMethodFKId = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    final String _tmpNotes;
                    if (_cursor.isNull(_cursorIndexOfNotes)) {
                        _tmpNotes = null;
                    } else {
                        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                    }
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfAutoPayments)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoPayments);
                    }
                    final Boolean _tmpAutoPayments;
                    if (_tmp_2 == null) {
                        _tmpAutoPayments = null;
                    } else {
                        _tmpAutoPayments = _tmp_2.intValue() != 0;
                    }
                    final Integer _tmpCustomNotificationValue = _cursor.isNull(_cursorIndexOfCustomNotificationValue) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCustomNotificationValue));
                    final Income _tmpIncome = new Income(_tmpIncomeId, _tmpIncomeName, _tmpIncomeAmount, _tmpCurrencyFKId, _tmpIncomeBillingPeriod, _tmpIncomePayDay, _tmpStatus,
                            _tmpRegion, _tmpIconFKId, _tmpCustom, _tmpCustomValue, _tmpStartDate, _tmpEndDate, _tmpNotificationType, _tmpPaymentMethodFKId, _tmpNotes, _tmpAutoPayments, _tmpCustomNotificationValue);
                    final Long _tmpIconKey_1;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconKey_1 = null;
                    } else {
                        _tmpIconKey_1 = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    final Icon _tmpIcon;
                    if (_tmpIconKey_1 != null) {
                        // The Long key is auto-unboxed for the lookup. A key whose icon row was
                        // missing gives null.
                        _tmpIcon = _collectionIcon.get(_tmpIconKey_1, null);
                    } else {
                        _tmpIcon = null;
                    }
                    // The currency is resolved from the map filled by the currency fetch. Incomes
                    // in the same currency receive the same Currency object.
                    final Currency _tmpCurrency = _collectionCurrency.get(_cursor.getLong(_cursorIndexOfCurrencyFKId), null);
                    final Long _tmpPaymentMethodKey_1;
                    if (_cursor.isNull(_cursorIndexOfPaymentMethodFKId)) {
                        _tmpPaymentMethodKey_1 = null;
                    } else {
                        _tmpPaymentMethodKey_1 = _cursor.getLong(_cursorIndexOfPaymentMethodFKId);
                    }
                    final PaymentMethod _tmpPaymentMethod = _tmpPaymentMethodKey_1 != null ? _collectionPaymentMethod.get(_tmpPaymentMethodKey_1.longValue(), null) : null;
                    // Each income id has its own list in these maps, so two results never share a
                    // label, price or interval list.
                    final ArrayList<Label> _tmpLabelsCollection = _collectionLabels.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    final ArrayList<IncomePrice> _tmpIncomePricesCollection = _collectionIncomePrices.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    final ArrayList<IncomeInterval> _tmpIncomeIntervalsCollection = _collectionIncomeIntervals.get(_cursor.getLong(_cursorIndexOfIncomeId), null);
                    _result.add(new IncomeWithRelations(_tmpIncome, _tmpIcon, _tmpCurrency, _tmpPaymentMethod, _tmpLabelsCollection, _tmpIncomePricesCollection, _tmpIncomeIntervalsCollection));
                }
                // Reached only after every row is assembled. If any row fails, the transaction
                // ends in the outer finally without being marked successful.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Works like insertAll, with IncomeDaoCallable number 8. The continuation is typed to receive
     * an Integer.
     */
    public final Object deleteAll(List<Income> incomes, Continuation<? super Integer> continuation) {
        final IncomeDaoCallable _callable = new IncomeDaoCallable(this, incomes, 8);
        return id.c0_2.y(__db, _callable, continuation);
    }

    /**
     * Same pattern with number 9, and again an Integer is delivered through the continuation.
     */
    public final Object updateAll(List<Income> incomes, Continuation<? super Integer> continuation) {
        final IncomeDaoCallable _callable = new IncomeDaoCallable(this, incomes, 9);
        return id.c0_2.y(__db, _callable, continuation);
    }

    /** Empties the incomes table (DeleteRowTask operation 0), following the suspend convention. */
    public final Object deleteAllIncomes(Continuation continuation) {
        // The four delete-all methods differ only in the DeleteRowTask number, 0 to 3. Their raw
        // Continuation parameter leaves the result type unstated.
        return id.c0_2.y(__db, new DeleteRowTask(this, 0), continuation);
    }

    /** Empties incomeprices (operation 1). */
    public final Object deleteAllIncomePrices(Continuation continuation) {
        return id.c0_2.y(__db, new DeleteRowTask(this, 1), continuation);
    }

    /** Empties incomeintervals (operation 2). */
    public final Object deleteAllIncomeIntervals(Continuation continuation) {
        return id.c0_2.y(__db, new DeleteRowTask(this, 2), continuation);
    }

    /** Empties incomelabels (operation 3). */
    public final Object deleteAllIncomeLabels(Continuation continuation) {
        return id.c0_2.y(__db, new DeleteRowTask(this, 3), continuation);
    }

    /** The context the edit jobs run their writes in: the database's query executor. */
    public final kotlin.coroutines.CoroutineContext getDispatcher() {
        // A dispatcher is built from __db.getQueryExecutor() on every call and is not cached in a
        // field.
        return kotlinx.coroutines.ExecutorsKt.from(__db.getQueryExecutor());
    }

    /** Inserts one income and returns its new row id (EntityWriteTask2 operation 0). */
    public final long insertIncomeSync(Income income) {
        // call() is invoked directly, not through id.c0_2.y or the dispatcher. The cast unboxes
        // its result to long, so a null result would throw NullPointerException here.
        return (Long) new EntityWriteTask2(this, income, 0).call();
    }

    /** Inserts one income interval in a transaction and returns its new row id. */
    public final long insertIncomeIntervalSync(IncomeInterval incomeInterval) {
        // The three __db calls bracket the insert: c() runs before it, n() only after D returns an
        // id, and k() in finally on every path. If D throws, n() is skipped.
        __db.c();
        try {
            // This uses the interval insert adapter, built with number 3 in the constructor. The
            // id it returns is passed back unchanged.
            long id = __insertAdapterOfIncomeInterval.D(incomeInterval);
            __db.n();
            return id;
        } finally {
            __db.k();
        }
    }

    /** Same as insertIncomeIntervalSync. */
    public final long insertIncomeInterval(IncomeInterval incomeInterval) {
        // Delegates directly, so both method names go through the same bracketed insert and return
        // the same id.
        return insertIncomeIntervalSync(incomeInterval);
    }

    /** Deletes the given income intervals by id (BatchWriteCallable kind 6). */
    public final void deleteIncomeIntervals(List<IncomeInterval> intervals) {
        // Runs at once through execute(), unlike the price methods below, which return their task
        // without running it.
        new BatchWriteCallable(this, intervals, 6).execute();
    }

    /** Updates the given income intervals (BatchWriteCallable kind 8). */
    public final void updateIncomeIntervals(List<IncomeInterval> intervals) {
        // This uses BatchWriteCallable number 8, against 6 for the delete above. The list is
        // passed in unchanged, and the call returns nothing.
        new BatchWriteCallable(this, intervals, 8).execute();
    }

    /** Deletes every interval of one income (DeleteByIdTask operation 2). */
    public final void deleteIncomeIntervalsByIncomeId(long incomeId) {
        // Works by foreign key rather than by a list of objects, so the intervals do not need to
        // be loaded first.
        new DeleteByIdTask(this, incomeId, 2).execute();
    }

    /** The write that deletes the given income prices by id; run it with execute(). */
    public final BatchWriteCallable deleteIncomePricesTransaction(List<IncomePrice> prices) {
        // Overloaded with the method below: this one takes price objects, that one an income id.
        // Both hand back an unstarted task, so nothing is written until the caller runs it.
        return new BatchWriteCallable(this, prices, 5);
    }

    /** The write that deletes every price of one income; run it with execute(). */
    public final DeleteByIdTask deleteIncomePricesTransaction(long incomeId) {
        // Number 1 on DeleteByIdTask here, against 2 for the interval version above.
        return new DeleteByIdTask(this, incomeId, 1);
    }

    /** The write that updates the given income prices; run it with execute(). */
    public final BatchWriteCallable updateIncomePricesTransaction(List<IncomePrice> prices) {
        // Returns BatchWriteCallable number 10 unstarted, the counterpart of number 8 used for
        // intervals.
        return new BatchWriteCallable(this, prices, 10);
    }

    /** Deletes one income by id (EntityWriteTask2 operation 1). */
    public final void deleteIncome(Income income) {
        // Runs at once through execute(). insertIncomeSync instead calls call() on the same task
        // class and reads its return value.
        new EntityWriteTask2(this, income, 1).execute();
    }
}
