package util

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.Locale

/** String building as compiled code calls it, plural strings of a view, fragment transactions. */
object StringFormatter {
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = first.toString() + second.toString()

    @JvmStatic
    fun concat(first: Any?, second: Any?, third: Any?): String = first.toString() + second.toString() + third.toString()

    @JvmStatic
    fun format(first: Any?, second: Any?, third: Any?): String = concat(first, second, third)

    /** Appends [value] and [suffix] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The plural string [id] for [quantity], from the resources of [view]. */
    @JvmStatic
    fun getQuantityString(view: View, id: Int, quantity: Int): String =
        view.resources.getQuantityString(id, quantity)

    @JvmStatic
    fun newTransaction(manager: FragmentManager, owner: FragmentManager): FragmentTransaction = manager.beginTransaction()

    @JvmStatic
    fun beginTransaction(manager: FragmentManager, owner: FragmentManager): FragmentTransaction = manager.beginTransaction()

    @JvmStatic
    fun formatNumber(locale: Locale, value: Number, decimals: Int = 0, showSign: Boolean = false, symbol: Boolean = true): String =
        DateUtils.formatNumber(locale, value, decimals, showSign, symbol)
}
