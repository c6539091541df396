package app.dao;

import kotlin.Unit;
import v1.a0_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListWriteTask implements Callable {
    // 0: inserts through subscriptionWriter, other: deletes through updateAdapter
    public final int kind;
    public final SubscriptionRepository dao;
    public final List items;

    public ListWriteTask(final SubscriptionRepository subscriptionRepository, final List list, final int kind) {
        this.kind = kind;
        this.dao = subscriptionRepository;
        this.items = list;
    }

    @Override
    public final Object call() {
        // Both branches run writeItems(), which makes its own choice of dao by kind.
        switch(this.kind) {
            case 0:
                return this.writeItems();
            default:
                return this.writeItems();
        }
    }

    /**
     * k() sits in finally, so it is reached even when the list write throws. n() is reached only
     * when the write returns normally. Both kinds always return Unit.INSTANCE.
     */
    public final Unit writeItems() {
        switch(this.kind) {
            case 0:
                a0_2 database = this.dao.database;
                database.c();

                List list;
                try {
                    list = this.items;
                    this.dao.subscriptionWriter.C(list);
                    database.n();
                } finally {
                    database.k();
                }

                return Unit.INSTANCE;
            default:
                database = this.dao.database;
                database.c();

                try {
                    list = this.items;
                    this.dao.updateAdapter.A(list);
                    database.n();
                } finally {
                    database.k();
                }

                return Unit.INSTANCE;
        }
    }
}
