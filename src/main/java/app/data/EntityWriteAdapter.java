package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A pooled statement that writes entities: createQuery() gives the INSERT, UPDATE or DELETE and
 * bind(statement, entity) fills it. The insert members run an INSERT, the handle members an UPDATE
 * or DELETE; D, C, z and A are the short names some callers use.
 */
public abstract class EntityWriteAdapter extends SharedSQLiteStatement {

    /** kind is the subclass's own switch value; the statement does not read it. */
    public EntityWriteAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    /** Binds one entity to the statement of createQuery(). */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** Inserts one entity and returns its row id. */
    public final long D(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Inserts each entity with the same statement. */
    public final void C(Iterable<?> entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    /** Updates or deletes one entity; returns the number of rows changed. */
    public final int handle(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /** Updates or deletes each entity; returns the number of rows changed. */
    public final int handleMultiple(Iterable<?> entities) {
        SupportSQLiteStatement statement = acquire();
        int total = 0;
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            release(statement);
        }
    }

    /** handle. */
    public final int z(Object entity) {
        return handle(entity);
    }

    /** handleMultiple. */
    public final int A(Iterable<?> entities) {
        return handleMultiple(entities);
    }
}
