/*
 * Runs one write of a SubscriptionInterval for a SubscriptionDao and returns either the Long from
 * an insert or kotlin.Unit.
 */
package app.dao;

import com.garsanor.subx.vo.SubscriptionInterval;

import java.util.concurrent.Callable;

/**
 * Inserts ({@code caseIndex} 0, returning the new row id) or writes a single
 * subscription interval inside a transaction.
 */
public final class SubscriptionIntervalWriteCallable implements Callable {
    /**
     * 0 inserts through presetRegionLoader and returns its Long id. Any other value writes through
     * subscriptionLabelLoader and returns kotlin.Unit.INSTANCE.
     */
    public final int caseIndex;
    /**
     * Holds the SubscriptionDao; c(), n() and k() are called on that DAO's own database field.
     */
    public final SubscriptionDao database;
    public final SubscriptionInterval interval;

    public SubscriptionIntervalWriteCallable(SubscriptionDao subscriptionDao, SubscriptionInterval subscriptionInterval, int i) {
        this.caseIndex = i;
        this.database = subscriptionDao;
        this.interval = subscriptionInterval;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SubscriptionInterval subscriptionInterval = this.interval;
        SubscriptionDao subscriptionDao = this.database;
        switch (this.caseIndex) {
            case 0: {
                v1.a0_2 appDatabase = subscriptionDao.database;
                // c() comes first. n() runs only if the adapter call returns, and k() runs in
                // finally on every path, so a throwing write never reaches n().
                appDatabase.c();
                Long writeAndReturnId;
                try {
                    // D's Long result is declared outside try so it can still be returned after
                    // k() has run.
                    writeAndReturnId = subscriptionDao.presetRegionLoader.D(subscriptionInterval);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return writeAndReturnId;
            }
            default: {
                // Any value other than 0, e.g. 1, ends here and yields kotlin.Unit.
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                try {
                    subscriptionDao.subscriptionLabelLoader.z(subscriptionInterval);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
