/*
 * Checks the reminder worker twice, on one seeded database, through the Robolectric shadow of
 * NotificationManager. The first run, with nothing entered, must post exactly one notification.
 * After one subscription is inserted, the second run must post none.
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

/** The weekly "use the app" reminder shows while nothing is entered, and stops once something is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UseReminderWorkerTest {

    @Test
    public void remindsOnlyWhileNoSubscriptionOrIncomeExists() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        NotificationManager manager = (NotificationManager) WorkerRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting from the current total rather than from zero keeps the check independent of
        // notifications posted before this test.
        int before = shadowOf(manager).getAllNotifications().size();

        assertEquals(ListenableWorker.Result.success(), WorkerRun.run(new UseReminderWorker(WorkerRun.context(), WorkerRun.params(), database)));
        assertEquals(before + 1, shadowOf(manager).getAllNotifications().size());

        WorkerRun.insertSubscription(database, "Music", SubscriptionStatus.ACTIVE, RecurrenceInterval.MONTHLY, WorkerRun.daysFromNow(-10), null, false);
        assertEquals(ListenableWorker.Result.success(), WorkerRun.run(new UseReminderWorker(WorkerRun.context(), WorkerRun.params(), database)));
        // The total stays at before + 1: the earlier notification remains and no new one was
        // added.
        assertEquals(before + 1, shadowOf(manager).getAllNotifications().size());
    }
}
