package app.sync2

import androidx.room.CoroutinesRoom
import androidx.work.NetworkType
import app.dao.CurrencyBatchWriter
import app.dao.IconTask
import app.dao.NewsBatchWriter
import app.dao.IncomeWriteTask
import android.util.Log

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.SubX2PostMigrationWorker
import com.garsanor.subx.workers.UpdatePresetsWorker

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Calendar
import java.util.concurrent.TimeUnit

import app.ui.common.IsoDateFormatHolder

/**
 * Runs the SubX 2 post-migration steps: reloads the bundled asset data into the database
 * and schedules a presets update.
 */
class PostMigrationDoWork(private val worker: SubX2PostMigrationWorker) {

    suspend fun run(): ListenableWorker.Result = try {
        // Clears finished work records from WorkManager's store before any data is loaded, so the
        // later enqueue starts from a pruned history.
        WorkManager.getInstance(this.worker.applicationContext).pruneWork()
        // Each asset list is read fully into memory before its writer runs, so a missing asset or
        // malformed JSON throws here and jumps to the catch block before that list is written.
        val currencies = readList<Currency>("currencies.json", currencyType())
        // The true argument makes Room run the whole batch writer inside one database transaction
        // and suspend until it finishes.
        CoroutinesRoom.execute(this.worker.database.currencyDao.db, true, CurrencyBatchWriter(this.worker.database.currencyDao, currencies, 0))
        val currenciesSecondary =
            readList<Currency>("currencies_secondary.json", currencyType())
        // The secondary currency list goes through the same writer and integer argument as the
        // primary list, but as a separate transaction.
        CoroutinesRoom.execute(this.worker.database.currencyDao.db, true, CurrencyBatchWriter(this.worker.database.currencyDao, currenciesSecondary, 0))
        // Rows already stored are updated, the remaining ones are inserted.
        val news = readNewsList("news.json")
        val dao = this.worker.database.newsDao
        // Existence is checked with one DAO query per item and outside the write transaction, so
        // the split is only as fresh as these reads.
        val existingNews: List<News> =
            news.filter { newsItem -> dao.exists(newsItem.newsId) }
        CoroutinesRoom.execute(dao.db, true, NewsBatchWriter(dao, existingNews, 1))
        // The subtracted items are the same instances taken from news, so every item lands in
        // exactly one of the two batches, and list order is kept. If an item appears twice, both
        // copies go to the same batch.
        val notExistingNews = news.minus(existingNews.toSet())
        CoroutinesRoom.execute(dao.db, true, NewsBatchWriter(dao, notExistingNews, 0))
        // Icons, subscriptions, regions and plans repeat the news pattern: split by an exists
        // query, then write the stored and new parts as two separate transactions, each with its
        // own integer argument.
        val icons = readList<Icon>("preseticons.json", iconType())
        val existingIcons =
            icons.filter { icon -> this.worker.database.iconDao.exists(icon.iconId) }
        CoroutinesRoom.execute(this.worker.database.iconDao.database, true, IconTask(this.worker.database.iconDao, existingIcons, 1))
        val notExistingIcons = icons.minus(existingIcons.toSet())
        CoroutinesRoom.execute(this.worker.database.iconDao.database, true, IconTask(this.worker.database.iconDao, notExistingIcons, 0))
        val subscriptions = readList<PresetSubscription>("presetsubs.json", presetSubscriptionType())
        // The same presetDao backs subscriptions, regions and plans. Only the existence query and
        // the integer passed to IncomeWriteTask change between them.
        val subscriptionsDao = this.worker.database.presetDao
        val existingSubscriptions =
            subscriptions.filter { presetSubscription -> subscriptionsDao.hasPresetSubscription(presetSubscription.presetSubscriptionId) }
        CoroutinesRoom.execute(subscriptionsDao.database, true, IncomeWriteTask(subscriptionsDao, existingSubscriptions, 3))
        val notExistingSubscriptions = subscriptions.minus(existingSubscriptions.toSet())
        CoroutinesRoom.execute(subscriptionsDao.database, true, IncomeWriteTask(subscriptionsDao, notExistingSubscriptions, 0))
        val regions = readList<PresetRegion>("presetregions.json", presetRegionType())
        val regionsDao = this.worker.database.presetDao
        val existingRegions =
            regions.filter { presetRegion -> regionsDao.hasPresetRegion(presetRegion.presetRegionId) }
        CoroutinesRoom.execute(regionsDao.database, true, IncomeWriteTask(regionsDao, existingRegions, 4))
        val notExistingRegions = regions.minus(existingRegions.toSet())
        CoroutinesRoom.execute(regionsDao.database, true, IncomeWriteTask(regionsDao, notExistingRegions, 1))
        val plans = readPlanList("presetplans.json")
        val plansDao = this.worker.database.presetDao
        val existingPlans =
            plans.filter { presetPlan -> plansDao.hasPresetPlan(presetPlan.presetPlanId) }
        CoroutinesRoom.execute(plansDao.database, true, IncomeWriteTask(plansDao, existingPlans, 5))
        val notExistingPlans = plans.minus(existingPlans.toSet())
        CoroutinesRoom.execute(plansDao.database, true, IncomeWriteTask(plansDao, notExistingPlans, 2))
        val systemParameters =
            readList<SystemParameter>("systemparameters.json", systemParameterType())
        val systemParameterDao = this.worker.database.systemParameterDao
        // Only these two keys are copied from the asset. find takes the first match, and if a key
        // is absent its stored value is left as it is.
        systemParameters.find { systemParameter ->
            systemParameter.key == "UPDATE_PRESETS_EXEC_DATE"
        }?.let { systemParameter -> systemParameterDao.update(systemParameter) }

        systemParameters.find { systemParameter ->
            systemParameter.key == "VERIFIED_PLANS_DISPLAY_DATE"
        }?.let { systemParameter -> systemParameterDao.update(systemParameter) }

        // This line runs only if every earlier step finished without throwing, so a failed run
        // leaves this parameter as it was.
        systemParameterDao.update(
            SystemParameter("SUBX2_POST_MIGRATION_NEEDED", "false")
        )

        // The follow-up presets update waits at least five seconds and runs only while a network
        // connection is available.
        val constraintsBuilder = Constraints.Builder()
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
        val request = OneTimeWorkRequest.Builder(UpdatePresetsWorker::class.java)
            .setInitialDelay(5L, TimeUnit.SECONDS)
            .setConstraints(constraintsBuilder.build())
            .build()
        // APPEND_OR_REPLACE chains this request after pending "updatePresets" work, or starts a
        // fresh chain if the earlier one failed or was cancelled.
        WorkManager.getInstance(this.worker.applicationContext).enqueueUniqueWork(
            "updatePresets",
            ExistingWorkPolicy.APPEND_OR_REPLACE, request
        )
        ListenableWorker.Result.success()
    } catch (e: Exception) {
        // Any exception from asset reading, parsing, database writes or scheduling ends here. It
        // is logged under the worker's class name and reported as failure, which WorkManager does
        // not retry.
        Log.e(SubX2PostMigrationWorker::class.java.simpleName, "Error running SubX 2 post migration", e)
        ListenableWorker.Result.failure()
    }

    /**
     * The caller owns the returned reader. Each reader here is closed through use, and closing the
     * JsonReader also closes the asset stream under it.
     */
    private fun openAsset(name: String): JsonReader {
        return JsonReader(InputStreamReader(this.worker.applicationContext.assets.open(name), Charsets.UTF_8))
    }

    /**
     * T is erased at runtime, so Gson builds elements only from the Type argument, which must
     * describe List<T> for the result to hold the expected class.
     */
    private fun <T> readList(name: String, type: Type): List<T> {
        return openAsset(name).use { reader ->
            Gson().fromJson<List<T>>(reader, type)
        }
    }

    /**
     * The adapter registered for Calendar controls how Calendar fields are read, which is why news
     * is parsed with this builder and not the plain Gson used by readList.
     */
    private fun readNewsList(name: String): List<News> {
        return openAsset(name).use { reader ->
            GsonBuilder()
                .registerTypeAdapter(calendarType(), IsoDateFormatHolder())
                .create()
                .fromJson<List<News>>(reader, newsType())
        }
    }

    /**
     * Uses the same Calendar adapter as readNewsList, but targets the PresetPlan list type.
     */
    private fun readPlanList(name: String): List<PresetPlan> {
        return openAsset(name).use { reader ->
            GsonBuilder()
                .registerTypeAdapter(calendarType(), IsoDateFormatHolder())
                .create()
                .fromJson<List<PresetPlan>>(reader, presetPlanType())
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson sees
     * List<Currency> and not a raw List. A new token is built on each call.
     */
    private fun currencyType(): Type {
        return object : TypeToken<List<Currency>>() {}.type
    }

    private fun iconType(): Type {
        return object : TypeToken<List<Icon>>() {}.type
    }

    private fun newsType(): Type {
        return object : TypeToken<List<News>>() {}.type
    }

    private fun presetSubscriptionType(): Type {
        return object : TypeToken<List<PresetSubscription>>() {}.type
    }

    private fun presetRegionType(): Type {
        return object : TypeToken<List<PresetRegion>>() {}.type
    }

    private fun presetPlanType(): Type {
        return object : TypeToken<List<PresetPlan>>() {}.type
    }

    private fun systemParameterType(): Type {
        return object : TypeToken<List<SystemParameter>>() {}.type
    }

    /**
     * The adapter is registered for exactly this Calendar type, so it applies to fields declared
     * as Calendar.
     */
    private fun calendarType(): Type {
        return object : TypeToken<Calendar>() {}.type
    }
}
