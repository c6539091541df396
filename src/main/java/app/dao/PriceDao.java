package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The "clear the table" statements of the single-table DAOs, chosen by kind: 1
 * cloudNotifications, 2 cloudSyncOperations, 3 labels, 4 paymentMethods, 5 systemParameters.
 */
public final class PriceDao extends SharedSQLiteStatement {
    public final int kind;
    public final Object dao;

    public PriceDao(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /** Runs the statement once (it binds nothing) and gives the statement back to the pool. */
    public final kotlin.Unit clearTable() {
        androidx.sqlite.db.SupportSQLiteStatement statement = acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM cloudNotifications";
            case 2:
                return "DELETE FROM cloudSyncOperations";
            case 3:
                return "DELETE FROM labels";
            case 4:
                return "DELETE FROM paymentMethods";
            default:
                return "DELETE FROM systemParameters";
        }
    }
}
