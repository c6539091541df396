package i;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import z1.h_2;

/**
 * SharedSQLiteStatement under its minified name: n() gives the SQL, c() acquires the statement
 * and s(statement) releases it.
 */
public abstract class e_2 extends SharedSQLiteStatement {

    public e_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery. */
    public abstract String n();

    @Override
    protected String createQuery() {
        return n();
    }

    /** acquire. */
    public h_2 c() {
        return new h_2(acquire());
    }

    /** release. */
    public void s(h_2 statement) {
        release(statement.a);
    }
}
