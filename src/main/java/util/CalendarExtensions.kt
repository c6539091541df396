package util

import java.util.Calendar
import java.util.Locale

/** DateUtils' day comparison and day count in the extension form the price history calls. */
fun Calendar.compareDate(other: Calendar): Int = DateUtils.compareDates(this, other)

fun Calendar.daysBetween(other: Calendar): Long = DateUtils.daysBetween(this, other)

/** A percentage (0-100 scale) in the locale's form, e.g. 20 with [showSign] gives "+20%". */
fun formatPercent(locale: Locale, value: Double, decimals: Int = 0, showSign: Boolean = false): String =
    DateUtils.formatNumber(locale, value, decimals, showSign)
