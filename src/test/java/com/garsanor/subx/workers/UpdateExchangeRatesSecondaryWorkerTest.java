/*
 * Checks that the secondary exchange-rate worker copies a rate from the Firebase Realtime Database
 * into the seeded Room database. It writes one ARS entry and a shared timestamp, runs the worker,
 * idles the main looper, then polls until the stored rate appears.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Rates of the currencies the ECB does not quote come from the online database when they are newer than the stored ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateExchangeRatesSecondaryWorkerTest {

    @Test
    public void updatesSecondaryRatesFromTheOnlineDatabase() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        FirebaseDatabase.getInstance().getReference("exchangeRates/currencies/ARS").setValue(Map.of("currency", "ARS", "rate", 1010.5, "lastUpdate", 1000L));
        // Both the entry's own lastUpdate and the shared one are 1000, so the test passes only if
        // the worker treats the seeded ARS data as older than that.
        FirebaseDatabase.getInstance().getReference("exchangeRates/lastUpdate").setValue(1000L);

        ListenableWorker.Result result = WorkerRun.run(new UpdateExchangeRatesSecondaryWorker(WorkerRun.context(), WorkerRun.params(), database));
        // Robolectric's main looper runs posted Firebase callbacks only when idled. A second pass
        // lets work queued by the first callback run too.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertEquals(ListenableWorker.Result.success(), result);
        // The rate may be written after startWork completes, so the test polls for up to five
        // seconds before the exact check. Double.equals avoids unboxing null while the rate is
        // still missing.
        WorkerRun.waitFor(() -> Double.valueOf(1010.5).equals(WorkerRun.rate(database, "ARS")));
        assertEquals(1010.5, WorkerRun.rate(database, "ARS"), 0.0);
    }
}
