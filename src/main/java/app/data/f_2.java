package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import z1.h_2;

/**
 * EntityInsertionAdapter under its minified name: n() gives the INSERT SQL and y(statement,
 * entity) binds one entity.
 */
public abstract class f_2 extends EntityInsertionAdapter<Object> {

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

    /** insert. */
    public void B(Object entity) {
        insert(entity);
    }

    /** insert of each entity. */
    public void C(Iterable<?> entities) {
        insert(entities);
    }

    /** insertAndReturnId. */
    public long D(Object entity) {
        return insertAndReturnId(entity);
    }
}
