package app.format

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import util.DateUtils

/** Number formatting of the PRO screens; percentages are DateUtils.formatNumber's. */
object FormatUtils {

    /** A percentage (0-100 scale), e.g. -30 with [showSign] gives "-30 %" in the locale's form. */
    @JvmStatic
    fun formatPercentage(locale: Locale, value: Double, decimals: Int = 0, showSign: Boolean = false): String =
        DateUtils.formatNumber(locale, value, decimals, showSign)

    @JvmStatic
    fun formatNumber(locale: Locale, value: Number, decimals: Int, showSign: Boolean, symbol: Boolean, mask: Int): String =
        DateUtils.formatNumber(locale, value, decimals, showSign, symbol, mask)

    /** An amount in the locale's currency format, with [symbol] as the currency sign. */
    @JvmStatic
    fun formatCurrency(locale: Locale, amount: Float, symbol: String): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        if (format is DecimalFormat) {
            format.decimalFormatSymbols = format.decimalFormatSymbols.apply { currencySymbol = symbol }
        }
        return format.format(amount.toDouble())
    }
}
