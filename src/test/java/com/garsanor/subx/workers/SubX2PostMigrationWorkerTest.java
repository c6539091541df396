/*
 * Renames catalog plan 1 in a seeded database with raw SQL and runs SubX2PostMigrationWorker. It
 * then checks that the plan's bundled name has been restored.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After the upgrade from the first version, the bundled catalog is loaded again over the stored one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubX2PostMigrationWorkerTest {

    @Test
    public void reloadsTheBundledCatalog() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // The rename bypasses the DAO so the stored row differs from the bundled catalog before
        // the worker runs.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET presetPlanName = ? WHERE presetPlanId = ?", new Object[] {"Old name", 1});

        ListenableWorker.Result result = WorkerRun.run(new SubX2PostMigrationWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        // "Individual" is the bundled name of plan 1, so the stored edit was overwritten.
        assertEquals("Individual", database.getPresetDao().getPresetPlan(1L).getPresetPlan().getName());
    }
}
