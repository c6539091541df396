/*
 * Builds the notifications for a usage reminder that opens the app's home screen. doWork passes
 * the worker to an outside routine, and buildReminderNotification offers that routine a prominent,
 * self-dismissing reminder. getForegroundInfo supplies the quiet ongoing notification that
 * WorkManager shows while the work runs in the foreground, creating the channel first on Android 8
 * and later. Both notifications use channel id SubXNot01 and get their tap intent through the same
 * sequence of calls on g_2.
 */
package com.garsanor.subx.workers

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.R
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope
import m.g_2
import notifications.NotificationChannelFactory
import androidx.core.app.NotificationCompat

class UseReminderWorker(
    val context: Context,
    parameters: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, parameters) {

    /**
     * The Result comes from the useReminderNotify routine.
     */
    override suspend fun doWork(): Result = coroutineScope { app.sync2.useReminderNotify(this@UseReminderWorker) }

    companion object {
        /**
         * Returns an unbuilt builder so the caller can still change it before build(); in this
         * file the channel it names is created only in getForegroundInfo.
         */
        fun buildReminderNotification(worker: UseReminderWorker): NotificationCompat.Builder {
            val billPayEmoji = String(Character.toChars(128184))
            val deepLinkBuilder = g_2(worker.applicationContext)
            deepLinkBuilder.f()
            deepLinkBuilder.h()
            g_2.g(deepLinkBuilder, R.id.navigation_home)
            deepLinkBuilder.e(null)
            val intent = deepLinkBuilder.b()
            val contentTitle = "$billPayEmoji ${worker.context.getString(R.string.NOTIFICATIONS_USE_REMINDER_TITLE)}"
            val contentText = worker.context.getString(R.string.NOTIFICATIONS_USE_REMINDER_CONTENT)
            return NotificationCompat.Builder(worker.context, "SubXNot01").apply {
                setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                setContentTitle(contentTitle)
                setContentText(contentText)
                setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                // Priority 2 is PRIORITY_MAX and visibility 1 is VISIBILITY_PUBLIC, so the full
                // text can show on the lock screen; the category string equals CATEGORY_REMINDER.
                priority = 2
                setCategory("reminder")
                setContentIntent(intent)
                setVisibility(1)
                setAutoCancel(true)
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from API 26; creating one again with the same id does
        // not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannelFactory.create(
                context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
            )
            channel.setDescription(context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC))
            notificationManager.createNotificationChannel(channel)
        }
        val deepLinkBuilder = g_2(applicationContext)
        deepLinkBuilder.f()
        deepLinkBuilder.h()
        g_2.g(deepLinkBuilder, R.id.navigation_home)
        deepLinkBuilder.e(null)
        val intent = deepLinkBuilder.b()
        // 2020 is the notification id used while in the foreground, and the final 0 requests no
        // foreground service type.
        return ForegroundInfo(
            2020,
            NotificationCompat.Builder(context, "SubXNot01").apply {
                setContentIntent(intent)
                setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                setOngoing(true)
                setAutoCancel(true)
                setOnlyAlertOnce(true)
                // Priority -2 is PRIORITY_MIN and visibility -1 is VISIBILITY_SECRET, keeping this
                // status notice off the lock screen; setOnlyAlertOnce silences repeat alerts when
                // it is updated.
                priority = -2
                setContentTitle(context.getString(R.string.app_name))
                setLocalOnly(true)
                setVisibility(-1)
                setContentText(context.getString(R.string.NOTIFICATIONS_BILL_FOREGROUND_MSG))
            }.build(),
            0
        )
    }
}
