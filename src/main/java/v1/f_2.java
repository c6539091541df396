package v1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import z1.h_2;

/**
 * EntityDeletionOrUpdateAdapter under its minified name: n() gives the DELETE or UPDATE SQL and
 * y(statement, entity) binds one entity.
 */
public abstract class f_2 extends EntityDeletionOrUpdateAdapter<Object> {

    /** kind is the subclass's own switch value; Room does not read it. */
    public f_2(RoomDatabase database, int kind) {
        super(database);
    }

    /** createQuery. */
    public abstract String n();

    /** bind. */
    public abstract void y(h_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return n();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        y(new h_2(statement), entity);
    }

    /** handle: the number of rows changed. */
    public int z(Object entity) {
        return handle(entity);
    }

    /** handleMultiple. */
    public int A(Iterable<?> entities) {
        return handleMultiple(entities);
    }
}
