/*
 * Holds two tests of the preset-catalog worker, each on a seeded Room database with catalog data
 * written into Firebase under presets/. Plans and regions come from the bundled JSON assets, read
 * as loose Gson maps so the Firebase records keep the asset's field names, then edited. The first
 * test renames plan 1 and checks the stored name and that UPDATE_PRESETS_EXEC_DATE is no longer
 * "0". The second adds plan 2 under a region 2 stamped 0, and checks that neither the plan nor the
 * region is stored.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plan changed in the online catalog replaces the stored one, and the run time is kept for the next run; a new plan of a
 * region that the catalog removed is not stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdatePresetsWorkerTest {

    @Test
    public void downloadsChangedPlans() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        List<Map<String, Object>> plans;
        try (Reader reader = new InputStreamReader(WorkerRun.context().getAssets().open("presetplans.json"))) {
            // Into an untyped map, Gson reads every JSON number as a Double, so ids keep that type
            // unless overwritten; the lastUpdate values put below are Longs.
            plans = new Gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
        Map<String, Object> plan = plans.get(0);
        plan.put("name", "Family");
        // A lastUpdate of 5 matches the metadata timestamp written next, marking this plan as
        // changed in that catalog update.
        plan.put("lastUpdate", 5L);
        FirebaseDatabase.getInstance().getReference("presets/plans/1").setValue(plan);
        FirebaseDatabase.getInstance().getReference("presets/metadata/lastUpdatePlans").setValue(5L);

        ListenableWorker.Result result = WorkerRun.run(new UpdatePresetsWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("Family", database.getPresetDao().getPresetPlan(1L).getPresetPlan().getName());
        // This checks only that the run time moved away from "0"; its exact value is not asserted.
        // findByKey is expected to find the parameter, since seeding creates it.
        assertEquals(false, "0".equals(database.getSystemParameterDao().findByKey("UPDATE_PRESETS_EXEC_DATE").getValue()));
    }

    @Test
    public void skipsNewPlanOfRemovedRegion() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        Map<String, Object> plan;
        Map<String, Object> region;
        try (Reader plans = new InputStreamReader(WorkerRun.context().getAssets().open("presetplans.json"));
                Reader regions = new InputStreamReader(WorkerRun.context().getAssets().open("presetregions.json"))) {
            plan = new Gson().<List<Map<String, Object>>>fromJson(plans, new TypeToken<List<Map<String, Object>>>() { }.getType()).get(0);
            region = new Gson().<List<Map<String, Object>>>fromJson(regions, new TypeToken<List<Map<String, Object>>>() { }.getType()).get(0);
        }
        // The plan takes id 2 and points at region 2. Below, the region gets the same id, but with
        // lastUpdate 0 against the plan's 5.
        plan.put("presetPlanId", 2L);
        plan.put("presetRegionFKId", 2L);
        plan.put("lastUpdate", 5L);
        region.put("presetRegionId", 2L);
        region.put("lastUpdate", 0L);
        FirebaseDatabase.getInstance().getReference("presets/regions/2").setValue(region);
        FirebaseDatabase.getInstance().getReference("presets/plans/2").setValue(plan);
        FirebaseDatabase.getInstance().getReference("presets/metadata/lastUpdatePlans").setValue(5L);

        ListenableWorker.Result result = WorkerRun.run(new UpdatePresetsWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertNull(database.getPresetDao().getPresetPlan(2L));
        // A false here shows the region row itself was not stored, not only its plan.
        assertFalse(database.getPresetDao().hasPresetRegion(2L));
    }
}
