@file:JvmName("CalendarUtils")

package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Signed whole calendar days from [other] to [date]: positive when [date] is later. */
fun daysBetween(date: Calendar, other: Calendar): Int =
    TimeUnit.MILLISECONDS.toDays(utcMidnight(date) - utcMidnight(other)).toInt()

/** Whole calendar days between the two dates, however they are ordered: 1 is the day before or after. */
fun monthsBetween(date: Calendar, other: Calendar): Long = Math.abs(daysBetween(date, other)).toLong()

/** Day and month without the year, in the locale's own order (e.g. "Mar 5" or "5 mars"). */
fun shortDateFormat(locale: Locale): DateFormat =
    SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale)

/** UTC midnight of [calendar]'s own date, in milliseconds: the date pickers' day values. */
fun utcMidnight(calendar: Calendar): Long {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.clear()
    utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    return utc.timeInMillis
}
