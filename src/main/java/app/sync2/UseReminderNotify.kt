/*
 * Runs the use reminder job. On API 26 and later it first registers the bill notification channel.
 * It then posts a reminder only when the database has no subscriptions and no incomes. Any
 * exception is logged and returned as a WorkManager failure; otherwise the result is success,
 * whether or not a notification was posted.
 */
package app.sync2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.work.ListenableWorker
import notifications.NotificationChannelFactory
import androidx.core.app.NotificationManagerCompat
import com.garsanor.subx.R
import com.garsanor.subx.workers.UseReminderWorker

internal suspend fun useReminderNotify(worker: UseReminderWorker): ListenableWorker.Result {
    try {
        // Prepare notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = worker.context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
            val description = worker.context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC)

            // Oreo requires the creation of the channel by the first time
            val channel = NotificationChannelFactory.create(name)
            channel.setDescription(description)
            val notificationManager = worker.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is set up before any notification is posted, so the reminder has a
            // channel to use on API 26 and later.
            notificationManager.createNotificationChannel(channel)
        }
        // Check if the user is using the app
        if (worker.database.subscriptionDao.getAllSubscriptions().isEmpty() && worker.database.incomeDao.getAllIncomesSortedByName().isEmpty()) {
            // The user is not using the app
            val notification = UseReminderWorker.buildReminderNotification(worker)

            val manager = NotificationManagerCompat.from(worker.context)
            // The id is uptime milliseconds cast to Int, so each run normally posts a separate
            // notification instead of replacing an earlier one.
            manager.notify(SystemClock.uptimeMillis().toInt(), notification.build())
        }
        // Success is returned even when no notification was needed.
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        Log.e("UseReminderWorker", "Error on use reminder worker", e)
        // Failure is returned rather than a retry, so this run ends after the error is logged.
        return ListenableWorker.Result.failure()
    }
}
