/*
 * Turns the rows of a preset query into value objects with their related records attached, all
 * inside one database transaction. The type fixed at construction picks the column set and whether
 * a list or only the first row comes back: 0 gives every subscription with its icon and regions, 1
 * the first such subscription, 2 the first region with its plans, 3 to 5 every plan with its
 * currency and region, and any other value the first such plan. Each branch reads the cursor
 * twice. The first pass gathers foreign keys into LongKeyMap instances, then the PresetDao loaders
 * are called with those maps, and the second pass builds the objects and reads the related values
 * back out of the same maps. The statement is released in finalize, the same way for every type.
 */
package app.dao;

import android.database.Cursor;

import app.collection.LongKeyMap;
import app.cursor.CursorHelper;
import app.util.DbUtil;
import app.locale.LocaleUtils;

import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.RecurrenceInterval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

// Runs one of the preset queries inside a transaction; type selects the query and the shape of the result.
public final class PresetQueryTask implements Callable {
    /**
     * Branch selector read by call, queryList and finalize. Values 0, 3, 4 and 5 are routed
     * through queryList. 1, 2 and any other value are handled directly in call. No value makes a
     * branch throw by itself.
     */
    public final int type;
    /**
     * Supplies the database handle used for the transaction and query. It also supplies the batch
     * loaders: loadIcons, loadRegionsBySubscription, loadPlansByRegion, loadCurrencies and
     * loadRegionsById, which fill the key maps between the two cursor passes.
     */
    public final PresetDao dataSource;
    /**
     * The statement every branch runs. The same object is reused if call is invoked more than
     * once. It is only released in finalize, never after a single call.
     */
    public final v1.g0_2 query;

    /**
     * Stores the three arguments without checking them. A type outside 0 to 5, negative ones
     * included, is accepted and later lands in call's default single-plan branch.
     */
    public PresetQueryTask(PresetDao dao, v1.g0_2 statement, int taskType) {
        type = taskType;
        dataSource = dao;
        query = statement;
    }

    /**
     * Reached from call only for types 0, 3, 4 and 5. Type 0 builds the subscription list, and
     * every other value falls to the plan-list default. So 3, 4 and 5 all return the same shape,
     * an ArrayList of PresetPlanWithRelations, and differ only in the statement they were given.
     */
    public final ArrayList queryList() {
        switch (type) {
            case 0: {
                // The transaction opens before the query and stays open across pass 1, the loader
                // calls and pass 2. setTransactionSuccessful is reached only if all of them finish
                // without throwing, and endTransaction in the outer finally runs either way.
                PresetDao dao = dataSource;
                v1.a0_2 db = dao.database;
                v1.g0_2 statement = query;
                db.beginTransaction();
                try {
                    // The cursor opened here is closed by the inner finally. That finally runs
                    // before the outer one, so the cursor is always closed before endTransaction.
                    Cursor _cursor = DbUtil.query(db, statement, true);
                    try {
                        // Column positions are resolved by name once, so both row loops read by
                        // index. Every later getLong, getString or isNull call depends on these
                        // ten indexes matching the statement's columns.
                        int _cursorIndexOfPresetSubscriptionId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetSubscriptionId");
                        int _cursorIndexOfPresetSubscriptionName = CursorHelper.getColumnIndexOrThrow(_cursor, "presetSubscriptionName");
                        int _cursorIndexOfIconFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "iconFKId");
                        int _cursorIndexOfLastUpdate = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdate");
                        int _cursorIndexOfCategory = CursorHelper.getColumnIndexOrThrow(_cursor, "category");
                        int _cursorIndexOfPriceIncreasesEnabled = CursorHelper.getColumnIndexOrThrow(_cursor, "priceIncreasesEnabled");
                        int _cursorIndexOfPopularity = CursorHelper.getColumnIndexOrThrow(_cursor, "popularity");
                        int _cursorIndexOfSubscribeUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subscribeUrl");
                        int _cursorIndexOfCancelUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "cancelUrl");
                        int _cursorIndexOfOtherServiceMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "otherServiceMatchId");

                        // Pass 1: Load relations
                        LongKeyMap _collectionIcons = new LongKeyMap();
                        LongKeyMap _collectionRegions = new LongKeyMap();

                        // Pass 1 visits every row only to collect keys. No object is built yet, so
                        // the loaders can fetch all icons and regions in one batch rather than one
                        // lookup per row.
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            // A NULL iconFKId is turned into a null Long and skipped, so a
                            // subscription without an icon registers nothing in the icon map.
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfIconFKId);
                            }
                            if (_tmpKey != null) {
                                // The key is registered with a null value. Repeating the same icon
                                // id on several rows just puts the same key again, so the map ends
                                // up with one entry per distinct icon id.
                                _collectionIcons.put(null, _tmpKey);
                            }

                            final long _tmpKey_1;
                            // The subscription id is read as a primitive long with no null check,
                            // unlike the icon key above.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);
                            // The containsKey guard keeps the first list made for an id. With rows
                            // for ids 7, 7 and 9, the map gets two keys, 7 and 9, each with one
                            // empty list, and both rows with id 7 later receive that same list
                            // instance.
                            if (!_collectionRegions.containsKey(_tmpKey_1)) {
                                _collectionRegions.put(new ArrayList<>(), _tmpKey_1);
                            }
                        }
                        // Rewinds to before the first row. Pass 1 left the cursor past the last
                        // row, so without this the moveToNext loop of pass 2 would not run at all
                        // and the result would be empty.
                        _cursor.moveToPosition(-1);

                        // Batch load
                        dao.loadIcons(_collectionIcons);
                        // Receives the map whose values are the empty lists created in pass 1.
                        // Pass 2 later casts those values to ArrayList of PresetRegionWithPlans.
                        dao.loadRegionsBySubscription(_collectionRegions);

                        // Pass 2: Build objects
                        final ArrayList<PresetSubscriptionWithRegionsAndPlans> _result = new ArrayList<PresetSubscriptionWithRegionsAndPlans>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PresetSubscription _item;

                            // The subscription fields are read column by column. Nullable columns
                            // go through isNull first, so a SQL NULL becomes a Java null instead
                            // of a default number or string.
                            final long _tmpPresetSubscriptionId;
                            _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                            final String _tmpPresetSubscriptionName;
                            if (_cursor.isNull(_cursorIndexOfPresetSubscriptionName)) {
                                _tmpPresetSubscriptionName = null;
                            } else {
                                _tmpPresetSubscriptionName = _cursor.getString(_cursorIndexOfPresetSubscriptionName);
                            }

                            final Long _tmpIconId;
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpIconId = null;
                            } else {
                                _tmpIconId = _cursor.getLong(_cursorIndexOfIconFKId);
                            }

                            final long _tmpLastUpdate;
                            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                            // The category column is read as a nullable Integer and handed to
                            // LocaleUtils.toCategory as is. That includes null when the column is
                            // NULL.
                            final Category _tmpCategory;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfCategory);
                            }
                            _tmpCategory = LocaleUtils.toCategory(_tmp);

                            final Boolean _tmpPriceIncreasesEnabled;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPriceIncreasesEnabled)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfPriceIncreasesEnabled);
                            }
                            // Tri-state conversion: NULL stays null, 0 becomes false, and any
                            // other integer becomes true. For example, 1 and 2 both become true.
                            _tmpPriceIncreasesEnabled = _tmp_1 == null ? null : _tmp_1 != 0;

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

                            // The plain entity is built first from the ten column values. Pass 2
                            // then wraps it with the icon and the region list taken from the maps.
                            _item = new PresetSubscription(_tmpPresetSubscriptionId, _tmpPresetSubscriptionName, _tmpIconId, _tmpLastUpdate, _tmpCategory, _tmpPriceIncreasesEnabled, _tmpPopularity, _tmpSubscribeUrl, _tmpCancelUrl, _tmpOtherServiceMatchId);

                            final Icon _tmpIcon;
                            final Long _tmpKey_1;
                            // The icon key is read again from the row rather than taken from the
                            // entity. A NULL foreign key gives a null icon without touching the
                            // map, which mirrors pass 1 never registering null keys.
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfIconFKId);
                            }
                            if (_tmpKey_1 != null) {
                                // Looks up by the non-null key that pass 1 registered for this
                                // same row. The cast to Icon relies on loadIcons having stored
                                // Icon values under these keys.
                                _tmpIcon = (Icon) _collectionIcons.get(null, _tmpKey_1);
                            } else {
                                _tmpIcon = null;
                            }

                            // Every subscription id was given a list in pass 1, so this lookup has
                            // a registered key for each row. Rows that share an id share the same
                            // list object.
                            final ArrayList<PresetRegionWithPlans> _tmpRegions = (ArrayList<PresetRegionWithPlans>) _collectionRegions.get(null, _cursor.getLong(_cursorIndexOfPresetSubscriptionId));

                            // The three-part wrapper is appended in cursor order, so the list
                            // keeps the statement's row order.
                            _result.add(new PresetSubscriptionWithRegionsAndPlans(_item, _tmpIcon, _tmpRegions));
                        }
                        // Marked successful only after every row has been built. Any exception in
                        // either pass or in a loader skips this line, and the finally blocks still
                        // run.
                        db.setTransactionSuccessful();
                        // Returning from inside the try still runs both finally blocks: first the
                        // cursor is closed, then the transaction is ended.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            // Plan-list branch used for types 3, 4 and 5. It follows the same two-pass pattern
            // with 29 plan columns, using currency and region maps instead of icon and region-list
            // maps.
            default: {
                PresetDao dao = dataSource;
                v1.a0_2 db = dao.database;
                v1.g0_2 statement = query;
                db.beginTransaction();
                try {
                    // Same cursor lifecycle as the subscription branch. The inner finally closes
                    // the cursor before the outer one ends the transaction.
                    Cursor _cursor = DbUtil.query(db, statement, true);
                    try {
                        // The 29 indexes cover the plan's scalar columns plus the flattened
                        // billing-cycle and discount columns. Both are rebuilt as nested objects
                        // in pass 2.
                        int _cursorIndexOfPresetPlanId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetPlanId");
                        int _cursorIndexOfPresetRegionFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetRegionFKId");
                        int _cursorIndexOfPresetPlanName = CursorHelper.getColumnIndexOrThrow(_cursor, "presetPlanName");
                        int _cursorIndexOfAmount = CursorHelper.getColumnIndexOrThrow(_cursor, "amount");
                        int _cursorIndexOfCurrencyFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "currencyFKId");
                        int _cursorIndexOfValidFromDate = CursorHelper.getColumnIndexOrThrow(_cursor, "validFromDate");
                        int _cursorIndexOfValidUntilDate = CursorHelper.getColumnIndexOrThrow(_cursor, "validUntilDate");
                        int _cursorIndexOfLastUpdate = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdate");
                        int _cursorIndexOfCurrentRegionMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "currentRegionMatchId");
                        int _cursorIndexOfOtherRegionMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "otherRegionMatchId");
                        int _cursorIndexOfNextPresetPlanFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "nextPresetPlanFKId");
                        int _cursorIndexOfLastUpdateDiscount = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdateDiscount");
                        int _cursorIndexOfLastUpdatePriceIncrease = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdatePriceIncrease");
                        int _cursorIndexOfUpgradeFromDate = CursorHelper.getColumnIndexOrThrow(_cursor, "upgradeFromDate");
                        int _cursorIndexOfUpgradeToDate = CursorHelper.getColumnIndexOrThrow(_cursor, "upgradeToDate");
                        int _cursorIndexOfSubscribeUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subscribeUrl");
                        int _cursorIndexOfCancelUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "cancelUrl");
                        int _cursorIndexOfDiscountUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "discountUrl");
                        int _cursorIndexOfBillingType = CursorHelper.getColumnIndexOrThrow(_cursor, "billingType");
                        int _cursorIndexOfBillingPeriod = CursorHelper.getColumnIndexOrThrow(_cursor, "billingPeriod");
                        int _cursorIndexOfBillingPolicy = CursorHelper.getColumnIndexOrThrow(_cursor, "billingPolicy");
                        int _cursorIndexOfCancellationPolicy = CursorHelper.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
                        int _cursorIndexOfCommonBillingDate = CursorHelper.getColumnIndexOrThrow(_cursor, "commonBillingDate");
                        int _cursorIndexOfCustom = CursorHelper.getColumnIndexOrThrow(_cursor, "custom");
                        int _cursorIndexOfCustomValue = CursorHelper.getColumnIndexOrThrow(_cursor, "customValue");
                        int _cursorIndexOfDiscountType = CursorHelper.getColumnIndexOrThrow(_cursor, "discountType");
                        int _cursorIndexOfDiscountValue = CursorHelper.getColumnIndexOrThrow(_cursor, "discountValue");
                        int _cursorIndexOfDiscountPeriod = CursorHelper.getColumnIndexOrThrow(_cursor, "discountPeriod");
                        int _cursorIndexOfDiscountBillingCycle = CursorHelper.getColumnIndexOrThrow(_cursor, "discountBillingCycle");

                        // Pass 1: Relations
                        LongKeyMap _collectionCurrencies = new LongKeyMap();
                        LongKeyMap _collectionRegions = new LongKeyMap();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                            // Registered with a null value. A currency shared by many plans
                            // produces one key, however many rows repeat it.
                            _collectionCurrencies.put(null, _tmpKey);

                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPresetRegionFKId);
                            _collectionRegions.put(null, _tmpKey_1);
                        }
                        // Rewinds before the second pass. Pass 1 left the cursor past the last
                        // row, and moveToNext needs to start again at row zero.
                        _cursor.moveToPosition(-1);
                        // Both loaders must run before pass 2. Pass 2 reads the Currency and
                        // PresetRegionWithPresetSubscription values straight out of these two maps
                        // by the same keys.
                        dao.loadCurrencies(_collectionCurrencies);
                        dao.loadRegionsById(_collectionRegions);

                        // Pass 2: Build
                        final ArrayList<PresetPlanWithRelations> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Build
                            final com.garsanor.subx.vo.Currency _item_1;
                            final PresetRegionWithPresetSubscription _item_2;

                            // Currency
                            final com.garsanor.subx.vo.Currency _tmpCurrency = (com.garsanor.subx.vo.Currency) _collectionCurrencies.get(null, _cursor.getLong(_cursorIndexOfCurrencyFKId));
                            _item_1 = _tmpCurrency;

                            // Region
                            final PresetRegionWithPresetSubscription _tmpPresetRegion = (PresetRegionWithPresetSubscription) _collectionRegions.get(null, _cursor.getLong(_cursorIndexOfPresetRegionFKId));
                            _item_2 = _tmpPresetRegion;

                            // Plan
                            final long _tmpPresetPlanId = _cursor.getLong(_cursorIndexOfPresetPlanId);
                            final long _tmpPresetRegionFKId = _cursor.getLong(_cursorIndexOfPresetRegionFKId);
                            final String _tmpPresetPlanName = _cursor.isNull(_cursorIndexOfPresetPlanName) ? null : _cursor.getString(_cursorIndexOfPresetPlanName);
                            final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                            final long _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                            // Each date column is read as a nullable Long and converted by
                            // LocaleUtils.toCalendar, and a NULL column passes null into that
                            // converter. The same pattern repeats for validUntil, upgradeFrom,
                            // upgradeTo and commonBillingDate.
                            final Calendar _tmpValidFromDate;
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfValidFromDate)) { _tmp = null; } else { _tmp = _cursor.getLong(_cursorIndexOfValidFromDate); }
                            _tmpValidFromDate = LocaleUtils.toCalendar(_tmp);
                            final Calendar _tmpValidUntilDate;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfValidUntilDate)) { _tmp_1 = null; } else { _tmp_1 = _cursor.getLong(_cursorIndexOfValidUntilDate); }
                            _tmpValidUntilDate = LocaleUtils.toCalendar(_tmp_1);
                            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                            // The match ids, the next-plan key and the two update stamps are kept
                            // as nullable Longs, so NULL stays null on the entity.
                            final Long _tmpCurrentRegionMatchId;
                            if (_cursor.isNull(_cursorIndexOfCurrentRegionMatchId)) { _tmpCurrentRegionMatchId = null; } else { _tmpCurrentRegionMatchId = _cursor.getLong(_cursorIndexOfCurrentRegionMatchId); }
                            final Long _tmpOtherRegionMatchId;
                            if (_cursor.isNull(_cursorIndexOfOtherRegionMatchId)) { _tmpOtherRegionMatchId = null; } else { _tmpOtherRegionMatchId = _cursor.getLong(_cursorIndexOfOtherRegionMatchId); }
                            final Long _tmpNextPresetPlanFKId;
                            if (_cursor.isNull(_cursorIndexOfNextPresetPlanFKId)) { _tmpNextPresetPlanFKId = null; } else { _tmpNextPresetPlanFKId = _cursor.getLong(_cursorIndexOfNextPresetPlanFKId); }
                            final Long _tmpLastUpdateDiscount;
                            if (_cursor.isNull(_cursorIndexOfLastUpdateDiscount)) { _tmpLastUpdateDiscount = null; } else { _tmpLastUpdateDiscount = _cursor.getLong(_cursorIndexOfLastUpdateDiscount); }
                            final Long _tmpLastUpdatePriceIncrease;
                            if (_cursor.isNull(_cursorIndexOfLastUpdatePriceIncrease)) { _tmpLastUpdatePriceIncrease = null; } else { _tmpLastUpdatePriceIncrease = _cursor.getLong(_cursorIndexOfLastUpdatePriceIncrease); }
                            final Calendar _tmpUpgradeFromDate;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpgradeFromDate)) { _tmp_2 = null; } else { _tmp_2 = _cursor.getLong(_cursorIndexOfUpgradeFromDate); }
                            _tmpUpgradeFromDate = LocaleUtils.toCalendar(_tmp_2);
                            final Calendar _tmpUpgradeToDate;
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUpgradeToDate)) { _tmp_3 = null; } else { _tmp_3 = _cursor.getLong(_cursorIndexOfUpgradeToDate); }
                            _tmpUpgradeToDate = LocaleUtils.toCalendar(_tmp_3);
                            final String _tmpSubscribeUrl;
                            if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) { _tmpSubscribeUrl = null; } else { _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl); }
                            final String _tmpCancelUrl;
                            if (_cursor.isNull(_cursorIndexOfCancelUrl)) { _tmpCancelUrl = null; } else { _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl); }
                            final String _tmpDiscountUrl;
                            if (_cursor.isNull(_cursorIndexOfDiscountUrl)) { _tmpDiscountUrl = null; } else { _tmpDiscountUrl = _cursor.getString(_cursorIndexOfDiscountUrl); }
                            // Billing
                            final BillingCycle _tmpBillingCycle;
                            {
                                final BillingDateType _tmpBillingType;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfBillingType);
                                _tmpBillingType = LocaleUtils.toBillingDateType(_tmp_4);
                                final RecurrenceInterval _tmpBillingPeriod;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfBillingPeriod);
                                _tmpBillingPeriod = LocaleUtils.toRecurrenceInterval(_tmp_5);
                                final CycleBoundary _tmpBillingPolicy;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfBillingPolicy);
                                _tmpBillingPolicy = LocaleUtils.toCycleBoundary(_tmp_6);
                                final CancellationPolicy _tmpCancellationPolicy;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCancellationPolicy);
                                _tmpCancellationPolicy = LocaleUtils.toCancellationPolicy(_tmp_7);
                                final Calendar _tmpCommonBillingDate;
                                final Long _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfCommonBillingDate)) { _tmp_8 = null; } else { _tmp_8 = _cursor.getLong(_cursorIndexOfCommonBillingDate); }
                                _tmpCommonBillingDate = LocaleUtils.toCalendar(_tmp_8);
                                final Integer _tmp_9;
                                 if (_cursor.isNull(_cursorIndexOfCustom)) { _tmp_9 = null; } else { _tmp_9 = _cursor.getInt(_cursorIndexOfCustom); }
                                 // NULL stays null, 0 gives false and any nonzero value gives
                                 // true. For example, a stored 1 becomes Boolean.TRUE.
                                 Boolean _tmpCustomBool = _tmp_9 == null ? null : _tmp_9 != 0;
                                 final Integer _tmpCustomValue;
                                 if (_cursor.isNull(_cursorIndexOfCustomValue)) { _tmpCustomValue = null; } else { _tmpCustomValue = _cursor.getInt(_cursorIndexOfCustomValue); }

                                _tmpBillingCycle = new BillingCycle(_tmpBillingType, _tmpBillingPeriod, _tmpBillingPolicy, _tmpCancellationPolicy, _tmpCommonBillingDate, _tmpCustomBool, _tmpCustomValue);
                            }
                            // Discount
                            final Discount _tmpDiscount;
                            // The discount is null only when all four discount columns are NULL.
                            // If any one is set, say a value of 5.0 with the other three NULL, a
                            // Discount is built from all four columns.
                            if (_cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountValue) && _cursor.isNull(_cursorIndexOfDiscountPeriod) && _cursor.isNull(_cursorIndexOfDiscountBillingCycle)) {
                                _tmpDiscount = null;
                            } else {
                                final BillingCycleMode _tmpType;
                                final int _tmp_10;
                                _tmp_10 = _cursor.getInt(_cursorIndexOfDiscountType);
                                // The discount type code is read as a plain int and mapped through
                                // toBillingCycleMode. The discount billing cycle reuses
                                // toRecurrenceInterval, the same mapping as billingPeriod.
                                _tmpType = LocaleUtils.toBillingCycleMode(_tmp_10);
                                final double _tmpValue;
                                _tmpValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
                                final int _tmpPeriod;
                                _tmpPeriod = _cursor.getInt(_cursorIndexOfDiscountPeriod);
                                final RecurrenceInterval _tmpBillingCycle_1;
                                final int _tmp_11;
                                _tmp_11 = _cursor.getInt(_cursorIndexOfDiscountBillingCycle);
                                _tmpBillingCycle_1 = LocaleUtils.toRecurrenceInterval(_tmp_11);
                                _tmpDiscount = new Discount(_tmpType, _tmpValue, _tmpPeriod, _tmpBillingCycle_1);
                            }

                            // Twenty values go in positional order, so this argument list must
                            // stay aligned with the PresetPlan constructor's parameter order.
                            final PresetPlan _item = new PresetPlan(_tmpPresetPlanId, _tmpPresetRegionFKId, _tmpPresetPlanName, _tmpAmount, _tmpCurrencyFKId, _tmpBillingCycle, _tmpDiscount, _tmpValidFromDate, _tmpValidUntilDate, _tmpLastUpdate, _tmpCurrentRegionMatchId, _tmpOtherRegionMatchId, _tmpNextPresetPlanFKId, _tmpLastUpdateDiscount, _tmpLastUpdatePriceIncrease, _tmpUpgradeFromDate, _tmpUpgradeToDate, _tmpSubscribeUrl, _tmpCancelUrl, _tmpDiscountUrl);

                            // The plan is wrapped with the currency and region taken from the
                            // maps, in that order: plan, currency, region.
                            _result.add(new PresetPlanWithRelations(_item, _item_1, _item_2));
                        }
                        // Reached only when every row has been built. An exception from any row
                        // leaves the transaction unmarked before endTransaction runs.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Returns Object because the branches return different types: an ArrayList, a single wrapper,
     * or null when a single-row query finds no rows. Types 0 and 3 to 5 delegate to queryList,
     * while 1, 2 and default build at most one object here.
     */
    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return queryList();
            // Single-subscription branch, with the same columns and relations as queryList's type
            // 0. Pass 1 still scans every row and loads icons and regions for all of them, even
            // though only the first row becomes a result.
            case 1: {
                PresetDao dao = dataSource;
                v1.a0_2 db = dao.database;
                v1.g0_2 statement = query;
                db.beginTransaction();
                try {
                    // The cursor here has the same lifecycle: it is closed in the inner finally
                    // before endTransaction in the outer one.
                    Cursor _cursor = DbUtil.query(db, statement, true);
                    try {
                        int _cursorIndexOfPresetSubscriptionId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetSubscriptionId");
                        int _cursorIndexOfPresetSubscriptionName = CursorHelper.getColumnIndexOrThrow(_cursor, "presetSubscriptionName");
                        int _cursorIndexOfIconFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "iconFKId");
                        int _cursorIndexOfLastUpdate = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdate");
                        int _cursorIndexOfCategory = CursorHelper.getColumnIndexOrThrow(_cursor, "category");
                        int _cursorIndexOfPriceIncreasesEnabled = CursorHelper.getColumnIndexOrThrow(_cursor, "priceIncreasesEnabled");
                        int _cursorIndexOfPopularity = CursorHelper.getColumnIndexOrThrow(_cursor, "popularity");
                        int _cursorIndexOfSubscribeUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subscribeUrl");
                        int _cursorIndexOfCancelUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "cancelUrl");
                        int _cursorIndexOfOtherServiceMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "otherServiceMatchId");

                        // Pass 1: Load Relations
                        LongKeyMap _collectionIcons = new LongKeyMap();
                        LongKeyMap _collectionRegions = new LongKeyMap();

                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfIconFKId);
                            }
                            // NULL icon keys are left out. A subscription without an icon
                            // therefore adds nothing to the icon map in this branch either.
                            if (_tmpKey != null) {
                                _collectionIcons.put(null, _tmpKey);
                            }

                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);
                            // Keeps the first list for a repeated subscription id, so any later
                            // row with that id would share it.
                            if (!_collectionRegions.containsKey(_tmpKey_1)) {
                                _collectionRegions.put(new ArrayList<>(), _tmpKey_1);
                            }
                        }
                        // Rewinds after pass 1, before the loaders. pass 2 then repositions with
                        // moveToFirst.
                        _cursor.moveToPosition(-1);

                        // Batch load
                        dao.loadIcons(_collectionIcons);
                        dao.loadRegionsBySubscription(_collectionRegions);

                        // Pass 2: Build Result (use moveToFirst)
                        PresetSubscriptionWithRegionsAndPlans _result = null;
                        // moveToFirst returns false on an empty cursor. In that case nothing is
                        // built and null is returned after the transaction is marked successful.
                        if (_cursor.moveToFirst()) {
                            final PresetSubscription _item;

                            final long _tmpPresetSubscriptionId;
                            _tmpPresetSubscriptionId = _cursor.getLong(_cursorIndexOfPresetSubscriptionId);

                            final String _tmpPresetSubscriptionName;
                            if (_cursor.isNull(_cursorIndexOfPresetSubscriptionName)) {
                                _tmpPresetSubscriptionName = null;
                            } else {
                                _tmpPresetSubscriptionName = _cursor.getString(_cursorIndexOfPresetSubscriptionName);
                            }

                            final Long _tmpIconId;
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpIconId = null;
                            } else {
                                _tmpIconId = _cursor.getLong(_cursorIndexOfIconFKId);
                            }

                            final long _tmpLastUpdate;
                            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);

                            final Category _tmpCategory;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfCategory);
                            }
                            // As in the list branch, the category may be null when passed to
                            // LocaleUtils.toCategory.
                            _tmpCategory = LocaleUtils.toCategory(_tmp);

                            final Boolean _tmpPriceIncreasesEnabled;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPriceIncreasesEnabled)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfPriceIncreasesEnabled);
                            }
                            // NULL maps to null, 0 to false and any other integer to true.
                            _tmpPriceIncreasesEnabled = _tmp_1 == null ? null : _tmp_1 != 0;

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

                            // Only the first row's values reach the entity. Any further rows were
                            // used just for key collection in pass 1.
                            _item = new PresetSubscription(_tmpPresetSubscriptionId, _tmpPresetSubscriptionName, _tmpIconId, _tmpLastUpdate, _tmpCategory, _tmpPriceIncreasesEnabled, _tmpPopularity, _tmpSubscribeUrl, _tmpCancelUrl, _tmpOtherServiceMatchId);

                            final Icon _tmpIcon;
                            final Long _tmpKey;
                            // A NULL icon key gives a null icon with no map lookup. Otherwise the
                            // icon registered in pass 1 is read back.
                            if (_cursor.isNull(_cursorIndexOfIconFKId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfIconFKId);
                            }
                            if (_tmpKey != null) {
                                _tmpIcon = (Icon) _collectionIcons.get(null, _tmpKey);
                            } else {
                                _tmpIcon = null;
                            }

                            // The first row's subscription id was registered in pass 1, so its
                            // list is present in the map.
                            final ArrayList<PresetRegionWithPlans> _tmpRegions = (ArrayList<PresetRegionWithPlans>) _collectionRegions.get(null, _cursor.getLong(_cursorIndexOfPresetSubscriptionId));

                            _result = new PresetSubscriptionWithRegionsAndPlans(_item, _tmpIcon, _tmpRegions);
                        }
                        // Marked successful whether or not a row was found, since an empty result
                        // is not treated as an error here.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            // Single-region branch. It collects every region id into a plan-list map, loads plans
            // for them in one batch, and returns the first region with its plans, or null when
            // there are no rows.
            case 2: {
                PresetDao dao = dataSource;
                v1.a0_2 db = dao.database;
                v1.g0_2 statement = query;
                db.beginTransaction();
                try {
                    Cursor _cursor = DbUtil.query(db, statement, true);
                    try {
                        // Seven region columns are resolved by name once for use by index below.
                        int _cursorIndexOfPresetRegionId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetRegionId");
                        int _cursorIndexOfPresetSubscriptionFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetSubscriptionFKId");
                        int _cursorIndexOfRegion = CursorHelper.getColumnIndexOrThrow(_cursor, "region");
                        int _cursorIndexOfNotifyDiscounts = CursorHelper.getColumnIndexOrThrow(_cursor, "notifyDiscounts");
                        int _cursorIndexOfLastUpdate = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdate");
                        int _cursorIndexOfSubscribeUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subscribeUrl");
                        int _cursorIndexOfCancelUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "cancelUrl");

                        // Pass 1: Relations
                        LongKeyMap _collectionPlans = new LongKeyMap();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfPresetRegionId);
                            if (!_collectionPlans.containsKey(_tmpKey)) {
                                _collectionPlans.put(new ArrayList<>(), _tmpKey);
                            }
                        }
                        // Rewinds so that loading and the first-row read start from a known
                        // position.
                        _cursor.moveToPosition(-1);
                        // Must run before moveToFirst below, because the first row's plan list is
                        // read from this map right after.
                        dao.loadPlansByRegion(_collectionPlans);

                        // Pass 2: Build (moveToFirst)
                        PresetRegionWithPlans _result = null;
                        // An empty cursor skips the block and leaves the result null.
                        if (_cursor.moveToFirst()) {
                            final PresetRegion _item;
                            final long _tmpPresetRegionId;
                            _tmpPresetRegionId = _cursor.getLong(_cursorIndexOfPresetRegionId);
                            final long _tmpPresetSubscriptionFKId;
                            _tmpPresetSubscriptionFKId = _cursor.getLong(_cursorIndexOfPresetSubscriptionFKId);
                            final CountryCode _tmpRegion;
                            final Integer _tmp;
                            // The region code is read as a primitive int without a null check,
                            // boxed, and handed to LocaleUtils.toCountryCode.
                            _tmp = _cursor.getInt(_cursorIndexOfRegion);
                            _tmpRegion = LocaleUtils.toCountryCode(_tmp);
                            final Boolean _tmpNotifyDiscounts;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfNotifyDiscounts)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfNotifyDiscounts);
                            }
                            // NULL stays null, 0 becomes false and any nonzero integer becomes
                            // true.
                            _tmpNotifyDiscounts = _tmp_1 == null ? null : _tmp_1 != 0;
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
                            // The entity takes the seven column values in constructor order.
                            _item = new PresetRegion(_tmpPresetRegionId,_tmpPresetSubscriptionFKId,_tmpRegion,_tmpNotifyDiscounts,_tmpLastUpdate,_tmpSubscribeUrl,_tmpCancelUrl);

                            // The plan list for the first row's region id. It is cast to ArrayList
                            // of PresetPlanWithCurrency, so the loader must have stored that
                            // element type.
                            final ArrayList<PresetPlanWithCurrency> _tmpPlans = (ArrayList<PresetPlanWithCurrency>) _collectionPlans.get(null, _cursor.getLong(_cursorIndexOfPresetRegionId));
                            _result = new PresetRegionWithPlans(_item,_tmpPlans);
                        }
                        db.setTransactionSuccessful();
                        // Returns null when there were no rows. Either way, the finally blocks
                        // close the cursor and end the transaction.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            // Types 3, 4 and 5 return identical shapes through queryList's plan-list default. Only
            // the statement passed in distinguishes them.
            case 3:
                return queryList();
            case 4:
                return queryList();
            case 5:
                return queryList();
            // Any type other than 0 to 5, negatives included, lands here. It is the single-row
            // counterpart of queryList's plan list and returns the first plan with its currency
            // and region, or null.
            default: {
                PresetDao dao = dataSource;
                v1.a0_2 db = dao.database;
                v1.g0_2 statement = query;
                db.beginTransaction();
                try {
                    Cursor _cursor = DbUtil.query(db, statement, true);
                    try {
                        // These are the same 29 columns as the plan-list branch. Every name must
                        // be present in the statement's result.
                        int _cursorIndexOfPresetPlanId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetPlanId");
                        int _cursorIndexOfPresetRegionFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "presetRegionFKId");
                        int _cursorIndexOfPresetPlanName = CursorHelper.getColumnIndexOrThrow(_cursor, "presetPlanName");
                        int _cursorIndexOfAmount = CursorHelper.getColumnIndexOrThrow(_cursor, "amount");
                        int _cursorIndexOfCurrencyFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "currencyFKId");
                        int _cursorIndexOfValidFromDate = CursorHelper.getColumnIndexOrThrow(_cursor, "validFromDate");
                        int _cursorIndexOfValidUntilDate = CursorHelper.getColumnIndexOrThrow(_cursor, "validUntilDate");
                        int _cursorIndexOfLastUpdate = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdate");
                        int _cursorIndexOfCurrentRegionMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "currentRegionMatchId");
                        int _cursorIndexOfOtherRegionMatchId = CursorHelper.getColumnIndexOrThrow(_cursor, "otherRegionMatchId");
                        int _cursorIndexOfNextPresetPlanFKId = CursorHelper.getColumnIndexOrThrow(_cursor, "nextPresetPlanFKId");
                        int _cursorIndexOfLastUpdateDiscount = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdateDiscount");
                        int _cursorIndexOfLastUpdatePriceIncrease = CursorHelper.getColumnIndexOrThrow(_cursor, "lastUpdatePriceIncrease");
                        int _cursorIndexOfUpgradeFromDate = CursorHelper.getColumnIndexOrThrow(_cursor, "upgradeFromDate");
                        int _cursorIndexOfUpgradeToDate = CursorHelper.getColumnIndexOrThrow(_cursor, "upgradeToDate");
                        int _cursorIndexOfSubscribeUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "subscribeUrl");
                        int _cursorIndexOfCancelUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "cancelUrl");
                        int _cursorIndexOfDiscountUrl = CursorHelper.getColumnIndexOrThrow(_cursor, "discountUrl");
                        int _cursorIndexOfBillingType = CursorHelper.getColumnIndexOrThrow(_cursor, "billingType");
                        int _cursorIndexOfBillingPeriod = CursorHelper.getColumnIndexOrThrow(_cursor, "billingPeriod");
                        int _cursorIndexOfBillingPolicy = CursorHelper.getColumnIndexOrThrow(_cursor, "billingPolicy");
                        int _cursorIndexOfCancellationPolicy = CursorHelper.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
                        int _cursorIndexOfCommonBillingDate = CursorHelper.getColumnIndexOrThrow(_cursor, "commonBillingDate");
                        int _cursorIndexOfCustom = CursorHelper.getColumnIndexOrThrow(_cursor, "custom");
                        int _cursorIndexOfCustomValue = CursorHelper.getColumnIndexOrThrow(_cursor, "customValue");
                        int _cursorIndexOfDiscountType = CursorHelper.getColumnIndexOrThrow(_cursor, "discountType");
                        int _cursorIndexOfDiscountValue = CursorHelper.getColumnIndexOrThrow(_cursor, "discountValue");
                        int _cursorIndexOfDiscountPeriod = CursorHelper.getColumnIndexOrThrow(_cursor, "discountPeriod");
                        int _cursorIndexOfDiscountBillingCycle = CursorHelper.getColumnIndexOrThrow(_cursor, "discountBillingCycle");

                        // Pass 1: Relations
                        LongKeyMap _collectionCurrencies = new LongKeyMap();
                        LongKeyMap _collectionRegions = new LongKeyMap();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                            _collectionCurrencies.put(null, _tmpKey);

                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPresetRegionFKId);
                            _collectionRegions.put(null, _tmpKey_1);
                        }
                        // Rewinds before loading. moveToFirst below then positions the cursor on
                        // the first row.
                        _cursor.moveToPosition(-1);
                        // Both loaders run on the keys from all rows before the single result is
                        // built.
                        dao.loadCurrencies(_collectionCurrencies);
                        dao.loadRegionsById(_collectionRegions);

                        // Pass 2: Build (moveToFirst)
                        PresetPlanWithRelations _result = null;
                        // An empty cursor leaves the result null. Otherwise only this first row is
                        // turned into a plan.
                        if (_cursor.moveToFirst()) {
                            // Build
                            final com.garsanor.subx.vo.Currency _item_1;
                            final PresetRegionWithPresetSubscription _item_2;

                            // Currency
                            final com.garsanor.subx.vo.Currency _tmpCurrency = (com.garsanor.subx.vo.Currency) _collectionCurrencies.get(null, _cursor.getLong(_cursorIndexOfCurrencyFKId));
                            _item_1 = _tmpCurrency;

                            // Region
                            final PresetRegionWithPresetSubscription _tmpPresetRegion = (PresetRegionWithPresetSubscription) _collectionRegions.get(null, _cursor.getLong(_cursorIndexOfPresetRegionFKId));
                            _item_2 = _tmpPresetRegion;

                            // Plan
                            final long _tmpPresetPlanId = _cursor.getLong(_cursorIndexOfPresetPlanId);
                            final long _tmpPresetRegionFKId = _cursor.getLong(_cursorIndexOfPresetRegionFKId);
                            final String _tmpPresetPlanName = _cursor.isNull(_cursorIndexOfPresetPlanName) ? null : _cursor.getString(_cursorIndexOfPresetPlanName);
                            final double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                            final long _tmpCurrencyFKId = _cursor.getLong(_cursorIndexOfCurrencyFKId);
                            final Calendar _tmpValidFromDate;
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfValidFromDate)) { _tmp = null; } else { _tmp = _cursor.getLong(_cursorIndexOfValidFromDate); }
                            // Every nullable date is converted by LocaleUtils.toCalendar, and a
                            // NULL column passes null into it.
                            _tmpValidFromDate = LocaleUtils.toCalendar(_tmp);
                            final Calendar _tmpValidUntilDate;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfValidUntilDate)) { _tmp_1 = null; } else { _tmp_1 = _cursor.getLong(_cursorIndexOfValidUntilDate); }
                            _tmpValidUntilDate = LocaleUtils.toCalendar(_tmp_1);
                            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                            final Long _tmpCurrentRegionMatchId;
                            if (_cursor.isNull(_cursorIndexOfCurrentRegionMatchId)) { _tmpCurrentRegionMatchId = null; } else { _tmpCurrentRegionMatchId = _cursor.getLong(_cursorIndexOfCurrentRegionMatchId); }
                            final Long _tmpOtherRegionMatchId;
                            if (_cursor.isNull(_cursorIndexOfOtherRegionMatchId)) { _tmpOtherRegionMatchId = null; } else { _tmpOtherRegionMatchId = _cursor.getLong(_cursorIndexOfOtherRegionMatchId); }
                            final Long _tmpNextPresetPlanFKId;
                            if (_cursor.isNull(_cursorIndexOfNextPresetPlanFKId)) { _tmpNextPresetPlanFKId = null; } else { _tmpNextPresetPlanFKId = _cursor.getLong(_cursorIndexOfNextPresetPlanFKId); }
                            final Long _tmpLastUpdateDiscount;
                            if (_cursor.isNull(_cursorIndexOfLastUpdateDiscount)) { _tmpLastUpdateDiscount = null; } else { _tmpLastUpdateDiscount = _cursor.getLong(_cursorIndexOfLastUpdateDiscount); }
                            final Long _tmpLastUpdatePriceIncrease;
                            if (_cursor.isNull(_cursorIndexOfLastUpdatePriceIncrease)) { _tmpLastUpdatePriceIncrease = null; } else { _tmpLastUpdatePriceIncrease = _cursor.getLong(_cursorIndexOfLastUpdatePriceIncrease); }
                            final Calendar _tmpUpgradeFromDate;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpgradeFromDate)) { _tmp_2 = null; } else { _tmp_2 = _cursor.getLong(_cursorIndexOfUpgradeFromDate); }
                            _tmpUpgradeFromDate = LocaleUtils.toCalendar(_tmp_2);
                            final Calendar _tmpUpgradeToDate;
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUpgradeToDate)) { _tmp_3 = null; } else { _tmp_3 = _cursor.getLong(_cursorIndexOfUpgradeToDate); }
                            _tmpUpgradeToDate = LocaleUtils.toCalendar(_tmp_3);
                            final String _tmpSubscribeUrl;
                            if (_cursor.isNull(_cursorIndexOfSubscribeUrl)) { _tmpSubscribeUrl = null; } else { _tmpSubscribeUrl = _cursor.getString(_cursorIndexOfSubscribeUrl); }
                            final String _tmpCancelUrl;
                            if (_cursor.isNull(_cursorIndexOfCancelUrl)) { _tmpCancelUrl = null; } else { _tmpCancelUrl = _cursor.getString(_cursorIndexOfCancelUrl); }
                            final String _tmpDiscountUrl;
                            if (_cursor.isNull(_cursorIndexOfDiscountUrl)) { _tmpDiscountUrl = null; } else { _tmpDiscountUrl = _cursor.getString(_cursorIndexOfDiscountUrl); }
                            // Billing
                            final BillingCycle _tmpBillingCycle;
                            {
                                final BillingDateType _tmpBillingType;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfBillingType);
                                _tmpBillingType = LocaleUtils.toBillingDateType(_tmp_4);
                                final RecurrenceInterval _tmpBillingPeriod;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfBillingPeriod);
                                _tmpBillingPeriod = LocaleUtils.toRecurrenceInterval(_tmp_5);
                                final CycleBoundary _tmpBillingPolicy;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfBillingPolicy);
                                _tmpBillingPolicy = LocaleUtils.toCycleBoundary(_tmp_6);
                                final CancellationPolicy _tmpCancellationPolicy;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCancellationPolicy);
                                _tmpCancellationPolicy = LocaleUtils.toCancellationPolicy(_tmp_7);
                                final Calendar _tmpCommonBillingDate;
                                final Long _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfCommonBillingDate)) { _tmp_8 = null; } else { _tmp_8 = _cursor.getLong(_cursorIndexOfCommonBillingDate); }
                                _tmpCommonBillingDate = LocaleUtils.toCalendar(_tmp_8);
                                final Integer _tmp_9;
                                 if (_cursor.isNull(_cursorIndexOfCustom)) { _tmp_9 = null; } else { _tmp_9 = _cursor.getInt(_cursorIndexOfCustom); }
                                 // Tri-state flag: NULL stays null, 0 becomes false and nonzero
                                 // becomes true.
                                 Boolean _tmpCustomBool = _tmp_9 == null ? null : _tmp_9 != 0;
                                 final Integer _tmpCustomValue;
                                 if (_cursor.isNull(_cursorIndexOfCustomValue)) { _tmpCustomValue = null; } else { _tmpCustomValue = _cursor.getInt(_cursorIndexOfCustomValue); }

                                _tmpBillingCycle = new BillingCycle(_tmpBillingType, _tmpBillingPeriod, _tmpBillingPolicy, _tmpCancellationPolicy, _tmpCommonBillingDate, _tmpCustomBool, _tmpCustomValue);
                            }
                            // Discount
                            final Discount _tmpDiscount;
                            // A Discount exists unless all four discount columns are NULL. One
                            // non-null column is enough to build it from all four.
                            if (_cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountValue) && _cursor.isNull(_cursorIndexOfDiscountPeriod) && _cursor.isNull(_cursorIndexOfDiscountBillingCycle)) {
                                _tmpDiscount = null;
                            } else {
                                final BillingCycleMode _tmpType;
                                final int _tmp_10;
                                _tmp_10 = _cursor.getInt(_cursorIndexOfDiscountType);
                                _tmpType = LocaleUtils.toBillingCycleMode(_tmp_10);
                                final double _tmpValue;
                                _tmpValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
                                final int _tmpPeriod;
                                _tmpPeriod = _cursor.getInt(_cursorIndexOfDiscountPeriod);
                                final RecurrenceInterval _tmpBillingCycle_1;
                                final int _tmp_11;
                                _tmp_11 = _cursor.getInt(_cursorIndexOfDiscountBillingCycle);
                                _tmpBillingCycle_1 = LocaleUtils.toRecurrenceInterval(_tmp_11);
                                _tmpDiscount = new Discount(_tmpType, _tmpValue, _tmpPeriod, _tmpBillingCycle_1);
                            }

                            // Twenty positional arguments, which must follow the PresetPlan
                            // constructor order exactly.
                            final PresetPlan _item = new PresetPlan(_tmpPresetPlanId, _tmpPresetRegionFKId, _tmpPresetPlanName, _tmpAmount, _tmpCurrencyFKId, _tmpBillingCycle, _tmpDiscount, _tmpValidFromDate, _tmpValidUntilDate, _tmpLastUpdate, _tmpCurrentRegionMatchId, _tmpOtherRegionMatchId, _tmpNextPresetPlanFKId, _tmpLastUpdateDiscount, _tmpLastUpdatePriceIncrease, _tmpUpgradeFromDate, _tmpUpgradeToDate, _tmpSubscribeUrl, _tmpCancelUrl, _tmpDiscountUrl);

                            // Combines the plan with the currency and region wrapper read from the
                            // maps.
                            _result = new PresetPlanWithRelations(_item,_item_1,_item_2);
                        }
                        // Marked successful even when no row was found, because null is a normal
                        // result for this branch.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims the task, not at any point the caller controls.
     * Each of the seven branches does the same thing and calls query.release once, whatever the
     * type.
     */
    @Override
    public final void finalize() {
        switch (type) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            case 3:
                query.release();
                return;
            case 4:
                query.release();
                return;
            case 5:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
