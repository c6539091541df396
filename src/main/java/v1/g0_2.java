package v1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * RoomSQLiteQuery under its minified name: a pooled query with the short bind names, handing on
 * to the real one.
 */
public final class g0_2 implements SupportSQLiteQuery, SupportSQLiteProgram {

    /** The real query. */
    public final RoomSQLiteQuery a;

    private g0_2(RoomSQLiteQuery query) {
        this.a = query;
    }

    /** copyFrom: a pooled copy of any query, its SQL and bound arguments. */
    public static g0_2 copyFrom(SupportSQLiteQuery query) {
        return new g0_2(RoomSQLiteQuery.copyFrom(query));
    }

    /** acquire, with the argument count first. */
    public static g0_2 d(int argCount, String sql) {
        return new g0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /** bindLong. */
    public void Z(int index, long value) {
        a.bindLong(index, value);
    }

    /** bindNull. */
    public void D(int index) {
        a.bindNull(index);
    }

    /** bindString. */
    public void p(int index, String value) {
        a.bindString(index, value);
    }

    /** bindDouble. */
    public void F(int index, double value) {
        a.bindDouble(index, value);
    }

    /** release. */
    public void e() {
        a.release();
    }

    public void release() {
        a.release();
    }

    @Override
    public String getSql() {
        return a.getSql();
    }

    @Override
    public int getArgCount() {
        return a.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        a.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        a.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        a.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        a.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        a.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        a.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        a.clearBindings();
    }

    @Override
    public void close() {
        a.close();
    }
}
