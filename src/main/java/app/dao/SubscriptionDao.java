/*
 * Reads subscriptions, their prices, intervals and labels, and the preset catalogue (plans,
 * regions, preset subscriptions, icons, currencies, payment methods) from Android Cursor rows into
 * value objects, and passes writes to callable objects run against the same database. The
 * full-subscription readers make two passes over one cursor. The first pass hands each row's
 * foreign keys, or its subscriptionId paired with a new ArrayList, to one o.d_2 per relation. Each
 * fetch helper then runs one IN (...) query for that o.d_2, and the second pass builds each object
 * and looks its related values up by the same keys. The fetches nest, so one full read can reach
 * five query levels: subscriptions → preset plans → preset regions → preset subscriptions → icons.
 * Most write methods return the result of id.c0_2.y, given a callable whose trailing number
 * selects the operation.
 */
package app.dao;

import android.database.Cursor;

import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionInterval;
import com.garsanor.subx.vo.SubscriptionLabel;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.vo.SubscriptionStatus;

import app.locale.LocaleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Queries with no ? placeholder build their statement with v1.g0_2.d(0, ...), and the by-id reads
 * use v1.g0_2.d(1, ...). The fetch helpers pass the value derived from x.a_2.b instead.
 */
public final class SubscriptionDao {
    /**
     * The constructor passes this one instance to every adapter and statement, and every query and
     * write below runs against it.
     */
    public final v1.a0_2 database;
    /**
     * The row mapping in this class calls LocaleUtils' static converters directly rather than
     * going through this instance.
     */
    public final LocaleUtils converters = new LocaleUtils(null);
    /**
     * The four upsert adapters differ only in the int given in the constructor (0 to 3). That
     * number, not the field name, is what separates them.
     */
    public final EntityUpsertAdapter iconLoader;
    public final EntityUpsertAdapter paymentMethodLoader;
    public final EntityUpsertAdapter presetPlanLoader;
    public final EntityUpsertAdapter presetRegionLoader;
    /**
     * Each of the eight EntityWriteAdapter fields gets a distinct kind from 0 to 7, but not in
     * field order: currencyLoader is 3 and priceLoader is 0. Read a field's kind from the
     * constructor, not from where the field sits in this list.
     */
    public final EntityWriteAdapter currencyLoader;
    public final EntityWriteAdapter intervalLoader;
    public final EntityWriteAdapter labelLoader;
    public final EntityWriteAdapter presetSubscriptionLoader;
    public final EntityWriteAdapter subscriptionLabelLoader;
    public final EntityWriteAdapter priceLoader;
    public final EntityWriteAdapter subscriptionIntervalLoader;
    public final EntityWriteAdapter subscriptionPriceLoader;
    /**
     * The seven DeleteStatement fields take kinds 0 to 6 in the same order as they are declared
     * here.
     */
    public final DeleteStatement deleteStatement0;
    public final DeleteStatement deleteStatement1;
    public final DeleteStatement deleteStatement2;
    public final DeleteStatement deleteStatement3;
    public final DeleteStatement deleteStatement4;
    public final DeleteStatement deleteStatement5;
    public final DeleteStatement deleteStatement6;

    /**
     * The adapters receive this DAO as well as the database. The DeleteStatement instances receive
     * only the database.
     */
    public SubscriptionDao(v1.a0_2 androidRoomDatabase) {
        this.database = androidRoomDatabase;
        this.iconLoader = new EntityUpsertAdapter(this, androidRoomDatabase, 0);
        this.paymentMethodLoader = new EntityUpsertAdapter(this, androidRoomDatabase, 1);
        this.presetPlanLoader = new EntityUpsertAdapter(this, androidRoomDatabase, 2);
        this.presetRegionLoader = new EntityUpsertAdapter(this, androidRoomDatabase, 3);
        // When editing, keep each EntityWriteAdapter number paired with its field. Numbers 0 to 7
        // each appear exactly once in this block.
        this.currencyLoader = new EntityWriteAdapter(this, androidRoomDatabase, 3);
        this.intervalLoader = new EntityWriteAdapter(this, androidRoomDatabase, 1);
        this.labelLoader = new EntityWriteAdapter(this, androidRoomDatabase, 4);
        this.presetSubscriptionLoader = new EntityWriteAdapter(this, androidRoomDatabase, 7);
        this.subscriptionLabelLoader = new EntityWriteAdapter(this, androidRoomDatabase, 6);
        this.priceLoader = new EntityWriteAdapter(this, androidRoomDatabase, 0);
        this.subscriptionIntervalLoader = new EntityWriteAdapter(this, androidRoomDatabase, 2);
        this.subscriptionPriceLoader = new EntityWriteAdapter(this, androidRoomDatabase, 5);
        this.deleteStatement0 = new DeleteStatement(androidRoomDatabase, 0);
        this.deleteStatement1 = new DeleteStatement(androidRoomDatabase, 1);
        this.deleteStatement2 = new DeleteStatement(androidRoomDatabase, 2);
        this.deleteStatement3 = new DeleteStatement(androidRoomDatabase, 3);
        this.deleteStatement4 = new DeleteStatement(androidRoomDatabase, 4);
        this.deleteStatement5 = new DeleteStatement(androidRoomDatabase, 5);
        this.deleteStatement6 = new DeleteStatement(androidRoomDatabase, 6);
    }

    /**
     * Fills the given o.d_2 with Currency objects for the currencyFKId keys that callers add
     * during their first pass. It is called by getSubscriptionById, getAllSubscriptions and
     * fetchPresetPlans. A Currency is passed to map.h only for rows whose id passes map.c, so rows
     * the query returns for other ids are ignored.
     */
    public final void fetchCurrencies(o.d_2 map) {
        // Returning here happens before any statement or cursor exists, so nothing needs closing
        // on this path.
        if (map.f()) {
            return;
        }
        // Too many keys for one statement: fetch in chunks
        if (map.i() > 999) {
            // Each fetch helper passes its own MapConsumer kind: currencies 0, labels 1, prices 2,
            // payment methods 3, intervals 4, preset plans 5, icons 6, preset regions 7, preset
            // subscriptions 8. The boolean is true only for the three list relations (labels,
            // prices, intervals) and false for the single-value ones.
            u3.a_2.E(map, false, new MapConsumer(this, 0));
            return;
        }
        // The mapping below reads every value by fixed position 0 to 4 in this SELECT. Adding or
        // reordering a column here means renumbering each cursor.get call.
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `currencyId`,`currencyName`,`symbol`,`currencyIcon`,`regions` FROM `currencies` WHERE `currencyId` IN (");
        // Java evaluates arguments left to right, so builder.toString() runs only after x.a_2.b
        // has been given the builder and the closing parenthesis. The order of these two arguments
        // therefore fixes which builder contents reach the statement.
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        // argIndex starts at 1 to match SQLite's 1-based bind positions. Each loop call's return
        // value becomes the argIndex passed for the next i.
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        // Here x4.i_2.A gets false. Only the readers that go on to nested fetches pass true:
        // fetchPresetPlans, fetchPresetRegions, fetchPresetSubscriptions and the two
        // full-subscription readers.
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            // Looks up the key column by name with u3.a_2.q. A result of -1 ends the method with
            // nothing passed to map.h, and the finally block still closes the cursor.
            int columnIndex = u3.a_2.q(cursor, "currencyId");
            if (columnIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                // Only the id column found by name is compared through map.c. An id the caller
                // added that matches no row gets nothing from this loop, so the subscription
                // readers' later currencies.e lookup for it is not given a Currency from here.
                if (map.c(key)) {
                    // regions at index 4 goes through LocaleUtils.parseList, which is given null
                    // when that column is NULL. The other text columns are checked with isNull
                    // before getString.
                    map.h(new Currency(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), LocaleUtils.parseList(cursor.isNull(4) ? null : cursor.getString(4))), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Follows the same shape as fetchCurrencies over the icons table, with MapConsumer kind 6. It
     * is called by fetchPresetSubscriptions and by both full-subscription readers. Icon ids arrive
     * only from non-null iconFKId values, because every caller skips NULL foreign keys before
     * adding keys.
     */
    public final void fetchIcons(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, false, new MapConsumer(this, 6));
            return;
        }
        // The Icon constructor below depends on these eleven columns staying at indices 0 to 10 in
        // exactly this order.
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `iconId`,`iconType`,`iconName`,`iconShapeType`,`isIconEnabled`,`iconInitials`,`iconInitialsColor`,`lastUpdate`,`iconStorageReference`,`iconStorageReferenceDark`,`iconInitialsColorDark` FROM `icons` WHERE `iconId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndex = u3.a_2.q(cursor, "iconId");
            if (columnIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                if (map.c(key)) {
                    // iconType (1) and iconShapeType (3) are converted from plain ints with no
                    // null test. isIconEnabled (4) becomes true for any non-zero value, and
                    // lastUpdate (7) is a primitive long.
                    map.h(new Icon(cursor.getLong(0), LocaleUtils.toIconType(cursor.getInt(1)), cursor.isNull(2) ? null : cursor.getString(2), LocaleUtils.toAvatarShape(cursor.getInt(3)), cursor.getInt(4) != 0, cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.getLong(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10)), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike the single-value fetches, each key here is a subscription id that the caller paired
     * with a new ArrayList. Each Label row is appended to that list, so a subscription with three
     * labels ends with three entries and one with none keeps its empty list. Labels come from the
     * subscriptionlabels junction joined to labels.
     */
    public final void fetchLabels(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            // Passes true, as do the other list relations (fetchPrices, fetchIntervals), with
            // MapConsumer kind 1.
            u3.a_2.E(map, true, new MapConsumer(this, 1));
            return;
        }
        // The junction's subscriptionId is the third selected column and is read at index 2 below.
        // No column is looked up by name, so this method has no -1 early return.
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `labels`.`labelId` AS `labelId`,`labels`.`labelName` AS `labelName`,_junction.`subscriptionId` FROM `subscriptionlabels` AS _junction INNER JOIN `labels` ON (_junction.`labelId` = `labels`.`labelId`) WHERE _junction.`subscriptionId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            while (cursor.moveToNext()) {
                // A null result from map.e skips the row instead of throwing on add. A label
                // joined to a subscription id the caller never added is dropped this way.
                ArrayList relation = (ArrayList) map.e(null, cursor.getLong(2));
                if (relation != null) {
                    relation.add(new Label(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1)));
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Follows the same pattern with two columns and MapConsumer kind 3. Keys come only from
     * subscriptions whose paymentMethodFKId is non-null.
     */
    public final void fetchPaymentMethods(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, false, new MapConsumer(this, 3));
            return;
        }
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `paymentMethodId`,`paymentMethodName` FROM `paymentMethods` WHERE `paymentMethodId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndex = u3.a_2.q(cursor, "paymentMethodId");
            if (columnIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                if (map.c(key)) {
                    // The name column may be NULL and yields a PaymentMethod with a null name. The
                    // id at index 0 is always read as a primitive long.
                    map.h(new PaymentMethod(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1)), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Builds PresetPlanWithRelations values. After querying presetPlans, it makes its own first
     * pass to collect each plan's currencyFKId (index 4) and presetRegionFKId (index 1) and fills
     * those through fetchCurrencies and fetchPresetRegions. It then rewinds and builds each plan
     * with its currency and region attached. Both full-subscription readers call it with keys
     * taken from non-null presetPlanFKId values.
     */
    public final void fetchPresetPlans(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, false, new MapConsumer(this, 5));
            return;
        }
        // This SELECT has 29 columns, read below by index 0 to 28. Indices 1 and 4 are each read
        // twice: once to collect keys and again in the second pass.
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `presetPlanId`,`presetRegionFKId`,`presetPlanName`,`amount`,`currencyFKId`,`validFromDate`,`validUntilDate`,`lastUpdate`,`currentRegionMatchId`,`otherRegionMatchId`,`nextPresetPlanFKId`,`lastUpdateDiscount`,`lastUpdatePriceIncrease`,`upgradeFromDate`,`upgradeToDate`,`subscribeUrl`,`cancelUrl`,`discountUrl`,`billingType`,`billingPeriod`,`billingPolicy`,`cancellationPolicy`,`commonBillingDate`,`custom`,`customValue`,`discountType`,`discountValue`,`discountPeriod`,`discountBillingCycle` FROM `presetPlans` WHERE `presetPlanId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        // Passes true, like every reader here that issues nested fetches before building its
        // results.
        Cursor cursor = x4.i_2.A(this.database, acquire, true);
        try {
            int columnIndex = u3.a_2.q(cursor, "presetPlanId");
            if (columnIndex == -1) {
                return;
            }

            // These containers are new on each call, so this method's nested fetches never share
            // containers with the caller's o.d_2 instances, not even the caller's own currencies.
            o.d_2 collectionCurrency = new o.d_2();
            o.d_2 collectionRegion = new o.d_2();
            // First pass collects the keys of the related rows
            while (cursor.moveToNext()) {
                // Both foreign keys are read with getLong and no isNull test. They are also stored
                // in PresetPlan as primitive longs, so a plan always contributes both keys.
                collectionCurrency.h(null, cursor.getLong(4));
                collectionRegion.h(null, cursor.getLong(1));
            }
            // moveToPosition(-1) puts the cursor before row 0 so the next moveToNext loop starts
            // from the first row again. Without it, the second loop would see no rows and nothing
            // would be passed to map.h.
            cursor.moveToPosition(-1);

            // Both nested fetches must finish before the second pass, because that pass reads
            // currencies and regions from these two containers.
            fetchCurrencies(collectionCurrency);
            fetchPresetRegions(collectionRegion);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                if (map.c(key)) {
                    long presetPlanId = cursor.getLong(0);
                    long presetRegionFKId = cursor.getLong(1);
                    String presetPlanName = cursor.isNull(2) ? null : cursor.getString(2);
                    double amount = cursor.getDouble(3);
                    long currencyFKId = cursor.getLong(4);
                    // Date columns hold nullable longs, and LocaleUtils.toCalendar receives null
                    // whenever the column is NULL.
                    Calendar validFromDate = LocaleUtils.toCalendar(cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5)));
                    Calendar validUntilDate = LocaleUtils.toCalendar(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
                    long lastUpdate = cursor.getLong(7);
                    // Columns 8 to 12 are kept as nullable Long, unlike the required ids at 0, 1
                    // and 4 and lastUpdate at 7.
                    Long currentRegionMatchId = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    Long otherRegionMatchId = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                    Long nextPresetPlanFKId = cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10));
                    Long lastUpdateDiscount = cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11));
                    Long lastUpdatePriceIncrease = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                    Calendar upgradeFromDate = LocaleUtils.toCalendar(cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13)));
                    Calendar upgradeToDate = LocaleUtils.toCalendar(cursor.isNull(14) ? null : Long.valueOf(cursor.getLong(14)));
                    String subscribeUrl = cursor.isNull(15) ? null : cursor.getString(15);
                    String cancelUrl = cursor.isNull(16) ? null : cursor.getString(16);
                    String discountUrl = cursor.isNull(17) ? null : cursor.getString(17);
                    // BillingCycle takes columns 18 to 24. The first four are ints converted
                    // without null checks, followed by a nullable commonBillingDate Calendar, a
                    // nullable Boolean from != 0 and a nullable Integer.
                    BillingCycle billingCycle = new BillingCycle(LocaleUtils.toBillingDateType(cursor.getInt(18)), LocaleUtils.toRecurrenceInterval(cursor.getInt(19)), LocaleUtils.toCycleBoundary(cursor.getInt(20)), LocaleUtils.toCancellationPolicy(cursor.getInt(21)), LocaleUtils.toCalendar(cursor.isNull(22) ? null : Long.valueOf(cursor.getLong(22))), cursor.isNull(23) ? null : Boolean.valueOf(cursor.getInt(23) != 0), cursor.isNull(24) ? null : Integer.valueOf(cursor.getInt(24)));
                    // Discount is null only when all four columns 25 to 28 are NULL. If any one of
                    // them has a value, the other three are still read with getInt/getDouble. For
                    // example, discountType 1 with 26 to 28 NULL still builds a Discount.
                    Discount discount = cursor.isNull(25) && cursor.isNull(26) && cursor.isNull(27) && cursor.isNull(28) ? null : new Discount(LocaleUtils.toBillingCycleMode(cursor.getInt(25)), cursor.getDouble(26), cursor.getInt(27), LocaleUtils.toRecurrenceInterval(cursor.getInt(28)));
                    PresetPlan presetPlan = new PresetPlan(presetPlanId, presetRegionFKId, presetPlanName, amount, currencyFKId, billingCycle, discount, validFromDate, validUntilDate, lastUpdate, currentRegionMatchId, otherRegionMatchId, nextPresetPlanFKId, lastUpdateDiscount, lastUpdatePriceIncrease, upgradeFromDate, upgradeToDate, subscribeUrl, cancelUrl, discountUrl);
                    // The currency and region are looked up with the same indices 4 and 1 that the
                    // first pass collected. A plan whose region id matched no presetRegions row
                    // therefore gets no region value from fetchPresetRegions.
                    map.h(new PresetPlanWithRelations(presetPlan, (Currency) collectionCurrency.e(null, cursor.getLong(4)), (PresetRegionWithPresetSubscription) collectionRegion.e(null, cursor.getLong(1))), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Within this class it is called from fetchPresetPlans. It repeats the two-pass pattern for a
     * single relation: presetSubscriptionFKId at index 1, filled through fetchPresetSubscriptions
     * before the second pass.
     */
    public final void fetchPresetRegions(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, false, new MapConsumer(this, 7));
            return;
        }
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `presetRegionId`,`presetSubscriptionFKId`,`region`,`notifyDiscounts`,`lastUpdate`,`subscribeUrl`,`cancelUrl` FROM `presetRegions` WHERE `presetRegionId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        // Passes true because fetchPresetSubscriptions, and through it fetchIcons, run while this
        // cursor is still open.
        Cursor cursor = x4.i_2.A(this.database, acquire, true);
        try {
            int columnIndex = u3.a_2.q(cursor, "presetRegionId");
            if (columnIndex == -1) {
                return;
            }

            o.d_2 collectionPresetSubscription = new o.d_2();
            while (cursor.moveToNext()) {
                // presetSubscriptionFKId is read without an isNull test, so every region row
                // contributes a key.
                collectionPresetSubscription.h(null, cursor.getLong(1));
            }
            // This rewind is required because the building loop below uses moveToNext from the
            // start.
            cursor.moveToPosition(-1);

            fetchPresetSubscriptions(collectionPresetSubscription);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                if (map.c(key)) {
                    // region (2) goes through LocaleUtils.toCountryCode with no null test.
                    // notifyDiscounts (3) stays a nullable Boolean, and lastUpdate (4) is a
                    // primitive long.
                    map.h(new PresetRegionWithPresetSubscription(new PresetRegion(cursor.getLong(0), cursor.getLong(1), LocaleUtils.toCountryCode(cursor.getInt(2)), cursor.isNull(3) ? null : Boolean.valueOf(cursor.getInt(3) != 0), cursor.getLong(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6)), (PresetSubscriptionWithIcon) collectionPresetSubscription.e(null, cursor.getLong(1))), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Called from fetchPresetRegions. Unlike the other nested fetches, its only foreign key,
     * iconFKId at index 2, may be NULL, so the key collection and the final lookup both test for
     * that.
     */
    public final void fetchPresetSubscriptions(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, false, new MapConsumer(this, 8));
            return;
        }
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `presetSubscriptionId`,`presetSubscriptionName`,`iconFKId`,`lastUpdate`,`category`,`priceIncreasesEnabled`,`popularity`,`subscribeUrl`,`cancelUrl`,`otherServiceMatchId` FROM `presetSubscriptions` WHERE `presetSubscriptionId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, true);
        try {
            int columnIndex = u3.a_2.q(cursor, "presetSubscriptionId");
            if (columnIndex == -1) {
                return;
            }

            o.d_2 collectionIcon = new o.d_2();
            while (cursor.moveToNext()) {
                // Only non-null icon ids go into collectionIcon. A preset subscription without an
                // icon adds nothing here and later gets a null Icon without any lookup.
                Long iconFKId = cursor.isNull(2) ? null : cursor.getLong(2);
                if (iconFKId != null) {
                    collectionIcon.h(null, iconFKId);
                }
            }
            cursor.moveToPosition(-1);

            // If every row had a NULL iconFKId, collectionIcon gets no keys, and fetchIcons
            // receives it without any key having been added.
            fetchIcons(collectionIcon);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(columnIndex);
                if (map.c(key)) {
                    // category (4) is passed to LocaleUtils.toCategory as a nullable Integer,
                    // unlike the int-only converters used for the other enums.
                    // priceIncreasesEnabled, popularity and otherServiceMatchId stay nullable as
                    // well.
                    PresetSubscription presetSubscription = new PresetSubscription(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)), cursor.getLong(3), LocaleUtils.toCategory(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4))), cursor.isNull(5) ? null : Boolean.valueOf(cursor.getInt(5) != 0), cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)));
                    // Index 2 is read again from the cursor rather than taken from the
                    // PresetSubscription just built. The isNull test must stay because a NULL icon
                    // id must not be used for a lookup.
                    Long iconKey = cursor.isNull(2) ? null : cursor.getLong(2);
                    Icon icon = iconKey != null ? (Icon) collectionIcon.e(null, iconKey.longValue()) : null;
                    map.h(new PresetSubscriptionWithIcon(presetSubscription, icon), key);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Appends SubscriptionInterval rows to the ArrayList the caller paired with each subscription
     * id, using MapConsumer kind 4 and the true flag. Unlike fetchLabels, it queries the child
     * table directly by subscriptionFKId and finds that column by name, so it can return early on
     * -1.
     */
    public final void fetchIntervals(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, true, new MapConsumer(this, 4));
            return;
        }
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `subscriptionIntervalId`,`subscriptionFKId`,`amount`,`dateFrom`,`dateTo` FROM `subscriptionintervals` WHERE `subscriptionFKId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndex = u3.a_2.q(cursor, "subscriptionFKId");
            if (columnIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                // The list is found through the column located by name, while the
                // SubscriptionInterval takes subscriptionFKId from fixed index 1. In this SELECT
                // both refer to the same column.
                ArrayList relation = (ArrayList) map.e(null, cursor.getLong(columnIndex));
                if (relation != null) {
                    // amount (2) is a primitive double. dateFrom and dateTo are each null when
                    // their column is NULL.
                    relation.add(new SubscriptionInterval(cursor.getLong(0), cursor.getLong(1), cursor.getDouble(2), LocaleUtils.toCalendar(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3))), LocaleUtils.toCalendar(cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4)))));
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Follows the same shape as fetchIntervals for subscriptionprices, with MapConsumer kind 2.
     * The SQL has no filter on deleted, so rows marked deleted are still added to each
     * subscription's list.
     */
    public final void fetchPrices(o.d_2 map) {
        if (map.f()) {
            return;
        }
        if (map.i() > 999) {
            u3.a_2.E(map, true, new MapConsumer(this, 2));
            return;
        }
        StringBuilder builder = app.advices.CommonUtils.newBuilderOf("SELECT `subscriptionPriceId`,`subscriptionFKId`,`amount`,`position`,`date`,`status`,`deleted` FROM `subscriptionprices` WHERE `subscriptionFKId` IN (");
        v1.g0_2 acquire = v1.g0_2.d(x.a_2.b(map, builder, ")") + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.i(); i++) {
            argIndex = x.a_2.a(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndex = u3.a_2.q(cursor, "subscriptionFKId");
            if (columnIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                ArrayList relation = (ArrayList) map.e(null, cursor.getLong(columnIndex));
                if (relation != null) {
                    // amount and position stay nullable (Double, Long). status (5) goes through
                    // LocaleUtils.toPaymentStatus with no null test, and deleted is null, false or
                    // true depending on the column.
                    relation.add(new SubscriptionPrice(cursor.getLong(0), cursor.getLong(1), cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2)), cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)), LocaleUtils.toCalendar(cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4))), LocaleUtils.toPaymentStatus(cursor.getInt(5)), cursor.isNull(6) ? null : Boolean.valueOf(cursor.getInt(6) != 0)));
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Only the trailing number differs from insertSubscriptions (0) and deleteSubscriptions (9),
     * which use the same callable class. Those numbers must stay distinct.
     */
    public final Object runInTransactionForList(List list, kotlin.coroutines.Continuation continuation) {
        // Passes the database, a LabelWriteCallable of kind 4 and the caller's continuation to
        // id.c0_2.y, and returns its result unchanged.
        return id.c0_2.y(database, new LabelWriteCallable(this, list, 4), continuation);
    }

    /**
     * Counts the rows in subscriptions with a single query. It runs with no nested fetches.
     */
    public final int countSubscriptions() {
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT COUNT(subscriptionId) FROM subscriptions");
        // database.b() comes before the query in every reader here. In the two full-subscription
        // readers it also comes before database.c().
        this.database.b();
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            // A COUNT query yields one row in SQL, so the 0 branch only applies if the cursor
            // comes back with no row at all.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // The cursor is closed and acquire.e() is called on both the normal and the exception
            // path, in that order.
            query.close();
            acquire.e();
        }
    }

    /**
     * Returns the matching SubscriptionInterval, or null when no row has that id. If several rows
     * matched, only the first is read.
     */
    public final SubscriptionInterval getIntervalById(long id) {
        v1.g0_2 acquire = v1.g0_2.d(1, "SELECT * FROM subscriptionintervals WHERE subscriptionIntervalId = ?");
        // Passes id to acquire.Z for position 1, the single ? in the SQL above.
        acquire.Z(1, id);
        this.database.b();
        SubscriptionInterval subscriptionInterval = null;
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            // SELECT * gives columns in table-definition order, so each index is found by name
            // with u3.a_2.r instead of fixed positions. These readers have no -1 test like the
            // fetch helpers.
            int columnIndexOrThrow = u3.a_2.r(query, "subscriptionIntervalId");
            int columnIndexOrThrow2 = u3.a_2.r(query, "subscriptionFKId");
            int columnIndexOrThrow3 = u3.a_2.r(query, "amount");
            int columnIndexOrThrow4 = u3.a_2.r(query, "dateFrom");
            int columnIndexOrThrow5 = u3.a_2.r(query, "dateTo");
            if (query.moveToFirst()) {
                subscriptionInterval = new SubscriptionInterval(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4))), LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5))));
            }
            return subscriptionInterval;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Reads every interval row in table order with no ORDER BY. An empty table yields an empty
     * list, not null.
     */
    public final ArrayList getAllIntervals() {
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT * FROM subscriptionintervals");
        this.database.b();
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndexOrThrow = u3.a_2.r(query, "subscriptionIntervalId");
            int columnIndexOrThrow2 = u3.a_2.r(query, "subscriptionFKId");
            int columnIndexOrThrow3 = u3.a_2.r(query, "amount");
            int columnIndexOrThrow4 = u3.a_2.r(query, "dateFrom");
            int columnIndexOrThrow5 = u3.a_2.r(query, "dateTo");
            // The list is sized from getCount so it holds every row without regrowing.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new SubscriptionInterval(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4))), LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Returns the raw subscriptionId/labelId pairs from the junction table, one SubscriptionLabel
     * per row, without loading the Label rows themselves.
     */
    public final ArrayList getAllSubscriptionLabels() {
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT * FROM subscriptionlabels");
        this.database.b();
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndexOrThrow = u3.a_2.r(query, "subscriptionId");
            int columnIndexOrThrow2 = u3.a_2.r(query, "labelId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new SubscriptionLabel(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Loads one subscription and all its relations as a BillGenerator, or returns null when no row
     * has that id. The work runs between database.c() and database.k(). database.n() is called
     * only on the path that reaches the return, so an exception from a nested fetch skips n() but
     * still reaches k().
     */
    public final BillGenerator getSubscriptionById(long id) {
        v1.g0_2 acquire = v1.g0_2.d(1, "SELECT * FROM subscriptions WHERE subscriptionId = ?");
        acquire.Z(1, id);
        this.database.b();
        this.database.c();
        try {
            // Passes true because seven fetches, some of them nested further, run while this
            // cursor is open.
            Cursor query = x4.i_2.A(this.database, acquire, true);
            try {
                int subscriptionIdColumnIndex = u3.a_2.r(query, "subscriptionId");
                int iconFkColumnIndex = u3.a_2.r(query, "iconFKId");
                int nameColumnIndex = u3.a_2.r(query, "name");
                int planColumnIndex = u3.a_2.r(query, "plan");
                int statusColumnIndex = u3.a_2.r(query, "status");
                int amountColumnIndex = u3.a_2.r(query, "amount");
                int regionColumnIndex = u3.a_2.r(query, "region");
                int currencyFkColumnIndex = u3.a_2.r(query, "currencyFKId");
                int sharedColumnIndex = u3.a_2.r(query, "shared");
                int numberSharedColumnIndex = u3.a_2.r(query, "numberShared");
                int notesColumnIndex = u3.a_2.r(query, "notes");
                int paymentMethodFkColumnIndex = u3.a_2.r(query, "paymentMethodFKId");
                int signUpDateColumnIndex = u3.a_2.r(query, "signUpDate");
                int cancellationDateColumnIndex = u3.a_2.r(query, "cancellationDate");
                int notifyColumnIndex = u3.a_2.r(query, "notify");
                int notificationTypeColumnIndex = u3.a_2.r(query, "notificationType");
                int presetPlanFkColumnIndex = u3.a_2.r(query, "presetPlanFKId");
                int upgradeScheduledColumnIndex = u3.a_2.r(query, "upgradeScheduled");
                int upgradeScheduleDateColumnIndex = u3.a_2.r(query, "upgradeScheduleDate");
                int upgradeScheduleAmountColumnIndex = u3.a_2.r(query, "upgradeScheduleAmount");
                int autoPaymentsColumnIndex = u3.a_2.r(query, "autoPayments");
                int taxColumnIndex = u3.a_2.r(query, "tax");
                int customNotificationValueColumnIndex = u3.a_2.r(query, "customNotificationValue");
                int billingTypeColumnIndex = u3.a_2.r(query, "billingType");
                int billingPeriodColumnIndex = u3.a_2.r(query, "billingPeriod");
                int billingPolicyColumnIndex = u3.a_2.r(query, "billingPolicy");
                int cancellationPolicyColumnIndex = u3.a_2.r(query, "cancellationPolicy");
                int commonBillingDateColumnIndex = u3.a_2.r(query, "commonBillingDate");
                int customColumnIndex = u3.a_2.r(query, "custom");
                int customValueColumnIndex = u3.a_2.r(query, "customValue");
                int discountTypeColumnIndex = u3.a_2.r(query, "discountType");
                int discountValueColumnIndex = u3.a_2.r(query, "discountValue");
                int discountPeriodColumnIndex = u3.a_2.r(query, "discountPeriod");
                int discountBillingCycleColumnIndex = u3.a_2.r(query, "discountBillingCycle");
                // There is one container per relation. Four receive foreign keys (icons,
                // currencies, payment methods, preset plans). The other three receive the
                // subscription's own id paired with a new ArrayList (labels, prices, intervals).
                o.d_2 icons = new o.d_2();
                o.d_2 currencies = new o.d_2();
                o.d_2 paymentMethods = new o.d_2();
                o.d_2 labels = new o.d_2();
                o.d_2 presetPlans = new o.d_2();
                o.d_2 prices = new o.d_2();
                o.d_2 intervals = new o.d_2();

                // First pass collects the keys of the related rows
                while (query.moveToNext()) {
                    // A NULL iconFKId adds nothing here. The second pass then gives the
                    // subscription a null Icon without a lookup.
                    Long iconFKId = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    if (iconFKId != null) {
                        icons.h(null, iconFKId);
                    }

                    // currencyFKId is read without an isNull test, so every subscription row
                    // contributes a currency key.
                    currencies.h(null, query.getLong(currencyFkColumnIndex));

                    Long paymentMethodFKId = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    if (paymentMethodFKId != null) {
                        paymentMethods.h(null, paymentMethodFKId);
                    }

                    long labelKey = query.getLong(subscriptionIdColumnIndex);
                    // The map.c check stops a later row with the same subscriptionId from
                    // replacing a list already paired with that id.
                    if (!labels.c(labelKey)) {
                        labels.h(new ArrayList<>(), labelKey);
                    }

                    Long presetPlanFKId = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    if (presetPlanFKId != null) {
                        presetPlans.h(null, presetPlanFKId);
                    }

                    long priceKey = query.getLong(subscriptionIdColumnIndex);
                    // Prices and intervals each create their own ArrayList, so the three list
                    // relations never share a list object even though they use the same key.
                    if (!prices.c(priceKey)) {
                        prices.h(new ArrayList<>(), priceKey);
                    }

                    long intervalKey = query.getLong(subscriptionIdColumnIndex);
                    if (!intervals.c(intervalKey)) {
                        intervals.h(new ArrayList<>(), intervalKey);
                    }
                }
                query.moveToPosition(-1);

                // All seven fetches must finish before the row is built, because the building step
                // only reads these containers. fetchPresetPlans uses its own separate containers
                // for the currencies and regions that belong to the plan.
                fetchIcons(icons);
                fetchCurrencies(currencies);
                fetchPaymentMethods(paymentMethods);
                fetchLabels(labels);
                fetchPresetPlans(presetPlans);
                fetchPrices(prices);
                fetchIntervals(intervals);

                BillGenerator result;
                // Only the first row becomes the result. When the id matched nothing, the first
                // pass added no keys, and result stays null.
                if (query.moveToFirst()) {
                    long subscriptionId = query.getLong(subscriptionIdColumnIndex);
                    Long iconFKId = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    String name = query.isNull(nameColumnIndex) ? null : query.getString(nameColumnIndex);
                    String plan = query.isNull(planColumnIndex) ? null : query.getString(planColumnIndex);
                    // status (SubscriptionStatus) and region (CountryCode) are converted from
                    // plain ints with no null test.
                    SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(query.getInt(statusColumnIndex));
                    double amount = query.getDouble(amountColumnIndex);
                    CountryCode region = LocaleUtils.toCountryCode(query.getInt(regionColumnIndex));
                    long currencyFKId = query.getLong(currencyFkColumnIndex);
                    boolean shared = query.getInt(sharedColumnIndex) != 0;
                    Integer numberShared = query.isNull(numberSharedColumnIndex) ? null : Integer.valueOf(query.getInt(numberSharedColumnIndex));
                    String notes = query.isNull(notesColumnIndex) ? null : query.getString(notesColumnIndex);
                    Long paymentMethodFKId = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    Calendar signUpDate = LocaleUtils.toCalendar(query.isNull(signUpDateColumnIndex) ? null : Long.valueOf(query.getLong(signUpDateColumnIndex)));
                    Calendar cancellationDate = LocaleUtils.toCalendar(query.isNull(cancellationDateColumnIndex) ? null : Long.valueOf(query.getLong(cancellationDateColumnIndex)));
                    // shared, notify and upgradeScheduled are primitive booleans, true for any
                    // non-zero value. autoPayments below stays a nullable Boolean.
                    boolean notify = query.getInt(notifyColumnIndex) != 0;
                    NotificationType notificationType = LocaleUtils.toNotificationType(query.getInt(notificationTypeColumnIndex));
                    Long presetPlanFKId = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    boolean upgradeScheduled = query.getInt(upgradeScheduledColumnIndex) != 0;
                    Calendar upgradeScheduleDate = LocaleUtils.toCalendar(query.isNull(upgradeScheduleDateColumnIndex) ? null : Long.valueOf(query.getLong(upgradeScheduleDateColumnIndex)));
                    Double upgradeScheduleAmount = query.isNull(upgradeScheduleAmountColumnIndex) ? null : Double.valueOf(query.getDouble(upgradeScheduleAmountColumnIndex));
                    Boolean autoPayments = query.isNull(autoPaymentsColumnIndex) ? null : Boolean.valueOf(query.getInt(autoPaymentsColumnIndex) != 0);
                    Double tax = query.isNull(taxColumnIndex) ? null : Double.valueOf(query.getDouble(taxColumnIndex));
                    Integer customNotificationValue = query.isNull(customNotificationValueColumnIndex) ? null : Integer.valueOf(query.getInt(customNotificationValueColumnIndex));
                    // Billing columns are mapped the same way as in fetchPresetPlans: four int
                    // converters, then a nullable Calendar, a nullable Boolean and a nullable
                    // Integer.
                    BillingCycle billingCycle = new BillingCycle(LocaleUtils.toBillingDateType(query.getInt(billingTypeColumnIndex)), LocaleUtils.toRecurrenceInterval(query.getInt(billingPeriodColumnIndex)), LocaleUtils.toCycleBoundary(query.getInt(billingPolicyColumnIndex)), LocaleUtils.toCancellationPolicy(query.getInt(cancellationPolicyColumnIndex)), LocaleUtils.toCalendar(query.isNull(commonBillingDateColumnIndex) ? null : Long.valueOf(query.getLong(commonBillingDateColumnIndex))), query.isNull(customColumnIndex) ? null : Boolean.valueOf(query.getInt(customColumnIndex) != 0), query.isNull(customValueColumnIndex) ? null : Integer.valueOf(query.getInt(customValueColumnIndex)));
                    // Discount is null only when all four discount columns are NULL. A single
                    // non-NULL one, for example discountValue 5.0, builds a Discount from all
                    // four.
                    Discount discount = (query.isNull(discountTypeColumnIndex) && query.isNull(discountValueColumnIndex) && query.isNull(discountPeriodColumnIndex) && query.isNull(discountBillingCycleColumnIndex)) ? null : new Discount(LocaleUtils.toBillingCycleMode(query.getInt(discountTypeColumnIndex)), query.getDouble(discountValueColumnIndex), query.getInt(discountPeriodColumnIndex), LocaleUtils.toRecurrenceInterval(query.getInt(discountBillingCycleColumnIndex)));
                    // The constructor's argument order differs from the column lookup order above:
                    // billingCycle is seventh and discount twelfth. Edits must follow the
                    // constructor's parameters, not the lookup list.
                    Subscription subscription = new Subscription(subscriptionId, iconFKId, name, plan, status, amount, billingCycle, region, currencyFKId, shared, numberShared, discount, notes, paymentMethodFKId, signUpDate, cancellationDate, notify, notificationType, presetPlanFKId, upgradeScheduled, upgradeScheduleDate, upgradeScheduleAmount, autoPayments, tax, customNotificationValue);
                    Long iconKey = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    // The NULL test is repeated here so that a missing icon id yields a null Icon
                    // without calling icons.e.
                    Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey.longValue()) : null;
                    Currency currency = (Currency) currencies.e(null, query.getLong(currencyFkColumnIndex));
                    Long paymentMethodKey = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    PaymentMethod paymentMethod = paymentMethodKey != null ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    // labelList, priceList and intervalList are the ArrayLists created in the
                    // first pass for this subscriptionId. They are filled by the fetches, or left
                    // empty when there are no matching rows.
                    ArrayList labelList = (ArrayList) labels.e(null, query.getLong(subscriptionIdColumnIndex));
                    Long presetPlanKey = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    PresetPlanWithRelations presetPlan = presetPlanKey != null ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                    ArrayList priceList = (ArrayList) prices.e(null, query.getLong(subscriptionIdColumnIndex));
                    ArrayList intervalList = (ArrayList) intervals.e(null, query.getLong(subscriptionIdColumnIndex));
                    result = new BillGenerator(subscription, icon, currency, paymentMethod, labelList, presetPlan, priceList, intervalList);
                } else {
                    result = null;
                }
                // Reached only after the result is built. Any exception above skips this call and
                // goes straight to the finally blocks.
                this.database.n();
                return result;
            } finally {
                // The inner finally closes the cursor and calls acquire.e() before the outer
                // finally calls database.k(), so on every path the cursor is closed before k()
                // runs.
                query.close();
                acquire.e();
            }
        } finally {
            this.database.k();
        }
    }

    /**
     * Returns one SubscriptionPrice by its own id, or null when none matches. Only the first row
     * is read.
     */
    public final SubscriptionPrice getPriceById(long id) {
        v1.g0_2 acquire = v1.g0_2.d(1, "SELECT * FROM subscriptionprices WHERE subscriptionPriceId = ?");
        acquire.Z(1, id);
        this.database.b();
        SubscriptionPrice subscriptionPrice = null;
        Boolean valueOf;
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndexOrThrow = u3.a_2.r(query, "subscriptionPriceId");
            int columnIndexOrThrow2 = u3.a_2.r(query, "subscriptionFKId");
            int columnIndexOrThrow3 = u3.a_2.r(query, "amount");
            int columnIndexOrThrow4 = u3.a_2.r(query, "position");
            int columnIndexOrThrow5 = u3.a_2.r(query, "date");
            int columnIndexOrThrow6 = u3.a_2.r(query, "status");
            int columnIndexOrThrow7 = u3.a_2.r(query, "deleted");
            if (query.moveToFirst()) {
                long priceId = query.getLong(columnIndexOrThrow);
                long subscriptionFKId = query.getLong(columnIndexOrThrow2);
                // amount and position stay nullable, and status goes through
                // LocaleUtils.toPaymentStatus with no null test, the same as in fetchPrices.
                Double valueOf2 = query.isNull(columnIndexOrThrow3) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow3));
                Long valueOf3 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                Calendar calendar = LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                PaymentStatus paymentStatus = LocaleUtils.toPaymentStatus(query.getInt(columnIndexOrThrow6));
                // A NULL deleted column gives a null Boolean, which is distinct from false. Any
                // non-zero int gives true, so a stored 2 also reads as true.
                if (query.isNull(columnIndexOrThrow7)) {
                    valueOf = null;
                } else {
                    boolean deleted = false;
                    if (query.getInt(columnIndexOrThrow7) != 0) {
                        deleted = true;
                    }
                    valueOf = Boolean.valueOf(deleted);
                }
                subscriptionPrice = new SubscriptionPrice(priceId, subscriptionFKId, valueOf2, valueOf3, calendar, paymentStatus, valueOf);
            }
            return subscriptionPrice;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Returns every price row in table order, including rows whose deleted column is set, since
     * the SQL has no filter.
     */
    public final ArrayList getAllPrices() {
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT * FROM subscriptionprices");
        this.database.b();
        Cursor query = x4.i_2.A(this.database, acquire, false);
        try {
            int columnIndexOrThrow = u3.a_2.r(query, "subscriptionPriceId");
            int columnIndexOrThrow2 = u3.a_2.r(query, "subscriptionFKId");
            int columnIndexOrThrow3 = u3.a_2.r(query, "amount");
            int columnIndexOrThrow4 = u3.a_2.r(query, "position");
            int columnIndexOrThrow5 = u3.a_2.r(query, "date");
            int columnIndexOrThrow6 = u3.a_2.r(query, "status");
            int columnIndexOrThrow7 = u3.a_2.r(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long priceId = query.getLong(columnIndexOrThrow);
                long subscriptionFKId = query.getLong(columnIndexOrThrow2);
                Double valueOf = query.isNull(columnIndexOrThrow3) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow3));
                Long valueOf2 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                Calendar calendar = LocaleUtils.toCalendar(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                PaymentStatus paymentStatus = LocaleUtils.toPaymentStatus(query.getInt(columnIndexOrThrow6));
                // Produces the same null/false/true mapping for deleted as getPriceById, written
                // here as one conditional expression.
                Boolean deleted = query.isNull(columnIndexOrThrow7) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow7) != 0);
                arrayList.add(new SubscriptionPrice(priceId, subscriptionFKId, valueOf, valueOf2, calendar, paymentStatus, deleted));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.e();
        }
    }

    /**
     * Loads every subscription with its relations, sorted by name. NOCASE in SQLite folds only
     * ASCII letters, so "apple" sorts before "Banana", while non-ASCII letters keep their case
     * order. Like getSubscriptionById, it wraps the work between database.c() and database.k() and
     * calls database.n() just before returning.
     */
    public final ArrayList getAllSubscriptions() {
        v1.g0_2 acquire = v1.g0_2.d(0, "SELECT * FROM subscriptions ORDER BY name COLLATE NOCASE");
        this.database.b();
        this.database.c();
        try {
            Cursor query = x4.i_2.A(this.database, acquire, true);
            try {
                int subscriptionIdColumnIndex = u3.a_2.r(query, "subscriptionId");
                int iconFkColumnIndex = u3.a_2.r(query, "iconFKId");
                int nameColumnIndex = u3.a_2.r(query, "name");
                int planColumnIndex = u3.a_2.r(query, "plan");
                int statusColumnIndex = u3.a_2.r(query, "status");
                int amountColumnIndex = u3.a_2.r(query, "amount");
                int regionColumnIndex = u3.a_2.r(query, "region");
                int currencyFkColumnIndex = u3.a_2.r(query, "currencyFKId");
                int sharedColumnIndex = u3.a_2.r(query, "shared");
                int numberSharedColumnIndex = u3.a_2.r(query, "numberShared");
                int notesColumnIndex = u3.a_2.r(query, "notes");
                int paymentMethodFkColumnIndex = u3.a_2.r(query, "paymentMethodFKId");
                int signUpDateColumnIndex = u3.a_2.r(query, "signUpDate");
                int cancellationDateColumnIndex = u3.a_2.r(query, "cancellationDate");
                int notifyColumnIndex = u3.a_2.r(query, "notify");
                int notificationTypeColumnIndex = u3.a_2.r(query, "notificationType");
                int presetPlanFkColumnIndex = u3.a_2.r(query, "presetPlanFKId");
                int upgradeScheduledColumnIndex = u3.a_2.r(query, "upgradeScheduled");
                int upgradeScheduleDateColumnIndex = u3.a_2.r(query, "upgradeScheduleDate");
                int upgradeScheduleAmountColumnIndex = u3.a_2.r(query, "upgradeScheduleAmount");
                int autoPaymentsColumnIndex = u3.a_2.r(query, "autoPayments");
                int taxColumnIndex = u3.a_2.r(query, "tax");
                int customNotificationValueColumnIndex = u3.a_2.r(query, "customNotificationValue");
                int billingTypeColumnIndex = u3.a_2.r(query, "billingType");
                int billingPeriodColumnIndex = u3.a_2.r(query, "billingPeriod");
                int billingPolicyColumnIndex = u3.a_2.r(query, "billingPolicy");
                int cancellationPolicyColumnIndex = u3.a_2.r(query, "cancellationPolicy");
                int commonBillingDateColumnIndex = u3.a_2.r(query, "commonBillingDate");
                int customColumnIndex = u3.a_2.r(query, "custom");
                int customValueColumnIndex = u3.a_2.r(query, "customValue");
                int discountTypeColumnIndex = u3.a_2.r(query, "discountType");
                int discountValueColumnIndex = u3.a_2.r(query, "discountValue");
                int discountPeriodColumnIndex = u3.a_2.r(query, "discountPeriod");
                int discountBillingCycleColumnIndex = u3.a_2.r(query, "discountBillingCycle");
                // These containers span all rows. A currency id shared by several subscriptions is
                // added once per row here, and each of those rows later looks it up with the same
                // key.
                o.d_2 icons = new o.d_2();
                o.d_2 currencies = new o.d_2();
                o.d_2 paymentMethods = new o.d_2();
                o.d_2 labels = new o.d_2();
                o.d_2 presetPlans = new o.d_2();
                o.d_2 prices = new o.d_2();
                o.d_2 intervals = new o.d_2();

                // First pass collects the keys of the related rows
                while (query.moveToNext()) {
                    Long iconFKId = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    if (iconFKId != null) {
                        icons.h(null, iconFKId);
                    }

                    currencies.h(null, query.getLong(currencyFkColumnIndex));

                    Long paymentMethodFKId = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    if (paymentMethodFKId != null) {
                        paymentMethods.h(null, paymentMethodFKId);
                    }

                    // Every subscription gets its own empty list per relation, so each
                    // BillGenerator below receives lists rather than null for labels, prices and
                    // intervals.
                    long labelKey = query.getLong(subscriptionIdColumnIndex);
                    if (!labels.c(labelKey)) {
                        labels.h(new ArrayList<>(), labelKey);
                    }

                    Long presetPlanFKId = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    if (presetPlanFKId != null) {
                        presetPlans.h(null, presetPlanFKId);
                    }

                    long priceKey = query.getLong(subscriptionIdColumnIndex);
                    if (!prices.c(priceKey)) {
                        prices.h(new ArrayList<>(), priceKey);
                    }

                    long intervalKey = query.getLong(subscriptionIdColumnIndex);
                    if (!intervals.c(intervalKey)) {
                        intervals.h(new ArrayList<>(), intervalKey);
                    }
                }
                // This rewind is required here because the building loop below uses moveToNext
                // from the start. Without it, the result list would stay empty.
                query.moveToPosition(-1);

                // The fetches run once for all rows, not once per subscription. With 50
                // subscriptions, the direct fetches still issue 7 IN queries, apart from the
                // nested queries from fetchPresetPlans and any chunking above 999 keys.
                fetchIcons(icons);
                fetchCurrencies(currencies);
                fetchPaymentMethods(paymentMethods);
                fetchLabels(labels);
                fetchPresetPlans(presetPlans);
                fetchPrices(prices);
                fetchIntervals(intervals);

                // The list is sized from getCount, and its order is the ORDER BY order of the
                // query.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long subscriptionId = query.getLong(subscriptionIdColumnIndex);
                    Long iconFKId = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    String name = query.isNull(nameColumnIndex) ? null : query.getString(nameColumnIndex);
                    String plan = query.isNull(planColumnIndex) ? null : query.getString(planColumnIndex);
                    SubscriptionStatus status = LocaleUtils.toSubscriptionStatus(query.getInt(statusColumnIndex));
                    double amount = query.getDouble(amountColumnIndex);
                    CountryCode region = LocaleUtils.toCountryCode(query.getInt(regionColumnIndex));
                    long currencyFKId = query.getLong(currencyFkColumnIndex);
                    boolean shared = query.getInt(sharedColumnIndex) != 0;
                    Integer numberShared = query.isNull(numberSharedColumnIndex) ? null : Integer.valueOf(query.getInt(numberSharedColumnIndex));
                    String notes = query.isNull(notesColumnIndex) ? null : query.getString(notesColumnIndex);
                    Long paymentMethodFKId = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    Calendar signUpDate = LocaleUtils.toCalendar(query.isNull(signUpDateColumnIndex) ? null : Long.valueOf(query.getLong(signUpDateColumnIndex)));
                    Calendar cancellationDate = LocaleUtils.toCalendar(query.isNull(cancellationDateColumnIndex) ? null : Long.valueOf(query.getLong(cancellationDateColumnIndex)));
                    boolean notify = query.getInt(notifyColumnIndex) != 0;
                    NotificationType notificationType = LocaleUtils.toNotificationType(query.getInt(notificationTypeColumnIndex));
                    Long presetPlanFKId = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    boolean upgradeScheduled = query.getInt(upgradeScheduledColumnIndex) != 0;
                    Calendar upgradeScheduleDate = LocaleUtils.toCalendar(query.isNull(upgradeScheduleDateColumnIndex) ? null : Long.valueOf(query.getLong(upgradeScheduleDateColumnIndex)));
                    Double upgradeScheduleAmount = query.isNull(upgradeScheduleAmountColumnIndex) ? null : Double.valueOf(query.getDouble(upgradeScheduleAmountColumnIndex));
                    Boolean autoPayments = query.isNull(autoPaymentsColumnIndex) ? null : Boolean.valueOf(query.getInt(autoPaymentsColumnIndex) != 0);
                    Double tax = query.isNull(taxColumnIndex) ? null : Double.valueOf(query.getDouble(taxColumnIndex));
                    Integer customNotificationValue = query.isNull(customNotificationValueColumnIndex) ? null : Integer.valueOf(query.getInt(customNotificationValueColumnIndex));
                    BillingCycle billingCycle = new BillingCycle(LocaleUtils.toBillingDateType(query.getInt(billingTypeColumnIndex)), LocaleUtils.toRecurrenceInterval(query.getInt(billingPeriodColumnIndex)), LocaleUtils.toCycleBoundary(query.getInt(billingPolicyColumnIndex)), LocaleUtils.toCancellationPolicy(query.getInt(cancellationPolicyColumnIndex)), LocaleUtils.toCalendar(query.isNull(commonBillingDateColumnIndex) ? null : Long.valueOf(query.getLong(commonBillingDateColumnIndex))), query.isNull(customColumnIndex) ? null : Boolean.valueOf(query.getInt(customColumnIndex) != 0), query.isNull(customValueColumnIndex) ? null : Integer.valueOf(query.getInt(customValueColumnIndex)));
                    Discount discount = (query.isNull(discountTypeColumnIndex) && query.isNull(discountValueColumnIndex) && query.isNull(discountPeriodColumnIndex) && query.isNull(discountBillingCycleColumnIndex)) ? null : new Discount(LocaleUtils.toBillingCycleMode(query.getInt(discountTypeColumnIndex)), query.getDouble(discountValueColumnIndex), query.getInt(discountPeriodColumnIndex), LocaleUtils.toRecurrenceInterval(query.getInt(discountBillingCycleColumnIndex)));
                    Subscription subscription = new Subscription(subscriptionId, iconFKId, name, plan, status, amount, billingCycle, region, currencyFKId, shared, numberShared, discount, notes, paymentMethodFKId, signUpDate, cancellationDate, notify, notificationType, presetPlanFKId, upgradeScheduled, upgradeScheduleDate, upgradeScheduleAmount, autoPayments, tax, customNotificationValue);
                    Long iconKey = query.isNull(iconFkColumnIndex) ? null : query.getLong(iconFkColumnIndex);
                    // iconKey is unboxed to a long for this call. It is non-null here because of
                    // the test just before it.
                    Icon icon = iconKey != null ? (Icon) icons.e(null, iconKey) : null;
                    Currency currency = (Currency) currencies.e(null, query.getLong(currencyFkColumnIndex));
                    Long paymentMethodKey = query.isNull(paymentMethodFkColumnIndex) ? null : query.getLong(paymentMethodFkColumnIndex);
                    PaymentMethod paymentMethod = paymentMethodKey != null ? (PaymentMethod) paymentMethods.e(null, paymentMethodKey.longValue()) : null;
                    ArrayList labelList = (ArrayList) labels.e(null, query.getLong(subscriptionIdColumnIndex));
                    Long presetPlanKey = query.isNull(presetPlanFkColumnIndex) ? null : query.getLong(presetPlanFkColumnIndex);
                    PresetPlanWithRelations presetPlan = presetPlanKey != null ? (PresetPlanWithRelations) presetPlans.e(null, presetPlanKey.longValue()) : null;
                    ArrayList priceList = (ArrayList) prices.e(null, query.getLong(subscriptionIdColumnIndex));
                    ArrayList intervalList = (ArrayList) intervals.e(null, query.getLong(subscriptionIdColumnIndex));
                    arrayList.add(new BillGenerator(subscription, icon, currency, paymentMethod, labelList, presetPlan, priceList, intervalList));
                }
                // As in getSubscriptionById, an exception above skips this call but not
                // database.k().
                this.database.n();
                return arrayList;
            } finally {
                query.close();
                acquire.e();
            }
        } finally {
            // The outer finally runs after the inner one has closed the cursor, on every exit
            // path.
            this.database.k();
        }
    }

    /**
     * This uses the same callable class as runInTransactionForList and deleteSubscriptions, told
     * apart only by the number 0, the subscriptions INSERT OR REPLACE.
     */
    public final Object insertSubscriptions(List list, kotlin.coroutines.Continuation continuation) {
        // The Object return value and trailing Continuation parameter follow the shape Kotlin
        // gives suspend functions called from Java. Whatever id.c0_2.y returns is passed through
        // unchanged.
        return id.c0_2.y(database, new LabelWriteCallable(this, list, 0), continuation);
    }

    public final Object deleteSubscriptions(List list, kotlin.coroutines.Continuation continuation) {
        // Uses the same LabelWriteCallable class with kind 9, and the caller's list is handed over
        // as given.
        return id.c0_2.y(database, new LabelWriteCallable(this, list, 9), continuation);
    }

    public final Object insertSubscription(Subscription subscription, kotlin.coroutines.Continuation continuation) {
        // Wraps a single Subscription in a SubscriptionWriteCallable with kind 2.
        // deleteSubscription uses kind 1 of the same class.
        return id.c0_2.y(database, new SubscriptionWriteCallable(this, subscription, 2), continuation);
    }

    /** Empties the subscriptions table (SubscriptionPreparedTask kind 0), following the suspend convention. */
    public final Object deleteAllSubscriptions(kotlin.coroutines.Continuation continuation) {
        // Each bulk clear is a separate call, given SubscriptionPreparedTask kinds 0 to 3 across
        // these four methods. Clearing all four tables takes four calls, each with its own
        // continuation.
        return id.c0_2.y(database, new SubscriptionPreparedTask(this, 0), continuation);
    }

    /** Empties subscriptionlabels (kind 1). */
    public final Object deleteAllSubscriptionLabels(kotlin.coroutines.Continuation continuation) {
        // Kind 1 of SubscriptionPreparedTask. It runs independently of deleteAllSubscriptions, and
        // no ordering between the two is enforced here.
        return id.c0_2.y(database, new SubscriptionPreparedTask(this, 1), continuation);
    }

    /** Empties subscriptionprices (kind 2). */
    public final Object deleteAllSubscriptionPrices(kotlin.coroutines.Continuation continuation) {
        // Kind 2 of SubscriptionPreparedTask, passed through id.c0_2.y like the other bulk clears.
        return id.c0_2.y(database, new SubscriptionPreparedTask(this, 2), continuation);
    }

    /** Empties subscriptionintervals (kind 3). */
    public final Object deleteAllSubscriptionIntervals(kotlin.coroutines.Continuation continuation) {
        // Kind 3, the last of the four SubscriptionPreparedTask kinds used in this class.
        return id.c0_2.y(database, new SubscriptionPreparedTask(this, 3), continuation);
    }

    /** The context the edit jobs run their writes in: the database's query executor. */
    public final kotlin.coroutines.CoroutineContext getDispatcher() {
        // ExecutorsKt.from is the Java-visible form of kotlinx.coroutines'
        // Executor.asCoroutineDispatcher. It turns the database's query executor into a
        // CoroutineContext that callers can switch to.
        return kotlinx.coroutines.ExecutorsKt.from(database.getQueryExecutor());
    }

    /** Deletes one subscription by id (SubscriptionWriteCallable kind 1 goes through the DELETE adapter). */
    public final Object deleteSubscription(Subscription subscription, kotlin.coroutines.Continuation continuation) {
        // Kind 1 of SubscriptionWriteCallable. Only the Subscription object is passed, so whatever
        // the callable reads from it decides which row is affected.
        return id.c0_2.y(database, new SubscriptionWriteCallable(this, subscription, 1), continuation);
    }

    /** The write that deletes the given subscription prices by id; run it with writeItems(). */
    public final LabelWriteCallable deleteSubscriptionPrices(List list) {
        // Unlike most write methods here, this one does not call id.c0_2.y. It only builds a
        // LabelWriteCallable of kind 10, and nothing runs until the caller executes it.
        return new LabelWriteCallable(this, list, 10);
    }

    /** The write that updates the given subscription prices; run it with writeItems(). */
    public final LabelWriteCallable updateSubscriptionPrices(List list) {
        // Kind 6 of LabelWriteCallable, returned without being run, just like
        // deleteSubscriptionPrices.
        return new LabelWriteCallable(this, list, 6);
    }
}
