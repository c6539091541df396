package app.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The block that CloudNotificationRepository runs inside a database transaction. Kind 0 replaces
 * the stored cloud notifications with the given list: it clears the table, then inserts each one.
 */
public final class DaoTransaction implements Function1 {
    public final int kind;
    public final SubscriptionRepository dao;
    public final List items;

    public DaoTransaction(SubscriptionRepository dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    /** Runs the writes; the continuation is not needed, as nothing here suspends. */
    @Override
    public final Object invoke(Object continuation) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.priceDao.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            this.dao.priceDao.release(statement);
        }
        this.dao.subscriptionWriter.C(this.items);
        return Unit.INSTANCE;
    }
}
