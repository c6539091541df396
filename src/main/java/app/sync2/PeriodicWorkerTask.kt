/*
 * Decides on each PeriodicWorker run which of six one-time jobs are due: status updates, exchange
 * rates, notifications, reports, the use reminder and the widget. Each block reads a last-run time
 * stored as epoch milliseconds in a string under its own SystemParameter key. If the key is
 * missing it seeds a value and does not enqueue on that pass. Otherwise it checks an elapsed-time
 * test and, for some tasks, a time-of-day test, writes the new time and enqueues the job under a
 * unique name. The blocks run in a fixed order, and one exception ends the whole pass.
 */
package app.sync2

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import util.DateUtils
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.PeriodicWorker
import com.garsanor.subx.workers.ReportsWorker
import com.garsanor.subx.workers.ShowNotificationsWorker
import com.garsanor.subx.workers.UpdateExchangeRatesWorker
import com.garsanor.subx.workers.UpdateStatusesWorker
import com.garsanor.subx.workers.UpdateWidgetWorker
import com.garsanor.subx.workers.UseReminderWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns success whether or not anything was enqueued. Failure comes only from an exception;
 * blocks after the failing one are not reached, and timestamps already written by earlier blocks
 * stay written.
 */
internal suspend fun PeriodicWorker.runPeriodicTasks(): ListenableWorker.Result {
    try {
        // This single instant is shared by every block except exchange rates, so all the others
        // judge their conditions against the same moment.
        val now = Calendar.getInstance()
        var workRequest: OneTimeWorkRequest

        // Update statuses
        val updateStatusesDate = database.systemParameterDao.findByKey("UPDATE_STATUSES_EXEC_DATE")
        // Seeding with now means statuses are not updated on this first pass. They become eligible
        // once DateUtils.compare places the stored time before a later now.
        if (null == updateStatusesDate) {
            database.systemParameterDao.insertParameter(
                SystemParameter(
                    "UPDATE_STATUSES_EXEC_DATE",
                    now.timeInMillis.toString()
                )
            )
        } else {
            val d = updateStatusesDate.value
            // A null, blank or non-numeric value skips the task and is never rewritten here, so
            // the task stays off until that row holds a number again.
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (null != dbValue) {
                    val updateStatusesDateCalendar = Calendar.getInstance()
                    updateStatusesDateCalendar.timeInMillis = dbValue
                    if (DateUtils.compare(updateStatusesDateCalendar, now) < 0) {
                        // The new time is stored before the job is queued, so the next pass treats
                        // this task as done even if WorkManager has not yet run it.
                        database.systemParameterDao.update(
                            SystemParameter(
                                "UPDATE_STATUSES_EXEC_DATE",
                                now.timeInMillis.toString()
                            )
                        )
                        workRequest = OneTimeWorkRequest.Builder(UpdateStatusesWorker::class.java).build()
                        // KEEP drops this request while work named updateStatuses is still pending
                        // or running, so at most one copy of each named job is queued.
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork("updateStatuses", ExistingWorkPolicy.KEEP, workRequest)
                    }
                }
            }
        }

        // Exchange rates
        val updateRatesDate = database.systemParameterDao.findByKey("UPDATE_RATES_EXEC_DATE")
        if (null == updateRatesDate) {
            // Seeding one day back, unlike statuses, leaves the stored time already behind the
            // clock, so rates can be fetched on a later pass without a full wait.
            val yesterdayCalendar = now.clone() as Calendar
            yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1)
            database.systemParameterDao.insertParameter(
                SystemParameter(
                    "UPDATE_RATES_EXEC_DATE",
                    yesterdayCalendar.timeInMillis.toString()
                )
            )
        } else {
            val d = updateRatesDate.value
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (null != dbValue) {
                    val updateRatesDateCalendar = Calendar.getInstance()
                    updateRatesDateCalendar.timeInMillis = dbValue

                    // The 17:00 gate is on the hour in the CET zone, not the device's local hour.
                    // For example, at 11:00 on a device six hours behind CET, the CET hour is 17
                    // and the gate opens.
                    val gmtCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("CET"))
                    if ((gmtCalendar[Calendar.HOUR_OF_DAY] >= 17) && DateUtils.compare(
                            updateRatesDateCalendar,
                            gmtCalendar
                        ) < 0
                    ) {
                        // Epoch millis do not depend on the zone, so this stored value is the
                        // current instant, later than now only by the time between the two
                        // getInstance calls.
                        database.systemParameterDao.update(
                            SystemParameter(
                                "UPDATE_RATES_EXEC_DATE",
                                gmtCalendar.timeInMillis.toString()
                            )
                        )
                        // The rates worker stays queued until a network connection is available.
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        workRequest = OneTimeWorkRequest.Builder(UpdateExchangeRatesWorker::class.java)
                            .setConstraints(constraints)
                            .build()
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork("exchangeRates", ExistingWorkPolicy.KEEP, workRequest)
                    }
                }
            }
        }

        // Notifications
        val showNotificationsDate = database.systemParameterDao.findByKey("SHOW_NOTIFICATIONS_EXEC_DATE")
        if (null == showNotificationsDate) {
            val yesterdayCalendar = now.clone() as Calendar
            yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1)
            database.systemParameterDao.insertParameter(
                SystemParameter(
                    "SHOW_NOTIFICATIONS_EXEC_DATE",
                    yesterdayCalendar.timeInMillis.toString()
                )
            )
        } else {
            val d = showNotificationsDate.value
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (dbValue != null) {
                    // NOTIFICATIONS_TIME is read as 24-hour HH:mm. SimpleDateFormat.parse throws
                    // ParseException on text it cannot read, which ends the whole pass with
                    // failure before reports, reminder and widget are checked.
                    val sdf = SimpleDateFormat("HH:mm", Locale.US)
                    val notificationsTimeDate = database.systemParameterDao.findByKey("NOTIFICATIONS_TIME")
                    val notificationsTimeValue: String? = notificationsTimeDate?.value
                    var notificationsTimeCalendar: Calendar? = null
                    if (!notificationsTimeValue.isNullOrBlank()) {
                        val date = sdf.parse(notificationsTimeValue)
                        if (date != null) {
                            notificationsTimeCalendar = Calendar.getInstance()
                            notificationsTimeCalendar.time = date
                        }
                    }
                    val showNotificationsDateCalendar = Calendar.getInstance()
                    showNotificationsDateCalendar.timeInMillis = dbValue

                    val nowHour: Int = now.get(Calendar.HOUR_OF_DAY)
                    val nowMinute: Int = now.get(Calendar.MINUTE)
                    // With no usable configured time the gate defaults to 09:00. For a configured
                    // 18:30, a run at 18:29 fails the time test, while runs at 18:30 and 19:05
                    // pass it; the latter passes because its hour is greater.
                    val showNotificationsHour: Int = notificationsTimeCalendar?.get(Calendar.HOUR_OF_DAY) ?: 9
                    val showNotificationsMinute: Int = notificationsTimeCalendar?.get(Calendar.MINUTE) ?: 0
                    // The current time of day must have reached the configured notification time
                    if ((nowHour > showNotificationsHour
                                || (nowHour == showNotificationsHour && nowMinute >= showNotificationsMinute))
                        && DateUtils.compare(
                            showNotificationsDateCalendar,
                            now
                        ) < 0
                    ) {
                        // The time is written only after both the time-of-day and
                        // DateUtils.compare tests pass, so a run before the configured time leaves
                        // the stored date untouched for a later pass that day.
                        database.systemParameterDao.update(
                            SystemParameter(
                                "SHOW_NOTIFICATIONS_EXEC_DATE",
                                now.timeInMillis.toString()
                            )
                        )
                        workRequest = OneTimeWorkRequest.Builder(ShowNotificationsWorker::class.java)
                            .apply { setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
                            .build()
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork(
                                "showNotifications",
                                ExistingWorkPolicy.KEEP,
                                workRequest
                            )
                    }
                }
            }
        }

        // Reports
        val reportsDate = database.systemParameterDao.findByKey("REPORTS_EXEC_DATE")
        if (reportsDate == null) {
            // Seeding with now puts the stored month equal to the current one, so the first report
            // waits for the calendar month to change.
            database.systemParameterDao.insertParameter(SystemParameter("REPORTS_EXEC_DATE", now.timeInMillis.toString()))
        } else {
            val d = reportsDate.value
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (dbValue != null) {
                    val reportsCalendar = Calendar.getInstance()
                    reportsCalendar.timeInMillis = dbValue
                    val nowHour = now.get(Calendar.HOUR_OF_DAY)
                    // All three tests must hold: local hour 12 or later, stored time earlier per
                    // DateUtils.compare, and a different calendar month. For example, with a
                    // stored time of 15 March, a run on 2 April at 13:00 enqueues, while a run on
                    // 31 March or on 2 April at 11:00 does not.
                    if (nowHour >= 12 && DateUtils.compare(reportsCalendar, now) < 0
                        && reportsCalendar.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                    ) {
                        database.systemParameterDao.update(
                            SystemParameter(
                                "REPORTS_EXEC_DATE",
                                now.timeInMillis.toString()
                            )
                        )
                        workRequest = OneTimeWorkRequest.Builder(ReportsWorker::class.java)
                            .apply { setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
                            .build()
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork("reports", ExistingWorkPolicy.KEEP, workRequest)
                    }
                }
            }
        }

        // Use reminder
        val useReminderDate = database.systemParameterDao.findByKey("USE_REMINDER_EXEC_DATE")
        if (null == useReminderDate) {
            val nowCalendar = now.clone() as Calendar
            // Seeding six days back starts the stored date most of the way toward the
            // more-than-six-days threshold checked below.
            nowCalendar.add(Calendar.DAY_OF_MONTH, -6)
            database.systemParameterDao.insertParameter(
                SystemParameter(
                    "USE_REMINDER_EXEC_DATE",
                    nowCalendar.timeInMillis.toString()
                )
            )
        } else {
            val d = useReminderDate.value
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (dbValue != null) {
                    val useReminderDateCalendar = Calendar.getInstance()
                    useReminderDateCalendar.timeInMillis = dbValue

                    val nowHour: Int = now.get(Calendar.HOUR_OF_DAY)
                    // Both tests must hold: local hour 16 or later, and DateUtils.daysBetween
                    // greater than 6. A reminder is therefore due at most about once a week, on
                    // the first pass after 16:00.
                    if (nowHour >= 16 && DateUtils.daysBetween(
                            useReminderDateCalendar,
                            now
                        ) > 6
                    ) {
                        database.systemParameterDao.update(
                            SystemParameter(
                                "USE_REMINDER_EXEC_DATE",
                                now.timeInMillis.toString()
                            )
                        )
                        workRequest = OneTimeWorkRequest.Builder(UseReminderWorker::class.java)
                            .apply { setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
                            .build()
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork(
                                "useReminder",
                                ExistingWorkPolicy.KEEP,
                                workRequest
                            )
                    }
                }
            }
        }

        // Update widget
        val updateWidgetDate = database.systemParameterDao.findByKey("UPDATE_WIDGET_EXEC_DATE")
        // Seeded with now like statuses, so the widget is not refreshed on this first pass.
        if (null == updateWidgetDate) {
            database.systemParameterDao.insertParameter(
                SystemParameter(
                    "UPDATE_WIDGET_EXEC_DATE",
                    now.timeInMillis.toString()
                )
            )
        } else {
            val d = updateWidgetDate.value
            if (null != d && !d.isBlank()) {
                val dbValue: Long? = d.toLongOrNull()
                if (dbValue != null) {
                        val updateWidgetCalendar = Calendar.getInstance()
                        updateWidgetCalendar.timeInMillis = dbValue
                        // Same test as statuses with no time-of-day gate, no network constraint
                        // and no expedited request, so the widget refresh is queued as plain
                        // deferrable work.
                        if (DateUtils.compare(updateWidgetCalendar, now) < 0) {
                            database.systemParameterDao.update(
                                SystemParameter(
                                    "UPDATE_WIDGET_EXEC_DATE",
                                    now.timeInMillis.toString()
                                )
                            )
                            workRequest =
                                OneTimeWorkRequest.Builder(UpdateWidgetWorker::class.java).build()
                            WorkManager.getInstance(context)
                                .enqueueUniqueWork(
                                    "updateWidget",
                                    ExistingWorkPolicy.KEEP,
                                    workRequest
                                )
                        }
                    }
                }
            }

        // Reached after all six blocks have been checked, whether each one enqueued, was seeded or
        // was skipped.
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        // The exception is logged with its stack trace, and nothing written to the parameter table
        // earlier in this pass is undone.
        Log.e("PeriodicWorker", "Error launching workers", e)
        return ListenableWorker.Result.failure()
    }
}
