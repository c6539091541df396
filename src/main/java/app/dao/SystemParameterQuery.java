/*
 * Runs a caller-bound statement against the SystemParameterDao's database and maps key and value
 * columns into SystemParameter objects. Kind 0 reads only the first row and returns one
 * SystemParameter or null. Any other kind returns an ArrayList of every row, empty when there are
 * none. call closes only the cursor; the statement is released in finalize.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.TaskAwaiter;
import app.util.DbUtil;
import com.garsanor.subx.vo.SystemParameter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SystemParameterQuery implements Callable {
    // 0 reads a single parameter, any other value reads the whole list.
    public final int kind;
    public final v1.g0_2 query;
    public final SystemParameterDao dao;

    public SystemParameterQuery(SystemParameterDao dao, v1.g0_2 query, int i) {
        this.kind = i;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String str = null;
        // Both stay null unless a row is found, so an empty result returns null and a NULL value
        // column gives a null value.
        Object systemParameter = null;
        v1.g0_2 query = this.query;
        SystemParameterDao dao = this.dao;
        switch (kind) {
            case 0:
                Cursor cursor = DbUtil.query(dao.database, query, false);
                try {
                    int columnIndex = TaskAwaiter.columnIndex(cursor, "key");
                    int columnIndex2 = TaskAwaiter.columnIndex(cursor, "value");
                    // Any rows after the first are ignored.
                    if (cursor.moveToFirst()) {
                        String string = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        if (!cursor.isNull(columnIndex2)) {
                            str = cursor.getString(columnIndex2);
                        }
                        systemParameter = new SystemParameter(string, str);
                    }
                    return systemParameter;
                } finally {
                    cursor.close();
                }
            default:
                // Any kind other than 0, such as 1, reads every row.
                Cursor cursor2 = DbUtil.query(dao.database, query, false);
                try {
                    int columnIndex3 = TaskAwaiter.columnIndex(cursor2, "key");
                    int columnIndex4 = TaskAwaiter.columnIndex(cursor2, "value");
                    // Presized to the row count; for example, 3 rows give an initial capacity of
                    // 3.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string2 = cursor2.isNull(columnIndex3) ? null : cursor2.getString(columnIndex3);
                        String string3 = cursor2.isNull(columnIndex4) ? null : cursor2.getString(columnIndex4);
                        arrayList.add(new SystemParameter(string2, string3));
                    }
                    return arrayList;
                } finally {
                    cursor2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        int kind = this.kind;
        v1.g0_2 query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
