/*
 * Seeds the local Room database from JSON files in the app's assets, then sets the first system
 * parameters, push topics and analytics properties. Each file is opened, parsed with Gson through
 * a JsonReader, and handed either to a DAO call or to a batch writer that CoroutinesRoom runs in
 * its own transaction. The steps run strictly in sequence, so a later failure leaves earlier
 * writes in place. Currencies are written before preset plans because the plan check reads them
 * back. Two follow-up workers are queued as unique, network-bound one-time work, and any Exception
 * ends the run with Result.failure().
 */
package app.sync2

import androidx.room.CoroutinesRoom
import app.dao.CurrencyBatchWriter
import app.dao.ExchangeRateBatchWriter
import app.dao.IncomeWriteTask
import app.dao.NewsBatchWriter
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.ui.common.IsoDateFormatHolder
import app.locale.LocaleUtils
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.SupportedLanguages
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.SeedDatabaseWorker
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.messaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Returns success only when every step below finishes without an Exception. The database, locale
 * and context all come from the passed SeedDatabaseWorker.
 */
suspend fun seedDatabase(worker: SeedDatabaseWorker): ListenableWorker.Result {
    return try {
        // Runs before any asset is read. worker.locale, used later for the label and
        // payment-method file names and for the language topic, is only read after this call.
        worker.initLocale()
        // currencies.json
        worker.applicationContext.assets.open("currencies.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val currencyType = object : TypeToken<List<com.garsanor.subx.vo.Currency>>() {}.type
                // The TypeToken carries the full List<Currency> type to Gson, since the list's
                // element type is erased at runtime.
                val currencies: List<com.garsanor.subx.vo.Currency> = Gson().fromJson(jsonReader, currencyType)
                currencies.let {
                    // With inTransaction set to true, CoroutinesRoom.execute suspends until the
                    // writer has finished inside one transaction on the DAO's database, so the
                    // next file starts only after this one is stored.
                    CoroutinesRoom.execute(worker.database.currencyDao.db, true, CurrencyBatchWriter(worker.database.currencyDao, it, 0))
                }
            }
        }
        // currencies_secondary.json
        worker.applicationContext.assets.open("currencies_secondary.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val currencyType = object : TypeToken<List<com.garsanor.subx.vo.Currency>>() {}.type
                val currencies: List<com.garsanor.subx.vo.Currency> = Gson().fromJson(jsonReader, currencyType)
                currencies.let {
                    // The secondary currencies go through the same writer after the primary list,
                    // in a separate transaction of their own.
                    CoroutinesRoom.execute(worker.database.currencyDao.db, true, CurrencyBatchWriter(worker.database.currencyDao, it, 0))
                }
            }
        }
        // exchangerates.json
        worker.applicationContext.assets.open("exchangerates.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val exchangeRateType = object : TypeToken<List<ExchangeRate>>() {}.type
                val exchangeRates: List<ExchangeRate> = Gson().fromJson(jsonReader, exchangeRateType)
                exchangeRates.let {
                    // Exchange rates follow the same path as currencies: parse, then one
                    // transactional batch write per file.
                    CoroutinesRoom.execute(worker.database.exchangeRateDao.db, true, ExchangeRateBatchWriter(worker.database.exchangeRateDao, it, 0))
                }
            }
        }
        // exchangerates_secondary.json
        worker.applicationContext.assets.open("exchangerates_secondary.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val exchangeRateType = object : TypeToken<List<ExchangeRate>>() {}.type
                val exchangeRates: List<ExchangeRate> = Gson().fromJson(jsonReader, exchangeRateType)
                exchangeRates.let {
                    // A failure in this second rate file leaves both currency files and the first
                    // rate file already committed.
                    CoroutinesRoom.execute(worker.database.exchangeRateDao.db, true, ExchangeRateBatchWriter(worker.database.exchangeRateDao, it, 0))
                }
            }
        }
        // systemparameters.json
        worker.applicationContext.assets.open("systemparameters.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val systemParameterType = object : TypeToken<List<SystemParameter>>() {}.type
                val systemParameters: List<SystemParameter> = Gson().fromJson(jsonReader, systemParameterType)
                // The parsed parameters go to deleteAll. The parameters inserted after it are
                // built in code from the device locale and clock, not read from this file.
                worker.database.systemParameterDao.deleteAll(systemParameters)
                // Set default currency
                Locale.getDefault().let { locale ->
                    val localeCurrencyCode = runCatching { Currency.getInstance(locale).currencyCode }.getOrDefault("USD") // locale based currency
                    // Example: a locale whose currency resolves to GBP keeps GBP only if
                    // ExchangeRate.supportedCurrencies contains GBP, and otherwise USD is stored.
                    // A locale with no resolvable currency makes runCatching yield USD directly.
                    var supported = false
                    ExchangeRate.supportedCurrencies.forEach { isoCode ->
                        if (isoCode == localeCurrencyCode) {
                            supported = true
                        }
                    }
                    // The same supported flag picks both the stored DEFAULT_CURRENCY and the
                    // analytics property, so the two always agree.
                    worker.database.systemParameterDao.insertParameter(
                        SystemParameter("DEFAULT_CURRENCY", if(supported) localeCurrencyCode else "USD")
                    )
                    // The currency is taken from Locale.getDefault(), while the label and
                    // payment-method files below use worker.locale.
                    Firebase.analytics.setUserProperty("default_currency", if(supported) localeCurrencyCode else "USD")
                    // Set sync region, falling back to "US" on any failure
                    try {
                        // valueOf throws IllegalArgumentException when the locale's country is not
                        // a CountryCode constant. It is the first call in this try, so in that
                        // case nothing in the block has been written yet.
                        val countryCode = CountryCode.valueOf(locale.country)
                        worker.database.systemParameterDao.insertParameter(
                            SystemParameter("DEFAULT_REGION", countryCode.name)
                        )
                        Firebase.messaging.subscribeToTopic(countryCode.name)
                        Firebase.analytics.setUserProperty("default_region", countryCode.name)
                    } catch (ex: Exception) {
                        // Any exception in the try lands here, not only an unknown country. The
                        // fallback stores US and subscribes to the US topic, but it sets no
                        // default_region analytics property.
                        worker.database.systemParameterDao.insertParameter(
                            SystemParameter("DEFAULT_REGION", "US")
                        )
                        Firebase.messaging.subscribeToTopic("US")
                    }
                }
                // Set startup system parameters
                Calendar.getInstance().let {
                    // All three timestamps come from the same Calendar instance, so they hold the
                    // same milliseconds value, stored as a decimal string.
                    worker.database.systemParameterDao.insertParameter(SystemParameter("NOTIFICATIONS_LAST_SEEN", it.timeInMillis.toString()))
                    worker.database.systemParameterDao.insertParameter(SystemParameter("INTERSTITIAL_AD_EXEC_DATE", it.timeInMillis.toString()))
                    worker.database.systemParameterDao.insertParameter(SystemParameter("RATE_APP_DIALOG_SHOWN_EXEC_DATE", it.timeInMillis.toString()))
                }
                // Schedule executing the UpdateCommonParametersWorker worker after 10 seconds
                val updateCommonParametersWorkerRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UpdateCommonParametersWorker>()
                    .setInitialDelay(10, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // KEEP leaves an already queued or running commonParameters job in place and drops
                // this request, so rerunning the seed does not stack duplicates. The job waits at
                // least 10 seconds and until a network is connected. It is only queued once the
                // system parameters above have been written.
                WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
                    "commonParameters",
                    ExistingWorkPolicy.KEEP,
                    updateCommonParametersWorkerRequest
                )
            }
        }
        // icons.json
        worker.applicationContext.assets.open("icons.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val iconType = object : TypeToken<List<Icon>>() {}.type
                val icons: List<Icon> = Gson().fromJson(jsonReader, iconType)
                // The icon list is passed to deleteAll on iconDao. The preset icons below go to
                // the same call in a separate step.
                worker.database.iconDao.deleteAll(icons)
            }
        }
        // preseticons.json
        worker.applicationContext.assets.open("preseticons.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val iconType = object : TypeToken<List<Icon>>() {}.type
                val presetIcons: List<Icon> = Gson().fromJson(jsonReader, iconType)
                worker.database.iconDao.deleteAll(presetIcons)
            }
        }
        // labels json
        val labelJsonFileName = String.format(Locale.US, "labels_%s.json", LocaleUtils.languageCode(worker.locale))
        // The file name comes from worker.locale's language code. If no labels asset matches that
        // code, open throws and the whole run fails.
        worker.applicationContext.assets.open(labelJsonFileName).use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val labelType = object : TypeToken<List<Label>>() {}.type
                val labels: List<Label> = Gson().fromJson(jsonReader, labelType)
                // insertLabels is called directly, not through CoroutinesRoom.execute like the
                // batch writers above.
                worker.database.labelDao.insertLabels(labels)
            }
        }
        // payment methods json
        val paymentMethodJsonFileName = String.format(Locale.US, "paymentmethods_%s.json", LocaleUtils.languageCode(worker.locale))
        // Built from the same language code as the labels file, so a language needs both assets
        // for the seed to succeed.
        worker.applicationContext.assets.open(paymentMethodJsonFileName).use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val paymentMethodType = object : TypeToken<List<PaymentMethod>>() {}.type
                val paymentMethods: List<PaymentMethod> = Gson().fromJson(jsonReader, paymentMethodType)
                worker.database.paymentMethodDao.deleteAll(paymentMethods)
            }
        }
        // presetsubs.json, presetregions.json and presetplans.json
        worker.applicationContext.assets.open("presetsubs.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val presetSubscriptionType = object : TypeToken<List<PresetSubscription>>() {}.type
                val presetSubscriptions: List<PresetSubscription> = Gson().fromJson(jsonReader, presetSubscriptionType)
                // Subscriptions, regions and plans all go through IncomeWriteTask on
                // presetDao.database. Only the list type and the third argument (0, 1 or 2) differ
                // between the three calls.
                CoroutinesRoom.execute(worker.database.presetDao.database, true, IncomeWriteTask(worker.database.presetDao, presetSubscriptions, 0))
            }
        }
        worker.applicationContext.assets.open("presetregions.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val presetRegionType = object : TypeToken<List<PresetRegion>>() {}.type
                val presetRegions: List<PresetRegion> = Gson().fromJson(jsonReader, presetRegionType)
                // Regions are written after subscriptions and before plans, each in its own
                // transaction.
                CoroutinesRoom.execute(worker.database.presetDao.database, true, IncomeWriteTask(worker.database.presetDao, presetRegions, 1))
            }
        }
        worker.applicationContext.assets.open("presetplans.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val presetPlanType = object : TypeToken<List<PresetPlan>>() {}.type
                val calendarType = object : TypeToken<Calendar>() {}.type
                // Calendar fields in the plans are read through the IsoDateFormatHolder adapter
                // registered for the Calendar type. The plain Gson() instances used above have no
                // such adapter.
                val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
                val presetPlans: List<PresetPlan> = gson.fromJson(jsonReader, presetPlanType)
                // Plans with an unknown currency fall back to currency id 2
                val checkedPresetPlans = presetPlans.map { presetPlan ->
                    if (!worker.database.currencyDao.exists(presetPlan.currencyFKId)) {
                        // Reached when exists finds no currency with this id; copy keeps every
                        // other field of the plan. exists reads the currencies written at the top
                        // of this run, so those steps must stay before this one.
                        presetPlan.copy(currencyFKId = 2)
                    } else {
                        presetPlan
                    }
                }
                // The checked list, not the raw parsed one, is written, so every stored plan
                // points at a currency id the fallback has settled.
                CoroutinesRoom.execute(worker.database.presetDao.database, true, IncomeWriteTask(worker.database.presetDao, checkedPresetPlans, 2))
                // Schedule executing the UpdatePresetsWorker worker after 5 seconds
                val updatePresetsWorkerRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UpdatePresetsWorker>()
                    .setInitialDelay(5, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // Queued only after the plans are written. KEEP and the network constraint behave
                // as for commonParameters, here with a 5-second delay.
                WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
                    "updatePresets",
                    ExistingWorkPolicy.KEEP,
                    updatePresetsWorkerRequest
                )
            }
        }
        // news.json
        worker.applicationContext.assets.open("news.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val newsType = object : TypeToken<List<News>>() {}.type
                val calendarType = object : TypeToken<Calendar>() {}.type
                val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
                // News uses its own Gson built with the same Calendar adapter as the plans.
                val news: List<News> = gson.fromJson(jsonReader, newsType)
                // This is the last batch write. Any test asset that follows and is missing still
                // makes open throw, which fails the run even though those files are never read.
                CoroutinesRoom.execute(worker.database.newsDao.db, true, NewsBatchWriter(worker.database.newsDao, news, 0))
            }
        }
        // Test data files are only opened and closed, nothing is read from them
        // testsubs.json
        worker.applicationContext.assets.open("testsubs.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testsublabelrelation.json
        worker.applicationContext.assets.open("testsublabelrelation.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testsubprices.json
        worker.applicationContext.assets.open("testsubprices.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testsubintervals.json
        worker.applicationContext.assets.open("testsubintervals.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testincomes.json
        worker.applicationContext.assets.open("testincomes.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testincomelabelrelation.json
        worker.applicationContext.assets.open("testincomelabelrelation.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testincomeprices.json
        worker.applicationContext.assets.open("testincomeprices.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // testincomeintervals.json
        worker.applicationContext.assets.open("testincomeintervals.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { }
        }
        // Subscribe to the FCM topic of the app language
        Firebase.messaging.subscribeToTopic(SupportedLanguages.VALUES.find { supportedLanguage -> supportedLanguage.language == LocaleUtils.languageCode(worker.locale) }?.fcmTopic ?: "english")
        // The language topic above falls back to "english" when no SupportedLanguages matches the
        // language code. Every install also joins "standard", whatever the language.
        Firebase.messaging.subscribeToTopic("standard")
        // Set only when every earlier step has succeeded. A failure anywhere skips this property
        // and both topic subscriptions above.
        Firebase.analytics.setUserProperty("edition", "standard_anonymous")
        ListenableWorker.Result.success()
    } catch (throwable: Exception) {
        // Exceptions are logged and turned into failure() rather than rethrown, so WorkManager
        // marks the work failed without retrying, while rows committed by earlier steps remain.
        Log.e("SeedDatabaseWorker", "Error seeding database", throwable)
        ListenableWorker.Result.failure()
    }

}
