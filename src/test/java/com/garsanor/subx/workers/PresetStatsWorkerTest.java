/*
 * Sets the catalog service 7's lifetime counter in the online database to 4. It then runs
 * PresetStatsWorker with that service id as input and checks two counters. The lifetime counter
 * must rise to 5, and the current month's counter, which was unset, must become 1.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Subscribing to a catalog service counts it once in the lifetime and the month's totals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PresetStatsWorkerTest {

    /**
     * Reads the value at a path synchronously from the completed task. The cast goes to Number so
     * the check works whichever boxed integer type comes back.
     */
    private static long count(String path) {
        return ((Number) FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue()).longValue();
    }

    @Test
    public void countsTheServiceOnceMore() throws Exception {
        SubXDatabase database = WorkerRun.database();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("presets@example.com", "secret-1");
        FirebaseDatabase.getInstance().getReference("presetStats/services/lifetime/7").setValue(4);
        // The month key is formatted with Locale.US so the digits and pattern are the same
        // whatever the default locale.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());

        ListenableWorker.Result result = WorkerRun.run(new PresetStatsWorker(WorkerRun.context(),
                WorkerRun.params(new Data.Builder().putLong("presetSubscriptionId", 7L).build()), database));
        // Runs the callbacks queued on the main looper, so the database writes finish before the
        // counters are read.
        ShadowLooper.idleMainLooper();

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(5L, count("presetStats/services/lifetime/7"));
        // The month counter had no value before the run, so one subscription makes it 1.
        assertEquals(1L, count("presetStats/services/" + month + "/7"));
    }
}
