/*
 * Reads preset plans, regions, subscriptions, currencies and icons from SQLite tables and
 * assembles them into nested value objects, and answers existence checks by id. getPresetPlan and
 * getPresetRegion query one row by id, make a first cursor pass to gather foreign keys, hand those
 * keys to load* helpers, then rewind and build the result from the first row. Each helper runs one
 * IN (...) query over the keys it receives and hands built objects back through the same
 * container, and may first gather keys for a deeper helper, so getPresetPlan walks plan, currency,
 * region, subscription and icon. One converter serves every method.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import app.locale.LocaleUtils;
import o.d_2;
import v1.a0_2;
import v1.g0_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PresetDao {

    //region Fields

    public final LocaleUtils converter = new LocaleUtils(null);

    /**
     * Upper bound on keys bound into one IN (...) query; 999 matches SQLite's long-standing
     * default limit on host parameters per statement. Each loader compares output.i() against it
     * before building any SQL, so an output.i() of exactly 999 still takes the single-query path,
     * while 1000 goes to u3.a_2.E and the method returns without running its own query.
     */
    private static final int MAX_BIND_PARAMETER_CNT = 999;

    /**
     * Passed to every adapter in the constructor and used by each query below; the read methods
     * call its b, c, n and k members in fixed orders that are noted where they occur.
     */
    public final a0_2 database;

    /**
     * The three insert adapters share this dao and the database and differ only by the integer
     * they receive, 0, 1 or 2; the field names pair those with plans, regions and subscriptions in
     * that order.
     */
    public final PresetInsertAdapter presetPlanInserter;
    public final PresetInsertAdapter presetRegionInserter;
    public final PresetInsertAdapter presetSubscriptionInserter;

    /**
     * The update fields take the integers 3, 4 and 5, again in plan, region, subscription order by
     * their names.
     */
    public final PresetMutationAdapter presetPlanUpdater;
    public final PresetMutationAdapter presetRegionUpdater;
    public final PresetMutationAdapter presetSubscriptionUpdater;

    //endregion

    public PresetDao(a0_2 database) {
        this.database = database;
        // Field initializers run before the constructor body, so converter is already set and
        // database was assigned on the line above by the time each adapter receives this dao.
        this.presetPlanInserter = new PresetInsertAdapter(this, database, 0);
        this.presetRegionInserter = new PresetInsertAdapter(this, database, 1);
        this.presetSubscriptionInserter = new PresetInsertAdapter(this, database, 2);
        new PresetMutationAdapter(this, database, 0);
        new PresetMutationAdapter(this, database, 1);
        new PresetMutationAdapter(this, database, 2);
        this.presetPlanUpdater = new PresetMutationAdapter(this, database, 3);
        this.presetRegionUpdater = new PresetMutationAdapter(this, database, 4);
        this.presetSubscriptionUpdater = new PresetMutationAdapter(this, database, 5);
    }

    //region Relation loaders

    public final void loadPlansByRegion(final d_2 output) {
        // Appends plans to lists keyed by region id. Callers shown here pass a new ArrayList to h
        // for each presetRegionId, and this method casts what output.e returns for a row's
        // presetRegionFKId to that list type and adds the plan, so the caller owns and pre-creates
        // every list. When output.f() is true the method returns before any SQL is built.
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // The flag is true here and in loadRegionsBySubscription, the two loaders whose
            // container values are ArrayLists, and false in the four loaders that hold single
            // objects; the EventDispatchFunction integer differs per loader (0 here), so copying
            // this block into another loader means changing both arguments.
            u3.a_2.E(output, true, new EventDispatchFunction(this, 0));
            return;
        }

        // The fixed indices 0 to 28 below depend on this exact column order; adding, removing or
        // moving a column here means renumbering them. The builder and the closing parenthesis go
        // to x.a_2.b, and the int it returns becomes the argument count given to g0_2.d.
        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `presetPlanId`,`presetRegionFKId`,`presetPlanName`,`amount`,`currencyFKId`,`validFromDate`,`validUntilDate`,`lastUpdate`,`currentRegionMatchId`,`otherRegionMatchId`,`nextPresetPlanFKId`,`lastUpdateDiscount`,`lastUpdatePriceIncrease`,`upgradeFromDate`,`upgradeToDate`,`subscribeUrl`,`cancelUrl`,`discountUrl`,`billingType`,`billingPeriod`,`billingPolicy`,`cancellationPolicy`,`commonBillingDate`,`custom`,`customValue`,`discountType`,`discountValue`,`discountPeriod`,`discountBillingCycle` FROM `presetPlans` WHERE `presetRegionFKId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        // SQLite bind positions start at 1, so _argIndex starts there; each loop step passes it to
        // x.a_2.a and keeps the returned value for the next step.
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        // The true flag matches every method in this file that rewinds its cursor with
        // moveToPosition(-1) for a second pass; loadCurrencies, loadIcons and the has* checks,
        // which read their cursor once, pass false.
        final Cursor _cursor = x4.i_2.A(database, _statement, true);
        try {
            // A -1 result from u3.a_2.q makes the method return with output untouched; the finally
            // block below still closes the cursor on that path.
            final int _itemKeyIndex = u3.a_2.q(_cursor, "presetRegionFKId");
            if (_itemKeyIndex == -1) {
                return;
            }

            // Positions are hard-coded to the SELECT above: 0 presetPlanId, 1 presetRegionFKId, 4
            // currencyFKId, 18 to 24 the billing columns, 25 to 28 the discount columns. Despite
            // its name, _cursorIndexOfPresetRegionId reads presetRegionFKId, the same column
            // _itemKeyIndex is looked up by.
            final int _cursorIndexOfPresetPlanId = 0;
            final int _cursorIndexOfPresetRegionId = 1;
            final int _cursorIndexOfPresetPlanName = 2;
            final int _cursorIndexOfAmount = 3;
            final int _cursorIndexOfCurrencyFKId = 4;
            final int _cursorIndexOfValidFromDate = 5;
            final int _cursorIndexOfValidUntilDate = 6;
            final int _cursorIndexOfLastUpdate = 7;
            final int _cursorIndexOfCurrentRegionMatchId = 8;
            final int _cursorIndexOfOtherRegionMatchId = 9;
            final int _cursorIndexOfNextPresetPlanFKId = 10;
            final int _cursorIndexOfLastUpdateDiscount = 11;
            final int _cursorIndexOfLastUpdatePriceIncrease = 12;
            final int _cursorIndexOfUpgradeFromDate = 13;
            final int _cursorIndexOfUpgradeToDate = 14;
            final int _cursorIndexOfSubscribeUrl = 15;
            final int _cursorIndexOfCancelUrl = 16;
            final int _cursorIndexOfDiscountUrl = 17;
            final int _cursorIndexOfBillingType = 18;
            final int _cursorIndexOfBillingPeriod = 19;
            final int _cursorIndexOfBillingPolicy = 20;
            final int _cursorIndexOfCancellationPolicy = 21;
            final int _cursorIndexOfCommonBillingDate = 22;
            final int _cursorIndexOfCustom = 23;
            final int _cursorIndexOfCustomValue = 24;
            final int _cursorIndexOfDiscountType = 25;
            final int _cursorIndexOfDiscountValue = 26;
            final int _cursorIndexOfDiscountPeriod = 27;
            final int _cursorIndexOfDiscountBillingCycle = 28;

            //region Recursive fetching

            final d_2 _map__one = new d_2();
            // First pass: every row's currencyFKId goes into _map__one with a null value, so
            // loadCurrencies runs once for the whole batch of plans rather than once per row; ids
            // repeated across plans are passed each time they occur.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                _map__one.h(null, _tmpKey);
            }
            // Moving to -1 puts the cursor before row 0 so the second loop's moveToNext starts at
            // the first row again; without it the second loop would see no rows, because the first
            // left the cursor past the last row.
            _cursor.moveToPosition(-1);
            // Must finish before the second pass, which reads each plan's Currency from _map__one;
            // loadCurrencies hands each built Currency to h under its currencyId, the same id read
            // from column 4 below.
            loadCurrencies(_map__one);

            //endregion

            while (_cursor.moveToNext()) {
                // Plans are grouped by presetRegionFKId: the list returned for the row's region id
                // receives the built plan, and a null result skips the row entirely. Two plans
                // with region id 7 therefore land in the same list, in cursor order.
                final ArrayList<PresetPlanWithCurrency> _item = (ArrayList<PresetPlanWithCurrency>) output.e(null, _cursor.getLong(_itemKeyIndex));
                if (_item != null) {
                    final PresetPlanWithCurrency _item_1;
                    final long _tmpPresetPlanId;
                    _tmpPresetPlanId = _cursor.getLong(_cursorIndexOfPresetPlanId);
                    final long _tmpPresetRegionFKId;
                    _tmpPresetRegionFKId = _cursor.getLong(_cursorIndexOfPresetRegionId);

                    // Text columns are null-checked before getString so SQL NULL reaches the model
                    // as Java null; the same pattern repeats for every nullable string and boxed
                    // number below.
                    final String _tmpPresetPlanName;
                    if (_cursor.isNull(_cursorIndexOfPresetPlanName)) {
                        _tmpPresetPlanName = null;
                    } else {
                        _tmpPresetPlanName = _cursor.getString(_cursorIndexOfPresetPlanName);
                    }

                    // amount, currencyFKId and lastUpdate go into primitives with no null check,
                    // so these columns are read as always holding a value.
                    final double _tmpAmount;
                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);

                    final long _tmpCurrencyFKId;
                    _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);

                    final Calendar _tmpValidFromDate;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfValidFromDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfValidFromDate);
                    }
                    // Dates are stored as longs; a NULL column reaches converter.toCalendar as a
                    // null Long rather than as a number, so an absent date and a stored 0 stay
                    // distinct on the way in. The same holds for the other date columns.
                    _tmpValidFromDate = converter.toCalendar(_tmp);

                    final Calendar _tmpValidUntilDate;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfValidUntilDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfValidUntilDate);
                    }
                    _tmpValidUntilDate = converter.toCalendar(_tmp_1);

                    final long _tmpLastUpdate;
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    // The two match ids, the next-plan id and both last-update stamps stay boxed
                    // so NULL survives as null instead of being forced into a primitive long.
                    final Long _tmpCurrentRegionMatchId;
                    if (_cursor.isNull(_cursorIndexOfCurrentRegionMatchId)) {
                        _tmpCurrentRegionMatchId = null;
                    } else {
                        _tmpCurrentRegionMatchId = _cursor.getLong(_cursorIndexOfCurrentRegionMatchId);
                    }

                    final Long _tmpOtherRegionMatchId;
                    if (_cursor.isNull(_cursorIndexOfOtherRegionMatchId)) {
                        _tmpOtherRegionMatchId = null;
                    } else {
                        _tmpOtherRegionMatchId = _cursor.getLong(_cursorIndexOfOtherRegionMatchId);
                    }

                    final Long _tmpNextPresetPlanFKId;
                    if (_cursor.isNull(_cursorIndexOfNextPresetPlanFKId)) {
                        _tmpNextPresetPlanFKId = null;
                    } else {
                        _tmpNextPresetPlanFKId = _cursor.getLong(_cursorIndexOfNextPresetPlanFKId);
                    }

                    final Long _tmpLastUpdateDiscount;
                    if (_cursor.isNull(_cursorIndexOfLastUpdateDiscount)) {
                        _tmpLastUpdateDiscount = null;
                    } else {
                        _tmpLastUpdateDiscount = _cursor.getLong(_cursorIndexOfLastUpdateDiscount);
                    }

                    final Long _tmpLastUpdatePriceIncrease;
                    if (_cursor.isNull(_cursorIndexOfLastUpdatePriceIncrease)) {
                        _tmpLastUpdatePriceIncrease = null;
                    } else {
                        _tmpLastUpdatePriceIncrease = _cursor.getLong(_cursorIndexOfLastUpdatePriceIncrease);
                    }

                    final Calendar _tmpUpgradeFromDate;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpgradeFromDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpgradeFromDate);
                    }
                    _tmpUpgradeFromDate = converter.toCalendar(_tmp_2);

                    final Calendar _tmpUpgradeToDate;
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUpgradeToDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfUpgradeToDate);
                    }
                    _tmpUpgradeToDate = converter.toCalendar(_tmp_3);

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }

                    final String _tmpDiscountUrl;
                    if (_cursor.isNull(_cursorIndexOfDiscountUrl)) {
                        _tmpDiscountUrl = null;
                    } else {
                        _tmpDiscountUrl = _cursor.getString(_cursorIndexOfDiscountUrl);
                    }

                    // The billing fields are read one by one and only combined into a BillingCycle
                    // at the constructor below. billingType, billingPeriod, billingPolicy and
                    // cancellationPolicy are read as plain ints with no null check, while
                    // commonBillingDate, custom and customValue may be null.
                    final BillingCycle _tmpBillingCycle;

                    final BillingDateType _tmpBillingType;
                    _tmpBillingType = converter.toBillingDateType(_cursor.getInt(_cursorIndexOfBillingType));

                    final RecurrenceInterval _tmpBillingPeriod;
                    _tmpBillingPeriod = converter.toBillingPeriod(_cursor.getInt(_cursorIndexOfBillingPeriod));

                    final CycleBoundary _tmpBillingPolicy;
                    _tmpBillingPolicy = converter.toCycleBoundary(_cursor.getInt(_cursorIndexOfBillingPolicy));

                    final CancellationPolicy _tmpCancellationPolicy;
                    _tmpCancellationPolicy = converter.toCancellationPolicy(_cursor.getInt(_cursorIndexOfCancellationPolicy));

                    final Calendar _tmpCommonBillingDate;
                    final Long _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfCommonBillingDate)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getLong(_cursorIndexOfCommonBillingDate);
                    }
                    _tmpCommonBillingDate = converter.toCalendar(_tmp_4);

                    final Boolean _tmpCustom;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfCustom)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCustom);
                    }
                    // custom is stored as an integer with three outcomes: NULL stays null, 0
                    // becomes false, and any other value becomes true, so 1 and 2 both read as
                    // true.
                    if (_tmp_5 == null) {
                        _tmpCustom = null;
                    } else {
                        _tmpCustom = _tmp_5 != 0;
                    }

                    final Integer _tmpCustomValue;
                    if (_cursor.isNull(_cursorIndexOfCustomValue)) {
                        _tmpCustomValue = null;
                    } else {
                        _tmpCustomValue = _cursor.getInt(_cursorIndexOfCustomValue);
                    }

                    _tmpBillingCycle = new BillingCycle(_tmpBillingType, _tmpBillingPeriod, _tmpBillingPolicy, _tmpCancellationPolicy, _tmpCommonBillingDate, _tmpCustom, _tmpCustomValue);

                    final Discount _tmpDiscount;
                    // A plan has no Discount only when all four discount columns are NULL. If any
                    // one holds a value a Discount is built and the other three are read without
                    // null checks; for example a row with only discountValue 5.0 still yields a
                    // Discount, using whatever getInt returns for the NULL type, period and cycle.
                    if (_cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountValue) && _cursor.isNull(_cursorIndexOfDiscountPeriod) && _cursor.isNull(_cursorIndexOfDiscountBillingCycle)) {
                        _tmpDiscount = null;
                    } else {
                        final BillingCycleMode _tmpType;
                        _tmpType = converter.toDiscountType(_cursor.getInt(_cursorIndexOfDiscountType));

                        final double _tmpValue;
                        _tmpValue = _cursor.getDouble(_cursorIndexOfDiscountValue);

                        final int _tmpPeriod;
                        _tmpPeriod = _cursor.getInt(_cursorIndexOfDiscountPeriod);

                        final RecurrenceInterval _tmpBillingCycle_1;

                        // The discount cycle goes through toBillingPeriod, the same converter used
                        // for billingPeriod, so both columns share one integer encoding.
                        _tmpBillingCycle_1 = converter.toBillingPeriod(_cursor.getInt(_cursorIndexOfDiscountBillingCycle));

                        _tmpDiscount = new Discount(_tmpType, _tmpValue, _tmpPeriod, _tmpBillingCycle_1);
                    }

                    // PresetPlan takes the billing cycle and discount right after currencyFKId,
                    // not in SELECT order; keep the argument order in step with the PresetPlan
                    // constructor whenever columns change.
                    final PresetPlan _tmpPresetPlan = new PresetPlan(_tmpPresetPlanId, _tmpPresetRegionFKId, _tmpPresetPlanName, _tmpAmount, _tmpCurrencyFKId, _tmpBillingCycle, _tmpDiscount, _tmpValidFromDate, _tmpValidUntilDate, _tmpLastUpdate, _tmpCurrentRegionMatchId, _tmpOtherRegionMatchId, _tmpNextPresetPlanFKId, _tmpLastUpdateDiscount, _tmpLastUpdatePriceIncrease, _tmpUpgradeFromDate, _tmpUpgradeToDate, _tmpSubscribeUrl, _tmpCancelUrl, _tmpDiscountUrl);
                    final Currency _tmpCurrency;
                    // What _map__one.e returns for this row's currencyFKId is cast straight to
                    // Currency and passed on without a null check.
                    _tmpCurrency = (Currency) _map__one.e(null, _cursor.getLong(_cursorIndexOfCurrencyFKId));
                    _item_1 = new PresetPlanWithCurrency(_tmpPresetPlan, _tmpCurrency);
                    _item.add(_item_1);
                }
            }
        } finally {
            // Closing in finally covers the early return at _itemKeyIndex -1 and any exception
            // thrown by a converter or by loadCurrencies.
            _cursor.close();
        }
    }

    /**
     * Builds one Currency per currencies row whose currencyId passes output.c and hands it to
     * output.h under that id. Callers such as loadPlansByRegion and getPresetPlan put the ids in
     * with null values, so nothing needs to be pre-created; no deeper loader is called, so the
     * cursor is read once.
     */
    public final void loadCurrencies(final d_2 output) {
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // As in the other single-object loaders the flag is false; this loader's
            // EventDispatchFunction integer is 1.
            u3.a_2.E(output, false, new EventDispatchFunction(this, 1));
            return;
        }

        // Five columns in fixed order, read below by positions 0 to 4; currencyId is also the
        // column _itemKeyIndex is looked up by.
        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `currencyId`,`currencyName`,`symbol`,`currencyIcon`,`regions` FROM `currencies` WHERE `currencyId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = x4.i_2.A(database, _statement, false);
        try {
            final int _itemKeyIndex = u3.a_2.q(_cursor, "currencyId");
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfCurrencyId = 0;
            final int _cursorIndexOfCurrencyName = 1;
            final int _cursorIndexOfSymbol = 2;
            final int _cursorIndexOfCurrencyIcon = 3;
            final int _cursorIndexOfRegions = 4;

            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose currencyId passes output.c are built, and the result goes to
                // output.h under the same id read from the row.
                if (output.c(_tmpKey)) {
                    final Currency _item_1;
                    final long _tmpCurrencyId;
                    _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);

                    final String _tmpCurrencyName;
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

                    final List<CountryCode> _tmpRegions;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfRegions)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfRegions);
                    }
                    // regions is stored as one string column and passed to converter.toStringList,
                    // NULL included, to become the Currency's List of CountryCode.
                    _tmpRegions = converter.toStringList(_tmp_6);
                    _item_1 = new Currency(_tmpCurrencyId, _tmpCurrencyName, _tmpSymbol, _tmpCurrencyIcon, _tmpRegions);
                    output.h(_item_1, _tmpKey);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends regions to lists keyed by presetSubscriptionFKId, following loadPlansByRegion's
     * pattern: caller-made lists are looked up per row and added to. Before that it creates one
     * ArrayList per distinct presetRegionId and passes that container to loadPlansByRegion, so
     * three levels come back: subscription, its regions, and each region's plans with currency.
     */
    public final void loadRegionsBySubscription(final d_2 output) {
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // List-valued like loadPlansByRegion, so the flag is true; this loader's
            // EventDispatchFunction integer is 5.
            u3.a_2.E(output, true, new EventDispatchFunction(this, 5));
            return;
        }

        // Seven columns at positions 0 to 6 below; presetSubscriptionFKId is both position 1 and
        // the grouping key that _itemKeyIndex is looked up by.
        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `presetRegionId`,`presetSubscriptionFKId`,`region`,`notifyDiscounts`,`lastUpdate`,`subscribeUrl`,`cancelUrl` FROM `presetRegions` WHERE `presetSubscriptionFKId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = x4.i_2.A(database, _statement, true);
        try {
            final int _itemKeyIndex = u3.a_2.q(_cursor, "presetSubscriptionFKId");
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfPresetRegionId = 0;
            final int _cursorIndexOfPresetSubscriptionId = 1;
            final int _cursorIndexOfRegion = 2;
            final int _cursorIndexOfNotifyDiscounts = 3;
            final int _cursorIndexOfLastUpdate = 4;
            final int _cursorIndexOfSubscribeUrl = 5;
            final int _cursorIndexOfCancelUrl = 6;

            //region Recursive fetching

            final d_2 _map__one = new d_2();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfPresetRegionId);
                // A list is created only for a presetRegionId the container does not already
                // report through c, so an id appearing on two rows keeps the single list made the
                // first time.
                if (!_map__one.c(_tmpKey)) {
                    _map__one.h(new ArrayList<>(), _tmpKey);
                }
            }
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which reads each region's plan list from _map__one.
            // A region with no plan rows gets no additions to the list created for it above.
            loadPlansByRegion(_map__one);

            //endregion

            while (_cursor.moveToNext()) {
                final ArrayList<PresetRegionWithPlans> _item = (ArrayList<PresetRegionWithPlans>) output.e(null, _cursor.getLong(_itemKeyIndex));
                if (_item != null) {
                    final PresetRegionWithPlans _item_1;

                    final PresetRegion _tmpPresetRegion;
                    final long _tmpPresetRegionId;
                    _tmpPresetRegionId = _cursor.getLong(_cursorIndexOfPresetRegionId);

                    final long _tmpPresetSubscriptionId;
                    _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                    final CountryCode _tmpRegion;

                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
                    // region is read as a plain int with no null check and mapped with
                    // toCountryCode.
                    _tmpRegion = converter.toCountryCode(_tmp_1);

                    final Boolean _tmpNotifyDiscounts;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfNotifyDiscounts)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNotifyDiscounts);
                    }
                    // notifyDiscounts keeps three states: NULL gives null, 0 gives false, any
                    // other value gives true.
                    if (_tmp_4 == null) {
                        _tmpNotifyDiscounts = null;
                    } else {
                        _tmpNotifyDiscounts = _tmp_4 != 0;
                    }

                    final long _tmpLastUpdate;
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }
                    _tmpPresetRegion = new PresetRegion(_tmpPresetRegionId, _tmpPresetSubscriptionId, _tmpRegion, _tmpNotifyDiscounts, _tmpLastUpdate, _tmpSubscribeUrl, _tmpCancelUrl);
                    final ArrayList<PresetPlanWithCurrency> _tmpPlans;
                    // The list comes from the container that loadPlansByRegion appended to, found
                    // by this row's presetRegionId.
                    _tmpPlans = (ArrayList<PresetPlanWithCurrency>) _map__one.e(null, _cursor.getLong(_cursorIndexOfPresetRegionId));
                    _item_1 = new PresetRegionWithPlans(_tmpPresetRegion, _tmpPlans);
                    _item.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fetches presetRegions by primary key, one object per id rather than a list, and pairs each
     * with its subscription. Every row's presetSubscriptionFKId is gathered first and passed to
     * loadSubscriptionsById, which in turn calls loadIcons, so one call here walks region,
     * subscription and icon.
     */
    public final void loadRegionsById(final d_2 output) {
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // Single-object loader, so the flag is false; its EventDispatchFunction integer is 2.
            u3.a_2.E(output, false, new EventDispatchFunction(this, 2));
            return;
        }

        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `presetRegionId`,`presetSubscriptionFKId`,`region`,`notifyDiscounts`,`lastUpdate`,`subscribeUrl`,`cancelUrl` FROM `presetRegions` WHERE `presetRegionId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        // True because this cursor is rewound for a second pass after loadSubscriptionsById.
        final Cursor _cursor = x4.i_2.A(database, _statement, true);
        try {
            final int _itemKeyIndex = u3.a_2.q(_cursor, "presetRegionId");
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfPresetRegionId = 0;
            final int _cursorIndexOfPresetSubscriptionId = 1;
            final int _cursorIndexOfRegion = 2;
            final int _cursorIndexOfNotifyDiscounts = 3;
            final int _cursorIndexOfLastUpdate = 4;
            final int _cursorIndexOfSubscribeUrl = 5;
            final int _cursorIndexOfCancelUrl = 6;

            //region Recursive fetching

            final d_2 _map__one = new d_2();
            while (_cursor.moveToNext()) {
                // Subscription ids go in with a null value, as currency ids do in
                // loadPlansByRegion; loadSubscriptionsById then hands each built
                // PresetSubscriptionWithIcon to h under its presetSubscriptionId.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);
                _map__one.h(null, _tmpKey);
            }
            _cursor.moveToPosition(-1);
            loadSubscriptionsById(_map__one);

            //endregion

            while (_cursor.moveToNext()) {
                final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // Only ids that pass output.c are built, and the pair goes to output.h under the
                // region id, the same presetRegionId the caller put in.
                if (output.c(_tmpKey_1)) {
                    final PresetRegionWithPresetSubscription _item_1;

                    final PresetRegion _tmpPresetRegion;
                    final long _tmpPresetRegionId;
                    _tmpPresetRegionId = _cursor.getLong(_cursorIndexOfPresetRegionId);

                    final long _tmpPresetSubscriptionId;
                    _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                    final CountryCode _tmpRegion;

                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRegion);
                    _tmpRegion = converter.toCountryCode(_tmp_3);

                    final Boolean _tmpNotifyDiscounts;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfNotifyDiscounts)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNotifyDiscounts);
                    }
                    if (_tmp_6 == null) {
                        _tmpNotifyDiscounts = null;
                    } else {
                        _tmpNotifyDiscounts = _tmp_6 != 0;
                    }

                    final long _tmpLastUpdate;
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }
                    _tmpPresetRegion = new PresetRegion(_tmpPresetRegionId, _tmpPresetSubscriptionId, _tmpRegion, _tmpNotifyDiscounts, _tmpLastUpdate, _tmpSubscribeUrl, _tmpCancelUrl);
                    final PresetSubscriptionWithIcon _tmpPresetSubscription;
                    // Cast without a null check, so a subscription id with no row in
                    // presetSubscriptions passes on whatever _map__one.e returns for it.
                    _tmpPresetSubscription = (PresetSubscriptionWithIcon) _map__one.e(null, _cursor.getLong(_cursorIndexOfPresetSubscriptionId));
                    _item_1 = new PresetRegionWithPresetSubscription(_tmpPresetRegion, _tmpPresetSubscription);
                    output.h(_item_1, _tmpKey_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fetches presetSubscriptions by id and pairs each with its Icon, using the same gather, load,
     * rewind and build sequence as the other nested loaders, with loadIcons as the next level
     * down.
     */
    public final void loadSubscriptionsById(final d_2 output) {
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // Single-object loader, flag false; its EventDispatchFunction integer is 3.
            u3.a_2.E(output, false, new EventDispatchFunction(this, 3));
            return;
        }

        // Ten columns at positions 0 to 9; iconFKId at position 2 is the only foreign key this
        // file null-checks before collecting it.
        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `presetSubscriptionId`,`presetSubscriptionName`,`iconFKId`,`lastUpdate`,`category`,`priceIncreasesEnabled`,`popularity`,`subscribeUrl`,`cancelUrl`,`otherServiceMatchId` FROM `presetSubscriptions` WHERE `presetSubscriptionId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = x4.i_2.A(database, _statement, true);
        try {
            final int _itemKeyIndex = u3.a_2.q(_cursor, "presetSubscriptionId");
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfPresetSubscriptionId = 0;
            final int _cursorIndexOfPresetSubscriptionName = 1;
            final int _cursorIndexOfIconFKId = 2;
            final int _cursorIndexOfLastUpdate = 3;
            final int _cursorIndexOfCategory = 4;
            final int _cursorIndexOfPriceIncreasesEnabled = 5;
            final int _cursorIndexOfPopularity = 6;
            final int _cursorIndexOfSubscribeUrl = 7;
            final int _cursorIndexOfCancelUrl = 8;
            final int _cursorIndexOfOtherServiceMatchId = 9;

            //region Recursive fetching

            final d_2 _map__one = new d_2();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // A subscription without an icon contributes no key: a NULL iconFKId is skipped
                // here rather than being read with getLong, so loadIcons never receives a key for
                // it.
                if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfIconFKId);
                }
                if (_tmpKey != null) {
                    _map__one.h(null, _tmpKey);
                }
            }
            _cursor.moveToPosition(-1);
            // Must finish before the second pass, which reads each subscription's Icon from
            // _map__one.
            loadIcons(_map__one);

            //endregion

            while (_cursor.moveToNext()) {
                final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (output.c(_tmpKey_1)) {
                    final PresetSubscriptionWithIcon _item_1;

                    final PresetSubscription _tmpPresetSubscription;
                    final long _tmpPresetSubscriptionId;
                    _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                    final String _tmpPresetSubscriptionName;
                    if (_cursor.isNull(_cursorIndexOfPresetSubscriptionName)) {
                        _tmpPresetSubscriptionName = null;
                    } else {
                        _tmpPresetSubscriptionName = _cursor.getString(_cursorIndexOfPresetSubscriptionName);
                    }

                    final Long _tmpIconFKId;
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpIconFKId = null;
                    } else {
                        _tmpIconFKId = _cursor.getLong(_cursorIndexOfIconFKId);
                    }

                    final long _tmpLastUpdate;
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    final Category _tmpCategory;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfCategory);
                    }
                    // category is nullable and reaches toCategory as a boxed Integer, null
                    // included, unlike region and the billing enums, which are read as plain ints.
                    _tmpCategory = converter.toCategory(_tmp_8);

                    final Boolean _tmpPriceIncreasesEnabled;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfPriceIncreasesEnabled)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfPriceIncreasesEnabled);
                    }
                    if (_tmp_9 == null) {
                        _tmpPriceIncreasesEnabled = null;
                    } else {
                        _tmpPriceIncreasesEnabled = _tmp_9 != 0;
                    }

                    final Long _tmpPopularity;
                    if (_cursor.isNull(_cursorIndexOfPopularity)) {
                        _tmpPopularity = null;
                    } else {
                        _tmpPopularity = _cursor.getLong(_cursorIndexOfPopularity);
                    }

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }

                    final Long _tmpOtherServiceMatchId;
                    if (_cursor.isNull(_cursorIndexOfOtherServiceMatchId)) {
                        _tmpOtherServiceMatchId = null;
                    } else {
                        _tmpOtherServiceMatchId = _cursor.getLong(_cursorIndexOfOtherServiceMatchId);
                    }
                    _tmpPresetSubscription = new PresetSubscription(_tmpPresetSubscriptionId, _tmpPresetSubscriptionName, _tmpIconFKId, _tmpLastUpdate, _tmpCategory, _tmpPriceIncreasesEnabled, _tmpPopularity, _tmpSubscribeUrl, _tmpCancelUrl, _tmpOtherServiceMatchId);
                    final Icon _tmpIcon;
                    final Long _tmpKey_2;
                    // The icon key is read again from the cursor rather than reused from
                    // _tmpIconFKId; a null key gives a null Icon without consulting _map__one,
                    // matching the rows skipped in the first pass.
                    if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIconFKId);
                    }
                    if (_tmpKey_2 != null) {
                        _tmpIcon = (Icon) _map__one.e(null, _tmpKey_2);
                    } else {
                        _tmpIcon = null;
                    }
                    _item_1 = new PresetSubscriptionWithIcon(_tmpPresetSubscription, _tmpIcon);
                    output.h(_item_1, _tmpKey_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds one Icon per icons row whose iconId passes output.c and hands it to output.h under
     * that id. It is the deepest level and calls no other loader, so its cursor is read in a
     * single pass.
     */
    public final void loadIcons(final d_2 output) {
        if (output.f()) {
            return;
        }

        // Too many keys for one statement: load them in chunks.
        if (output.i() > MAX_BIND_PARAMETER_CNT) {
            // Single-object loader, flag false; its EventDispatchFunction integer is 4.
            u3.a_2.E(output, false, new EventDispatchFunction(this, 4));
            return;
        }

        // Eleven columns at positions 0 to 10 below; iconId is also the column _itemKeyIndex is
        // looked up by.
        final StringBuilder _stringBuilder = app.advices.CommonUtils.newBuilderOf("SELECT `iconId`,`iconType`,`iconName`,`iconShapeType`,`isIconEnabled`,`iconInitials`,`iconInitialsColor`,`lastUpdate`,`iconStorageReference`,`iconStorageReferenceDark`,`iconInitialsColorDark` FROM `icons` WHERE `iconId` IN (");
        final int _inputSize = x.a_2.b(output, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final g0_2 _statement = g0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        for (int i = 0; i < output.i(); i++) {
            _argIndex = x.a_2.a(output, i, _statement, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = x4.i_2.A(database, _statement, false);
        try {
            final int _itemKeyIndex = u3.a_2.q(_cursor, "iconId");
            if (_itemKeyIndex == -1) {
                return;
            }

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
                if (output.c(_tmpKey)) {
                    final Icon _item_1;
                    final long _tmpIconId;
                    _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);

                    final IconType _tmpIconType;

                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIconType);
                    // iconType and iconShapeType are plain ints with no null check, mapped through
                    // toIconType and toAvatarShape.
                    _tmpIconType = converter.toIconType(_tmp_4);

                    final String _tmpIconName;
                    if (_cursor.isNull(_cursorIndexOfIconName)) {
                        _tmpIconName = null;
                    } else {
                        _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                    }

                    final AvatarShape _tmpIconShapeType;

                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIconShapeType);
                    _tmpIconShapeType = converter.toAvatarShape(_tmp_5);

                    final boolean _tmpIsIconEnabled;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsIconEnabled);
                    // isIconEnabled goes into a primitive boolean with no null check, unlike the
                    // nullable Boolean fields elsewhere: 0 gives false and any other value gives
                    // true.
                    _tmpIsIconEnabled = _tmp_6 != 0;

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

                    final long _tmpLastUpdate;
                    _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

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
                    _item_1 = new Icon(_tmpIconId, _tmpIconType, _tmpIconName, _tmpIconShapeType, _tmpIsIconEnabled, _tmpIconInitials, _tmpIconInitialsColor, _tmpLastUpdate, _tmpIconStorageReference, _tmpIconStorageReferenceDark, _tmpIconInitialsColorDark);
                    output.h(_item_1, _tmpKey);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    //endregion
    //region Public Methods

    public final boolean hasPresetPlan(long id) {
        // EXISTS yields one row holding 0 or 1, so the result is that integer compared with 0; the
        // moveToFirst guard returns false should no row come back. id is bound at position 1, the
        // only placeholder.
        final String _sql = "SELECT EXISTS(SELECT * FROM presetPlans WHERE presetPlanId = ?)";
        final g0_2 _statement = g0_2.d(1, _sql);
        _statement.Z(1, id);
        // b is called before the query, as in the getters; unlike them these checks call neither c
        // nor n nor k.
        database.b();
        final Cursor _cursor = x4.i_2.A(database, _statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed and _statement.e is called in finally, so both run whether the
            // read returns or throws.
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Same EXISTS check as hasPresetPlan, against presetRegions keyed by presetRegionId.
     */
    public final boolean hasPresetRegion(long id) {
        final String _sql = "SELECT EXISTS(SELECT * FROM presetRegions WHERE presetRegionId = ?)";
        final g0_2 _statement = g0_2.d(1, _sql);
        _statement.Z(1, id);
        database.b();
        final Cursor _cursor = x4.i_2.A(database, _statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Same EXISTS check as hasPresetPlan, against presetSubscriptions keyed by
     * presetSubscriptionId.
     */
    public final boolean hasPresetSubscription(long id) {
        final String _sql = "SELECT EXISTS(SELECT * FROM presetSubscriptions WHERE presetSubscriptionId = ?)";
        final g0_2 _statement = g0_2.d(1, _sql);
        _statement.Z(1, id);
        database.b();
        final Cursor _cursor = x4.i_2.A(database, _statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Loads one plan by id with its Currency and its region, the region carrying its subscription
     * and that subscription's icon. Returns null when no row matches; the loaders still run, but
     * with nothing added to their containers.
     */
    public final PresetPlanWithRelations getPresetPlan(long id) {
        final String _sql = "SELECT * FROM presetPlans WHERE presetPlanId = ?";
        final g0_2 _statement = g0_2.d(1, _sql);
        _statement.Z(1, id);
        // b then c are called before the query; n is called only after the result is built, and k
        // in the outer finally, so k runs on every path while n is skipped when an exception
        // escapes.
        database.b();
        database.c();
        try {
            final Cursor _cursor = x4.i_2.A(database, _statement, true);
            try {
                // The query is SELECT *, so the table, not this code, fixes column order; each
                // index is taken from u3.a_2.r with the column's name instead of being hard-coded.
                final int _cursorIndexOfPresetPlanId = u3.a_2.r(_cursor, "presetPlanId");
                final int _cursorIndexOfPresetRegionFKId = u3.a_2.r(_cursor, "presetRegionFKId");
                final int _cursorIndexOfPresetPlanName = u3.a_2.r(_cursor, "presetPlanName");
                final int _cursorIndexOfAmount = u3.a_2.r(_cursor, "amount");
                final int _cursorIndexOfCurrencyFKId = u3.a_2.r(_cursor, "currencyFKId");
                final int _cursorIndexOfValidFromDate = u3.a_2.r(_cursor, "validFromDate");
                final int _cursorIndexOfValidUntilDate = u3.a_2.r(_cursor, "validUntilDate");
                final int _cursorIndexOfLastUpdate = u3.a_2.r(_cursor, "lastUpdate");
                final int _cursorIndexOfCurrentRegionMatchId = u3.a_2.r(_cursor, "currentRegionMatchId");
                final int _cursorIndexOfOtherRegionMatchId = u3.a_2.r(_cursor, "otherRegionMatchId");
                final int _cursorIndexOfNextPresetPlanFKId = u3.a_2.r(_cursor, "nextPresetPlanFKId");
                final int _cursorIndexOfLastUpdateDiscount = u3.a_2.r(_cursor, "lastUpdateDiscount");
                final int _cursorIndexOfLastUpdatePriceIncrease = u3.a_2.r(_cursor, "lastUpdatePriceIncrease");
                final int _cursorIndexOfUpgradeFromDate = u3.a_2.r(_cursor, "upgradeFromDate");
                final int _cursorIndexOfUpgradeToDate = u3.a_2.r(_cursor, "upgradeToDate");
                final int _cursorIndexOfSubscribeUrl = u3.a_2.r(_cursor, "subscribeUrl");
                final int _cursorIndexOfCancelUrl = u3.a_2.r(_cursor, "cancelUrl");
                final int _cursorIndexOfDiscountUrl = u3.a_2.r(_cursor, "discountUrl");
                final int _cursorIndexOfBillingType = u3.a_2.r(_cursor, "billingType");
                final int _cursorIndexOfBillingPeriod = u3.a_2.r(_cursor, "billingPeriod");
                final int _cursorIndexOfBillingPolicy = u3.a_2.r(_cursor, "billingPolicy");
                final int _cursorIndexOfCancellationPolicy = u3.a_2.r(_cursor, "cancellationPolicy");
                final int _cursorIndexOfCommonBillingDate = u3.a_2.r(_cursor, "commonBillingDate");
                final int _cursorIndexOfCustom = u3.a_2.r(_cursor, "custom");
                final int _cursorIndexOfCustomValue = u3.a_2.r(_cursor, "customValue");
                final int _cursorIndexOfDiscountType = u3.a_2.r(_cursor, "discountType");
                final int _cursorIndexOfDiscountValue = u3.a_2.r(_cursor, "discountValue");
                final int _cursorIndexOfDiscountPeriod = u3.a_2.r(_cursor, "discountPeriod");
                final int _cursorIndexOfDiscountBillingCycle = u3.a_2.r(_cursor, "discountBillingCycle");

                //region Recursive fetching

                final d_2 _collectionCurrency = new d_2();
                // Both key containers fill in one pass over every returned row, even though only
                // the first row is built below; for example a plan with currencyFKId 3 and
                // presetRegionFKId 12 adds key 3 to one container and key 12 to the other.
                final d_2 _collectionPresetRegion = new d_2();
                while (_cursor.moveToNext()) {
                    _collectionCurrency.h(null, _cursor.getLong(_cursorIndexOfCurrencyFKId));
                    _collectionPresetRegion.h(null, _cursor.getLong(_cursorIndexOfPresetRegionFKId));
                }
                _cursor.moveToPosition(-1);
                // Both loaders must finish before moveToFirst below. loadRegionsById goes on to
                // load the region's subscription and icon, so this step reaches four tables beyond
                // presetPlans: currencies, presetRegions, presetSubscriptions and icons.
                loadCurrencies(_collectionCurrency);
                loadRegionsById(_collectionPresetRegion);

                //endregion

                final PresetPlanWithRelations _result;
                // moveToFirst both restores the cursor after the key pass and limits the result to
                // the first row; any further rows are ignored.
                if (_cursor.moveToFirst()) {
                    final long _tmpPresetPlanId = _cursor.getLong(_cursorIndexOfPresetPlanId);
                    final long _tmpPresetRegionFKId = _cursor.getLong(_cursorIndexOfPresetRegionFKId);

                    final String _tmpPresetPlanName;
                    if (_cursor.isNull(_cursorIndexOfPresetPlanName)) {
                        _tmpPresetPlanName = null;
                    } else {
                        _tmpPresetPlanName = _cursor.getString(_cursorIndexOfPresetPlanName);
                    }

                    final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                    final long _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);

                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfValidFromDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfValidFromDate);
                    }
                    final Calendar _tmpValidFromDate = converter.toCalendar(_tmp);

                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfValidUntilDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfValidUntilDate);
                    }
                    final Calendar _tmpValidUntilDate = converter.toCalendar(_tmp_1);

                    final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    final Long _tmpCurrentRegionMatchId;
                    if (_cursor.isNull(_cursorIndexOfCurrentRegionMatchId)) {
                        _tmpCurrentRegionMatchId = null;
                    } else {
                        _tmpCurrentRegionMatchId = _cursor.getLong(_cursorIndexOfCurrentRegionMatchId);
                    }

                    final Long _tmpOtherRegionMatchId;
                    if (_cursor.isNull(_cursorIndexOfOtherRegionMatchId)) {
                        _tmpOtherRegionMatchId = null;
                    } else {
                        _tmpOtherRegionMatchId = _cursor.getLong(_cursorIndexOfOtherRegionMatchId);
                    }

                    final Long _tmpNextPresetPlanFKId;
                    if (_cursor.isNull(_cursorIndexOfNextPresetPlanFKId)) {
                        _tmpNextPresetPlanFKId = null;
                    } else {
                        _tmpNextPresetPlanFKId = _cursor.getLong(_cursorIndexOfNextPresetPlanFKId);
                    }

                    final Long _tmpLastUpdateDiscount;
                    if (_cursor.isNull(_cursorIndexOfLastUpdateDiscount)) {
                        _tmpLastUpdateDiscount = null;
                    } else {
                        _tmpLastUpdateDiscount = _cursor.getLong(_cursorIndexOfLastUpdateDiscount);
                    }

                    final Long _tmpLastUpdatePriceIncrease;
                    if (_cursor.isNull(_cursorIndexOfLastUpdatePriceIncrease)) {
                        _tmpLastUpdatePriceIncrease = null;
                    } else {
                        _tmpLastUpdatePriceIncrease = _cursor.getLong(_cursorIndexOfLastUpdatePriceIncrease);
                    }

                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpgradeFromDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpgradeFromDate);
                    }
                    final Calendar _tmpUpgradeFromDate = converter.toCalendar(_tmp_2);

                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUpgradeToDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfUpgradeToDate);
                    }
                    final Calendar _tmpUpgradeToDate = converter.toCalendar(_tmp_3);

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }

                    final String _tmpDiscountUrl;
                    if (_cursor.isNull(_cursorIndexOfDiscountUrl)) {
                        _tmpDiscountUrl = null;
                    } else {
                        _tmpDiscountUrl = _cursor.getString(_cursorIndexOfDiscountUrl);
                    }

                    // Same reads as in loadPlansByRegion: billing enums as plain ints with no null
                    // check. The plan-building code exists twice, so a column change must be made
                    // in both places.
                    final BillingDateType _tmpBillingType = converter.toBillingDateType(_cursor.getInt(_cursorIndexOfBillingType));
                    final RecurrenceInterval _tmpBillingPeriod = converter.toBillingPeriod(_cursor.getInt(_cursorIndexOfBillingPeriod));
                    final CycleBoundary _tmpBillingPolicy = converter.toCycleBoundary(_cursor.getInt(_cursorIndexOfBillingPolicy));
                    final CancellationPolicy _tmpCancellationPolicy = converter.toCancellationPolicy(_cursor.getInt(_cursorIndexOfCancellationPolicy));

                    final Long _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfCommonBillingDate)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getLong(_cursorIndexOfCommonBillingDate);
                    }
                    final Calendar _tmpCommonBillingDate = converter.toCalendar(_tmp_4);

                    final Boolean _tmpCustom;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfCustom)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCustom);
                    }
                    if (_tmp_5 == null) {
                        _tmpCustom = null;
                    } else {
                        _tmpCustom = _tmp_5 != 0;
                    }

                    final Integer _tmpCustomValue;
                    if (_cursor.isNull(_cursorIndexOfCustomValue)) {
                        _tmpCustomValue = null;
                    } else {
                        _tmpCustomValue = _cursor.getInt(_cursorIndexOfCustomValue);
                    }

                    final BillingCycle _tmpBillingCycle = new BillingCycle(_tmpBillingType, _tmpBillingPeriod, _tmpBillingPolicy, _tmpCancellationPolicy, _tmpCommonBillingDate, _tmpCustom, _tmpCustomValue);

                    final Discount _tmpDiscount;
                    // Same rule as in loadPlansByRegion: no Discount only when all four discount
                    // columns are NULL.
                    if (_cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountValue) && _cursor.isNull(_cursorIndexOfDiscountPeriod) && _cursor.isNull(_cursorIndexOfDiscountBillingCycle)) {
                        _tmpDiscount = null;
                    } else {
                        final BillingCycleMode _tmpType = converter.toDiscountType(_cursor.getInt(_cursorIndexOfDiscountType));
                        final double _tmpValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
                        final int _tmpPeriod = _cursor.getInt(_cursorIndexOfDiscountPeriod);
                        final RecurrenceInterval _tmpBillingCycle_1 = converter.toBillingPeriod(_cursor.getInt(_cursorIndexOfDiscountBillingCycle));
                        _tmpDiscount = new Discount(_tmpType, _tmpValue, _tmpPeriod, _tmpBillingCycle_1);
                    }

                    final PresetPlan _tmpPresetPlan = new PresetPlan(_tmpPresetPlanId, _tmpPresetRegionFKId, _tmpPresetPlanName, _tmpAmount, _tmpCurrencyFKId, _tmpBillingCycle, _tmpDiscount, _tmpValidFromDate, _tmpValidUntilDate, _tmpLastUpdate, _tmpCurrentRegionMatchId, _tmpOtherRegionMatchId, _tmpNextPresetPlanFKId, _tmpLastUpdateDiscount, _tmpLastUpdatePriceIncrease, _tmpUpgradeFromDate, _tmpUpgradeToDate, _tmpSubscribeUrl, _tmpCancelUrl, _tmpDiscountUrl);
                    // Both related objects are read by the same foreign keys gathered in the first
                    // pass and cast without null checks.
                    final Currency _tmpCurrency = (Currency) _collectionCurrency.e(null, _cursor.getLong(_cursorIndexOfCurrencyFKId));
                    final PresetRegionWithPresetSubscription _tmpPresetRegion = (PresetRegionWithPresetSubscription) _collectionPresetRegion.e(null, _cursor.getLong(_cursorIndexOfPresetRegionFKId));
                    _result = new PresetPlanWithRelations(_tmpPresetPlan, _tmpCurrency, _tmpPresetRegion);
                } else {
                    _result = null;
                }
                // n sits after the result is fully built and before return, so any exception while
                // building skips it, while k in the outer finally still runs.
                database.n();
                return _result;
            } finally {
                // The inner finally closes the cursor and calls _statement.e before the outer
                // finally calls k.
                _cursor.close();
                _statement.e();
            }
        } finally {
            database.k();
        }
    }

    /**
     * Loads one region by id with its plans and each plan's currency, through loadPlansByRegion
     * and from there loadCurrencies, using the same b, c, n, k order as getPresetPlan. Returns
     * null when no row matches.
     */
    public final PresetRegionWithPlans getPresetRegion(long id) {
        final String _sql = "SELECT * FROM presetRegions WHERE presetRegionId = ?";
        final g0_2 _statement = g0_2.d(1, _sql);
        _statement.Z(1, id);
        database.b();
        database.c();
        try {
            final Cursor _cursor = x4.i_2.A(database, _statement, true);
            try {
                // Indices are taken by column name because the query is SELECT *;
                // presetSubscriptionFKId is read into _cursorIndexOfPresetSubscriptionId.
                final int _cursorIndexOfPresetRegionId = u3.a_2.r(_cursor, "presetRegionId");
                final int _cursorIndexOfPresetSubscriptionId = u3.a_2.r(_cursor, "presetSubscriptionFKId");
                final int _cursorIndexOfRegion = u3.a_2.r(_cursor, "region");
                final int _cursorIndexOfNotifyDiscounts = u3.a_2.r(_cursor, "notifyDiscounts");
                final int _cursorIndexOfLastUpdate = u3.a_2.r(_cursor, "lastUpdate");
                final int _cursorIndexOfSubscribeUrl = u3.a_2.r(_cursor, "subscribeUrl");
                final int _cursorIndexOfCancelUrl = u3.a_2.r(_cursor, "cancelUrl");

                //region Recursive fetching

                final d_2 _collectionPlans = new d_2();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfPresetRegionId);
                    // One ArrayList per distinct presetRegionId, created here so loadPlansByRegion
                    // has lists to append to; a region with no plans gets nothing added to its
                    // list.
                    if (!_collectionPlans.c(_tmpKey)) {
                        _collectionPlans.h(new ArrayList<>(), _tmpKey);
                    }
                }
                _cursor.moveToPosition(-1);
                // Must run before moveToFirst below, which reads the region's plan list from
                // _collectionPlans.
                loadPlansByRegion(_collectionPlans);

                //endregion

                final PresetRegionWithPlans _result;
                if (_cursor.moveToFirst()) {
                    final long _tmpPresetRegionId = _cursor.getLong(_cursorIndexOfPresetRegionId);
                    final long _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                    final int _tmp = _cursor.getInt(_cursorIndexOfRegion);
                    // region is a plain int with no null check, mapped with toCountryCode as in
                    // the region loaders.
                    final CountryCode _tmpRegion = converter.toCountryCode(_tmp);

                    final Boolean _tmpNotifyDiscounts;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfNotifyDiscounts)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotifyDiscounts);
                    }
                    if (_tmp_1 == null) {
                        _tmpNotifyDiscounts = null;
                    } else {
                        _tmpNotifyDiscounts = _tmp_1 != 0;
                    }

                    final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                    final String _tmpSubscribeUrl;
                    if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) {
                        _tmpSubscribeUrl = null;
                    } else {
                        _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl);
                    }

                    final String _tmpCancelUrl;
                    if (_cursor.isNull(_cursorIndexOfCancelUrl)) {
                        _tmpCancelUrl = null;
                    } else {
                        _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl);
                    }

                    final PresetRegion _tmpPresetRegion = new PresetRegion(_tmpPresetRegionId, _tmpPresetSubscriptionId, _tmpRegion, _tmpNotifyDiscounts, _tmpLastUpdate, _tmpSubscribeUrl, _tmpCancelUrl);
                    // The list is found by this row's presetRegionId, the key used when it was
                    // created above.
                    final ArrayList<PresetPlanWithCurrency> _tmpPlans = (ArrayList<PresetPlanWithCurrency>) _collectionPlans.e(null, _cursor.getLong(_cursorIndexOfPresetRegionId));
                    _result = new PresetRegionWithPlans(_tmpPresetRegion, _tmpPlans);
                } else {
                    _result = null;
                }
                // As in getPresetPlan, n follows the built result and precedes return; k in the
                // outer finally runs on every path.
                database.n();
                return _result;
            } finally {
                _cursor.close();
                _statement.e();
            }
        } finally {
            database.k();
        }
    }

    //endregion
}
