package app.ui2

import android.content.Context
import app.locale.LocaleUtils
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** The intervals the list shows, as the interval dialogs read them. */
@Suppress("UNCHECKED_CAST")
val ListenerAdapter.value: List<SubscriptionIncomeInterval>
    get() = items as List<SubscriptionIncomeInterval>

/** Hands the form the new intervals, as the interval dialogs call it. */
fun ListenerAdapter.postValue(intervals: List<*>) = postItems(ArrayList(intervals))

/** Shows the list again from the intervals source. */
fun AddIntervalFragment.refreshIntervals() = loadIntervals()

/** A picker's UTC day as a medium date in the app's locale. */
fun Long.toDateString(context: Context): String {
    val format = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale())
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(this))
}

/** The intervals list behind an interval dialog's holder. */
val ViewModelHolder.fragment: AddIntervalFragment get() = viewModel

/** The intervals with their end dates set from the next interval's start (withAdjustedDates). */
@Suppress("UNCHECKED_CAST")
fun AddIntervalFragment.withEndDates(intervals: List<SubscriptionIncomeInterval>): List<SubscriptionIncomeInterval> =
    AddIntervalFragment.withAdjustedDates(this, ArrayList(intervals)) as List<SubscriptionIncomeInterval>
