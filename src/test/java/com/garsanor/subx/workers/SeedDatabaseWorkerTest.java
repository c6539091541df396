/*
 * Runs SeedDatabaseWorker on an empty database and checks the tables it fills. The first test
 * checks currencies, system parameters, labels, payment methods and the catalog. The second
 * repeats the run with a default locale that has only a language and expects USD as the default
 * currency.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-run seeding fills the tables from the bundled assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeedDatabaseWorkerTest {

    @Test
    public void seedsCurrenciesParametersLabelsPaymentMethodsAndPresets() throws Exception {
        // An unseeded database, since filling it is the work under test.
        SubXDatabase database = WorkerRun.database();

        ListenableWorker.Result result = WorkerRun.run(new SeedDatabaseWorker(WorkerRun.context(), WorkerRun.params(), database));

        assertEquals(ListenableWorker.Result.success(), result);
        assertNotNull(database.getCurrencyDao().findByName("EUR"));
        assertNotNull(database.getSystemParameterDao().findByKey("DEFAULT_CURRENCY"));
        assertTrue(database.getLabelDao().getAllLabels().size() > 0);
        assertNotNull(database.getPresetDao().getPresetPlan(1L));
        // Payment methods are counted with a raw COUNT(*) query on the open database.
        // try-with-resources closes the cursor.
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM paymentMethods")) {
            // COUNT(*) returns exactly one row, and the cursor must be moved onto it before the
            // column is read.
            cursor.moveToFirst();
            assertTrue(cursor.getInt(0) > 0);
        }
    }

    @Test
    public void seedsWhereTheDefaultLocaleNamesNoCountry() throws Exception {
        // The JVM default locale is global, so it is saved here and restored in finally to keep
        // other tests unaffected.
        java.util.Locale before = java.util.Locale.getDefault();
        // A locale with a language but no country, so the seeding cannot derive a currency from a
        // region.
        java.util.Locale.setDefault(new java.util.Locale("en"));
        try {
            SubXDatabase database = WorkerRun.database();

            ListenableWorker.Result result = WorkerRun.run(new SeedDatabaseWorker(WorkerRun.context(), WorkerRun.params(), database));

            assertEquals(ListenableWorker.Result.success(), result);
            // With no country to go by, the default currency parameter is set to USD.
            assertEquals("USD", database.getSystemParameterDao().findByKey("DEFAULT_CURRENCY").getValue());
            assertNotNull(database.getPresetDao().getPresetPlan(1L));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
}
