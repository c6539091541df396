/*
 * Checks that the region-score worker stores the percentiles of the region named by the
 * DEFAULT_REGION parameter. Firebase keys regionScores by the CountryCode ordinal, and each child
 * maps a percentile to its value. After one main-looper pass, the test polls until both rows
 * exist.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CountryCode;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The score percentiles of the default region are downloaded and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateRegionScoresWorkerTest {

    @Test
    public void storesTheDefaultRegionsPercentiles() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // valueOf throws unless the seeded parameter is exactly a CountryCode name, which fails
        // the test here.
        CountryCode region = CountryCode.valueOf(database.getSystemParameterDao().findByKey("DEFAULT_REGION").getValue());
        // The path uses the enum ordinal, so it depends on the declaration order of CountryCode;
        // reordering the enum changes which path is written.
        FirebaseDatabase.getInstance().getReference("regionScores/" + region.ordinal()).setValue(Map.of("50", 12.5, "90", 40.0));

        ListenableWorker.Result result = WorkerRun.run(new UpdateRegionScoresWorker(WorkerRun.context(), WorkerRun.params(), database));
        ShadowLooper.idleMainLooper();

        assertEquals(ListenableWorker.Result.success(), result);
        WorkerRun.waitFor(() -> database.getRegionPercentileDao().getPercentilesForRegion(region).size() >= 2);
        assertEquals(2, database.getRegionPercentileDao().getPercentilesForRegion(region).size());
        // Looking up percentile 50 and getting 12.5 shows the string key "50" was stored as the
        // number 50.
        assertEquals(12.5, database.getRegionPercentileDao().getPercentile(region, 50).getPercentileValue(), 0.0);
    }
}
