/*
 * Turns a PaymentMethod list and a kind into a Callable that applies one batch write inside a
 * transaction on the PaymentMethodDao's database. PaymentMethodDao builds kind 0 in deleteAll, 1
 * in updateAll and 2 in replaceAll. Each branch begins a transaction, passes the whole list to its
 * adapter, marks success only after the adapter returns and ends the transaction in finally, so a
 * throwing adapter leaves the batch unmarked.
 */
package app.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class PaymentMethodTask implements Callable {
    // 0 inserts, 1 runs the delete adapter, any other value runs the update adapter.
    public final int kind;
    public final PaymentMethodDao dao;
    public final List ids;

    public PaymentMethodTask(PaymentMethodDao paymentMethodDao, List list, int i) {
        this.kind = i;
        this.dao = paymentMethodDao;
        this.ids = list;
    }

    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        List ids = this.ids;
        PaymentMethodDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.insertionAdapter.insertAll((List) ids);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            case 1:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        // deleteAdapter is the kind 0 PaymentMethodWriteAdapter, whose binding
                        // uses only paymentMethodId.
                        dao.deleteAdapter.handleMultiple((List) ids);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            // Kind 2 from replaceAll, or any value other than 0 and 1, lands here.
            default:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        // updateAdapter binds id, name and then id again as the WHERE key.
                        dao.updateAdapter.handleMultiple((List) ids);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
