package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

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

/** A plan changed in the online catalog replaces the stored one, and the run time is kept for the next run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdatePresetsWorkerTest {

    @Test
    public void downloadsChangedPlans() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        List<Map<String, Object>> plans;
        try (Reader reader = new InputStreamReader(WorkerRun.context().getAssets().open("presetplans.json"))) {
            plans = new Gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
        Map<String, Object> plan = plans.get(0);
        plan.put("name", "Family");
        plan.put("lastUpdate", 5L);
        FirebaseDatabase.getInstance().getReference("presets/plans/1").setValue(plan);
        FirebaseDatabase.getInstance().getReference("presets/metadata/lastUpdatePlans").setValue(5L);

        ListenableWorker.Result result = WorkerRun.run(new UpdatePresetsWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("Family", database.getPresetDao().getPresetPlan(1L).getPresetPlan().getName());
        assertEquals(false, "0".equals(database.getSystemParameterDao().findByKey("UPDATE_PRESETS_EXEC_DATE").getValue()));
    }
}
