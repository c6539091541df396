package app.repository;

import android.database.Cursor;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;

import app.dao.CurrencyDao;
import app.dao.CurrencyQueryTask;
import androidx.lifecycle.LiveData;

import app.tasks.TaskAwaiter;

import app.util.DbUtil;

import app.locale.LocaleUtils;

import java.util.List;

/**
 * Repository for type-safe access to currency entity data.
 */
public final class CurrencyRepository {
    public final CurrencyDao dao;

    /**
     * Creates a new currency repository with the specified database and DAO.
     *
     * @param db The database instance
     * @param currencyDao The Data Access Object for currencies
     */
    public CurrencyRepository(SubXDatabase db,
                              CurrencyDao currencyDao) {
        dao = currencyDao;
    }

    /**
     * Observes all currencies, ordered by name.
     *
     * @return an observable query result containing all Currency
     */
    public LiveData observeAll() {
        CurrencyDao dao = this.dao;
        // The first argument to acquire is the count of ? placeholders in the SQL.
        v1.g0_2 statement = v1.g0_2.d(0, "SELECT * FROM currencies ORDER BY currencyName");
        return dao.db.getInvalidationTracker().createLiveData(new String[]{"currencies"}, false, new CurrencyQueryTask(dao, statement, 0));
    }

    /**
     * Observes a specific currency with the given name.
     *
     * @param name The currency name to filter for
     * @return an observable query result containing the first matching Currency
     */
    public LiveData observeByName(String name) {
        CurrencyDao dao = this.dao;
        v1.g0_2 statement = v1.g0_2.d(1, "SELECT * FROM currencies WHERE currencyName = ? LIMIT 1");
        // Bind positions start at 1.
        statement.bindString(1, name);
        return dao.db.getInvalidationTracker().createLiveData(new String[]{"currencies"}, false, new CurrencyQueryTask(dao, statement, 1));
    }

    /**
     * Gets a specific currency with the given name, synchronously.
     *
     * @param name The currency name to filter for
     * @return The matching Currency
     */
    public Currency findByName(String name) {
        // Synchronous lookup delegated to the DAO.
        return dao.findByName(name);
    }

    /**
     * Gets the currency with the given code (its stored name), synchronously.
     *
     * @param currencyCode The currency code to look for
     * @return The Currency, or null if no currency has that code
     */
    public Currency getCurrency(String currencyCode) {
        return findByName(currencyCode);
    }

    /**
     * Observes the currency of the specified region.
     *
     * @param region The region to filter for
     * @return an observable query result containing the first Currency whose regions include the region
     */
    public LiveData observeByRegion(CountryCode region) {
        CurrencyDao dao = this.dao;
        // The pattern expects each region code in the regions text to be wrapped in $ signs, so
        // codes match whole. For example, code 1 becomes '%$1$%', which matches "$1$" but not
        // "$12$".
        v1.g0_2 statement = v1.g0_2.d(1, "SELECT * FROM currencies WHERE regions LIKE '%$' || ? || '$%' LIMIT 1");
        // The region is bound as its numeric code, and SQLite concatenates it into the LIKE
        // pattern as text.
        statement.bindLong(1, LocaleUtils.fromCountryCode(region));
        // With LIMIT 1 and no ORDER BY, the query does not fix which currency is returned when
        // several list the same region.
        return dao.db.getInvalidationTracker().createLiveData(new String[]{"currencies"}, false, new CurrencyQueryTask(dao, statement, 2));
    }

    /**
     * Gets a specific currency with the given ID, synchronously.
     *
     * @param currencyId The currency ID to filter for
     * @return The Currency, or null if the currency is not found
     */
    public Currency findById(long currencyId) {
        CurrencyDao dao = this.dao;
        v1.g0_2 statement = v1.g0_2.d(1, "SELECT * FROM currencies WHERE currencyId = ?");
        statement.bindLong(1, currencyId);
        v1.a0_2 database = dao.db;
        // This read is blocking, so callers must be off the main thread.
        database.assertNotMainThread();
        Cursor cursor = DbUtil.query(database, statement, false);
        Currency currency;
        try {
            int currencyIdIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "currencyId");
            int currencyNameIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "currencyName");
            int symbolIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "symbol");
            int currencyIconIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "currencyIcon");
            int regionsIndex = TaskAwaiter.getColumnIndexOrThrow(cursor, "regions");
            // Stays null when no row matches; only the first row is read.
            currency = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(currencyIdIndex);
                String currencyName = cursor.isNull(currencyNameIndex) ? null : cursor.getString(currencyNameIndex);
                String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                String currencyIcon = cursor.isNull(currencyIconIndex) ? null : cursor.getString(currencyIconIndex);
                String regionsValue = cursor.isNull(regionsIndex) ? null : cursor.getString(regionsIndex);
                // The regions text column is parsed into a list, and a NULL column is handed to
                // the converter as null.
                List regions = LocaleUtils.toStringList(regionsValue);
                currency = new Currency(id, currencyName, symbol, currencyIcon, regions);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return currency;
    }
}
