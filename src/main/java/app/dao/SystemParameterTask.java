/*
 * Wraps one SystemParameter write as a Callable returning Unit; SystemParameterDao builds kind 0
 * in insertParameter and kind 1 in update. run begins a transaction on the dao's database, hands
 * the parameter to the chosen adapter, marks success only after it returns and ends the
 * transaction in finally.
 */
package app.dao;

import com.garsanor.subx.vo.SystemParameter;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SystemParameterTask implements Callable {
    // 0 writes through the insertion adapter, any other value through the update adapter.
    public final int kind;
    public final SystemParameterDao dao;
    public final SystemParameter parameter;

    public SystemParameterTask(SystemParameterDao dao, SystemParameter parameter, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.parameter = parameter;
    }

    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SystemParameter parameter = this.parameter;
        SystemParameterDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(parameter);
                        // Skipped if insert throws, so the transaction ends unmarked.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return unit;
                }
            // Any kind other than 0, not only 1, reaches updateAdapter.handle.
            default:
                {
                    v1.a0_2 database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.updateAdapter.handle(parameter);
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
