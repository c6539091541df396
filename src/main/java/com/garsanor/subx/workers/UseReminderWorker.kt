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
import app.dispatch.a0_2
import app.dispatch.b0_2

class UseReminderWorker(
    val context: Context,
    parameters: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = coroutineScope { app.sync2.useReminderNotify(this@UseReminderWorker) }

    companion object {
        fun buildReminderNotification(worker: UseReminderWorker): b0_2 {
            // 128184 is above 0xFFFF, so it needs the surrogate pair from Character.toChars rather
            // than a single Char.
            val billPayEmoji = String(Character.toChars(128184))
            val deepLinkBuilder = g_2(worker.applicationContext)
            deepLinkBuilder.f()
            deepLinkBuilder.h()
            g_2.g(deepLinkBuilder, R.id.navigation_home)
            deepLinkBuilder.e(null)
            val intent = deepLinkBuilder.b()
            val contentTitle = "$billPayEmoji ${worker.context.getString(R.string.NOTIFICATIONS_USE_REMINDER_TITLE)}"
            val contentText = worker.context.getString(R.string.NOTIFICATIONS_USE_REMINDER_CONTENT)
            // Same channel id as the foreground notification below.
            return b0_2(worker.context, "SubXNot01").apply {
                v.icon = R.drawable.ic_subx_logo_final_white_s_2024_24dp
                d(contentTitle)
                c(contentText)
                g(a0_2(0).apply { e(contentText) })
                j = 2
                p = "reminder"
                g = intent
                s = 1
                e(16, true)
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from API 26. Creating an existing channel again only
        // updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            com.google.android.gms.internal.base.a_2.o()
            val channel = NotificationChannelFactory.create(
                context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
            )
            channel.setDescription(context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC))
            notificationManager.createNotificationChannel(channel)
        }
        // Same deep-link steps as in buildReminderNotification; change both together.
        val deepLinkBuilder = g_2(applicationContext)
        deepLinkBuilder.f()
        deepLinkBuilder.h()
        g_2.g(deepLinkBuilder, R.id.navigation_home)
        deepLinkBuilder.e(null)
        val intent = deepLinkBuilder.b()
        // The fixed id 2020 makes every run reuse one foreground notification. The trailing 0
        // passes no foreground service type.
        return ForegroundInfo(
            2020,
            b0_2(context, "SubXNot01").apply {
                g = intent
                v.icon = R.drawable.ic_subx_logo_final_white_s_2024_24dp
                e(2, true)
                e(16, true)
                e(8, true)
                j = -2
                d(context.getString(R.string.app_name))
                o = true
                s = -1
                c(context.getString(R.string.NOTIFICATIONS_BILL_FOREGROUND_MSG))
            }.a(),
            0
        )
    }
}
