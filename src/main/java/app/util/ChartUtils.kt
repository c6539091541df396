package app.util

import androidx.core.content.ContextCompat
import app.locale.LocaleUtils

/** The pair lists behind the report charts: adding an entry, ordering them, and their colours. */
object ChartUtils {

    /** Adds (item, amount) to [list]. */
    fun <A, B> addEntry(item: A, amount: B, list: MutableList<Pair<A, B>>) {
        list.add(Pair(item, amount))
    }

    fun <A, B> addPair(item: A, amount: B, list: MutableList<Pair<A, B>>) = addEntry(item, amount, list)

    fun <A, B> addSlice(item: A, amount: B, list: MutableList<Pair<A, B>>) = addEntry(item, amount, list)

    /**
     * Orders a report list in place: bar totals keyed by a month or year index by that index, pie
     * slices (item, amount) from the largest amount down. [sortKey] is the caller's key for the order.
     */
    fun sortEntries(sortKey: Int, list: MutableList<out Pair<*, *>>) {
        @Suppress("UNCHECKED_CAST")
        val pairs = list as MutableList<Pair<*, *>>
        if (pairs.firstOrNull()?.first is Int) pairs.sortBy { it.first as Int }
        else pairs.sortByDescending { it.second as Double }
    }

    fun sortSlices(sortKey: Int, list: MutableList<out Pair<*, *>>) = sortEntries(sortKey, list)

    /** A colour resource in the app's context. */
    fun getColor(id: Int): Int = ContextCompat.getColor(LocaleUtils.context(), id)
}

/** Compares the calendar days of two dates: negative when [date] is the earlier day. */
fun compareDates(date: java.util.Calendar, other: java.util.Calendar): Int = daysBetween(date, other)
