/*
 * Inserts three weekly subscriptions into a seeded database and runs ShowNotificationsWorker. Only
 * one of them is due tomorrow with its last flag set, and only that one may produce a reminder.
 * The check counts notifications before and after, so the run must add exactly one.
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

/** A reminder is posted for a bill due tomorrow when the subscription asks for one a day before, and for no other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowNotificationsWorkerTest {

    @Test
    public void remindsOnlyOfBillsWhoseReminderDayIsToday() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        NotificationManager manager = (NotificationManager) WorkerRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).getAllNotifications().size();
        // Weekly from six days ago: the next bill is tomorrow.
        WorkerRun.insertSubscription(database, "Due tomorrow", SubscriptionStatus.ACTIVE, RecurrenceInterval.WEEKLY, WorkerRun.daysFromNow(-6), null, true);
        // The same dates as the first subscription, but with the last flag false, so it must not
        // be reminded.
        WorkerRun.insertSubscription(database, "Reminders off", SubscriptionStatus.ACTIVE, RecurrenceInterval.WEEKLY, WorkerRun.daysFromNow(-6), null, false);
        // Weekly from four days ago, so the next bill is in three days and no reminder is due
        // today.
        WorkerRun.insertSubscription(database, "Due in three days", SubscriptionStatus.ACTIVE, RecurrenceInterval.WEEKLY, WorkerRun.daysFromNow(-4), null, true);

        ListenableWorker.Result result = WorkerRun.run(new ShowNotificationsWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        // Exactly one new notification: the bill due tomorrow.
        assertEquals(before + 1, shadowOf(manager).getAllNotifications().size());
    }
}
