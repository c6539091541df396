/*
 * Checks the status worker with three monthly subscriptions signed up a year ago: one cancelled 90
 * days ago, one whose cancellation is 90 days ahead, and an active one with no cancellation. After
 * one run, only the first may become INACTIVE. Nothing may be queued for cloud upload, since the
 * test name says sync is off in a freshly seeded database.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancelled subscriptions whose service has ended become inactive; the rest keep their status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateStatusesWorkerTest {

    /**
     * Fixes everything but name, status and cancellation date: monthly billing, sign-up 365 days
     * ago and notifications off. It returns the new row id.
     */
    private static long insert(SubXDatabase database, String name, SubscriptionStatus status, Calendar cancellation) throws Exception {
        return WorkerRun.insertSubscription(database, name, status, RecurrenceInterval.MONTHLY, WorkerRun.daysFromNow(-365), cancellation, false);
    }

    private static SubscriptionStatus status(SubXDatabase database, long id) {
        return database.getSubscriptionDao().getSubscriptionById(id).getSubscription().getStatus();
    }

    @Test
    public void endedCancellationsBecomeInactiveWithNoUploadWhileSyncIsOff() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // A 90-day margin keeps each case clearly on one side of today.
        long ended = insert(database, "Ended", SubscriptionStatus.CANCELLED, WorkerRun.daysFromNow(-90));
        long endsLater = insert(database, "Ends later", SubscriptionStatus.CANCELLED, WorkerRun.daysFromNow(90));
        long active = insert(database, "Active", SubscriptionStatus.ACTIVE, null);

        ListenableWorker.Result result = WorkerRun.run(new UpdateStatusesWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(SubscriptionStatus.INACTIVE, status(database, ended));
        assertEquals(SubscriptionStatus.CANCELLED, status(database, endsLater));
        assertEquals(SubscriptionStatus.ACTIVE, status(database, active));
        // The status change of the ended subscription must leave no pending sync operation.
        assertFalse(database.getCloudSyncOperationDao().hasUnsyncedOperations());
    }
}
