/*
 * Implements the concrete database. It builds the SQLite open helper from Room's configuration
 * with schema identity hashes and a callback, and supplies the migration list. It also tracks
 * invalidation over 21 tables and can wipe all of them in one transaction. Each of the 13
 * accessors creates its object on first use and then returns that same instance. Double-checked
 * locking on the database object keeps one instance per database across threads.
 */
package com.garsanor.subx.db;

import android.content.Context;

import runtime.KotlinHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.NumberedMigration;
import schema.DatabaseCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.IncomeDao;
import app.dao.SubscriptionRepository;
import app.dao.LabelDao;
import app.dao.CloudSyncOperationDao;
import app.dao.CurrencyDao;
import app.dao.NewsDao;
import app.dao.SubscriptionDao;
import app.dao.ExchangeRateDao;
import app.dao.SystemParameterDao;
import app.dao.PaymentMethodDao;
import app.dao.IconDao;
import app.dao.PresetDao;
import app.dao.RegionPercentileDao;
import app.dao.Migration2To3;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SubXDatabase_Impl extends SubXDatabase {
	/**
	 * The cache fields are volatile so that the unsynchronized first read in each getter sees a
	 * fully constructed object.
	 */
	public volatile IncomeDao cachedIncomeDao;
	public volatile RegionPercentileDao cachedRegionPercentileDao;
	public volatile SystemParameterDao cachedSystemParameterDao;
	public volatile ExchangeRateDao cachedExchangeRateDao;
	public volatile SubscriptionDao cachedSubscriptionDao;
	public volatile SubscriptionRepository cachedSubscriptionRepository;
	public volatile CurrencyDao cachedCurrencyDao;
	public volatile PaymentMethodDao cachedPaymentMethodDao;
	public volatile LabelDao cachedLabelDao;
	public volatile PresetDao cachedPresetDao;
	public volatile IconDao cachedIconDao;
	public volatile CloudSyncOperationDao cachedCloudSyncOperationDao;
	public volatile NewsDao cachedNewsDao;

	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// The two empty maps mean the tracker has no shadow tables and no view-to-table mappings.
		HashMap hashMap = new HashMap(0);
		HashMap hashMap2 = new HashMap(0);
		// This table list must match the one in clearAllTables, so a new table has to be added to
		// both.
		return new InvalidationTracker(this, hashMap, hashMap2, "subscriptions", "currencies", "paymentMethods", "labels", "subscriptionlabels", "presetSubscriptions", "presetRegions", "presetPlans", "icons", "systemParameters", "exchangeRates", "incomes", "regionScorePercentiles", "cloudNotifications", "cloudSyncOperations", "incomelabels", "incomeprices", "incomeintervals", "subscriptionprices", "subscriptionintervals", "news");
	}

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
		// RoomOpenHelper compares these two hashes with the ones stored in the database when it
		// opens, to detect schema changes.
		RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new DatabaseCallback(this, 5, 1), "9c5b8e71eba8f595a2ad4aa20c8da47f", "950e62e2d35835b5bf1db05d6c2facd3");
		Context context = databaseConfig.context;
		KotlinHelpers.checkNotNullParameter(context, "context");
		// The two false flags turn off the no-backup directory and data-loss-on-recovery options
		// of the open helper configuration.
		return databaseConfig.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfig.name, openHelper, false, false));
	}

	@Override
	public final List getAutoMigrations(Map map) {
		// Each call builds a new list, in the order shown, and never reads the map argument.
		ArrayList arrayList = new ArrayList();
		arrayList.add(new NumberedMigration(7));
		arrayList.add(new Migration2To3());
		arrayList.add(new NumberedMigration(8));
		arrayList.add(new NumberedMigration(9));
		return arrayList;
	}

	@Override
	public final void clearAllTables() {
		// Deleting every table blocks, so calling this from the main thread fails here.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		// Foreign keys are checked at commit, so the child tables may be emptied after their parents.
		db.execSQL("PRAGMA defer_foreign_keys = TRUE");
		try {
			super.beginTransaction();
			for (String table : new String[] {"subscriptions", "currencies", "paymentMethods", "labels", "subscriptionlabels", "presetSubscriptions", "presetRegions", "presetPlans", "icons", "systemParameters", "exchangeRates", "incomes", "regionScorePercentiles", "cloudNotifications", "cloudSyncOperations", "incomelabels", "incomeprices", "incomeintervals", "subscriptionprices", "subscriptionintervals", "news"}) {
				// Backticks quote each table name so that mixed-case names such as paymentMethods
				// pass through unchanged.
				db.execSQL("DELETE FROM `" + table + "`");
			}
			super.setTransactionSuccessful();
		} finally {
			// If a DELETE throws, setTransactionSuccessful is never reached, so ending the
			// transaction rolls back and no table is left partly cleared.
			super.endTransaction();
			// A full checkpoint writes the write-ahead log back into the main database file before
			// vacuuming.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
			// is still open.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public final Set getRequiredAutoMigrationSpecs() {
		// No auto-migration spec classes are required, so Room has nothing to check here.
		return new HashSet();
	}

	@Override
	public final Map getRequiredTypeConverters() {
		// Every DAO maps to an empty list, so none of them needs a type converter.
		HashMap hashMap = new HashMap();
		hashMap.put(SubscriptionDao.class, Collections.emptyList());
		hashMap.put(CurrencyDao.class, Collections.emptyList());
		hashMap.put(PaymentMethodDao.class, Collections.emptyList());
		hashMap.put(LabelDao.class, Collections.emptyList());
		hashMap.put(PresetDao.class, Collections.emptyList());
		hashMap.put(IconDao.class, Collections.emptyList());
		hashMap.put(SystemParameterDao.class, Collections.emptyList());
		hashMap.put(ExchangeRateDao.class, Collections.emptyList());
		hashMap.put(IncomeDao.class, Collections.emptyList());
		hashMap.put(RegionPercentileDao.class, Collections.emptyList());
		hashMap.put(SubscriptionRepository.class, Collections.emptyList());
		hashMap.put(CloudSyncOperationDao.class, Collections.emptyList());
		hashMap.put(NewsDao.class, Collections.emptyList());
		return hashMap;
	}

	@Override
	public final IncomeDao getIncomeDao() {
		IncomeDao incomeDao;
		// Fast path without locking; the re-check under the lock keeps two racing threads from
		// each creating an IncomeDao.
		if (this.cachedIncomeDao != null) {
			return this.cachedIncomeDao;
		}
		synchronized (this) {
			if (this.cachedIncomeDao == null) {
				this.cachedIncomeDao = new IncomeDao(this);
			}
			incomeDao = this.cachedIncomeDao;
		}
		return incomeDao;
	}

	@Override
	public final SubscriptionRepository getSubscriptionRepository() {
		SubscriptionRepository subscriptionRepository;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedSubscriptionRepository != null) {
			return this.cachedSubscriptionRepository;
		}
		synchronized (this) {
			if (this.cachedSubscriptionRepository == null) {
				this.cachedSubscriptionRepository = new SubscriptionRepository(this);
			}
			subscriptionRepository = this.cachedSubscriptionRepository;
		}
		return subscriptionRepository;
	}

	@Override
	public final CloudSyncOperationDao getCloudSyncOperationDao() {
		CloudSyncOperationDao cloudSyncOperationDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedCloudSyncOperationDao != null) {
			return this.cachedCloudSyncOperationDao;
		}
		synchronized (this) {
			if (this.cachedCloudSyncOperationDao == null) {
				this.cachedCloudSyncOperationDao = new CloudSyncOperationDao(this);
			}
			cloudSyncOperationDao = this.cachedCloudSyncOperationDao;
		}
		return cloudSyncOperationDao;
	}

	@Override
	public final LabelDao getLabelDao() {
		LabelDao labelDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedLabelDao != null) {
			return this.cachedLabelDao;
		}
		synchronized (this) {
			if (this.cachedLabelDao == null) {
				this.cachedLabelDao = new LabelDao(this);
			}
			labelDao = this.cachedLabelDao;
		}
		return labelDao;
	}

	@Override
	public final CurrencyDao getCurrencyDao() {
		CurrencyDao currencyDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedCurrencyDao != null) {
			return this.cachedCurrencyDao;
		}
		synchronized (this) {
			if (this.cachedCurrencyDao == null) {
				this.cachedCurrencyDao = new CurrencyDao(this);
			}
			currencyDao = this.cachedCurrencyDao;
		}
		return currencyDao;
	}

	@Override
	public final ExchangeRateDao getExchangeRateDao() {
		ExchangeRateDao exchangeRateDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedExchangeRateDao != null) {
			return this.cachedExchangeRateDao;
		}
		synchronized (this) {
			if (this.cachedExchangeRateDao == null) {
				this.cachedExchangeRateDao = new ExchangeRateDao(this);
			}
			exchangeRateDao = this.cachedExchangeRateDao;
		}
		return exchangeRateDao;
	}

	@Override
	public final SubscriptionDao getSubscriptionDao() {
		SubscriptionDao subscriptionDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedSubscriptionDao != null) {
			return this.cachedSubscriptionDao;
		}
		synchronized (this) {
			if (this.cachedSubscriptionDao == null) {
				this.cachedSubscriptionDao = new SubscriptionDao(this);
			}
			subscriptionDao = this.cachedSubscriptionDao;
		}
		return subscriptionDao;
	}

	@Override
	public final IconDao getIconDao() {
		IconDao iconDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedIconDao != null) {
			return this.cachedIconDao;
		}
		synchronized (this) {
			if (this.cachedIconDao == null) {
				this.cachedIconDao = new IconDao(this);
			}
			iconDao = this.cachedIconDao;
		}
		return iconDao;
	}

	@Override
	public final NewsDao getNewsDao() {
		NewsDao newsDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedNewsDao != null) {
			return this.cachedNewsDao;
		}
		synchronized (this) {
			if (this.cachedNewsDao == null) {
				this.cachedNewsDao = new NewsDao(this);
			}
			newsDao = this.cachedNewsDao;
		}
		return newsDao;
	}

	@Override
	public final PaymentMethodDao getPaymentMethodDao() {
		PaymentMethodDao paymentMethodDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedPaymentMethodDao != null) {
			return this.cachedPaymentMethodDao;
		}
		synchronized (this) {
			if (this.cachedPaymentMethodDao == null) {
				this.cachedPaymentMethodDao = new PaymentMethodDao(this);
			}
			paymentMethodDao = this.cachedPaymentMethodDao;
		}
		return paymentMethodDao;
	}

	@Override
	public final SystemParameterDao getSystemParameterDao() {
		SystemParameterDao systemParameterDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedSystemParameterDao != null) {
			return this.cachedSystemParameterDao;
		}
		synchronized (this) {
			if (this.cachedSystemParameterDao == null) {
				this.cachedSystemParameterDao = new SystemParameterDao(this);
			}
			systemParameterDao = this.cachedSystemParameterDao;
		}
		return systemParameterDao;
	}

	@Override
	public final PresetDao getPresetDao() {
		PresetDao presetDao;
		// Same lazy, locked creation as getIncomeDao.
		if (this.cachedPresetDao != null) {
			return this.cachedPresetDao;
		}
		synchronized (this) {
			if (this.cachedPresetDao == null) {
				this.cachedPresetDao = new PresetDao(this);
			}
			presetDao = this.cachedPresetDao;
		}
		return presetDao;
	}

	@Override
	public final RegionPercentileDao getRegionPercentileDao() {
		RegionPercentileDao regionPercentileDao;
		// Same lazy, locked creation as getIncomeDao. All 13 getters share the lock on this
		// database, so first-time creations run one at a time.
		if (this.cachedRegionPercentileDao != null) {
			return this.cachedRegionPercentileDao;
		}
		synchronized (this) {
			if (this.cachedRegionPercentileDao == null) {
				this.cachedRegionPercentileDao = new RegionPercentileDao(this);
			}
			regionPercentileDao = this.cachedRegionPercentileDao;
		}
		return regionPercentileDao;
	}
}
