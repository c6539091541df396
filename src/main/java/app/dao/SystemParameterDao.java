/*
 * Accesses the systemParameters table, keyed by text. exists and findByKey query on the calling
 * thread and release cursor and statement in finally. The write methods hand a Callable to
 * id.c0_2.y with the caller's continuation, and SystemParameterTask carries the single-parameter
 * insert and update.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.TaskAwaiter;
import app.util.DbUtil;
import com.garsanor.subx.vo.SystemParameter;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SystemParameterDao {
    public final v1.a0_2 database;
    public final InsertAdapter insertionAdapter;
    public final UpdateAdapter updateAdapter;
    public final PriceDao deletionAdapter;

    public SystemParameterDao(v1.a0_2 database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(this, database, 16);
        this.updateAdapter = new UpdateAdapter(this, database, 4);
        this.deletionAdapter = new PriceDao(this, database, 5);
    }

    public final boolean exists(String key) {
        // Brackets quote the column name key. The EXISTS row's first column is non-zero on a
        // match, and false is returned if no row comes back.
        v1.g0_2 query = v1.g0_2.d(1, "SELECT EXISTS(SELECT * FROM systemParameters WHERE [key] = ?)");
        query.bindString(1, key);
        v1.a0_2 database = this.database;
        database.assertNotSuspendingTransaction();
        boolean z = false;
        Cursor cursor = DbUtil.query(database, query, false);
        try {
            if (cursor.moveToFirst()) {
                z = cursor.getInt(0) != 0;
            }
            return z;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns null when no row matches. Only the first row is read, and key or value may be null
     * where stored as NULL.
     */
    public final SystemParameter findByKey(String key) {
        v1.g0_2 query = v1.g0_2.d(1, "SELECT * FROM systemParameters WHERE [key] = ?");
        query.bindString(1, key);
        v1.a0_2 database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false);
        SystemParameter systemParameter;
        try {
            int columnIndex = TaskAwaiter.columnIndex(cursor, "key");
            int columnIndex2 = TaskAwaiter.columnIndex(cursor, "value");
            systemParameter = null;
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String string2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                systemParameter = new SystemParameter(string, string2);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return systemParameter;
    }

    public final Object deleteAll(List list, Continuation continuation) {
        // The lambda gives the list to insertionAdapter.C and returns Unit; unlike the task-based
        // writes, no transaction is begun here.
        return id.c0_2.y(database, () -> { insertionAdapter.C(list); return kotlin.Unit.INSTANCE; }, continuation);
    }

    public final Object insertParameter(SystemParameter systemParameter, Continuation continuation) {
        // Kind 0 makes the task call insertionAdapter.insert inside a transaction.
        SystemParameterTask task = new SystemParameterTask(this, systemParameter, 0);
        return id.c0_2.y(database, task, continuation);
    }

    public final Object update(SystemParameter systemParameter, Continuation continuation) {
        // Kind 1 makes the task call updateAdapter.handle inside a transaction.
        SystemParameterTask task = new SystemParameterTask(this, systemParameter, 1);
        return id.c0_2.y(database, task, continuation);
    }
}
