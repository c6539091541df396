@file:JvmName("ReportAmountFormat")

package app.format

import com.garsanor.subx.vo.Currency
import java.text.NumberFormat
import java.util.Locale

/**
 * Money in [locale]: [showCycle] shortens big values as irregular items show them (1234.5 gives
 * 1.2K), [isConverted] writes an amount converted into the report currency with its symbol. Without
 * a currency the plain number is written.
 */
fun formatAmount(locale: Locale, amount: Double, currency: Currency?, showCycle: Boolean = false, isConverted: Boolean = false): String =
    if (currency == null) NumberFormat.getNumberInstance(locale).format(amount)
    else app.util.formatAmount(locale, amount, currency, shortSymbol = isConverted, shortBigValue = showCycle)
