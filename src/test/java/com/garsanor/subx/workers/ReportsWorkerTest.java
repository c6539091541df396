/*
 * Adds a weekly subscription to a seeded database and runs ReportsWorker. It checks that the run
 * posts exactly one more notification than were already showing.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The monthly report posts one summary of last month's bills in the default currency. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportsWorkerTest {

    @Test
    public void postsLastMonthsSummary() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // Weekly since 100 days ago, so the previous calendar month certainly contains several
        // bills to summarise.
        WorkerRun.insertSubscription(database, "Music", SubscriptionStatus.ACTIVE, RecurrenceInterval.WEEKLY, WorkerRun.daysFromNow(-100), null, false);
        NotificationManager manager = (NotificationManager) WorkerRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are counted before the run, so ones posted earlier do not affect the
        // check.
        int before = shadowOf(manager).getAllNotifications().size();

        ListenableWorker.Result result = WorkerRun.run(new ReportsWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        // One notification in total, not one per bill.
        assertEquals(before + 1, shadowOf(manager).getAllNotifications().size());
    }
}
