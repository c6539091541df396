/*
 * Reads preset subscriptions and preset plans through the preset DAO. The three list methods
 * return LiveData from the database invalidation tracker that watches the preset, region, plan,
 * icon and currency tables and runs inside a transaction (the true flag), so a change to any
 * related table re-runs the query on one consistent snapshot. getPresetSubscriptionById reads
 * synchronously instead, batch-loading the icon and region list its row refers to before building
 * the result.
 */
package app.repository;

import android.database.Cursor;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.Icon;

import java.util.ArrayList;

import app.collection.LongKeyMap;
import app.locale.LocaleUtils;
import app.cursor.CursorHelper;
import app.util.DbUtil;

import androidx.lifecycle.LiveData;

import app.dao.PresetQueryTask;
import app.dao.PresetDao;

public final class PresetQueries {

    public final PresetDao presetDao;

    public PresetQueries(SubXDatabase database, PresetDao presetDao) {
        this.presetDao = presetDao;
    }

    /**
     * NOCASE ignores ASCII case when sorting by name, so "apple" and "Apple" sort as equals.
     */
    public final LiveData getAllPresetSubscriptions() {
        PresetDao dao = this.presetDao;
        v1.g0_2 query = v1.g0_2.d(0,
                "SELECT * FROM presetSubscriptions ORDER BY presetSubscriptionName COLLATE NOCASE");
        return dao.database.getInvalidationTracker().createLiveData(
                new String[]{"icons", "currencies", "presetPlans", "presetRegions", "presetSubscriptions"}, true,
                new PresetQueryTask(dao, query, 0));
    }

    public final LiveData getAllPresetPlans() {
        PresetDao dao = this.presetDao;
        v1.g0_2 query = v1.g0_2.d(0, "SELECT * FROM presetPlans");
        return dao.database.getInvalidationTracker().createLiveData(
                new String[]{"currencies", "icons", "presetSubscriptions", "presetRegions", "presetPlans"}, true,
                new PresetQueryTask(dao, query, 3));
    }

    /**
     * The filter tests only for NULL, so a plan whose discountValue is 0 is still returned.
     */
    public final LiveData getDiscountedPresetPlans() {
        PresetDao dao = this.presetDao;
        v1.g0_2 query = v1.g0_2.d(0, "SELECT * FROM presetPlans WHERE discountValue IS NOT NULL");
        return dao.database.getInvalidationTracker().createLiveData(
                new String[]{"currencies", "icons", "presetSubscriptions", "presetRegions", "presetPlans"}, true,
                new PresetQueryTask(dao, query, 5));
    }

    /**
     * Blocking lookup that must run off the main thread and returns null when no row has the id.
     * The query and both batch loads share one transaction, marked successful only after the
     * result is built, so an exception in any step ends it without success.
     */
    public final PresetSubscriptionWithRegionsAndPlans getPresetSubscriptionById(long presetSubscriptionId) {
        PresetDao dao = this.presetDao;
        v1.g0_2 query = v1.g0_2.d(1, "SELECT * FROM presetSubscriptions WHERE presetSubscriptionId = ?");
        query.bindLong(1, presetSubscriptionId);
        v1.a0_2 appDatabase = dao.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            Cursor cursor = DbUtil.query(appDatabase, query, true);
            try {
                int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "presetSubscriptionId");
                int nameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "presetSubscriptionName");
                int iconIndex = CursorHelper.getColumnIndexOrThrow(cursor, "iconFKId");
                int lastUpdateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lastUpdate");
                int categoryIndex = CursorHelper.getColumnIndexOrThrow(cursor, "category");
                int priceIncreasesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "priceIncreasesEnabled");
                int popularityIndex = CursorHelper.getColumnIndexOrThrow(cursor, "popularity");
                int subscribeUrlIndex = CursorHelper.getColumnIndexOrThrow(cursor, "subscribeUrl");
                int cancelUrlIndex = CursorHelper.getColumnIndexOrThrow(cursor, "cancelUrl");
                int otherServiceMatchIndex = CursorHelper.getColumnIndexOrThrow(cursor, "otherServiceMatchId");
                // LongKeyMap takes the value before the key in put: icon ids get null placeholders
                // and subscription ids get empty lists, which the DAO loaders below fill in.
                LongKeyMap icons = new LongKeyMap();
                LongKeyMap regions = new LongKeyMap();
                // 先收集关联的图标和地区的键，再批量加载它们
                while (cursor.moveToNext()) {
                    Long iconId = cursor.isNull(iconIndex) ? null : cursor.getLong(iconIndex);
                    if (iconId != null) {
                        icons.put(null, iconId);
                    }
                    long subscriptionId = cursor.getLong(idIndex);
                    // The containsKey check keeps a list that is already registered, so a repeated
                    // subscription id never replaces it.
                    if (!regions.containsKey(subscriptionId)) {
                        regions.put(new ArrayList<>(), subscriptionId);
                    }
                }
                // Rewinds the cursor that the key-collecting pass consumed, so the row can be read
                // again after the batch loads.
                cursor.moveToPosition(-1);
                dao.loadIcons(icons);
                dao.loadRegionsBySubscription(regions);
                PresetSubscriptionWithRegionsAndPlans result;
                // Only the first row is mapped; an empty cursor gives a null result.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    Long iconFKId = cursor.isNull(iconIndex) ? null : Long.valueOf(cursor.getLong(iconIndex));
                    long lastUpdate = cursor.getLong(lastUpdateIndex);
                    Integer categoryValue = cursor.isNull(categoryIndex) ? null : Integer.valueOf(cursor.getInt(categoryIndex));
                    Category category = LocaleUtils.toCategory(categoryValue);
                    Integer priceIncreasesValue = cursor.isNull(priceIncreasesIndex) ? null : cursor.getInt(priceIncreasesIndex);
                    // NULL stays null, 0 becomes false and any other value, such as 2, becomes
                    // true.
                    Boolean priceIncreasesEnabled = priceIncreasesValue == null ? null : Boolean.valueOf(priceIncreasesValue.intValue() != 0);
                    Long popularity = cursor.isNull(popularityIndex) ? null : Long.valueOf(cursor.getLong(popularityIndex));
                    String subscribeUrl = cursor.isNull(subscribeUrlIndex) ? null : cursor.getString(subscribeUrlIndex);
                    String cancelUrl = cursor.isNull(cancelUrlIndex) ? null : cursor.getString(cancelUrlIndex);
                    Long otherServiceMatchId = cursor.isNull(otherServiceMatchIndex) ? null : Long.valueOf(cursor.getLong(otherServiceMatchIndex));
                    PresetSubscription subscription = new PresetSubscription(id, name, iconFKId, lastUpdate, category,
                            priceIncreasesEnabled, popularity, subscribeUrl, cancelUrl, otherServiceMatchId);
                    // The icon and region list come from the maps the DAO filled, keyed by the
                    // same icon id and subscription id collected in the first pass.
                    Long iconKey = cursor.isNull(iconIndex) ? null : cursor.getLong(iconIndex);
                    Icon icon = iconKey != null ? (Icon) icons.get(null, iconKey.longValue()) : null;
                    ArrayList regionList = (ArrayList) regions.get(null, cursor.getLong(idIndex));
                    result = new PresetSubscriptionWithRegionsAndPlans(subscription, icon, regionList);
                } else {
                    result = null;
                }
                appDatabase.setTransactionSuccessful();
                return result;
            } finally {
                // Cursor and query are closed before the outer finally ends the transaction; the
                // released query cannot be reused afterwards.
                cursor.close();
                query.release();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }
}
