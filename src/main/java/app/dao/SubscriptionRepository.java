package app.dao;

import app.coroutines.DatabaseCoroutines;
import app.locale.LocaleUtils;
import app.storage.PriceDao;
import app.storage.SubscriptionWriter;
import app.worker.DbTask;
import com.garsanor.subx.vo.CloudNotification;
import kotlin.coroutines.Continuation;

public final class SubscriptionRepository {
    public final v1.a0_2 database;
    public final UpdateAdapter updateAdapter;
    public final LocaleUtils converters = new LocaleUtils(null);
    public final SubscriptionWriter subscriptionWriter;
    public final PriceDao priceDao;

    /**
     * Every helper is bound to the same database instance passed here.
     */
    public SubscriptionRepository(v1.a0_2 appDatabase) {
        this.database = appDatabase;
        this.subscriptionWriter = new SubscriptionWriter(this, appDatabase, 7);
        this.updateAdapter = new UpdateAdapter(this, appDatabase, 0);
        this.priceDao = new PriceDao(this, appDatabase, 1);
    }

    /**
     * Runs the save as DbTask kind 1 through DatabaseCoroutines. Under the Kotlin suspend
     * convention, the result may be a suspension marker instead of a value.
     */
    public final Object saveSubscription(CloudNotification notification, Continuation continuation) {
        DbTask dbTask = new DbTask(1, this, notification);
        return DatabaseCoroutines.execute(this.database, dbTask, continuation);
    }
}
