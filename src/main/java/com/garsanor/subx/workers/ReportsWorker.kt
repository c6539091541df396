/*
 * Runs the monthly report as a Hilt-injected coroutine worker and provides helpers for currency
 * conversion and report notifications. doWork hands the worker itself to MonthlyReportTask and
 * returns that task's result. getForegroundInfo gives WorkManager a quiet, ongoing notification to
 * show while the work runs in the foreground. convertAmount converts between currencies using a
 * list of exchange rates. buildNotification formats one month's saving, spent and balance into a
 * notification builder and stores a matching CloudNotification through the database, so the locale
 * field must be assigned before it is called.
 */
package com.garsanor.subx.workers

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.garsanor.subx.R
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CloudNotificationType
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.util.formatAmount
import m.g_2
import notifications.NotificationChannelFactory
import text.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltWorker
class ReportsWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, params) {

    /**
     * Not assigned anywhere in this class, and buildNotification dereferences it with !!, so that
     * call throws if it is still null.
     */
    var locale: Locale? = null

    override suspend fun doWork(): Result = coroutineScope {
        // Passes this worker to the task, and the Result from run() becomes the result of the
        // work.
        app.sync2.MonthlyReportTask(this@ReportsWorker).run()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            val title = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
            val description = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC)
            val channel = NotificationChannelFactory.create(title)
            channel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val deepLinkBuilder = g_2(applicationContext)
        deepLinkBuilder.f()
        deepLinkBuilder.h()
        g_2.g(deepLinkBuilder, R.id.navigation_home)
        deepLinkBuilder.e(null)
        val pendingIntent = deepLinkBuilder.b()

        // Min priority, secret visibility and local-only keep this notice off the lock screen and
        // off other devices, and onlyAlertOnce stops repeat alerts when it is posted again.
        val notification = NotificationCompat.Builder(context, "SubXNot01").also {
            it.setContentIntent(pendingIntent)
            it.setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
            it.setOngoing(true)
            it.setAutoCancel(true)
            it.setOnlyAlertOnce(true)
            it.setPriority(NotificationCompat.PRIORITY_MIN)
            it.setContentTitle(context.getString(R.string.app_name))
            it.setLocalOnly(true)
            it.setVisibility(NotificationCompat.VISIBILITY_SECRET)
            it.setContentText(context.getString(R.string.NOTIFICATIONS_BILL_FOREGROUND_MSG))
        }.build()

        // 2020 is the id under which this notification is shown while the work runs in the
        // foreground.
        return ForegroundInfo(2020, notification)
    }

    // Rates are quoted against EUR; the amount is returned unchanged when a rate is missing or zero.
    fun convertAmount(
        amount: Double,
        from: Currency,
        to: Currency,
        rates: ArrayList<ExchangeRate>
    ): Double {
        // Equal currencies or an empty list return early, before any rate lookup.
        if (rates.isEmpty() || from == to) {
            return amount
        }
        val fromRate = rates.firstOrNull { it.currency == from.name }
        if (fromRate == null || fromRate.rate == 0.0) {
            return amount
        }
        // For example, amount 10 with a from rate of 1.1 and a to rate of 0.85 gives a divisor of
        // 1.1 / 0.85 ≈ 1.294, so the result is ≈ 7.73. Converting to EUR divides by the from rate
        // alone, so 10 / 1.1 ≈ 9.09.
        val divisor = if (to.name != "EUR") {
            val toRate = rates.firstOrNull { it.currency == to.name }
            if (toRate == null || toRate.rate == 0.0) {
                return amount
            }
            fromRate.rate / toRate.rate
        } else {
            fromRate.rate
        }
        return amount / divisor
    }

    fun buildNotification(
        firstMonth: Calendar,
        saving: Double,
        spent: Double,
        balance: Double,
        currency: Currency
    ): NotificationCompat.Builder {
        // Turns the code point into a string so the symbol can be placed in front of the title.
        val emod = String(Character.toChars(128200))
        // Takes the full month name of firstMonth in the locale, then capitalizes it and joins it
        // with the year in the header string.
        val monthName = SimpleDateFormat("MMMM", locale).format(firstMonth.getTime())
        val title = emod + " " + context.getString(
            R.string.BILLS_CALENDAR_HEADER,
            StringUtils.capitalize(monthName, locale!!),
            firstMonth.get(Calendar.YEAR).toString()
        )
        // Saving is always shown as negative and spent as positive because of abs. For example,
        // saving 12.5 shows as -12.5 and spent -30 shows as 30, while balance keeps its own sign.
        val message = context.getString(R.string.NOTIFICATIONS_REPORT_NEW_REPORT,
            formatAmount(locale!!, -abs(saving), currency, true, false),
            formatAmount(locale!!, abs(spent), currency, true, false),
            formatAmount(locale!!, balance, currency, true, false)
        )
        val time = Calendar.getInstance().timeInMillis
        // The report figures go into fields named for other notification kinds: saving in
        // newBillAmount, spent in planUpgradeNextPlanAmount, balance in discountValue and the
        // month in discountValidFromDate.
        val notification = CloudNotification(
            cloudNotificationType = CloudNotificationType.NEW_REPORT,
            creationDate = time,
            newBillAmount = saving,
            newBillCurrencySymbol = currency.symbol,
            planUpgradeNextPlanAmount = spent,
            discountValue = balance,
            discountValidFromDate = firstMonth
        )
        // The save is launched without being awaited, so the builder below is returned whether or
        // not the record has been written yet.
        GlobalScope.launch {
            database.subscriptionRepository.saveSubscription(notification)
        }
        val deepLinkBuilder = g_2(applicationContext)
        deepLinkBuilder.f()
        deepLinkBuilder.h()
        g_2.g(deepLinkBuilder, R.id.navigation_home)
        deepLinkBuilder.e(null)
        val pendingIntent = deepLinkBuilder.b()
        // Returned unbuilt, so the caller decides when to build and show it; auto-cancel removes
        // it once it is tapped.
        return NotificationCompat.Builder(context, "SubXNot01").apply {
            setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
            setContentTitle(title)
            setContentText(message)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setPriority(2)
            setCategory("reminder")
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
        }
    }
}
