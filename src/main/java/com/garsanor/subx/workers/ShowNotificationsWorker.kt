/*
 * Posts reminder notifications for upcoming subscription and income bills from a background job.
 * doWork hands the whole run to an external coroutine, passing this worker. The companion's static
 * helpers supply the parts: isReminderDay tests whether today matches a bill's reminder offset,
 * the two build methods turn a subscription or income bill into a notification builder and store a
 * cloud notification record, and postNotificationGroup issues a list of builders under one group
 * key. The helpers read the worker's context, database and locale through the worker argument, so
 * locale must be set before either build method runs.
 */
package com.garsanor.subx.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.BidiFormatter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.garsanor.subx.R
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CloudNotificationType
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.NotificationType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import m.g_2
import app.util.formatAmount

/**
 * The companion helpers are static and take the worker explicitly, so they read the context,
 * database and locale from these public properties rather than from this.
 */
class ShowNotificationsWorker (val context: Context, workerParams: WorkerParameters, val database: SubXDatabase) : CoroutineWorker(context, workerParams) {
    /**
     * Must be non-null before buildSubscriptionNotification or buildIncomeNotification runs,
     * because both dereference it with !! when formatting the amount.
     */
    var locale: Locale? = null

    /**
     * The work result is whatever showNotificationsCoroutine returns, cast to Result, so the cast
     * throws if that call ever returns another type.
     */
    override suspend fun doWork(): Result = coroutineScope { app.sync2.showNotificationsCoroutine(this@ShowNotificationsWorker) as Result }

    /**
     * Builds the notification shown while the work runs in the foreground, using the same channel
     * id as the bill notifications below.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // NotificationChannel exists only from API 26, so older devices skip channel creation and
        // the channel id passed to the builder has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_NAME)
            val channelDescription = context.getString(R.string.NOTIFICATIONS_BILL_CHANNEL_DESC)
            // "SubXNot01" is repeated in every builder in this file, so renaming the channel means
            // changing each occurrence. Creating a channel that already exists updates its name
            // and description instead of adding a second one.
            val channel = NotificationChannel("SubXNot01", channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = channelDescription
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The chain on g_2 receives R.id.navigation_home and null, and the value from b() becomes
        // the tap action of the foreground notification.
        val deepLinkBuilder = g_2(applicationContext).apply {
            f()
            h()
            g_2.g(this, R.id.navigation_home)
            e(null)
        }
        val pending = deepLinkBuilder.b()
        // Ongoing, minimum priority, secret lock-screen visibility and local-only keep this status
        // notification unobtrusive, in contrast to the maximum-priority public bill reminders.
        val notification = NotificationCompat.Builder(context, "SubXNot01").apply {
            setContentIntent(pending)
            setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
            setOngoing(true)
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setPriority(NotificationCompat.PRIORITY_MIN)
            setContentTitle(context.getString(R.string.app_name))
            setLocalOnly(true)
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
            setContentText(context.getString(R.string.NOTIFICATIONS_BILL_FOREGROUND_MSG))
        }.build()
        // Uses the fixed id 2020 for the foreground notification, with 0 as the foreground service
        // type.
        return ForegroundInfo(2020, notification, 0)
    }

    companion object {
        // Moves the bill date back by the reminder offset and checks whether that day is today
        @JvmStatic
        fun isReminderDay(worker: ShowNotificationsWorker, notificationType: NotificationType, customNotificationValue: Int?, billDate: Calendar) : Boolean {
            // Only year, month and day are compared at the end, so the hour of today and of the
            // bill date never affects the result.
            val today = Calendar.getInstance()
            // Works on a clone so that shifting the reminder date leaves the caller's billDate
            // unchanged.
            val billDateReminder = billDate.clone() as Calendar
            // A missing custom value counts as 1, so ONE_WEEK_BEFORE with null moves the date back
            // exactly 7 days.
            val customValue = customNotificationValue ?: 1
            // The offset is the type's base unit times the custom value: a bill on day 10 of a
            // month with ONE_WEEK_BEFORE and custom value 2 goes back 14 days, so the reminder
            // falls on day 24 of the previous month.
            when (notificationType) {
                NotificationType.ONE_DAY_BEFORE -> billDateReminder.add(Calendar.DATE, -(1 * customValue))
                // TWO_DAYS_BEFORE and TWO_WEEKS_BEFORE always shift by a fixed 2 days and 14 days
                // and ignore the custom value.
                NotificationType.TWO_DAYS_BEFORE -> billDateReminder.add(Calendar.DATE, -(2 * 1))
                NotificationType.ONE_WEEK_BEFORE -> billDateReminder.add(Calendar.DATE, -(7 * customValue))
                NotificationType.TWO_WEEKS_BEFORE -> billDateReminder.add(Calendar.DATE, -(7 * 2))
                // Calendar.add clamps the day when the target month is shorter, so a bill on the
                // 31st with a one-month offset reminds on the last day of the previous month.
                NotificationType.ONE_MONTH_BEFORE -> billDateReminder.add(Calendar.MONTH, -(1 * customValue))
                NotificationType.ONE_YEAR_BEFORE -> billDateReminder.add(Calendar.YEAR, -(1 * customValue))
                else -> {
                }
            }
            // SAME_DAY and any other type without a branch leave the date unshifted, so they match
            // only on the bill day itself.
            return (today[Calendar.YEAR] == billDateReminder[Calendar.YEAR] && today[Calendar.MONTH] == billDateReminder[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] == billDateReminder[Calendar.DAY_OF_MONTH])
        }

        /**
         * Builds, but does not post, the reminder for one subscription bill and stores a matching
         * cloud notification record as a side effect.
         */
        @JvmStatic
        fun buildSubscriptionNotification(worker: ShowNotificationsWorker, billGenerator: BillGenerator, bill: Bill, groupKey: String) : NotificationCompat.Builder {
            // Wrapping the user-provided name keeps right-to-left and left-to-right text from
            // reordering the surrounding title.
            val subscriptionName = BidiFormatter.getInstance(worker.locale).unicodeWrap(billGenerator.subscription.name)
            // Both code points are above 65535, so Character.toChars returns a surrogate pair and
            // String joins it into one symbol.
            val emoji = String(Character.toChars(129534))
            val moneyEmoji = String(Character.toChars(128181))
            val title = worker.context.getString(R.string.NOTIFICATIONS_BILL_SINGLE_CONTENT_TITLE, emoji, subscriptionName)
            val message: String
            // bill.amount and worker.locale must both be non-null, otherwise the !! throws before
            // any notification is built.
            val amountStr = formatAmount(worker.locale!!, bill.amount!!, billGenerator.currency, true)
            // The when has no else, so it covers every NotificationType value, and
            // notificationType must be non-null.
            val advance = when (billGenerator.subscription.notificationType!!) {
                NotificationType.SAME_DAY -> worker.context.getString(R.string.SAME_DAY_NOTIFICATION)
                // The custom value chooses the plural form and also fills the placeholder, so a
                // value of 3 selects the form for 3 and inserts "3"; a null value gives the
                // singular with "1".
                NotificationType.ONE_DAY_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_DAYS_BEFORE_NOTIFICATION, billGenerator.subscription.customNotificationValue ?: 1, (billGenerator.subscription.customNotificationValue ?: 1).toString())
                NotificationType.TWO_DAYS_BEFORE ->  worker.context.resources.getQuantityString(R.plurals.X_DAYS_BEFORE_NOTIFICATION, 2, "2")
                NotificationType.ONE_WEEK_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE_NOTIFICATION, billGenerator.subscription.customNotificationValue ?: 1, (billGenerator.subscription.customNotificationValue ?: 1).toString())
                NotificationType.TWO_WEEKS_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE_NOTIFICATION, 2, "2")
                NotificationType.ONE_MONTH_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_MONTHS_BEFORE_NOTIFICATION, billGenerator.subscription.customNotificationValue ?: 1, (billGenerator.subscription.customNotificationValue ?: 1).toString())
                NotificationType.ONE_YEAR_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_YEARS_BEFORE_NOTIFICATION, billGenerator.subscription.customNotificationValue ?: 1, (billGenerator.subscription.customNotificationValue ?: 1).toString())
            }
            // Without a payment method the payment sentence becomes an empty string, so the
            // message simply omits it.
            val pm = if (billGenerator.paymentMethod != null) worker.context.getString(R.string.NOTIFICATIONS_BILL_NEW_BILL_PAYMENT_USED, BidiFormatter.getInstance(worker.locale).unicodeWrap(billGenerator.paymentMethod!!.name)) else ""

            message = worker.context.getString(R.string.NOTIFICATIONS_BILL_NEW_BILL, moneyEmoji, advance, amountStr, pm)
            // The resource text is parsed as HTML and flattened to plain text, so any markup in
            // the string resource is dropped and entities are decoded before display.
            val colMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

            val now = Calendar.getInstance()

            // The stored record copies the subscription's name, region, plan, amount, currency
            // symbol and reminder settings, with creationDate set to the current time in
            // milliseconds.
            val cloudNotification = CloudNotification(
                    cloudNotificationType = CloudNotificationType.NEW_BILL,
                    creationDate = now.timeInMillis,
                    newBillSubscriptionName = billGenerator.subscription.name,
                    newBillRegion = billGenerator.subscription.region,
                    newBillPlanName = billGenerator.subscription.plan,
                    newBillAmount = bill.amount,
                    newBillCurrencySymbol = billGenerator.currency.symbol,
                    newBillNotificationType = billGenerator.subscription.notificationType,
                    newBillCustomNotificationValue = billGenerator.subscription.customNotificationValue,
                    newBillPaymentMethodName = billGenerator.paymentMethod?.name)
            // The save runs in GlobalScope and is not awaited, so it can outlive this call and the
            // worker, and its outcome never affects the returned builder.
            GlobalScope.launch {
                worker.database.subscriptionRepository.saveSubscription(cloudNotification)
            }

            // Pending Intent
            val formatter = SimpleDateFormat("dd/MM/yy", Locale.US)
            // The bill date is passed as a "dd/MM/yy" string formatted with Locale.US so the
            // digits stay ASCII on any device; day 5 of month 3 becomes "05/03/" followed by the
            // two-digit year.
            val params = bundleOf(
                    "subscriptionId" to billGenerator.subscription.subscriptionId,
                    "billDate" to formatter.format(bill.date.time))

            // Same chain as the foreground notification, but it targets R.id.navigation_bills and
            // passes the subscription id and bill date bundle.
            val pending = g_2(worker.applicationContext).apply {
                f()
                h()
                g_2.g(this, R.id.navigation_bills)
                e(params)
            }.b()

            // Notification
            val notification = NotificationCompat.Builder(worker.context, "SubXNot01")

            // Maximum priority, the reminder category and public visibility make each bill
            // notification visible in full on the lock screen. The shared groupKey lets
            // postNotificationGroup bundle it under a summary.
            notification.run {
                setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                setContentTitle(title)
                setContentText(colMessage)
                // When the generator has no icon, null is passed and the notification shows no
                // large icon.
                setLargeIcon(billGenerator.icon?.getBitmap(worker.context))
                setStyle(NotificationCompat.BigTextStyle().bigText(colMessage))
                setPriority(NotificationCompat.PRIORITY_MAX)
                setCategory(NotificationCompat.CATEGORY_REMINDER)
                setContentIntent(pending)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setGroup(groupKey)
                setAutoCancel(true)
            }

            // Returns the unbuilt builder because postNotificationGroup builds it itself and also
            // reads its title for the summary lines.
            return notification
        }

        /**
         * Mirrors buildSubscriptionNotification for an income, with the same preconditions on
         * worker.locale, bill.amount and notificationType.
         */
        @JvmStatic
        fun buildIncomeNotification(worker: ShowNotificationsWorker, incomeWithRelations: IncomeWithRelations, bill: Bill, groupKey: String) : NotificationCompat.Builder {
            val incomeName = BidiFormatter.getInstance(worker.locale).unicodeWrap(incomeWithRelations.income.incomeName)
            val emoji = String(Character.toChars(129534))
            val moneyEmoji = String(Character.toChars(128181))
            val title = worker.context.getString(R.string.NOTIFICATIONS_BILL_SINGLE_CONTENT_TITLE, emoji, incomeName)
            val message: String
            val amountStr = formatAmount(worker.locale!!, bill.amount!!, incomeWithRelations.currency, true)
            val advance = when (incomeWithRelations.income.notificationType!!) {
                NotificationType.SAME_DAY -> worker.context.getString(R.string.SAME_DAY_NOTIFICATION)
                NotificationType.ONE_DAY_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_DAYS_BEFORE_NOTIFICATION, incomeWithRelations.income.customNotificationValue ?: 1, (incomeWithRelations.income.customNotificationValue ?: 1).toString())
                NotificationType.TWO_DAYS_BEFORE ->  worker.context.resources.getQuantityString(R.plurals.X_DAYS_BEFORE_NOTIFICATION, 2, "2")
                NotificationType.ONE_WEEK_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE_NOTIFICATION, incomeWithRelations.income.customNotificationValue ?: 1, (incomeWithRelations.income.customNotificationValue ?: 1).toString())
                NotificationType.TWO_WEEKS_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE_NOTIFICATION, 2, "2")
                NotificationType.ONE_MONTH_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_MONTHS_BEFORE_NOTIFICATION, incomeWithRelations.income.customNotificationValue ?: 1, (incomeWithRelations.income.customNotificationValue ?: 1).toString())
                NotificationType.ONE_YEAR_BEFORE -> worker.context.resources.getQuantityString(R.plurals.X_YEARS_BEFORE_NOTIFICATION, incomeWithRelations.income.customNotificationValue ?: 1, (incomeWithRelations.income.customNotificationValue ?: 1).toString())
            }
            val pm = if (incomeWithRelations.paymentMethod != null) worker.context.getString(R.string.NOTIFICATIONS_BILL_NEW_BILL_PAYMENT_USED, BidiFormatter.getInstance(worker.locale).unicodeWrap(incomeWithRelations.paymentMethod!!.name)) else ""

            message = worker.context.getString(R.string.NOTIFICATIONS_BILL_NEW_BILL, moneyEmoji, advance, amountStr, pm)
            val colMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

            val now = Calendar.getInstance()

            // The record reuses the NEW_BILL type and subscription fields: the income name goes
            // into newBillSubscriptionName, plan is null, and a null region becomes
            // CountryCode.NOREGION.
            val cloudNotification = CloudNotification(
                    cloudNotificationType = CloudNotificationType.NEW_BILL,
                    creationDate = now.timeInMillis,
                    newBillSubscriptionName = incomeWithRelations.income.incomeName,
                    newBillRegion = incomeWithRelations.income.region ?: CountryCode.NOREGION,
                    newBillPlanName = null,
                    newBillAmount = bill.amount,
                    newBillCurrencySymbol = incomeWithRelations.currency.symbol,
                    newBillNotificationType = incomeWithRelations.income.notificationType,
                    newBillCustomNotificationValue = incomeWithRelations.income.customNotificationValue,
                    newBillPaymentMethodName = incomeWithRelations.paymentMethod?.name)
            GlobalScope.launch {
                worker.database.subscriptionRepository.saveSubscription(cloudNotification)
            }

            // Pending Intent
            val formatter = SimpleDateFormat("dd/MM/yy", Locale.US)
            // The bundle carries "incomeId" rather than "subscriptionId", so the bills destination
            // receives a different key depending on which builder made the notification.
            val params = bundleOf(
                    "incomeId" to incomeWithRelations.income.incomeId,
                    "billDate" to formatter.format(bill.date.time))

            val pending = g_2(worker.applicationContext).apply {
                        f()
                        h()
                        g_2.g(this, R.id.navigation_bills)
                        e(params)
            }.b()

            // Notification
            val notification = NotificationCompat.Builder(worker.context, "SubXNot01")

            notification.run {
                setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                setContentTitle(title)
                setContentText(colMessage)
                setLargeIcon(incomeWithRelations.icon?.getBitmap(worker.context))
                setStyle(NotificationCompat.BigTextStyle().bigText(colMessage))
                setPriority(NotificationCompat.PRIORITY_MAX)
                setCategory(NotificationCompat.CATEGORY_REMINDER)
                setContentIntent(pending)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setGroup(groupKey)
                setAutoCancel(true)
            }

            return notification
        }

        /**
         * Posts every builder in the list and, when there are at least two, adds a group summary
         * under the same groupKey. An empty list posts nothing.
         */
        @JvmStatic
        fun postNotificationGroup(worker: ShowNotificationsWorker, notificationList: ArrayList<NotificationCompat.Builder>, groupKey: String) {
            val groupSummary: NotificationCompat.Builder?

            val nMgr = NotificationManagerCompat.from(worker.context)

            // A summary is made only for two or more notifications, which is also what allows
            // indexes 0 and 1 to be read below without going out of range.
            if (notificationList.size > 1) {
                // If more than one notification is being rendered this code block is used. Otherwise, it is not used.
                val pending = g_2(worker.applicationContext).apply {
                    f()
                    h()
                    g_2.g(this, R.id.navigation_bills)
                    e(null)
                }.b()

                val builder = NotificationCompat.Builder(worker.context, "SubXNot01")
                builder.setContentTitle(worker.context.getString(R.string.NOTIFICATIONS_BILL_CONTENT_TITLE))
                builder.setContentText(worker.context.getString(R.string.NOTIFICATIONS_BILL_CONTENT_TEXT, notificationList.size.toString()))
                builder.setSmallIcon(R.drawable.ic_subx_logo_final_white_s_2024_24dp)
                val inboxStyle = NotificationCompat.InboxStyle()
                // The inbox lines hold only the titles of the first two notifications, read back
                // from their built extras, while the count text reports the full list size, so
                // five reminders show two titles and a count of 5.
                inboxStyle.addLine(notificationList[0].build().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                inboxStyle.addLine(notificationList[1].build().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                inboxStyle.setBigContentTitle(worker.context.getString(R.string.NOTIFICATIONS_BILL_CONTENT_TITLE))
                inboxStyle.setSummaryText(worker.context.getString(R.string.NOTIFICATIONS_BILL_CONTENT_TEXT, notificationList.size.toString()))
                builder.setStyle(inboxStyle)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                builder.setCategory(NotificationCompat.CATEGORY_REMINDER)
                builder.setContentIntent(pending)
                builder.setAutoCancel(true)
                builder.setGroup(groupKey)
                builder.setGroupSummary(true)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                groupSummary = builder
            } else {
                // If there are no notifications or only one notification, this code block is used. This does not create
                // a summary notification.
                groupSummary = null
            }

            // Issue the notification, this may be the sole notification or grouped notifications
            var notificationId = SystemClock.uptimeMillis().toInt()
            // Ids start at the current uptime in milliseconds truncated to Int and rise by one per
            // notification: with an uptime of 5000 and three builders the ids are 5000, 5001 and
            // 5002. Runs at different uptimes therefore get new ids and do not replace earlier
            // notifications.
            for (notification in notificationList) {
                nMgr.notify(notificationId++, notification.build())
            }

            // The summary takes the id after the last child, 5003 in that example, and is posted
            // after the children it groups.
            if (notificationList.size > 1 && groupSummary != null) {
                // If there is more than one notification this code block is used. Otherwise, it is not used.
                nMgr.notify(notificationId, groupSummary.build())
            }
        }
    }
}
