package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.ExchangeRateDao;
import androidx.lifecycle.LiveData;

/**
 * Repository for type-safe access to exchange rate data.
 */
public final class ExchangeRateRepository {
    public final ExchangeRateDao dao;

    /**
     * Creates a new exchange rate repository with the specified database and DAO.
     *
     * @param db The database instance
     * @param exchangeRateDao The exchange rate Data Access Object
     */
    public ExchangeRateRepository(SubXDatabase db,
                                  ExchangeRateDao exchangeRateDao) {
        // The db argument is not stored; queries go through dao.db.
        dao = exchangeRateDao;
    }

    /**
     * Observes all exchange rates in the database, ordered by currency.
     *
     * @return an observable query result containing all exchange rates
     */
    public LiveData observeAll() {
        ExchangeRateDao dao = this.dao;
        v1.g0_2 statement = v1.g0_2.d(0, "SELECT * FROM exchangeRates ORDER BY currency");
        // The LiveData re-runs whenever the exchangeRates table is invalidated, so the name here
        // must stay in step with the table in the SQL.
        return dao.db.getInvalidationTracker().createLiveData(new String[]{"exchangeRates"}, false, dao::getAll);
    }
}
