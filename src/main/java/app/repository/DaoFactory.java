/*
 * Builds one of many repository, view-model or worker-factory objects from two injected providers,
 * with caseIndex choosing which. get() reads caseIndex on each call and constructs a new object
 * every time. For cases 0 to 14 the providers are called and their results cast to the
 * constructor's parameter types. From 15 on, the providers themselves are passed to WorkerFactory.
 * What each provider supplies therefore depends on the case, not on its field name.
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.CloudSyncOperationDao;
import app.dao.CurrencyDao;
import app.dao.ExchangeRateDao;
import app.dao.IconDao;
import app.dao.IncomeDao;
import app.dao.LabelDao;
import app.dao.NewsDao;
import app.dao.PaymentMethodDao;
import app.dao.PresetDao;
import app.dao.RegionPercentileDao;
import app.dao.SubscriptionDao;
import app.dao.SubscriptionRepository;
import app.dao.SystemParameterDao;
import app.sync2.WorkerFactory;
import app.ui.CloudNotificationsViewModel;
import app.ui.PresetViewModel;

import javax.inject.Provider;

public final class DaoFactory implements Provider {
    /**
     * Fixed at construction. Values 0 to 28 select a specific type, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * In cases 0 to 12 this supplies the SubXDatabase; in case 13 it supplies PresetQueries, and
     * in case 14 CloudNotificationRepository.
     */
    public final javax.inject.Provider databaseProvider;
    /**
     * Supplies the DAO matching the case for cases 0 to 12, and SystemParameterQueries for cases
     * 13 and 14.
     */
    public final javax.inject.Provider daoProvider;

    public DaoFactory(javax.inject.Provider databaseProvider, javax.inject.Provider daoProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.databaseProvider = databaseProvider;
        this.daoProvider = daoProvider;
    }

    /**
     * A provider that returns the wrong type for the current case makes the cast throw
     * ClassCastException here, not later when the object is used.
     */
    @Override
    public final Object get() {
        javax.inject.Provider daoProvider = this.daoProvider;
        javax.inject.Provider databaseProvider = this.databaseProvider;
        switch (this.caseIndex) {
            case 0:
                return new CloudNotificationRepository((SubXDatabase) databaseProvider.get(), (SubscriptionRepository) daoProvider.get());
            case 1:
                return new CloudSyncOperationRepository((SubXDatabase) databaseProvider.get(), (CloudSyncOperationDao) daoProvider.get());
            case 2:
                return new CurrencyRepository((SubXDatabase) databaseProvider.get(), (CurrencyDao) daoProvider.get());
            case 3:
                return new ExchangeRateRepository((SubXDatabase) databaseProvider.get(), (ExchangeRateDao) daoProvider.get());
            case 4:
                return new IconRepository((SubXDatabase) databaseProvider.get(), (IconDao) daoProvider.get());
            case 5:
                return new IncomeRepository((SubXDatabase) databaseProvider.get(), (IncomeDao) daoProvider.get());
            case 6:
                return new LabelRepository((SubXDatabase) databaseProvider.get(), (LabelDao) daoProvider.get());
            case 7:
                return new NewsRepository((SubXDatabase) databaseProvider.get(), (NewsDao) daoProvider.get());
            case 8:
                return new PaymentMethodQueries((SubXDatabase) databaseProvider.get(), (PaymentMethodDao) daoProvider.get());
            case 9:
                return new PresetQueries((SubXDatabase) databaseProvider.get(), (PresetDao) daoProvider.get());
            case 10:
                return new RegionScorePercentileQueries((SubXDatabase) databaseProvider.get(), (RegionPercentileDao) daoProvider.get());
            case 11:
                return new SubscriptionQueries((SubXDatabase) databaseProvider.get(), (SubscriptionDao) daoProvider.get());
            case 12:
                return new SystemParameterQueries((SubXDatabase) databaseProvider.get(), (SystemParameterDao) daoProvider.get());
            // Here the two providers yield query objects rather than a database and a DAO.
            case 13:
                return new PresetViewModel((PresetQueries) databaseProvider.get(), (SystemParameterQueries) daoProvider.get());
            case 14:
                return new CloudNotificationsViewModel((CloudNotificationRepository) databaseProvider.get(), (SystemParameterQueries) daoProvider.get());
            // Worker factories get the providers themselves, unresolved, and an index equal to
            // caseIndex minus 15; for example, case 20 gives WorkerFactory index 5.
            case 15:
                return new WorkerFactory(databaseProvider, daoProvider, 0);
            case 16:
                return new WorkerFactory(databaseProvider, daoProvider, 1);
            case 17:
                return new WorkerFactory(databaseProvider, daoProvider, 2);
            case 18:
                return new WorkerFactory(databaseProvider, daoProvider, 3);
            case 19:
                return new WorkerFactory(databaseProvider, daoProvider, 4);
            case 20:
                return new WorkerFactory(databaseProvider, daoProvider, 5);
            case 21:
                return new WorkerFactory(databaseProvider, daoProvider, 6);
            case 22:
                return new WorkerFactory(databaseProvider, daoProvider, 7);
            case 23:
                return new WorkerFactory(databaseProvider, daoProvider, 8);
            case 24:
                return new WorkerFactory(databaseProvider, daoProvider, 9);
            case 25:
                return new WorkerFactory(databaseProvider, daoProvider, 10);
            case 26:
                return new WorkerFactory(databaseProvider, daoProvider, 11);
            case 27:
                return new WorkerFactory(databaseProvider, daoProvider, 12);
            case 28:
                return new WorkerFactory(databaseProvider, daoProvider, 13);
            // Catches everything not listed above, so caseIndex 29, 40 or -1 all give
            // WorkerFactory index 14.
            default:
                return new WorkerFactory(databaseProvider, daoProvider, 14);
        }
    }
}
