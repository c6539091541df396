/*
 * Declares one abstract accessor per data access object. Room's generated SubXDatabase_Impl
 * supplies each one, creating it lazily and caching it.
 */
package com.garsanor.subx.db;

import app.data.AppDatabase;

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

public abstract class SubXDatabase extends AppDatabase {
	public abstract SubscriptionDao getSubscriptionDao();

	public abstract SystemParameterDao getSystemParameterDao();

	/**
	 * The subscription repository is exposed through an accessor just like the DAOs, so it shares
	 * this database instance.
	 */
	public abstract SubscriptionRepository getSubscriptionRepository();

	public abstract CloudSyncOperationDao getCloudSyncOperationDao();

	public abstract CurrencyDao getCurrencyDao();

	public abstract ExchangeRateDao getExchangeRateDao();

	public abstract IconDao getIconDao();

	public abstract IncomeDao getIncomeDao();

	public abstract LabelDao getLabelDao();

	public abstract NewsDao getNewsDao();

	public abstract PaymentMethodDao getPaymentMethodDao();

	public abstract PresetDao getPresetDao();

	public abstract RegionPercentileDao getRegionPercentileDao();
}
