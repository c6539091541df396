/*
 * Wraps a batch write of Icons as a Callable returning Unit. run opens a transaction on the
 * IconDao's database, gives the whole list to one adapter, marks success and ends the transaction.
 * IconDao.deleteAll builds it with kind 0.
 */
package app.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class IconTask implements Callable {
    // 0 inserts, any other value runs the update adapter.
    public final int kind;
    public final IconDao dao;
    public final List ids;

    public IconTask(IconDao iconDao, List list, int i) {
        this.kind = i;
        this.dao = iconDao;
        this.ids = list;
    }

    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        List ids = this.ids;
        IconDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.insertionAdapter.insertAll((List) ids);
                        // Reached only when insertAll returns normally; if it throws, finally
                        // still ends the transaction without the success mark.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            default:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        // Any kind other than 0, such as 1 or -1, reaches
                        // updateAdapter.handleMultiple.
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
            default:
                run();
                return unit;
        }
    }
}
