/*
 * Signs a user in and adds two monthly subscriptions to a seeded database. Only one of them is
 * linked to a seeded payment method. The test runs SyncStatsWorker and reads userStats/<uid> from
 * the online database. It expects two subscriptions and one payment method in use, which shows
 * that methods are counted only when a subscription uses them.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in user's anonymous usage counts are uploaded under their id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncStatsWorkerTest {

    @Test
    public void uploadsCountsOfEntriesAndPaymentMethodsInUse() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("stats@example.com", "secret-1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        long paymentMethodId;
        // Takes the id of any one seeded payment method; which one does not matter.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT paymentMethodId FROM paymentMethods LIMIT 1")) {
            cursor.moveToFirst();
            paymentMethodId = cursor.getLong(0);
        }
        long id = WorkerRun.insertSubscription(database, "Music", SubscriptionStatus.ACTIVE, RecurrenceInterval.MONTHLY, WorkerRun.daysFromNow(-30), null, false);
        // The stored subscription is read back so the link is added to the saved row and its id is
        // kept.
        Subscription sub = database.getSubscriptionDao().getSubscriptionById(id).getSubscription();
        sub.setPaymentMethodFKId(paymentMethodId);
        // Writes the changed subscription back with the same id.
        WorkerRun.await(c -> database.getSubscriptionDao().insertSubscription(sub, c));
        // A second subscription with no payment method: it adds to the subscription count but not
        // to the payment methods in use.
        WorkerRun.insertSubscription(database, "Video", SubscriptionStatus.ACTIVE, RecurrenceInterval.MONTHLY, WorkerRun.daysFromNow(-30), null, false);

        ListenableWorker.Result result = WorkerRun.run(new SyncStatsWorker(WorkerRun.context(), WorkerRun.params(), database));
        // Lets queued main-looper callbacks finish the online write before it is read back.
        ShadowLooper.idleMainLooper();

        assertEquals(ListenableWorker.Result.success(), result);
        DataSnapshot stats = FirebaseDatabase.getInstance().getReference("userStats/" + uid).get().getResult();
        // One method in use even though two subscriptions exist.
        assertEquals(1L, ((Number) stats.child("paymentMethodsInUse").getValue()).longValue());
        assertEquals(2L, ((Number) stats.child("subscriptions").getValue()).longValue());
    }
}
