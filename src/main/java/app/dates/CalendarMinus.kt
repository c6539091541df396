package app.dates

import util.DateUtils
import java.util.Calendar

/** Whole calendar days between this date and [other], as the gap between two payment days. */
operator fun Calendar.minus(other: Calendar): Long = DateUtils.daysBetween(other, this)
