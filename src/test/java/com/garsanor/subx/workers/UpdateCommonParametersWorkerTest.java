/*
 * Writes two averages to the online database, 7 and 0, and runs UpdateCommonParametersWorker on a
 * seeded database. The 7 must reach the local system parameters as the string "7", and the 0 must
 * leave its key absent. The run date parameter must no longer read "0". The local writes may land
 * after the worker returns, so the test polls before it asserts.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The daily averages of payment methods in use come from the online database; a value of zero is not stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateCommonParametersWorkerTest {

    @Test
    public void storesPositiveAveragesAndTheRunDate() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        FirebaseDatabase.getInstance().getReference("common/avgPaymentMethodsInUse6to10").setValue(7);
        // A zero average, which the worker must not store.
        FirebaseDatabase.getInstance().getReference("common/avgPaymentMethodsInUse11to20").setValue(0);

        ListenableWorker.Result result = WorkerRun.run(new UpdateCommonParametersWorker(WorkerRun.context(), WorkerRun.params(), database));
        // Runs queued main-looper callbacks, so the read results are delivered.
        ShadowLooper.idleMainLooper();

        assertEquals(ListenableWorker.Result.success(), result);
        // The parameter may be written after the worker has returned, so this polls until it
        // appears.
        WorkerRun.waitFor(() -> database.getSystemParameterDao().findByKey("AVG_PAYMENT_METHODS_IN_USE_6_TO_10") != null);
        assertEquals("7", database.getSystemParameterDao().findByKey("AVG_PAYMENT_METHODS_IN_USE_6_TO_10").getValue());
        // Null, not "0": a zero average leaves the key unset.
        assertNull(database.getSystemParameterDao().findByKey("AVG_PAYMENT_METHODS_IN_USE_11_TO_20"));
        // The run date parameter is read as "0" until the run records a date; the wait ends once
        // it changes.
        WorkerRun.waitFor(() -> !"0".equals(database.getSystemParameterDao().findByKey("UPDATE_COMMON_PARAMETERS_EXEC_DATE").getValue()));
        assertEquals(false, "0".equals(database.getSystemParameterDao().findByKey("UPDATE_COMMON_PARAMETERS_EXEC_DATE").getValue()));
    }
}
