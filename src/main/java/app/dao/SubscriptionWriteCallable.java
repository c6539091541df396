/*
 * Runs one write of a Subscription for a SubscriptionDao, with caseIndex choosing the adapter.
 * Mode 0 inserts through iconLoader.D and returns its Long. Mode 1 writes through
 * currencyLoader.z, and any other value writes through presetSubscriptionLoader.z; both return
 * kotlin.Unit. Each write sits between c() and k(), and n() is reached only when the adapter call
 * returns normally.
 */
package app.dao;

import com.garsanor.subx.vo.Subscription;

import java.util.concurrent.Callable;

/**
 * Inserts ({@code caseIndex} 0, returning the new row id) or writes a single
 * subscription through one of the DAO's adapters inside a transaction.
 */
public final class SubscriptionWriteCallable implements Callable {
    public final int caseIndex;
    public final SubscriptionDao database;
    public final Subscription subscription;

    public SubscriptionWriteCallable(SubscriptionDao subscriptionDao, Subscription subscription, int i) {
        this.caseIndex = i;
        this.database = subscriptionDao;
        this.subscription = subscription;
    }

    /**
     * Handles the non-zero modes only, since call() never routes 0 here. Any value other than 1,
     * e.g. 2, takes the default branch.
     */
    public final kotlin.Unit writeSubscription() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.caseIndex;
        Subscription subscription = this.subscription;
        SubscriptionDao subscriptionDao = this.database;
        switch (i) {
            case 1: {
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                try {
                    subscriptionDao.currencyLoader.z(subscription);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
            default: {
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                try {
                    subscriptionDao.presetSubscriptionLoader.z(subscription);
                    appDatabase.n();
                } finally {
                    // k() runs even when z throws, and in that case the n() above is skipped.
                    appDatabase.k();
                }
                return unit;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Mode 1 and the default case both delegate to writeSubscription and return kotlin.Unit.
        switch (this.caseIndex) {
            case 0: {
                SubscriptionDao subscriptionDao = this.database;
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                // The Long is declared outside try so it survives to the return after finally has
                // called k().
                Long writeAndReturnId;
                try {
                    writeAndReturnId = subscriptionDao.iconLoader.D(this.subscription);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return writeAndReturnId;
            }
            case 1:
                writeSubscription();
                return unit;
            default:
                writeSubscription();
                return unit;
        }
    }
}
