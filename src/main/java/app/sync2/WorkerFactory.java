/*
 * Builds one WorkManager CoroutineWorker for the worker type fixed at construction. createWorker
 * switches on workerType, takes a Context and a SubXDatabase from the two injected providers, and
 * passes them with the WorkerParameters to the chosen worker's constructor. Types 0 to 20 each map
 * to one worker class, and any other value maps to UseReminderWorker. The providers are only
 * called inside createWorker, so each worker gets whatever they supply at that moment; nothing is
 * cached in the factory.
 */
package app.sync2;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.workers.CloudSyncDiffWorker;
import com.garsanor.subx.workers.CloudSyncDownloadWorker;
import com.garsanor.subx.workers.CloudSyncFixWorker;
import com.garsanor.subx.workers.CloudSyncUploadWorker;
import com.garsanor.subx.workers.PeriodicWorker;
import com.garsanor.subx.workers.PresetStatsWorker;
import com.garsanor.subx.workers.ReportsWorker;
import com.garsanor.subx.workers.SeedDatabaseWorker;
import com.garsanor.subx.workers.ShowNotificationsWorker;
import com.garsanor.subx.workers.SubX2PostMigrationWorker;
import com.garsanor.subx.workers.SubscribeToPlanWorker;
import com.garsanor.subx.workers.SyncStatsWorker;
import com.garsanor.subx.workers.UpdateCommonParametersWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker;
import com.garsanor.subx.workers.UpdatePresetsWorker;
import com.garsanor.subx.workers.UpdateRegionScoresWorker;
import com.garsanor.subx.workers.UpdateStatusesWorker;
import com.garsanor.subx.workers.UpdateWidgetWorker;
import com.garsanor.subx.workers.UpgradePlansWorker;
import com.garsanor.subx.workers.UseReminderWorker;

public final class WorkerFactory implements WorkerCreator {
    // Selects which worker class this factory builds
    public final int workerType;
    /**
     * Supplies the Context for every worker this factory creates; it is queried once per
     * createWorker call.
     */
    public final javax.inject.Provider contextProvider;
    /**
     * Supplies the SubXDatabase for every created worker; it is also queried once per call, after
     * the context provider.
     */
    public final javax.inject.Provider databaseProvider;

    /**
     * The providers are stored without being called, so building the factory creates neither a
     * Context nor a database.
     */
    public WorkerFactory(javax.inject.Provider contextProvider, javax.inject.Provider databaseProvider, int workerType) {
        this.workerType = workerType;
        i9.c_2.r(contextProvider, "context");
        i9.c_2.r(databaseProvider, "db");

        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;

    }

    /**
     * Returns a new worker on every call. Each branch reads the context provider before the
     * database provider and passes the three values in the order context, params, database.
     */
    @Override
    public final CoroutineWorker createWorker(WorkerParameters params) {
        // The numbers follow the order of the worker imports. Inserting a worker in the middle
        // would shift every later number and make existing callers build the wrong worker.
        switch (workerType) {
            // Type 0 builds CloudSyncDiffWorker, whose paused doWork state lives in
            // CloudSyncDiffContinuation.
            case 0: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                // The cast happens after get, so a provider supplying something other than a
                // Context fails here with ClassCastException.
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                // The new worker is returned without being kept, so each call to createWorker
                // yields a separate instance.
                return new CloudSyncDiffWorker(context, params, database);
            }
            // Type 1 builds CloudSyncDownloadWorker, which is resumed through
            // CloudSyncDownloadContinuation.
            case 1: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new CloudSyncDownloadWorker(context, params, database);
            }
            // Type 2 builds CloudSyncFixWorker; as in every branch, the two provider values are
            // fetched fresh rather than reused from an earlier call.
            case 2: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new CloudSyncFixWorker(context, params, database);
            }
            // Type 3 builds CloudSyncUploadWorker, the last of the four CloudSync types.
            case 3: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new CloudSyncUploadWorker(context, params, database);
            }
            // Type 4 builds PeriodicWorker with the same three arguments as the other branches.
            case 4: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();
                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new PeriodicWorker(context, params, database);
            }
            // Type 5 builds PresetStatsWorker. The presetSubscriptionId it works on comes from the
            // input data in the params passed here, and a missing value makes its run send
            // nothing.
            case 5: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new PresetStatsWorker(context, params, database);
            }
            // Type 6 builds ReportsWorker, which is resumed through ReportsContinuation.
            case 6: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new ReportsWorker(context, params, database);
            }
            // Type 7 builds SeedDatabaseWorker, which gets the database the provider supplies at
            // this call.
            case 7: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new SeedDatabaseWorker(context, params, database);
            }
            // Type 8 builds ShowNotificationsWorker.
            case 8: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new ShowNotificationsWorker(context, params, database);
            }
            // Type 9 builds SubX2PostMigrationWorker.
            case 9: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new SubX2PostMigrationWorker(context, params, database);
            }
            // Type 10 builds SubscribeToPlanWorker.
            case 10: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new SubscribeToPlanWorker(context, params, database);
            }
            // Type 11 builds SyncStatsWorker.
            case 11: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new SyncStatsWorker(context, params, database);
            }
            // Type 12 builds UpdateCommonParametersWorker, whose run refreshes common parameters
            // at most once every 24 hours.
            case 12: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateCommonParametersWorker(context, params, database);
            }
            // Type 13 builds UpdateExchangeRatesSecondaryWorker; it takes the lower number, ahead
            // of UpdateExchangeRatesWorker at 14, so the two must not be swapped.
            case 13: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateExchangeRatesSecondaryWorker(context, params, database);
            }
            // Type 14 builds UpdateExchangeRatesWorker.
            case 14: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateExchangeRatesWorker(context, params, database);
            }
            // Type 15 builds UpdateLanguageFCMTopicWorker.
            case 15: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateLanguageFCMTopicWorker(context, params, database);
            }
            // Type 16 builds UpdatePresetsWorker.
            case 16: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdatePresetsWorker(context, params, database);
            }
            // Type 17 builds UpdateRegionScoresWorker.
            case 17: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateRegionScoresWorker(context, params, database);
            }
            // Type 18 builds UpdateStatusesWorker.
            case 18: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateStatusesWorker(context, params, database);
            }
            // Type 19 builds UpdateWidgetWorker, whose run redraws any placed
            // UpcomingListAppWidget instances.
            case 19: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpdateWidgetWorker(context, params, database);
            }
            // Type 20 builds UpgradePlansWorker, which is resumed through
            // UpgradePlansContinuation.
            case 20: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                return new UpgradePlansWorker(context, params, database);
            }
            // Every other value, 21 and also out-of-range ones such as -1 or 99, builds
            // UseReminderWorker, so an unexpected type never fails here but quietly creates this
            // worker.
            default: {
                i9.c_2.r(params, "params");
                Object obj = contextProvider.get();

                i9.c_2.q(obj, "get(...)");
                Context context = (Context) obj;
                Object obj2 = databaseProvider.get();

                i9.c_2.q(obj2, "get(...)");
                SubXDatabase database = (SubXDatabase) obj2;

                // This uses the same constructor order as the 21 numbered branches: context,
                // params, database.
                return new UseReminderWorker(context, params, database);
            }
        }
    }
}
