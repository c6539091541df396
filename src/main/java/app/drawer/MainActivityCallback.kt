/*
 * Routes each value from an observed source to a handler chosen by the integer kind fixed at
 * construction, so one class serves as the observer for edition, count, currency, setting, list,
 * message and screen-lock sources of the main activity. Most branches cast the value to the type
 * their source emits, then push results into the activity's view model, badges, widgets, analytics
 * user properties or messaging topics. Setting kinds go through handleSetting, count kinds through
 * onSubscriptionCountChanged and list kinds through onItemsChanged. The only mutable state is the
 * currency source and observer pair, which a kind-5 instance keeps so it can swap its inner kind-4
 * observer when the stored currency name changes.
 */
package app.drawer

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.text.BidiFormatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.widget.UpcomingListAppWidget
import com.garsanor.subx.workers.SubX2PostMigrationWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.messaging
import app.locale.LocaleUtils
import kotlinx.coroutines.launch

/**
 * kind must match what the observed source emits, since each branch casts the value to one type
 * and a mismatched value makes that cast throw.
 */
class MainActivityCallback(
    private val kind: Int,
    private val activity: MainActivity,
) : (Any?) -> Unit {
    /**
     * Set only by a kind-5 instance: the source currently observed for the stored currency name
     * and its observer, kept so the next setting change can detach them before attaching new ones.
     */
    private var currencySource: LiveData<*>? = null
    private var currencyObserver: Observer<Any?>? = null

    override fun invoke(value: Any?) {
        val kind = kind
        when {
            // Any value other than Edition.PRO, null included, takes the standard path, which also
            // asks the view model to sync; only the pro path records the edition as an analytics
            // user property. Both paths move the device from one messaging topic to the other and
            // end by refreshing the preset badge and widgets.
            kind == 0 -> {
                if (value == Edition.PRO) {
                    Firebase.messaging.unsubscribeFromTopic("standard")
                    Firebase.messaging.subscribeToTopic("pro")
                    Firebase.analytics.setUserProperty("edition", "pro")
                    MainActivity.updatePresetBadge(activity)
                    MainActivity.updateAppWidgets(activity)
                } else {
                    activity.viewModel.triggerSync()
                    Firebase.messaging.unsubscribeFromTopic("pro")
                    Firebase.messaging.subscribeToTopic("standard")
                    MainActivity.updatePresetBadge(activity)
                    MainActivity.updateAppWidgets(activity)
                }
            }

            // Both count kinds make the same call; onSubscriptionCountChanged reads kind itself to
            // choose the analytics property. A null count is reported as the text "null", because
            // toString on a null Int? gives that.
            kind in 1..2 -> {
                val count = value as Int?
                if (kind == 1) {
                    onSubscriptionCountChanged(count)
                } else {
                    onSubscriptionCountChanged(count)
                }
            }

            // All these kinds observe SystemParameter rows and are told apart inside
            // handleSetting.
            kind == 3 || kind in 5..10 || kind == 15 || kind == 16 || kind == 17 -> {
                handleSetting(value as SystemParameter?)
            }

            kind == 4 -> {
                val currency = value as Currency?
                if (currency != null) {
                    LocaleUtils.appSettings = currency
                    activity.viewModel.selectedCurrency = currency
                    // The symbol is wrapped for the current locale's text direction so that a
                    // right-to-left symbol does not reorder around the " - " separator; the label
                    // reads as the localized name, a dash, then the symbol.
                    activity.viewModel.currencyName.set(currency.getName(activity) + " - " +
                            BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol))
                }
            }

            kind == 11 -> {
                // A cloud sync diff is scheduled only when the stored edition is 1, cloud syncing
                // reads as true, and no operation is left unsynced. A null value does nothing.
                val isPro = value as Boolean?
                val userDetails = activity.viewModel.userDetails
                val userEdition = userDetails?.edition ?: null
                val provisional = activity.viewModel.cloudSyncingStatus.value
                // toBoolean is true only for "true" in any letter case, so a stored "1" or "yes"
                // counts as off; isPro must also be exactly false, not null.
                if (userEdition != null && userEdition == 1 && provisional != null
                    && provisional.value.isNotBlank()
                    && provisional.value.toBoolean() && isPro == false
                ) {
                    activity.deepLinkHandler.scheduleCloudSyncDiff(2L)
                }
            }

            kind in 12..14 -> {
                // The list contents are not read; only which badge to refresh depends on kind.
                onItemsChanged(value as List<Any?>?)
            }

            kind == 18 -> {
                // Non-null cast: this kind must receive a String, and a null value throws here.
                val uri = value as String
                activity.deepLinkHandler.showMessage(uri)
            }

            else -> {
                // Every kind not matched above, such as 19 or a negative number, lands here and
                // must receive a non-null Boolean, the screen-lock switch.
                val enabled = value as Boolean
                val prefs = activity.getSharedPreferences(
                    "SubXSharedPreferences", Context.MODE_PRIVATE
                )
                // The KTX edit block applies rather than commits by default, so the flag is
                // written in the background.
                prefs.edit {
                    putBoolean("screen_lock_enabled", enabled)
                }
                if (!enabled) {
                    val viewModel = activity.viewModel
                    // Turning the lock off also saves a notifications last-seen mark in the view
                    // model's scope, which is cancelled together with the view model.
                    viewModel.viewModelScope.launch(block = SaveNotificationsLastSeen(viewModel))
                }
                if (enabled) {
                    val enabledText = activity.getString(R.string.COMMON_STRING_ENABLED)
                    activity.viewModel.screenLockStatus.set(enabledText)
                } else {
                    val disabledText = activity.getString(R.string.COMMON_STRING_DISABLED)
                    activity.viewModel.screenLockStatus.set(disabledText)
                }
                // setRecentsScreenshotEnabled exists only from API 33: with the lock on, the
                // activity's snapshot in the recents screen is turned off, and it is turned back
                // on when the lock is off. Older versions skip this step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.setRecentsScreenshotEnabled(!enabled)
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    /**
     * Refreshes the app-widgets and reports the new item count.
     * kind == 1 → subscription count; kind == 2 → income count.
     */
    private fun onSubscriptionCountChanged(count: Int?) {
        val activity = activity

        // Always update the app-widgets
        MainActivity.updateAppWidgets(activity)
        // After the widgets are refreshed, every UpcomingListAppWidget instance is told that its
        // list view's data changed so the collection re-reads its items; with no widget placed,
        // the id array is empty and nothing is notified.
        val widgetMgr = AppWidgetManager.getInstance(activity)
        widgetMgr.notifyAppWidgetViewDataChanged(
            widgetMgr.getAppWidgetIds(ComponentName(activity, UpcomingListAppWidget::class.java)),
            R.id.upcoming_list_widget_list
        )

        // Kind 1 writes number_subs; any other kind, which from invoke can only be 2, writes
        // number_incomes.
        if (kind == 1) {
            Firebase.analytics.setUserProperty(
                "number_subs", count.toString()
            )
        } else {
            Firebase.analytics.setUserProperty(
                "number_incomes", count.toString()
            )
        }
    }

    /**
     * Called when an observed list changes.
     * kind == 12 → bills badge
     * kind == 13 → price-increase badge
     * kind == 14 → presets badge
     */
    private fun onItemsChanged(@Suppress("UNUSED_PARAMETER") items: List<Any?>?) {
        // Any kind other than 12 and 13 refreshes the preset badge; from invoke only 14 reaches
        // that branch.
        when (kind) {
            12 -> MainActivity.updateBillsBadge(activity)
            13 -> MainActivity.updatePriceIncreaseBadge(activity)
            else -> MainActivity.updatePresetBadge(activity)
        }
    }

    /**
     * Handles individual preference setting changes for kinds 3, 5–10 and 15–17.
     */
    private fun handleSetting(setting: SystemParameter?) {
        val activity = activity
        val kind = kind

        when {
            // A null setting leaves the region unchanged. A stored value that names no CountryCode
            // constant makes valueOf throw, and the region then falls back to NOREGION instead of
            // keeping the old one.
            kind == 3 -> {
                if (setting != null) {
                    try {
                        val region = CountryCode.valueOf(setting.value)
                        activity.viewModel.selectedRegion = region
                        activity.viewModel.regionName.set(
                            region.getName(activity))
                    } catch (_: Exception) {
                        val fallback = CountryCode.NOREGION
                        activity.viewModel.selectedRegion = fallback
                        activity.viewModel.regionName.set(
                            fallback.getName(activity))
                    }
                }
            }

            kind == 5 -> {
                if (setting != null) {
                    // Look up the currency by the stored name; the observer on the previous
                    // name is removed first, so only the stored currency reaches kind 4.
                    val callback = MainActivityCallback(4, activity)
                    currencyObserver?.let { old -> currencySource?.removeObserver(old) }
                    val source = activity.viewModel.currencyRepository.observeByName(setting.value)
                    val observer = Observer<Any?> { result -> callback(result) }
                    source.observe(activity, observer)
                    currencySource = source
                    currencyObserver = observer
                }
            }

            kind == 6 -> {
                if (setting != null) {
                    // Only a non-null setting refreshes the bills badge; its value is not read.
                    MainActivity.updateBillsBadge(activity)
                }
            }

            kind == 7 -> {
                // Null and blank are treated alike and start a save of the price-increase
                // last-seen mark; any other value only refreshes the badge.
                if (setting == null || setting.value.isBlank()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = SavePriceIncreasesLastSeen(viewModel))
                } else {
                    MainActivity.updatePriceIncreaseBadge(activity)
                }
            }

            kind == 8 -> {
                // Same pattern as kind 7, with the discounts mark and the preset badge.
                if (setting == null || setting.value.isBlank()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = SaveDiscountsLastSeen(viewModel))
                } else {
                    MainActivity.updatePresetBadge(activity)
                }
            }

            kind == 9 -> {
                if (setting != null) {
                    // Null and blank both save the services last-seen mark; any other value does
                    // nothing.
                    if (setting.value.isBlank()) {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch(block = SaveServicesLastSeen(viewModel))
                    }
                } else {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = SaveServicesLastSeen(viewModel))
                }
            }

            kind == 10 -> {
                // Show cloud sync drawable based on whether sync is enabled
                if (setting != null && setting.value.isNotBlank()) {
                    // Any non-blank value other than "true" shows the cloud-off icon; a null or
                    // blank value leaves the current icon as it is.
                    if (setting.value.toBoolean()) {
                        val syncDrawable = ContextCompat.getDrawable(
                            activity, R.drawable.ic_cloud_sync_black_24dp
                        )
                        activity.binding.activityDrawerUserSyncStatus.setImageDrawable(syncDrawable)
                    } else {
                        val offDrawable = ContextCompat.getDrawable(
                            activity, R.drawable.ic_cloud_off_black_24dp
                        )
                        activity.binding.activityDrawerUserSyncStatus.setImageDrawable(offDrawable)
                    }
                }
            }

            kind == 15 -> {
                // Only a null or blank value acts, marking rate-app as not done; a stored value is
                // left alone.
                if (setting == null || setting.value.isBlank()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = MarkRateAppNotDone(viewModel))
                }
            }

            kind == 16 -> {
                // Null or blank reads the screen-lock passcode and shows the new-recommendations
                // marker; "true" hides the marker and any other text shows it.
                if (setting == null || setting.value.isBlank()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = ReadScreenLockPasscode(viewModel))
                    activity.binding.activityDrawerAboutRecommendationsNew.visibility = View.VISIBLE
                } else {
                    if (setting.value.toBoolean()) {
                        activity.binding.activityDrawerAboutRecommendationsNew.visibility = View.GONE
                    } else {
                        activity.binding.activityDrawerAboutRecommendationsNew.visibility = View.VISIBLE
                    }
                }
            }

            kind == 17 -> {
                // Enqueue the post-migration worker once
                if (setting != null && setting.value.isNotBlank() && setting.value.toBoolean()) {
                    // pendingAction on the activity stops a second enqueue while that activity
                    // lives. Across activity instances, the unique work name with KEEP leaves an
                    // existing pending or running request in place and drops the new one.
                    if (!activity.pendingAction) {
                        activity.pendingAction = true
                        val workRequest = OneTimeWorkRequest.Builder(
                            SubX2PostMigrationWorker::class.java
                        ).build()
                        WorkManager.getInstance(activity.applicationContext)
                            .enqueueUniqueWork(
                                "subX2PostMigration",
                                ExistingWorkPolicy.KEEP,
                                workRequest,
                            )
                    }
                }
            }
        }
    }
}
