@file:JvmName("AmountFormat")

package app.util

import com.garsanor.subx.vo.Currency
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats [amount] as money in [locale] with the currency's code, or its symbol when [shortSymbol];
 * [shortBigValue] shortens values of a thousand and up (1234.5 gives 1.2K).
 */
fun formatAmount(locale: Locale, amount: Double, currency: Currency, shortSymbol: Boolean = false, shortBigValue: Boolean = false): String {
    val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
    val symbols = format.decimalFormatSymbols
    symbols.currencySymbol = if (shortSymbol) currency.getCurrencySymbol() else currency.name
    format.decimalFormatSymbols = symbols
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    val abs = Math.abs(amount)
    if (!shortBigValue || abs < 1_000.0) return format.format(amount)
    val (scale, unit) = when {
        abs >= 1_000_000_000.0 -> 1_000_000_000.0 to "B"
        abs >= 1_000_000.0 -> 1_000_000.0 to "M"
        else -> 1_000.0 to "K"
    }
    format.minimumFractionDigits = 0
    format.maximumFractionDigits = 1
    format.positiveSuffix = unit + format.positiveSuffix
    format.negativeSuffix = unit + format.negativeSuffix
    return format.format(amount / scale)
}
