package formatting

import java.util.Locale
import util.DateUtils

/** Percentages formatted in a locale, as the home and report screens call it (see [DateUtils.formatNumber]). */
object NumberFormatter {
    @JvmStatic
    @JvmOverloads
    fun format(locale: Locale, value: Number, decimals: Int = 0): String = DateUtils.formatNumber(locale, value, decimals)

    @JvmStatic
    fun formatNumber(locale: Locale, value: Number, decimals: Int, showSign: Boolean, symbol: Boolean, mask: Int): String =
        DateUtils.formatNumber(locale, value, decimals, showSign, symbol, mask)
}
