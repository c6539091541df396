/*
 * Builds a summary notification for the previous calendar month. It resolves a locale for the
 * worker and creates the bill notification channel on API 26 and later. It then sums debits and
 * credits from subscriptions and incomes, converts each generator's sums into the default
 * currency, and posts the totals. The report is skipped, still returning success, when no default
 * currency is configured or no exchange rates are stored. Any exception in either try block is
 * logged and turned into a failure result.
 */
package app.sync2

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.ExchangeRate
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import notifications.NotificationChannelFactory
import app.locale.LocaleUtils
import com.garsanor.subx.R
import com.garsanor.subx.workers.ReportsWorker
import java.util.Calendar
import java.util.Locale

class MonthlyReportTask(
    private val worker: ReportsWorker
) {
    
    suspend fun run(): ListenableWorker.Result {
        // Set the locale before building the notifications
        try {
            // An unsupported language falls back to Locale.US. A supported one in an unsupported
            // region is mapped by LocaleUtils.toSupportedLocale.
            var locale = Locale.getDefault()
            locale = if (LocaleUtils.isSupported(locale)) {
                if (LocaleUtils.hasSupportedRegion(locale)) locale else LocaleUtils.toSupportedLocale(locale)
            } else {
                Locale.US
            }
            worker.locale = locale
        } catch (e: Exception) {
            // A failure while resolving the locale ends the report before any database access.
            Log.e("ReportsWorker", "Error showing reports", e)
            return ListenableWorker.Result.failure()
        }
        
        val context = worker.context
        val database = worker.database
        
        try {
            // Create the channel before building the notification
            if (Build.VERSION.SDK_INT >= 26) {
                // Notification channels exist only from API 26, so older versions skip channel
                // creation entirely.
                val channelName = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
                val channelDesc = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC)
                val notificationChannel = NotificationChannelFactory.create(channelName)
                notificationChannel.setDescription(channelDesc)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            
            // Moves one month back from now. month is the 0-based Calendar field, so a run in
            // January gives December (11) of the previous year. Every bill below is matched on
            // this month field alone.
            val filter = Calendar.getInstance()
            filter.add(Calendar.MONTH, -1)
            val month = filter.get(Calendar.MONTH)
            
            val defaultCurrencyParam = database.systemParameterDao.findByKey("DEFAULT_CURRENCY")
            val defaultCurrency = if (defaultCurrencyParam != null) {
                database.currencyDao.findByName(defaultCurrencyParam.value)
            } else null
            
            val exchangeRates = database.exchangeRateDao.all as ArrayList<ExchangeRate>
            
            // convertAmount needs both a default currency and at least one exchange rate. Without
            // them nothing is shown, and the method still returns success.
            if (defaultCurrency != null && exchangeRates.isNotEmpty()) {
                var totalDebit = 0.0
                var totalCredit = 0.0
                
                // 1. Retrieve and filter bill generators
                val generators = database.subscriptionDao.getAllSubscriptions() as List<BillGenerator>
                for (generator in generators) {
                    val bills = generator.getBillsInThisYear(filter, false)
                    if (!bills.isNullOrEmpty()) {
                        // Zero or negative amounts count as debits and are summed by absolute
                        // value. Bills of -10, -5 and 20 in the month give a debit of 15 and a
                        // credit of 20, each converted from the generator's currency before being
                        // added to the totals.
                        var debit = bills.filter { it.amount != null && it.amount!! <= 0.0 && it.date[Calendar.MONTH] == month }
                            .sumOf { Math.abs(it.amount!!) }
                        debit = worker.convertAmount(debit, generator.currency, defaultCurrency, exchangeRates)
                        totalDebit += debit
                        
                        var credit = bills.filter { it.amount != null && it.amount!! > 0.0 && it.date[Calendar.MONTH] == month }
                            .sumOf { it.amount!! }
                        credit = worker.convertAmount(credit, generator.currency, defaultCurrency, exchangeRates)
                        totalCredit += credit
                    }
                }
                
                // 2. Retrieve and filter incomes
                val incomes = database.incomeDao.getAllIncomesSortedByName()
                for (income in incomes) {
                    val bills = income.getBillsInThisYear(filter, false)
                    if (!bills.isNullOrEmpty()) {
                        // Unlike subscriptions, every income bill in the month counts as credit
                        // regardless of sign, because its absolute value is taken, so a -30 bill
                        // adds 30.
                        var credit = bills.filter { it.amount != null && it.date[Calendar.MONTH] == month }
                            .sumOf { Math.abs(it.amount!!) }
                        credit = worker.convertAmount(credit, income.currency, defaultCurrency, exchangeRates)
                        totalCredit += credit
                    }
                }
                
                // 3. Calculate summary
                val saving = totalCredit - totalDebit
                
                // 4. Build and show notification
                val builder = worker.buildNotification(filter, totalDebit, totalCredit, saving, defaultCurrency)
                // The notification id is the uptime in milliseconds truncated to Int. saving,
                // passed to the builder above, is negative when debits exceed credits.
                NotificationManagerCompat.from(context).notify(SystemClock.uptimeMillis().toInt(), builder.build())
            }
        } catch (e: Exception) {
            Log.e("ReportsWorker", "Error showing reports", e)
            return ListenableWorker.Result.failure()
        }
        
        return ListenableWorker.Result.success()
    }
}
