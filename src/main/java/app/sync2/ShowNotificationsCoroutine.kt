package app.sync2

import com.garsanor.subx.vo.BillGenerator
import androidx.core.app.NotificationCompat
import android.app.NotificationManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.work.ListenableWorker
import app.locale.LocaleUtils
import notifications.NotificationChannelFactory
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.workers.ShowNotificationsWorker
import java.util.ArrayList
import java.util.Locale

/**
 * Shows notifications for subscriptions and incomes whose next bill is due for a reminder.
 */
suspend fun showNotificationsCoroutine(worker: ShowNotificationsWorker): Any = try {
    val database = worker.database
    val context = worker.context

    // Use the default locale when supported, otherwise fall back to US English
    val currentLocale = Locale.getDefault()
    // A supported language with an unsupported regional variant is mapped to a supported locale.
    // An unsupported language always falls back to US English.
    val currentLocale2 = if (LocaleUtils.isSupportedLanguage(currentLocale)) {
        if (LocaleUtils.hasSupportedRegion(currentLocale)) {
            currentLocale
        } else {
            LocaleUtils.toSupportedLocale(currentLocale)
        }
    } else {
        Locale.US
    }
    // This is set before any notification below is built.
    worker.locale = currentLocale2

    // Create the bill notification channel on Android O and later
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val billTitle = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
        val billDesc = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC)
        val notificationChannel = NotificationChannelFactory.create(billTitle)
        notificationChannel.description = billDesc
        // "notification" is the name under which the system registers the NotificationManager
        // service.
        val systemService = context.getSystemService("notification")
        (systemService as NotificationManager).createNotificationChannel(notificationChannel)
    }

    val billsList = ArrayList<NotificationCompat.Builder>()
    // One group key shared by all notifications of this run
    val channelName = "SubX${SystemClock.uptimeMillis()}"

    // Load all subscriptions with their next bills
    val activeSubs = database.subscriptionDao.getAllSubscriptions() as List<BillGenerator>

    // A subscription is skipped when it is inactive, has notify off, has no notification type, or
    // has no upcoming bills.
    for (subX in activeSubs) {
        // Filter: status != INACTIVE && notify && notificationType != null
        if (subX.subscription.status == SubscriptionStatus.INACTIVE) continue
        if (!subX.subscription.notify) continue
        if (subX.subscription.notificationType == null) continue

        val nextBills = subX.getNextBills()
        if (nextBills.isNullOrEmpty()) continue

        // This is non-null here because subscriptions with a null type were skipped above.
        val notificationType = subX.subscription.notificationType!!
        val notificationCustomValue = subX.subscription.customNotificationValue

        // Get first bill info
        val firstBill = nextBills[0]
        // Only the earliest bill decides whether today is a reminder day. When it is, every
        // upcoming bill gets a notification.
        val isDue = ShowNotificationsWorker.isReminderDay(worker, notificationType, notificationCustomValue, firstBill.date)

        if (!isDue) continue

        // Build notification for each bill
        for (bill in nextBills) {
            billsList.add(
                ShowNotificationsWorker.buildSubscriptionNotification(
                    worker, subX, bill, channelName
                )
            )
        }
    }

    // Load all incomes with their next bills
    val activeIncomes = database.incomeDao.getAllIncomesSortedByName()
    // Incomes have no notify flag, so only status, notification type and upcoming bills filter
    // them.
    for (incomeWrapper in activeIncomes) {
        // Filter: status != INACTIVE && notificationType != null
        if (incomeWrapper.income.status == SubscriptionStatus.INACTIVE) continue
        if (incomeWrapper.income.notificationType == null) continue

        val nextBills = incomeWrapper.getNextBills()
        if (nextBills.isNullOrEmpty()) continue

        val notificationType = incomeWrapper.income.notificationType!!
        val notificationCustomValue = incomeWrapper.income.customNotificationValue

        // Get first bill info
        val firstBill = nextBills[0]
        // As with subscriptions, only the first bill's date decides whether all bills are shown.
        val isDue = ShowNotificationsWorker.isReminderDay(worker, notificationType, notificationCustomValue, firstBill.date)

        if (!isDue) continue

        // Build notification for each bill
        for (bill in nextBills) {
            billsList.add(
                ShowNotificationsWorker.buildIncomeNotification(
                    worker, incomeWrapper, bill, channelName
                )
            )
        }
    }

    // Show notifications
    if (billsList.isNotEmpty()) {
        // An empty list posts nothing, so no empty group is shown.
        ShowNotificationsWorker.postNotificationGroup(worker, billsList, channelName)
    }

    ListenableWorker.Result.success()
} catch (e: Exception) {
    Log.e("ShowNotificationsWorker", "Error showing notifications", e)
    // Any exception is logged and reported as a failure result instead of being thrown to the
    // caller.
    ListenableWorker.Result.Failure()
}
