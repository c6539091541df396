/*
 * Holds state shared by the main activity's screens and drawers: LiveData views of stored system
 * parameters, subscriptions, incomes, notifications, presets and currencies, plus routines that
 * move data between the local tables, bundled asset files and a JSON backup kept in
 * SharedPreferences. restoreBackupFromPreferences decodes every backup key and then removes the
 * keys. It then either loads the bundled defaults through loadDefaultEntitiesFromAssets or writes
 * the decoded rows back. On any exception it wipes the tables through removeStalePresetLinks
 * before loading the defaults. Several LiveData fields are the same object under two names, so a
 * value set on one reaches the observers of both.
 */
package app.drawer

import android.content.SharedPreferences
import androidx.databinding.g_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.CloudNotificationRepository
import app.repository.CloudSyncOperationRepository
import app.repository.CurrencyRepository
import app.repository.IconRepository
import app.repository.IncomeRepository
import app.repository.LabelRepository
import app.repository.PaymentMethodQueries
import app.repository.PresetQueries
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import app.locale.LocaleUtils
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.UserCloudData
import com.garsanor.subx.vo.UserDetails
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.vo.SystemParameter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStreamReader
import java.util.Locale

/**
 * Takes its repositories through the constructor. presetRepository is not kept as a property and
 * is read only while the field initializers and the init block below run.
 */
class MainViewModel(
    val currencyRepository: CurrencyRepository,
    val systemParameterRepository: SystemParameterQueries,
    @JvmField val cloudNotificationsRepository: CloudNotificationRepository,
    val cloudSyncOperationRepository: CloudSyncOperationRepository,
    @JvmField val subscriptionRepository: SubscriptionQueries,
    @JvmField val incomeRepository: IncomeRepository,
    @JvmField val paymentMethodRepository: PaymentMethodQueries,
    @JvmField val labelRepository: LabelRepository,
    presetRepository: PresetQueries,
    private val iconRepository: IconRepository,
) : ViewModel() {

    @JvmField var userDetails: UserDetails? = null
    @JvmField var userCloudData: UserCloudData? = null

    @JvmField var selectedCurrency: Currency? = null
    @JvmField var selectedRegion: CountryCode? = null
    @JvmField var hasPendingRestore = false
    @JvmField var isSyncing = false
    @JvmField var isBackupChecked: Boolean = false
    @JvmField var selectedSubscriptionId: Long? = null
    @JvmField var selectedIncomeId: Long? = null
    @JvmField var selectedBillDate: String? = null
    @JvmField var userEmail: String? = null
    @JvmField var userPhotoUrl: String? = null
    @JvmField var isUserDataLoaded = false
    /** Set before the activity opens something outside the app, so coming back skips the lock. */
    @JvmField var skipScreenLock = false
    @JvmField var skipResumeCheck = false
    /**
     * Starts with no value, so refreshLiveData and navigationEvents emit nothing until something
     * sets this.
     */
    @JvmField val hasUnreadNotifications = MutableLiveData<Boolean>()
    /** [hasUnreadNotifications] as the bills screen observes it, for its settings icon. */
    @JvmField val refreshLiveData = androidx.lifecycle.c0_2<Boolean>().apply { addSource(hasUnreadNotifications) { value = it } }
    /** The same mirror as the subscriptions screen observes it, for its toolbar icon. */
    @JvmField val navigationEvents = refreshLiveData
    /** The user's e-mail and photo address as last published by updateUserState. */
    @JvmField val userState = MutableLiveData<Pair<String?, String?>>()

    /**
     * Each of these fields observes the single SystemParameter row stored under its key, through
     * parameter. For example, defaultRegion follows the "DEFAULT_REGION" row and holds null until
     * that key is stored.
     */
    @JvmField val defaultRegion = parameter("DEFAULT_REGION")
    @JvmField val defaultCurrency = parameter("DEFAULT_CURRENCY")
    @JvmField val notificationsLastSeen = parameter("NOTIFICATIONS_LAST_SEEN")
    @JvmField val priceIncreasesLastSeen = parameter("PRICE_INCREASES_LAST_SEEN")
    @JvmField val discountsLastSeen = parameter("DISCOUNTS_LAST_SEEN")
    @JvmField val servicesLastSeen = parameter("SERVICES_LAST_SEEN")
    @JvmField val fcmToken = parameter("FCM_TOKEN")
    @JvmField val cloudSyncingStatus = parameter("CLOUD_SYNCING_STATUS")
    @JvmField val lastPromoShownDate = parameter("RATE_APP_DIALOG_SHOWN_EXEC_DATE")
    @JvmField val promoPopup = parameter("SHOW_AGAIN_RATE_APP_DIALOG")
    @JvmField val rateAppDone = parameter("RATE_APP_DONE")
    @JvmField val recommendationsSeen = parameter("RECOMMENDATIONS_SEEN")

    @JvmField val subx2PostMigrationNeeded = parameter("SUBX2_POST_MIGRATION_NEEDED")
    /**
     * Each of these four maps runs on its own call to getSubscriptions or observeIncomes, and the
     * cast throws if an emitted value is not a List. With three stored subscriptions,
     * subscriptionCount emits 3 and noSubscriptionsFlow emits false.
     */
    @JvmField val subscriptionCount = subscriptionRepository.getSubscriptions().map { (it as List<*>).size }
    @JvmField val incomeCount = incomeRepository.observeIncomes().map { (it as List<*>).size }
    @JvmField val noSubscriptionsFlow = subscriptionRepository.getSubscriptions().map { (it as List<*>).isEmpty() }
    @JvmField val noIncomesFlow = incomeRepository.observeIncomes().map { (it as List<*>).isEmpty() }
    /**
     * These casts are unchecked, so a mismatched element type shows up only where an observer
     * reads the elements.
     */
    @JvmField val notifications = cloudNotificationsRepository.observeAll() as LiveData<List<CloudNotification>>
    @JvmField val priceIncreasePresets = presetRepository.getAllPresetPlans() as LiveData<List<PresetPlanWithRelations>>
    @JvmField val discountPresets = presetRepository.getDiscountedPresetPlans() as LiveData<List<PresetPlanWithRelations>>
    /** Last run dates of the daily updates, observed so they stay loaded. */
    @JvmField val exchangeRates = parameter("EXCHANGE_RATES_DATE")
    @JvmField val commonParameters = parameter("UPDATE_COMMON_PARAMETERS_EXEC_DATE")
    @JvmField val regionScores = parameter("UPDATE_REGION_SCORES_EXEC_DATE")
    /**
     * Typed as Any; it re-emits whatever getAllPresetPlans publishes, through the source added in
     * the init block.
     */
    @JvmField val presets = MediatorLiveData<Any>()

    init {
        // This init block must stay below the presets declaration. Initializers run top to
        // bottom, and the field would still be null here otherwise.
        presets.addSource(presetRepository.getAllPresetPlans()) { presets.value = it }
    }

    /**
     * Built from the dao's database, with the table name "cloudSyncOperations" and a lambda that
     * calls hasUnsyncedOperations.
     */
    @JvmField val syncEnabled = cloudSyncOperationRepository.dao.let { dao ->
        dao.database.e.b(arrayOf("cloudSyncOperations"), false) { dao.hasUnsyncedOperations() }
    }
    @JvmField val edition = f0_2<Edition>()
    @JvmField val displayName = g_2<String>()
    @JvmField val editionName = g_2<String>()
    @JvmField val themeName = g_2<String>()
    @JvmField val languageName = g_2<String>()
    /**
     * filteredRegions below is this same object, so a value set through either name reaches
     * observers of both.
     */
    @JvmField val restoreStatus = f0_2<Any>()
    @JvmField val regionName = g_2<String>()
    @JvmField val screenLockStatus = g_2<String>()
    @JvmField val importStatus: MutableLiveData<Any> = MutableLiveData()
    @JvmField var pendingBackups: List<Any> = emptyList()
    /** The stored currencies as a plain list, kept in step with [currenciesLiveData]. */
    @JvmField var currencies: List<Currency> = emptyList()
    /**
     * Each emission writes the plain list before the LiveData value, so currencies already matches
     * when observers run. Like any MediatorLiveData source, it is only followed while
     * currenciesLiveData has an active observer, and until then currencies stays empty.
     */
    @JvmField val currenciesLiveData = MediatorLiveData<List<Currency>>().apply {
        addSource(currencyRepository.observeAll() as LiveData<List<Currency>>) { currencies = it; value = it }
    }
    /** The currencies that match the currency drawer's search. */
    @JvmField val filteredCurrencies = f0_2<List<Currency>>()
    /** The regions the regions drawer lists, where its search publishes the matches. */
    @JvmField val filteredRegions = restoreStatus
    @JvmField val currencyName = g_2<String>()
    @JvmField val errorStatus: MutableLiveData<Any> = MutableLiveData()

    /** The row of one system parameter, null while the key is not stored. */
    private fun parameter(key: String) = systemParameterRepository.getSystemParameter(key) as LiveData<SystemParameter?>

    fun triggerSync() {
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { startCloudSync() }
    }

    fun triggerRestore() {
        viewModelScope.launch { startLocalRestore() }
    }

    /** Publishes userEmail and userPhotoUrl as they are now. */
    fun updateUserState() {
        userState.value = userEmail to userPhotoUrl
    }

    /** Stores that the user has rated the app. */
    suspend fun saveRateAppDone() = MarkRateAppDone(this).mark()

    /** Records now as the time the rate prompt was last shown. */
    fun updateLastPromoShownDate() {
        // Runs in viewModelScope, so it is cancelled with the ViewModel if it has not finished.
        viewModelScope.launch { rateAppDialogCoroutine(this@MainViewModel) }
    }

    suspend fun startCloudSync() {
        // Reads every stored cloud notification on the IO dispatcher and passes each one with a
        // non-zero cloudNotificationId to the dao's saveSubscription. For ids 0 and 5, only the
        // row with id 5 is passed.
        withContext(Dispatchers.IO) {
            cloudNotificationsRepository.getAll().forEach {
                if (it.cloudNotificationId == 0L) return@forEach
                cloudNotificationsRepository.dao.saveSubscription(it)
            }
        }
    }

    suspend fun startLocalRestore() {
        // On the IO dispatcher, deletes each stored notification by its cloudNotificationId. Rows
        // whose id is 0 are skipped and stay in the table.
        withContext(Dispatchers.IO) {
            cloudNotificationsRepository.getAll().forEach {
                val id = it.cloudNotificationId.takeIf { id -> id != 0L } ?: return@forEach
                cloudNotificationsRepository.delete(id)
            }
        }
    }

    /**
     * Has no withContext of its own, so the asset reads and dao calls run on the caller's
     * dispatcher. assets.open throws if no asset exists for the current language, and that
     * exception reaches the caller.
     */
    suspend fun loadDefaultEntitiesFromAssets() {
        val context = SubXApp.appContext
        val assets = context.assets

        // Formatted with Locale.US so the name does not depend on the device locale. A language
        // code of "es" gives "paymentmethods_es.json".
        val paymentMethodFile = String.format(
            Locale.US,
            "paymentmethods_%s.json",
            LocaleUtils.languageCode(SubXApp.appLocale),
        )
        // use closes the reader and the stream even when parsing throws. The parsed list goes to
        // paymentMethodDao.deleteAll.
        assets.open(paymentMethodFile).use { stream ->
            JsonReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                val methods: List<PaymentMethod> =
                    Gson().fromJson(reader, object : TypeToken<List<PaymentMethod>>() {}.type)
                paymentMethodRepository.paymentMethodDao.deleteAll(methods)
            }
        }

        val labelsFile = String.format(
            Locale.US,
            "labels_%s.json",
            LocaleUtils.languageCode(SubXApp.appLocale),
        )
        assets.open(labelsFile).use { stream ->
            JsonReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                val labels: List<Label> =
                    Gson().fromJson(reader, object : TypeToken<List<Label>>() {}.type)
                labelRepository.labelDao.insertLabels(labels)
            }
        }
    }

    // Reports the preset plan ids of the stored subscriptions, then clears all local tables.
    suspend fun removeStalePresetLinks(onPresetPlanIds: (List<Long>) -> Unit) {
        // The cast throws if the dao returns anything other than a list of BillGenerator.
        val subs = subscriptionRepository.dao.getAllSubscriptions() as List<BillGenerator>
        // Keeps a plan id only when the subscription has one and its preset is loaded.
        // Subscriptions with plan ids 7 and 9, where only plan 9 has a preset, report [9].
        val planIds = subs
            .filter { it.subscription.presetPlanFKId != null && it.preset != null }
            .map { it.subscription.presetPlanFKId!! }
        // Called before any table is cleared, so the callback sees the ids while their rows still
        // exist.
        onPresetPlanIds(planIds)
        incomeRepository.incomeDao.deleteAllIncomeLabels()
        subscriptionRepository.dao.deleteAllSubscriptionLabels()
        subscriptionRepository.dao.deleteAllSubscriptions()
        incomeRepository.incomeDao.deleteAllIncomes()
        labelRepository.labelDao.deleteAllLabels()
        paymentMethodRepository.paymentMethodDao.deleteAllPaymentMethods()
        subscriptionRepository.dao.deleteAllSubscriptionIntervals()
        incomeRepository.incomeDao.deleteAllIncomeIntervals()
        subscriptionRepository.dao.deleteAllSubscriptionPrices()
        incomeRepository.incomeDao.deleteAllIncomePrices()
        cloudSyncOperationRepository.dao.deleteAll()
        cloudNotificationsRepository.dao.deleteAll()
    }

    fun clearBackupPreferences(preferences: SharedPreferences) {
        // Removes the same eleven keys restoreBackupFromPreferences reads. apply updates the
        // in-memory preferences at once and writes to disk in the background.
        preferences.edit()
            .remove("backup_payment_methods")
            .remove("backup_labels")
            .remove("backup_incomes")
            .remove("backup_subscriptions")
            .remove("backup_subscription_labels")
            .remove("backup_income_labels")
            .remove("backup_subscription_intervals")
            .remove("backup_income_intervals")
            .remove("backup_subscription_prices")
            .remove("backup_income_prices")
            .remove("backup_cloud_notifications")
            .apply()
    }

    suspend fun restoreBackupFromPreferences(
        preferences: SharedPreferences,
        onPresetPlanIds: (List<Long>) -> Unit,
        onStaleLinksChecked: (List<Long>) -> Unit,
        onCounts: (Int, Int) -> Unit,
    ) {
        try {
            // A missing key yields the empty default, and Gson returns null for an empty string. A
            // list whose key is absent therefore decodes to null and is skipped below.
            val paymentMethodsBackup = preferences.getString("backup_payment_methods", "")
            val labelsBackup = preferences.getString("backup_labels", "")
            val incomeBackup = preferences.getString("backup_incomes", "")
            val subBackup = preferences.getString("backup_subscriptions", "")
            val subLabelsBackup = preferences.getString("backup_subscription_labels", "")
            val incomeLabelsBackup = preferences.getString("backup_income_labels", "")
            val subIntervalsBackup = preferences.getString("backup_subscription_intervals", "")
            val incomeIntervalsBackup = preferences.getString("backup_income_intervals", "")
            val subPricesBackup = preferences.getString("backup_subscription_prices", "")
            val incomePricesBackup = preferences.getString("backup_income_prices", "")
            val lastCloudNotifBackup = preferences.getString("backup_cloud_notifications", "")

            // Malformed JSON in any key makes Gson throw, which jumps to the catch block before
            // any table is touched.
            val paymentMethods: List<PaymentMethod>? = Gson().fromJson(
                paymentMethodsBackup,
                object : TypeToken<List<PaymentMethod>>() {}.type,
            )
            val labels: List<Label>? =
                Gson().fromJson(labelsBackup, object : TypeToken<List<Label>>() {}.type)
            val decodedIncomes: List<Income>? =
                Gson().fromJson(incomeBackup, object : TypeToken<List<Income>>() {}.type)
            val decodedSubscriptions: List<Subscription>? = Gson().fromJson(
                subBackup,
                object : TypeToken<List<Subscription>>() {}.type,
            )
            val decodedSubscriptionLabels: List<SubscriptionLabel>? = Gson().fromJson(
                subLabelsBackup,
                object : TypeToken<List<SubscriptionLabel>>() {}.type,
            )
            val decodedIncomeLabels: List<IncomeLabel>? = Gson().fromJson(
                incomeLabelsBackup,
                object : TypeToken<List<IncomeLabel>>() {}.type,
            )
            val decodedSubIntervals: List<SubscriptionInterval>? = Gson().fromJson(
                subIntervalsBackup,
                object : TypeToken<List<SubscriptionInterval>>() {}.type,
            )
            val decodedIncomeIntervals: List<IncomeInterval>? = Gson().fromJson(
                incomeIntervalsBackup,
                object : TypeToken<List<IncomeInterval>>() {}.type,
            )
            val decodedSubPrices: List<SubscriptionPrice>? = Gson().fromJson(
                subPricesBackup,
                object : TypeToken<List<SubscriptionPrice>>() {}.type,
            )
            val decodedIncomePrices: List<IncomePrice>? = Gson().fromJson(
                incomePricesBackup,
                object : TypeToken<List<IncomePrice>>() {}.type,
            )
            val decodedCloudNotifications: List<CloudNotification>? = Gson().fromJson(
                lastCloudNotifBackup,
                object : TypeToken<List<CloudNotification>>() {}.type,
            )
            // Runs after every list is decoded and before any row is written. A later call
            // therefore finds the keys gone, decodes only nulls and takes the defaults path.
            clearBackupPreferences(preferences)

            // Nothing to restore: start from the bundled defaults.
            if (decodedSubscriptions.isNullOrEmpty() && decodedIncomes.isNullOrEmpty()) {
                loadDefaultEntitiesFromAssets()
                onCounts(0, 0)
                return
            }

            // Drop references to icons that no longer exist.
            decodedSubscriptions?.forEach {
                if (it.iconFKId != null && !iconRepository.dao.exists(it.iconFKId!!)) {
                    it.iconFKId = null
                }
            }
            decodedIncomes?.forEach {
                if (it.iconFKId != null && !iconRepository.dao.exists(it.iconFKId!!)) {
                    it.iconFKId = null
                }
            }
            // The backed-up payment methods go to paymentMethodDao.deleteAll, the same call
            // loadDefaultEntitiesFromAssets makes with its parsed list.
            if (paymentMethods != null) {
                paymentMethodRepository.paymentMethodDao.deleteAll(paymentMethods)
            }
            // Labels and the subscription and income rows are written before the label, interval
            // and price lists named after them.
            if (labels != null) {
                labelRepository.labelDao.insertLabels(labels)
            }
            if (decodedIncomes != null) {
                incomeRepository.insertIncomes(decodedIncomes)
            }
            if (decodedSubscriptions != null) {
                subscriptionRepository.dao.insertSubscriptions(decodedSubscriptions)
            }
            if (decodedSubscriptionLabels != null) {
                subscriptionRepository.insertSubscriptionLabels(decodedSubscriptionLabels)
            }
            if (decodedIncomeLabels != null) {
                incomeRepository.insertIncomeLabels(decodedIncomeLabels)
            }
            if (decodedSubIntervals != null) {
                subscriptionRepository.insertSubscriptionIntervals(decodedSubIntervals)
            }
            if (decodedIncomeIntervals != null) {
                incomeRepository.insertIncomeIntervals(decodedIncomeIntervals)
            }
            if (decodedSubPrices != null) {
                subscriptionRepository.insertSubscriptionPrices(decodedSubPrices)
            }
            if (decodedIncomePrices != null) {
                incomeRepository.insertIncomePrices(decodedIncomePrices)
            }
            if (decodedCloudNotifications != null) {
                // Unlike the other lists, notifications go through replaceAll instead of an
                // insert.
                cloudNotificationsRepository.replaceAll(decodedCloudNotifications)
            }
            if (decodedSubscriptions != null) {
                // Every decoded subscription with a plan id is reported, without the preset check
                // removeStalePresetLinks applies. Plan ids 7, null and 9 report [7, 9].
                val planIds = decodedSubscriptions
                    .filter { it.presetPlanFKId != null }
                    .map { it.presetPlanFKId!! }
                onPresetPlanIds(planIds)
            }
            // Reports the decoded sizes, so four backed-up subscriptions and no income key give
            // (4, 0).
            onCounts(decodedSubscriptions?.size ?: 0, decodedIncomes?.size ?: 0)
        } catch (e: Exception) {
            // Restore failed: wipe partially restored data and fall back to the defaults.
            clearBackupPreferences(preferences)
            // Reports the plan ids of whatever rows were already stored, then clears all the
            // tables before the defaults are loaded. An exception thrown from here on is not
            // caught and reaches the caller.
            removeStalePresetLinks(onStaleLinksChecked)
            loadDefaultEntitiesFromAssets()
            onCounts(0, 0)
        }
    }
}
