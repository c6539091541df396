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

    /** Largest amount first; [sortKey] is the caller's key for that order. */
    fun <T : Pair<*, Double>> sortEntries(sortKey: Int, list: MutableList<T>) {
        list.sortByDescending { it.second }
    }

    fun <T : Pair<*, Double>> sortSlices(sortKey: Int, list: MutableList<T>) = sortEntries(sortKey, list)

    /** A colour resource in the app's context. */
    fun getColor(id: Int): Int = ContextCompat.getColor(LocaleUtils.context(), id)
}

/** Compares the calendar days of two dates: negative when [date] is the earlier day. */
fun compareDates(date: java.util.Calendar, other: java.util.Calendar): Int = daysBetween(date, other)
