/*
 * Checks that the plan-upgrade worker overwrites a subscription's name and plan with those of the
 * catalog plan it links to. The subscription is inserted as "Renamed" with presetPlanId 1 into a
 * seeded database. After one run, its name and plan must match catalog plan 1.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A subscription made from a catalog plan takes the catalog's service and plan names again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradePlansWorkerTest {

    @Test
    public void alignsNameAndPlanWithThePreset() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // Plan 1 of the bundled catalog: "Individual" of "Music Stream", 9.99 a month.
        long id = WorkerRun.insertSubscription(database, "Renamed", SubscriptionStatus.ACTIVE, RecurrenceInterval.MONTHLY,
                WorkerRun.daysFromNow(-40), null, false, 1L);

        // Only the name and the plan are asserted; the price and the cycle are not checked.
        ListenableWorker.Result result = WorkerRun.run(new UpgradePlansWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        Subscription sub = database.getSubscriptionDao().getSubscriptionById(id).getSubscription();
        assertEquals("Music Stream", sub.getName());
        assertEquals("Individual", sub.getPlan());
    }
}
