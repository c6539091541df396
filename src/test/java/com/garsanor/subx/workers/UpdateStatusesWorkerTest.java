package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;

import app.dao.SubscriptionWriteCallable;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.SystemParameter;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancelled subscriptions whose service has ended become inactive; the rest keep their status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateStatusesWorkerTest {

    private static Calendar monthsFromNow(int months) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, months);
        return day;
    }

    private static long insert(SubXDatabase database, String name, SubscriptionStatus status, Calendar cancellation) throws Exception {
        long eur = database.getCurrencyDao().findByName("EUR").getCurrencyId();
        BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.MONTHLY, CycleBoundary.START_OF_CYCLE,
                CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
        Subscription sub = new Subscription(0L, null, name, "", status, 9.99, cycle, CountryCode.NOREGION, eur, false, null, null, "",
                null, monthsFromNow(-12), cancellation, false, NotificationType.SAME_DAY, null, false, null, null, null, null, null);
        // Kind 0 inserts and returns the new id, as the form's save does.
        return (Long) new SubscriptionWriteCallable(database.getSubscriptionDao(), sub, 0).call();
    }

    private static SubscriptionStatus status(SubXDatabase database, long id) {
        return database.getSubscriptionDao().getSubscriptionById(id).getSubscription().getStatus();
    }

    @Test
    public void endedCancellationsBecomeInactiveAndQueueUploadsOnlyWhenSyncing() throws Exception {
        SubXDatabase database = WorkerRun.database();
        WorkerRun.run(new SeedDatabaseWorker(WorkerRun.context(), WorkerRun.params(), database));
        long ended = insert(database, "Ended", SubscriptionStatus.CANCELLED, monthsFromNow(-3));
        long endsLater = insert(database, "Ends later", SubscriptionStatus.CANCELLED, monthsFromNow(3));
        long active = insert(database, "Active", SubscriptionStatus.ACTIVE, null);

        ListenableWorker.Result result = WorkerRun.run(new UpdateStatusesWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(SubscriptionStatus.INACTIVE, status(database, ended));
        assertEquals(SubscriptionStatus.CANCELLED, status(database, endsLater));
        assertEquals(SubscriptionStatus.ACTIVE, status(database, active));
        assertFalse(database.getCloudSyncOperationDao().hasUnsyncedOperations());

        WorkerRun.await(c -> database.getSystemParameterDao().insertParameter(new SystemParameter("CLOUD_SYNCING_STATUS", "true"), c));
        long endedWhileSyncing = insert(database, "Ended while syncing", SubscriptionStatus.CANCELLED, monthsFromNow(-2));
        WorkerRun.run(new UpdateStatusesWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(SubscriptionStatus.INACTIVE, status(database, endedWhileSyncing));
        assertTrue(database.getCloudSyncOperationDao().hasUnsyncedOperations());
    }
}
