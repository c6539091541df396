/*
 * Gives access to the icons table through public fields that IconTask, IconWriteTask,
 * IconWriteAdapter and IconListQuery read directly. exists queries on the calling thread, while
 * deleteAll wraps its list in an IconTask and returns whatever id.c0_2.y gives for it.
 */
package app.dao;

import android.database.Cursor;

import app.locale.LocaleUtils;
import app.util.DbUtil;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class IconDao {
    public final v1.a0_2 database;
    public final LocaleUtils converters = new LocaleUtils(null);
    public final InsertAdapter insertionAdapter;
    public final IconWriteAdapter deleteAdapter;
    public final IconWriteAdapter updateAdapter;

    public IconDao(v1.a0_2 database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(this, database, 11);
        this.deleteAdapter = new IconWriteAdapter(this, database, 0);
        this.updateAdapter = new IconWriteAdapter(this, database, 1);
    }

    /**
     * The EXISTS row's first column is non-zero on a match; with no row, z stays false.
     */
    public final boolean exists(long iconId) {
        v1.g0_2 query = v1.g0_2.d(1, "SELECT EXISTS(SELECT * FROM icons WHERE iconId = ?)");
        query.bindLong(1, iconId);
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
     * Kind 0 makes IconTask pass the list to insertionAdapter.insertAll in one transaction.
     */
    public final Object deleteAll(List list, Continuation continuation) {
        IconTask task = new IconTask(this, list, 0);
        return id.c0_2.y(this.database, task, continuation);
    }
}
