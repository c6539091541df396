/*
 * Runs one list write against a SubscriptionDao, with caseIndex choosing the target among twelve
 * adapter fields. Every branch starts with c() on the DAO's database and calls the adapter once
 * with the whole list. It calls n() only if that call returns, and calls k() in finally. call()
 * just delegates to writeItems(), so the result is kotlin.Unit in every mode.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a list of entities through one of the subscription DAO's adapters,
 * chosen by {@code caseIndex}, inside a single transaction.
 */
public final class LabelWriteCallable implements Callable {
    /**
     * Values 0 to 3 call C on iconLoader, paymentMethodLoader, presetPlanLoader and
     * presetRegionLoader. Values 4 to 10 call A on currencyLoader through subscriptionPriceLoader.
     * Any other value, e.g. 11 or -1, calls A on subscriptionLabelLoader.
     */
    public final int caseIndex;
    public final List items;
    /**
     * Despite its name this holds the SubscriptionDao; c(), n() and k() are called on that DAO's
     * own database field.
     */
    public final SubscriptionDao database;

    public LabelWriteCallable(SubscriptionDao subscriptionDao, List list, int i) {
        this.caseIndex = i;
        this.database = subscriptionDao;
        this.items = list;
    }

    /**
     * Each mode makes one adapter call inside its own c()/k() pair with n() between them. If the
     * adapter throws, n() is skipped for the entire list, and k() is still reached.
     */
    public final kotlin.Unit writeItems() {
        SubscriptionDao subscriptionDao = this.database;
        v1.a0_2 appDatabase = subscriptionDao.database;
        int i = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        List list = this.items;
        switch (i) {
            // Cases 0 to 3 call C on loaders whose D the single-item callables use for their
            // inserts: iconLoader for Subscription, presetPlanLoader for SubscriptionPrice and
            // presetRegionLoader for SubscriptionInterval.
            case 0:
                appDatabase.c();
                try {
                    subscriptionDao.iconLoader.C(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 1:
                appDatabase.c();
                try {
                    subscriptionDao.paymentMethodLoader.C(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 2:
                appDatabase.c();
                try {
                    subscriptionDao.presetPlanLoader.C(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 3:
                appDatabase.c();
                try {
                    subscriptionDao.presetRegionLoader.C(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            // From case 4 onward, adapters are called through A instead of C.
            case 4:
                appDatabase.c();
                try {
                    subscriptionDao.currencyLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 5:
                appDatabase.c();
                try {
                    subscriptionDao.priceLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 6:
                appDatabase.c();
                try {
                    subscriptionDao.intervalLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 7:
                appDatabase.c();
                try {
                    subscriptionDao.labelLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 8:
                appDatabase.c();
                try {
                    subscriptionDao.presetSubscriptionLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 9:
                appDatabase.c();
                try {
                    subscriptionDao.subscriptionIntervalLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            case 10:
                appDatabase.c();
                try {
                    subscriptionDao.subscriptionPriceLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
            // Reached for every value outside the range 0 to 10.
            default:
                appDatabase.c();
                try {
                    subscriptionDao.subscriptionLabelLoader.A(list);
                    appDatabase.n();
                } finally {
                    appDatabase.k();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every case, default included, is identical, because writeItems() does the choosing.
        switch (this.caseIndex) {
            case 0:
                writeItems();
                return unit;
            case 1:
                writeItems();
                return unit;
            case 2:
                writeItems();
                return unit;
            case 3:
                writeItems();
                return unit;
            case 4:
                writeItems();
                return unit;
            case 5:
                writeItems();
                return unit;
            case 6:
                writeItems();
                return unit;
            case 7:
                writeItems();
                return unit;
            case 8:
                writeItems();
                return unit;
            case 9:
                writeItems();
                return unit;
            case 10:
                writeItems();
                return unit;
            default:
                writeItems();
                return unit;
        }
    }
}
