/*
 * Turns push message data payloads into local notifications, and passes the received values to
 * background coroutines. onMessageReceived first picks a display locale into userLocale, then
 * reads an integer type index from the payload and runs the custom text, new discount or plan
 * upgrade branch. Each branch first checks that the keys it needs are present and non-blank and
 * that its database lookups return rows, and otherwise posts nothing. The discount and upgrade
 * branches build their text from plural and string resources, amounts formatted with userLocale
 * and bidi-wrapped names, and then call showNotification. That method posts each message under a
 * fresh increasing id in one group, plus a group summary under the fixed id 0.
 */
package com.garsanor.subx.service

import app.locale.LocaleUtils
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.text.BidiFormatter
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavDeepLinkBuilder
import app.repository.CloudNotificationRepository
import app.repository.CurrencyRepository
import app.repository.PresetQueries
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import com.garsanor.subx.R
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CloudNotificationType
import com.garsanor.subx.vo.BillingCycleMode
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import util.DateUtils
import app.util.formatAmount
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Dependencies are field-injected, so the lateinit properties below can be used only after
 * onCreate has run the injector, and every messaging callback relies on that.
 */
class SubXFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var userRepository: CloudNotificationRepository

    /**
     * Reached through its presetDao for region and plan rows, and directly for the preset
     * subscription that owns a region.
     */
    @Inject
    lateinit var presetRepository: PresetQueries

    /**
     * Supplies the full subscription list that the plan upgrade branch filters in memory down to
     * one preset plan.
     */
    @Inject
    lateinit var subscriptionRepository: SubscriptionQueries

    /**
     * Resolves the currency id sent in discount and upgrade payloads, and a null result ends that
     * branch without a notification.
     */
    @Inject
    lateinit var currencyRepository: CurrencyRepository

    /**
     * Read only in onNewToken, to test whether an FCM_TOKEN parameter is already stored.
     */
    @Inject
    lateinit var systemParameterRepository: SystemParameterQueries

    /**
     * Chosen again at the start of each data message and read by the amount, date and bidi
     * formatting in the branches, so it reflects the device locale at the time the message was
     * received. It stays null until the first data message arrives.
     */
    private var userLocale: Locale? = null

    companion object {
        /**
         * Shared by both builders and by the channel created on Oreo and later. On those systems a
         * different id would create a separate channel, and the old channel would keep its own
         * user settings.
         */
        private const val NOTIFICATIONS_CHANNEL_ID = "SubXNot02"
        /**
         * These code points are passed to Character.toChars when the titles are built. Values
         * above 0xFFFF come back as a two-char surrogate pair, so each resulting String has length
         * two.
         */
        private const val EMOJI_GIFT = 0x1F381
        private const val EMOJI_CHART_UP = 0x1F4C8
        /**
         * Holds the last id given to a message notification. It lives in the companion, so it
         * persists across service instances for as long as the process lives.
         */
        private var lastNotificationId = 0

    }

    /**
     * Injection has to come before super.onCreate and before any callback, because every injected
     * field is lateinit and reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    @SuppressLint("CheckResult")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            // Example: a default locale with a supported language and a supported region is kept
            // unchanged. A supported language with an unsupported region goes through
            // toSupportedLocale. A language that is not supported becomes Locale.US whatever its
            // region.
            val defaultLocale = Locale.getDefault()

            // Unsupported languages fall back to US English
            userLocale = if (LocaleUtils.isSupportedLanguage(defaultLocale)) {
                var supportedLocale: Locale? = defaultLocale
                // Clearing the candidate makes the elvis below fall through to toSupportedLocale,
                // so only the unsupported-region case is converted.
                if (!LocaleUtils.hasSupportedRegion(defaultLocale)) {
                    supportedLocale = null
                }
                supportedLocale ?: LocaleUtils.toSupportedLocale(defaultLocale)
            } else {
                Locale.US
            }


            // The type arrives as a string holding an enum ordinal, so reordering
            // CloudNotificationType would change which branch a given payload reaches.
            val notificationTypeStr = remoteMessage.data["cloudNotificationType"]

            if (!notificationTypeStr.isNullOrBlank()) {
                val notificationType = notificationTypeStr.toIntOrNull()

                // Bounds check before indexing values(). If the enum has n constants, only the
                // strings 0 to n-1 pass. Strings such as -1, n, or 1.5 (for which toIntOrNull
                // gives null) are ignored.
                if (notificationType != null && notificationType >= 0 && notificationType < CloudNotificationType.values().size) {

                    val cloudNotificationType = CloudNotificationType.values()[notificationType]
                    // Types without their own branch fall to the empty else and post nothing.
                    when (cloudNotificationType) {
                        CloudNotificationType.CUSTOM_NOTIFICATION -> {
                            // A missing key gives null, which fails the check below just like a
                            // blank value does.
                            val title = remoteMessage.data["customNotificationTitle"]
                            val description =
                                remoteMessage.data["customNotificationDescription"]

                            if (title?.isNotBlank() == true && description?.isNotBlank() == true) {

                                // Captured before the launch, so the coroutine receives the moment
                                // of receipt rather than whenever it happens to run.
                                val calendar = Calendar.getInstance()

                                // GlobalScope is not tied to this service's lifecycle. The
                                // launched work is not awaited, and the notification below is
                                // posted without waiting for it.
                                GlobalScope.launch {
                                    d3.TimedRecordUploadCoroutine(
                                        this@SubXFirebaseMessagingService,
                                        cloudNotificationType,
                                        calendar,
                                        title,
                                        description
                                    )
                                }

                                // Only the description goes through HtmlCompat in compact mode,
                                // which turns markup into text and entities into characters before
                                // toString drops any styling. The title is shown exactly as sent.
                                showNotification(
                                    title,
                                    HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                                    null
                                )
                            }
                        }

                        CloudNotificationType.NEW_DISCOUNT -> {
                            // Eight keys are read as raw strings, and none is parsed until the
                            // combined check below confirms every one is non-null and non-blank. A
                            // single empty value drops the whole message.
                            val presetRegionId =
                                remoteMessage.data["presetRegionId"]
                            val discountPlanName =
                                remoteMessage.data["discountPlanName"]
                            val discountType =
                                remoteMessage.data["discountType"]
                            val discountValue =
                                remoteMessage.data["discountValue"]
                            val discountPeriod =
                                remoteMessage.data["discountPeriod"]
                            val discountBillingCustomValue =
                                remoteMessage.data["discountBillingCycle"]
                            val discountCurrencyFKId =
                                remoteMessage.data["discountCurrencyFKId"]
                            val discountValidFromDate =
                                remoteMessage.data["discountValidFromDate"]

                            if (presetRegionId != null &&
                                discountPlanName != null &&
                                discountType != null &&
                                discountValue != null &&
                                discountPeriod != null &&
                                discountBillingCustomValue != null &&
                                discountCurrencyFKId != null &&
                                discountValidFromDate != null &&
                                presetRegionId.isNotBlank() &&
                                discountPlanName.isNotBlank() &&
                                discountType.isNotBlank() &&
                                discountValue.isNotBlank() &&
                                discountPeriod.isNotBlank() &&
                                discountBillingCustomValue.isNotBlank() &&
                                discountCurrencyFKId.isNotBlank() &&
                                discountValidFromDate.isNotBlank()
                            ) {

                                // A non-numeric id makes toLong throw. A numeric id with no
                                // matching row returns null and ends the branch at the check
                                // below.
                                val currentPresetRegion = presetRepository.presetDao.getPresetRegion(
                                    presetRegionId.toLong()
                                )

                                val discountCurrency =
                                    currencyRepository.findById(discountCurrencyFKId.toLong())

                                if (currentPresetRegion != null &&
                                    discountCurrency != null
                                ) {

                                    // The preset subscription is looked up through the region's
                                    // foreign key, so the name and icon used below belong to the
                                    // region's parent.
                                    val currentPresetSubscription =
                                        presetRepository.getPresetSubscriptionById(
                                            currentPresetRegion.presetRegion.presetSubscriptionFKId
                                        )

                                    if (currentPresetSubscription != null) {

                                        // today is the reference for the now-versus-soon choice
                                        // and is also passed to the launch. validFromCalendar
                                        // holds only the parsed day, at midnight in the
                                        // formatter's default time zone.
                                        val today = Calendar.getInstance()
                                        val validFromCalendar = Calendar.getInstance()
                                        // The pattern uses Locale.US so the digits parse the same
                                        // under every device locale. Text that does not start with
                                        // the pattern throws ParseException. Parsing is lenient by
                                        // default, so an out-of-range month or day rolls over
                                        // instead of failing.
                                        validFromCalendar.time =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                                .parse(discountValidFromDate)

                                        // Gets the resolved rows and currency together with the
                                        // raw payload strings. This method continues straight on
                                        // to build and post the notification.
                                        GlobalScope.launch {
                                            d3.PresetSubscriptionUploadCoroutine(
                                                this@SubXFirebaseMessagingService,
                                                cloudNotificationType,
                                                today,
                                                currentPresetSubscription,
                                                currentPresetRegion,
                                                discountPlanName,
                                                discountType,
                                                discountValue,
                                                discountPeriod,
                                                discountBillingCustomValue,
                                                discountCurrency,
                                                validFromCalendar
                                            )
                                        }

                                        // Built from EMOJI_GIFT and passed as the first argument
                                        // of the title resource.
                                        val emojiGift = String(Character.toChars(EMOJI_GIFT))

                                        // discountBillingCustomValue carries a RecurrenceInterval
                                        // ordinal here. The same value picks both this tag and the
                                        // plural family in the free branch.
                                        val billingPeriodSelected = RecurrenceInterval.values()[discountBillingCustomValue.toInt()]

                                        // Every arm asks for quantity 1, so each interval gets its
                                        // singular abbreviation. Any constant not listed falls
                                        // back to the monthly form. This tag is used only by the
                                        // each-cycle texts below.
                                        val billingPeriodDiscountTag = when (billingPeriodSelected) {
                                            RecurrenceInterval.DAILY -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_DAILY_ABBR,
                                                1
                                            )
                                            RecurrenceInterval.WEEKLY -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_WEEKLY_ABBR,
                                                1
                                            )
                                            RecurrenceInterval.MONTHLY -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_MONTHLY_ABBR,
                                                1
                                            )
                                            RecurrenceInterval.QUARTERLY -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR,
                                                1
                                            )
                                            RecurrenceInterval.YEARLY -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_YEARLY_ABBR,
                                                1
                                            )
                                            else -> resources.getQuantityString(
                                                R.plurals.CYCLE_PERIOD_MONTHLY_ABBR,
                                                1
                                            )
                                        }

                                        // Formatted once with userLocale, which was assigned
                                        // earlier in this same call. The first-cycle and
                                        // each-cycle texts reuse it, while the free texts do not
                                        // show an amount.
                                        val bindingPresetSubDiscountAmount =
                                            formatAmount(
                                                userLocale!!,
                                                discountValue.toDouble(),
                                                discountCurrency
                                            )

                                        // Order matters, because the zero test runs first and a
                                        // free discount never reads discountType. Examples: value
                                        // 0 with period 3 picks the FREE plural with 3 as both the
                                        // quantity and the shown count. Value 4.99 with period 1
                                        // picks FIRST_CYCLE whatever the mode. Value 4.99 with
                                        // period 3 and a mode other than BILLED_FIRST_CYCLE picks
                                        // EACH_CYCLE and adds the singular tag.
                                        val bindingDiscountNotiStr = when {
                                            discountValue.toDouble() == 0.0 -> {

                                                // This recomputes the same RecurrenceInterval as
                                                // billingPeriodSelected, from the same index.
                                                val discountPeriodSelected =
                                                    RecurrenceInterval.values()[discountBillingCustomValue.toInt()]
                                                // discountPeriod is passed twice: as the Int
                                                // quantity that selects the plural form, and as the
                                                // raw string format argument that is displayed. A
                                                // period such as 2.5 would make toInt throw.
                                                when (discountPeriodSelected) {
                                                    RecurrenceInterval.DAILY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_DAILY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                    RecurrenceInterval.WEEKLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_WEEKLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                    RecurrenceInterval.MONTHLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_MONTHLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                    RecurrenceInterval.QUARTERLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_QUARTERLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                    RecurrenceInterval.YEARLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_YEARLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                    else -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FREE_MONTHLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod
                                                    )
                                                }
                                            }
                                            // discountType carries a BillingCycleMode ordinal.
                                            // discountPeriod supplies both the plural quantity and
                                            // the displayed count.
                                            BillingCycleMode.values()[discountType.toInt()] == BillingCycleMode.BILLED_FIRST_CYCLE || discountPeriod.toInt() == 1 -> {
                                                // Reached for a non-zero value when the mode is
                                                // BILLED_FIRST_CYCLE or exactly one period is given.
                                                // The mode ordinal is indexed before the period
                                                // test, so a discountType outside the enum throws
                                                // even when the period is 1. These strings take the
                                                // count and the amount but no tag.
                                                when (billingPeriodSelected) {
                                                    RecurrenceInterval.DAILY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_DAILY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                    RecurrenceInterval.WEEKLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_WEEKLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                    RecurrenceInterval.MONTHLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                    RecurrenceInterval.QUARTERLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_QUARTERLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                    RecurrenceInterval.YEARLY -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_YEARLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                    else -> resources.getQuantityString(
                                                        R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY,
                                                        discountPeriod.toInt(),
                                                        discountPeriod,
                                                        bindingPresetSubDiscountAmount
                                                    )
                                                }
                                            }
                                            else -> when (billingPeriodSelected) {
                                                // This is the remaining case: a non-zero value over
                                                // more than one period, with a mode other than
                                                // BILLED_FIRST_CYCLE. Only this family also receives
                                                // billingPeriodDiscountTag, as a third format
                                                // argument.
                                                RecurrenceInterval.DAILY -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_DAILY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                                RecurrenceInterval.WEEKLY -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_WEEKLY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                                RecurrenceInterval.MONTHLY -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                                RecurrenceInterval.QUARTERLY -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_QUARTERLY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                                RecurrenceInterval.YEARLY -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_YEARLY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                                else -> resources.getQuantityString(
                                                    R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY,
                                                    discountPeriod.toInt(),
                                                    discountPeriod,
                                                    bindingPresetSubDiscountAmount,
                                                    billingPeriodDiscountTag
                                                )
                                            }
                                        }

                                        // BidiFormatter for userLocale wraps the combined names
                                        // with directional marks. A name written in the opposite
                                        // direction to the locale then cannot reorder the resource
                                        // text around it.
                                        val bindingPresetNotiResultStr =
                                            BidiFormatter.getInstance(userLocale).unicodeWrap(
                                                "${currentPresetSubscription.presetSubscription.name} $discountPlanName"
                                            )

                                        // A compareDays result of zero or below selects the
                                        // available-now text, which has two arguments. A positive
                                        // result selects the available-soon text, which adds
                                        // validFromCalendar as a short date in userLocale.
                                        val bindingFinalDiscount = if (DateUtils.compareDays(validFromCalendar, today) <= 0) {
                                            getString(
                                                R.string.DRAWER_CLOUD_NOTS_NEW_DISCOUNT_AVAILABLE_NOW,
                                                bindingPresetNotiResultStr,
                                                bindingDiscountNotiStr
                                            )
                                        } else {
                                            getString(
                                                R.string.DRAWER_CLOUD_NOTS_NEW_DISCOUNT_AVAILABLE_SOON,
                                                bindingPresetNotiResultStr,
                                                bindingDiscountNotiStr,
                                                DateFormat.getDateInstance(DateFormat.SHORT, userLocale).format(
                                                    validFromCalendar.time
                                                )
                                            )
                                        }

                                        // The resource strings may contain markup. Compact-mode
                                        // fromHtml renders that markup and toString discards the
                                        // styling, leaving plain text for the content and big-text
                                        // fields.
                                        val notificationBindingHtml = HtmlCompat.fromHtml(bindingFinalDiscount, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

                                        // The title combines the emoji string with only the preset
                                        // subscription name, while the body also carries the plan
                                        // name.
                                        val notificationTitle = getString(
                                            R.string.DRAWER_CLOUD_NOTS_NEW_DISCOUNT,
                                            emojiGift,
                                            BidiFormatter.getInstance(userLocale).unicodeWrap(currentPresetSubscription.presetSubscription.name)
                                        )

                                        // A missing icon yields null, and setLargeIcon(null) posts
                                        // the notification without a large icon.
                                        val iconBitmap = currentPresetSubscription.icon?.let { iconNotNull ->
                                            iconNotNull.getBitmap(applicationContext)
                                        }

                                        showNotification(notificationTitle, notificationBindingHtml, iconBitmap)
                                    }
                                }
                            }
                        }
                        // Needs all six upgrade keys non-blank. It can then post one notification
                        // per matching subscription, each with its own next payment date and its
                        // own adjusted amount.
                        CloudNotificationType.PLAN_UPGRADE -> {
                            val currentPresetId =
                                remoteMessage.data["planUpgradeCurrentPresetPlanId"]
                            val planUpgradeAmount =
                                remoteMessage.data["planUpgradeNextPlanAmount"]
                            val planUpgradeCurrencyId =
                                remoteMessage.data["planUpgradeNextPlanCurrencyFKId"]
                            val planUpgradeBillingPeriod =
                                remoteMessage.data["planUpgradeNextPlanBillingPeriod"]
                            val planUpgradeBillingCustomValue =
                                remoteMessage.data["planUpgradeNextPlanBillingCustomValue"]
                            val planUpgradeValidFrom = remoteMessage.data["planUpgradeNextPlanValidFromDate"]

                            if (
                                currentPresetId != null &&
                                planUpgradeAmount != null &&
                                planUpgradeCurrencyId != null &&
                                planUpgradeBillingPeriod != null &&
                                planUpgradeBillingCustomValue != null &&
                                planUpgradeValidFrom != null &&
                                currentPresetId.isNotBlank() &&
                                planUpgradeAmount.isNotBlank() &&
                                planUpgradeCurrencyId.isNotBlank() &&
                                planUpgradeBillingPeriod.isNotBlank() &&
                                planUpgradeBillingCustomValue.isNotBlank() &&
                                planUpgradeValidFrom.isNotBlank()
                            ){
                                // Both lookups must return rows. The plan row is only checked for
                                // existence, and currentPresetId is the value the subscription
                                // filter compares against.
                                val currentPresetPlan = presetRepository.presetDao.getPresetPlan(currentPresetId.toLong())
                                val upgradePlanCurrency = currencyRepository.findById(planUpgradeCurrencyId.toLong())

                                if (currentPresetPlan != null && upgradePlanCurrency != null) {
                                    // Every subscription is loaded here, and an empty list ends
                                    // the branch without a notification.
                                    val subscriptionList = subscriptionRepository.dao.getAllSubscriptions() as List<BillGenerator>

                                    if (subscriptionList.isNotEmpty()) {

                                        // Keep the active subscriptions that use this preset plan
                                        val subscriptionListFiltered: ArrayList<BillGenerator> = arrayListOf()
                                        // A row is kept when its status is anything other than
                                        // INACTIVE, it has a sign-up date, its presetPlanFKId
                                        // equals the payload id, and its preset relation is
                                        // present. The signUpDate!! below depends on this filter.
                                        for (subscriptionDb in subscriptionList) {

                                            val presetPlanFKId = subscriptionDb.subscription.presetPlanFKId

                                            if (subscriptionDb.subscription.status != SubscriptionStatus.INACTIVE &&
                                                subscriptionDb.subscription.signUpDate != null &&
                                                presetPlanFKId != null &&
                                                presetPlanFKId == currentPresetId.toLong() &&
                                                subscriptionDb.preset != null
                                            ) {
                                                subscriptionListFiltered.add(subscriptionDb)
                                            }
                                        }

                                        // Each subscription gets its own today and its own parsed
                                        // valid-from, because that calendar is shifted, and cloned
                                        // for the year walk, per subscription.
                                        for (subscriptionDb in subscriptionListFiltered) {

                                            val today = Calendar.getInstance()

                                            var nextPaymentBillForSub: Bill? = null
                                            // Moving this back one day lets the strict
                                            // greater-than comparisons below accept a bill on the
                                            // valid-from day itself. For example, a valid-from on
                                            // the 10th becomes the 9th, and a cycle starting on
                                            // the 10th then compares as later.
                                            val upgradePlanValidFrom = Calendar.getInstance()
                                            upgradePlanValidFrom.time =
                                                SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                                    .parse(planUpgradeValidFrom)

                                            // Start one day before the valid-from date
                                            upgradePlanValidFrom.add(Calendar.DAY_OF_MONTH, -1)

                                            // The !! holds because the filter kept only rows with
                                            // a sign-up date.
                                            val subscriptionCreationDate = subscriptionDb.subscription.signUpDate!!
                                            // May be null, and then the bill search checks only
                                            // against the shifted upgrade date.
                                            val subscriptionDiscountValidTo =
                                                subscriptionDb.endDiscountDate

                                            // Compared against the already-shifted date, so a
                                            // subscription signed up on the valid-from day itself
                                            // is skipped too.
                                            if (DateUtils.compareDays(subscriptionCreationDate, upgradePlanValidFrom) > 0) {
                                                // Subscriptions signed up after the upgrade date are skipped
                                                continue
                                            }

                                            // The walk advances a clone year by year, starting
                                            // from the shifted valid-from year, so
                                            // upgradePlanValidFrom itself stays fixed for the
                                            // comparisons inside the loop.
                                            val yearIteratorForNextPayment = upgradePlanValidFrom.clone() as Calendar

                                            var stopIterate = false
                                            do {
                                                // The three boolean flags are passed as they stand.
                                                // A null or empty result simply moves on to the next
                                                // year.
                                                val billsInYear = subscriptionDb.getBillsInThisYear(
                                                    yearIteratorForNextPayment,
                                                    false,
                                                    true,
                                                    false
                                                )
                                                if (!billsInYear.isNullOrEmpty()) {

                                                    // First bill whose cycle starts after the upgrade
                                                    // date and after the end of any discount
                                                    val nextBill = billsInYear.firstOrNull { bill ->
                                                        bill.amount != null &&
                                                                bill.startOfCycle != null &&
                                                                DateUtils.compareDays(bill.date, upgradePlanValidFrom) > 0 &&
                                                                if (subscriptionDiscountValidTo != null) {
                                                                    // With a discount end date, the cycle start must be
                                                                    // after the shifted valid-from, and both the bill
                                                                    // date and the cycle start must be after the
                                                                    // discount end. A cycle that overlaps the discount
                                                                    // is passed over.
                                                                    DateUtils.compareDays(
                                                                        bill.startOfCycle!!,
                                                                        upgradePlanValidFrom
                                                                    ) > 0 &&
                                                                            DateUtils.compareDays(bill.date, subscriptionDiscountValidTo) > 0 &&
                                                                            DateUtils.compareDays(
                                                                                bill.startOfCycle!!,
                                                                                subscriptionDiscountValidTo
                                                                            ) > 0
                                                                } else {
                                                                    // Without a discount end date, the cycle start only
                                                                    // has to be after the shifted valid-from, on top of
                                                                    // the bill date check above.
                                                                    DateUtils.compareDays(
                                                                        bill.startOfCycle!!,
                                                                        upgradePlanValidFrom
                                                                    ) > 0
                                                                }
                                                    }

                                                    // firstOrNull returns the earliest match in the
                                                    // list's order. Finding a match ends the loop after
                                                    // this iteration.
                                                    if (nextBill != null) {
                                                        nextPaymentBillForSub = nextBill
                                                        stopIterate = true
                                                    }
                                                }

                                                // The year advances even on the iteration that found
                                                // the bill. That value is not read afterwards.
                                                yearIteratorForNextPayment.add(Calendar.YEAR, 1)

                                                // Stop searching after the year 2099
                                                if (yearIteratorForNextPayment.get(Calendar.YEAR) > 2099) {
                                                    // If no qualifying bill exists up to the cutoff,
                                                    // nextPaymentBillForSub stays null and this
                                                    // subscription gets no notification.
                                                    stopIterate = true
                                                }

                                            } while (!stopIterate)

                                            if (nextPaymentBillForSub != null) {

                                                // The payload amount is the full plan price, and it
                                                // is split and taxed per subscription below.
                                                // Example: an amount of 12 shared among 3 becomes 4
                                                // before taxes.
                                                var upgradePlanPayment =
                                                    planUpgradeAmount.toDouble()

                                                if (subscriptionDb.subscription.shared && subscriptionDb.subscription.numberShared != null) {

                                                    // A shared count of zero divides by 1, leaving the
                                                    // full amount. An unshared subscription, or one with
                                                    // a null count, is not divided.
                                                    upgradePlanPayment /= if (subscriptionDb.subscription.numberShared == 0) {
                                                        1
                                                    } else {
                                                        subscriptionDb.subscription.numberShared!!
                                                    }
                                                }

                                                // Taxes apply after the split. For IRREGULAR billing
                                                // they are skipped, and the divided amount is used
                                                // as it is.
                                                if (subscriptionDb.subscription.billingCycle.billingType != BillingDateType.IRREGULAR) {
                                                    upgradePlanPayment =
                                                        subscriptionDb.getPriceAfterTaxes(upgradePlanPayment)
                                                }

                                                // The launched call gets the adjusted payment for
                                                // this subscription, and the bill the search found.
                                                // The loop goes on without waiting for it.
                                                GlobalScope.launch {
                                                    d3.SubscriptionUploadCoroutine(
                                                        this@SubXFirebaseMessagingService,
                                                        cloudNotificationType,
                                                        today,
                                                        subscriptionDb,
                                                        upgradePlanPayment,
                                                        upgradePlanCurrency,
                                                        planUpgradeBillingPeriod,
                                                        planUpgradeBillingCustomValue,
                                                        nextPaymentBillForSub!!
                                                    )
                                                }

                                                // Built from EMOJI_CHART_UP and passed as the first
                                                // argument of the upgrade title.
                                                val emojiChartUp = String(Character.toChars(EMOJI_CHART_UP))

                                                // Here the RecurrenceInterval ordinal comes from
                                                // planUpgradeBillingPeriod.
                                                // planUpgradeBillingCustomValue is the number of
                                                // periods per cycle, and it drives the plurals.
                                                val billingPeriodSelected = RecurrenceInterval.values()[planUpgradeBillingPeriod.toInt()]

                                                // Unlike the discount tag, this one uses
                                                // planUpgradeBillingCustomValue as the plural
                                                // quantity. A cycle of several periods therefore
                                                // gets the plural abbreviation.
                                                val billingPeriodDiscountTag = when (billingPeriodSelected) {
                                                    RecurrenceInterval.DAILY -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_DAILY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                    RecurrenceInterval.WEEKLY -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_WEEKLY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                    RecurrenceInterval.MONTHLY -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_MONTHLY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                    RecurrenceInterval.QUARTERLY -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                    RecurrenceInterval.YEARLY -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_YEARLY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                    else -> resources.getQuantityString(
                                                        R.plurals.CYCLE_PERIOD_MONTHLY_ABBR,
                                                        planUpgradeBillingCustomValue.toInt()
                                                    )
                                                }

                                                // Shows the split and taxed payment for this
                                                // subscription, not the raw payload amount.
                                                val bindingPresetSubDiscountAmount =
                                                    formatAmount(
                                                        userLocale!!,
                                                        upgradePlanPayment,
                                                        upgradePlanCurrency
                                                    )

                                                // The names come from the user's own subscription
                                                // and plan fields, not from the preset tables.
                                                val bindingPresetNotiResultStr =
                                                    BidiFormatter.getInstance(userLocale).unicodeWrap(
                                                        "${subscriptionDb.subscription.name} ${subscriptionDb.subscription.plan}"
                                                    )

                                                // Example: a custom value of 3 calls
                                                // BINDING_CYCLE_TAG with quantity 3, the tag and the
                                                // string 3. A custom value of 1 passes an empty
                                                // string instead, so only the tag appears. The date
                                                // is the found bill's cycle start in MEDIUM format,
                                                // and the search required that field to be non-null.
                                                val bindingFinalDiscount = getString(
                                                    R.string.DRAWER_CLOUD_NOTS_PLAN_UPGRADE_MESSAGE,
                                                    bindingPresetNotiResultStr,
                                                    bindingPresetSubDiscountAmount,
                                                    resources.getQuantityString(
                                                        R.plurals.BINDING_CYCLE_TAG,
                                                        planUpgradeBillingCustomValue.toInt(),
                                                        billingPeriodDiscountTag,
                                                        if (planUpgradeBillingCustomValue.toInt() > 1) planUpgradeBillingCustomValue else ""
                                                    ),
                                                    DateFormat.getDateInstance(
                                                        DateFormat.MEDIUM,
                                                        userLocale
                                                    ).format(nextPaymentBillForSub.startOfCycle!!.time)
                                                )

                                                val notificationBindingHtml =
                                                    HtmlCompat.fromHtml(
                                                        bindingFinalDiscount,
                                                        HtmlCompat.FROM_HTML_MODE_COMPACT
                                                    ).toString()

                                                // The title names only the subscription, and the
                                                // body adds the plan, price, cycle and date.
                                                val notificationTitle = getString(
                                                    R.string.DRAWER_CLOUD_NOTS_PLAN_UPGRADE,
                                                    emojiChartUp,
                                                    BidiFormatter.getInstance(userLocale)
                                                        .unicodeWrap(subscriptionDb.subscription.name)
                                                )


                                                // The icon comes from the subscription row, and null
                                                // means no large icon.
                                                val iconBitmap =  subscriptionDb.icon?.getBitmap(applicationContext)
                                                // Called once for each subscription that passes, so
                                                // several matches post several notifications under
                                                // the one summary.
                                                showNotification(notificationTitle, notificationBindingHtml, iconBitmap)
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Runs when the token is refreshed. Whether an FCM_TOKEN parameter exists decides which of the
     * two launched calls receives the token, and neither call is awaited before this returns.
     */
    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {

        if(systemParameterRepository.systemParameterDao.exists("FCM_TOKEN")) {

            GlobalScope.launch {
                d3.FcmTokenSaveCoroutine(this@SubXFirebaseMessagingService, token)
            }
        } else {

            GlobalScope.launch {
                d3.FcmTokenSaveSafeCoroutine(this@SubXFirebaseMessagingService, token)
            }
        }
    }
    /**
     * Builds one message notification and one group summary that share the channel, the group key
     * and the tap action. It then makes sure the channel exists on Oreo and later, and posts the
     * message before the summary.
     */
    @SuppressLint("WrongThread")
    private fun showNotification(title: String, text: String, iconBitmap: Bitmap?){

        // The service itself is the Context for the builders and for every getString call below.
        val context = this
        // The value built here is the content intent of both notifications, so tapping either one
        // leads to the same destination, built from R.id.navigation_home.
        val tapResultIntent = m.g_2(applicationContext)
            .apply {
                f()
                h()
                m.g_2.g(this, R.id.navigation_home)
                e(null)
            }.b()

        // PRIORITY_MAX only matters before Oreo; from Oreo on, the channel's IMPORTANCE_HIGH
        // decides how the notification intrudes. BigTextStyle shows the full text when expanded,
        // where the content text alone is cut to one line. GROUP_ALERT_SUMMARY lets only the
        // summary sound or vibrate, so the child posts silently.
        val mBuilder = NotificationCompat.Builder(context, NOTIFICATIONS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(iconBitmap)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_REMINDER)
            .setContentIntent(tapResultIntent)
            .setAutoCancel(true)
            .setGroup("SubXCloudNotifications")
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)


        // setGroupSummary(true) makes this the header for the SubXCloudNotifications group. The
        // system collapses the message notifications that share that key under it.
        val summaryBuilder = NotificationCompat.Builder(this, NOTIFICATIONS_CHANNEL_ID).apply {
            // The InboxStyle lines are fixed resource text followed by an empty line, so the
            // summary looks the same however many messages are in the group.
            setContentTitle(context.getString(R.string.NOTIFICATIONS_CONTENT_TITLE))
                .setContentText(context.getString(R.string.NOTIFICATIONS_CONTENT_TEXT))
                .setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .addLine(context.getString(R.string.NOTIFICATIONS_SUMMARY_LINE))
                        .addLine("")
                        .setBigContentTitle(context.getString(R.string.NOTIFICATIONS_CONTENT_TITLE))
                        .setSummaryText(context.getString(R.string.NOTIFICATIONS_CONTENT_TEXT))
                )
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setContentIntent(tapResultIntent)
                .setAutoCancel(true)
                .setGroup("SubXCloudNotifications")
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
        }


        // The cast holds because NOTIFICATION_SERVICE returns a NotificationManager.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call. For an id that already exists, the system
            // keeps the user's importance and other settings and only updates the name and
            // description.
            val channel = NotificationChannel(
                NOTIFICATIONS_CHANNEL_ID,
                context.getString(R.string.NOTIFICATIONS_CHANNEL_NAME),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.getString(R.string.NOTIFICATIONS_CHANNEL_DESC)
            notificationManager.createNotificationChannel(channel)
        }
        // A new id from uptime, kept strictly increasing, keeps earlier notifications instead of
        // replacing them. The summary always uses id 0, so a single summary is updated in place.
        val notificationId = maxOf(SystemClock.uptimeMillis().toInt(), lastNotificationId + 1)
        // Stored before posting, so the next call still gets a larger id even if uptime has not
        // moved. Example: if the last id was 5000 and uptime converts to 4999, or wraps negative
        // after toInt, the new id is 5001.
        lastNotificationId = notificationId
        // The child is posted first so that the summary posted next under id 0 has a member to
        // group. Each new summary replaces the one before it.
        notificationManager.notify(notificationId, mBuilder.build())
        notificationManager.notify(
            0,
            summaryBuilder.build()
        )
    }

}
