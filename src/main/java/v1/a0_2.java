package v1;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * RoomDatabase under its minified name: the short transaction members that the DAOs call, and e,
 * its invalidation tracker.
 */
public abstract class a0_2 extends RoomDatabase {

    /** The invalidation tracker, as the DAOs reach it. */
    public final Tracker e = new Tracker();

    /** assertNotSuspendingTransaction. */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction. */
    public void c() {
        beginTransaction();
    }

    /** endTransaction (the DAOs call it in finally, after n). */
    public void k() {
        endTransaction();
    }

    /** setTransactionSuccessful. */
    public void n() {
        setTransactionSuccessful();
    }

    /** getInvalidationTracker() under its minified name. */
    public final class Tracker {

        /** createLiveData: a LiveData that reruns the query when one of the tables changes. */
        public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return getInvalidationTracker().createLiveData(tableNames, inTransaction, computeFunction);
        }
    }
}
