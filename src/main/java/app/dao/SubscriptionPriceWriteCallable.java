/*
 * Runs one write of a SubscriptionPrice for a SubscriptionDao, with caseIndex choosing the
 * adapter. Mode 0 uses presetPlanLoader.D and returns its Long. Mode 1 uses intervalLoader.z. Any
 * other value, e.g. 2, uses subscriptionPriceLoader.z. Every non-zero mode goes through
 * writeSubscriptionPrice and returns kotlin.Unit, and each write keeps the c(), n()-on-success,
 * k()-in-finally order.
 */
package app.dao;

import com.garsanor.subx.vo.SubscriptionPrice;

import java.util.concurrent.Callable;

/**
 * Inserts ({@code caseIndex} 0, returning the new row id) or writes a single
 * subscription price through one of the DAO's adapters inside a transaction.
 */
public final class SubscriptionPriceWriteCallable implements Callable {
    public final int caseIndex;
    public final SubscriptionDao database;
    public final SubscriptionPrice subscriptionPrice;

    public SubscriptionPriceWriteCallable(SubscriptionDao subscriptionDao, SubscriptionPrice subscriptionPrice, int i) {
        this.caseIndex = i;
        this.database = subscriptionDao;
        this.subscriptionPrice = subscriptionPrice;
    }

    /**
     * call() only reaches this with a non-zero caseIndex, so no case 0 is needed here.
     */
    public final kotlin.Unit writeSubscriptionPrice() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.caseIndex;
        SubscriptionPrice subscriptionPrice = this.subscriptionPrice;
        SubscriptionDao subscriptionDao = this.database;
        switch (i) {
            case 1: {
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                try {
                    subscriptionDao.intervalLoader.z(subscriptionPrice);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
            // Covers every non-zero value other than 1, e.g. 2 or -1.
            default: {
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                try {
                    subscriptionDao.subscriptionPriceLoader.z(subscriptionPrice);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The non-zero modes delegate to writeSubscriptionPrice, so only mode 0 returns something
        // other than kotlin.Unit.
        switch (this.caseIndex) {
            // On the insert path, the Long from D is captured inside try and returned only after
            // k() has run.
            case 0: {
                SubscriptionDao subscriptionDao = this.database;
                v1.a0_2 appDatabase = subscriptionDao.database;
                appDatabase.c();
                Long writeAndReturnId;
                try {
                    writeAndReturnId = subscriptionDao.presetPlanLoader.D(this.subscriptionPrice);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return writeAndReturnId;
            }
            case 1:
                writeSubscriptionPrice();
                return unit;
            default:
                writeSubscriptionPrice();
                return unit;
        }
    }
}
