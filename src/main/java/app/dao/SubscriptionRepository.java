package app.dao;

import app.locale.LocaleUtils;
import com.garsanor.subx.vo.CloudNotification;
import kotlin.coroutines.Continuation;

public final class SubscriptionRepository {
    public final v1.a0_2 database;
    public final UpdateAdapter updateAdapter;
    public final LocaleUtils converters = new LocaleUtils(null);
    public final InsertAdapter subscriptionWriter;
    public final PriceDao priceDao;

    /**
     * Every helper is bound to the same database instance passed here.
     */
    public SubscriptionRepository(v1.a0_2 appDatabase) {
        this.database = appDatabase;
        this.subscriptionWriter = new InsertAdapter(this, appDatabase, 7);
        this.updateAdapter = new UpdateAdapter(this, appDatabase, 0);
        this.priceDao = new PriceDao(this, appDatabase, 1);
    }

    /**
     * Inserts the notification in a transaction (its end refreshes the observers). Under the Kotlin
     * suspend convention, the result may be a suspension marker instead of a value.
     */
    public final Object saveSubscription(CloudNotification notification, Continuation continuation) {
        return id.c0_2.y(this.database, () -> this.database.runInTransaction(() -> { this.subscriptionWriter.B(notification); return kotlin.Unit.INSTANCE; }), continuation);
    }

    /** Empties the cloudNotifications table in a transaction (its end refreshes the observers), following the suspend convention. */
    public final Object deleteAll(Continuation continuation) {
        return id.c0_2.y(this.database, () -> this.database.runInTransaction((java.util.concurrent.Callable<kotlin.Unit>) this.priceDao::clearTable), continuation);
    }
}
