package util

import com.garsanor.subx.vo.Currency
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Day-level date comparisons, percentage formatting and search-text folding. */
object DateUtils {
    /** Day and month without the year, in the order and wording of [locale] (a yearly date). */
    @JvmStatic
    fun yearlyDateFormat(locale: Locale): DateFormat =
        SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMM"), locale)

    /** Compares two dates by calendar day only (time of day ignored); null comes first. */
    @JvmStatic
    fun compareDates(first: Calendar?, second: Calendar?): Int {
        if (first == null || second == null) return compareValues(first, second)
        return compareValues(dayKey(first), dayKey(second))
    }

    @JvmStatic
    fun compare(first: Calendar?, second: Calendar?): Int = compareDates(first, second)

    @JvmStatic
    fun compareDays(first: Calendar?, second: Calendar?): Int = compareDates(first, second)

    /** Whole calendar days between the two dates, however they are ordered. */
    @JvmStatic
    fun daysBetween(first: Calendar, second: Calendar): Long {
        val a = utcMidnight(first)
        val b = utcMidnight(second)
        return TimeUnit.MILLISECONDS.toDays(Math.abs(a - b))
    }

    private fun dayKey(calendar: Calendar): Int =
        calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)

    private fun utcMidnight(calendar: Calendar): Long {
        val utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        utc.clear()
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        return utc.timeInMillis
    }

    /**
     * Formats a percentage (0-100 scale) in the locale: with [decimals] fraction digits, a plus
     * sign on positive values when [showSign], and the locale's percent sign unless [symbol] is
     * false.
     */
    @JvmStatic
    fun formatNumber(
        locale: Locale,
        value: Number,
        decimals: Int = 0,
        showSign: Boolean = false,
        symbol: Boolean = true
    ): String {
        val format = if (symbol) NumberFormat.getPercentInstance(locale) else NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        if (showSign && format is DecimalFormat) {
            format.positivePrefix = "+" + format.positivePrefix
        }
        return format.format(if (symbol) value.toDouble() / 100.0 else value.toDouble())
    }

    /** The compiled call with defaults: bit 4 of [mask] stands for [decimals], 8 for [showSign], 16 for [symbol]. */
    @JvmStatic
    fun formatNumber(locale: Locale, value: Number, decimals: Int, showSign: Boolean, symbol: Boolean, mask: Int): String =
        formatNumber(
            locale,
            value,
            if (mask and 4 != 0) 0 else decimals,
            if (mask and 8 != 0) false else showSign,
            if (mask and 16 != 0) true else symbol
        )

    /**
     * Money in [locale]: [currency]'s code with two decimals, as the report amounts are written
     * ([app.format.formatAmount]); without a currency the plain number.
     */
    @JvmStatic
    fun formatCurrency(locale: Locale, amount: Double, currency: Currency?): String =
        app.format.formatAmount(locale, amount, currency)

    /**
     * The compiled call with defaults: 8, 16 and 32 in [mask] stand for the three flags. Every
     * caller leaves all three at their default, off, which is the plain form above.
     */
    @JvmStatic
    fun formatCurrency(locale: Locale, amount: Double, currency: Currency?, first: Boolean, second: Boolean, third: Boolean, mask: Int): String =
        formatCurrency(locale, amount, currency)

    /**
     * The compiled call with defaults of [app.util.formatAmount]: [shortSymbol] and [shortBigValue]
     * as there, 16 in [mask] leaves [shortBigValue] at its default, off. [third] has no
     * counterpart in that formatter and changes nothing.
     */
    @JvmStatic
    @JvmName("formatAmount\$default")
    fun formatAmountDefault(locale: Locale, amount: Double, currency: Currency, shortSymbol: Boolean, shortBigValue: Boolean, third: Boolean, mask: Int): String =
        app.util.formatAmount(locale, amount, currency, shortSymbol, if (mask and 16 != 0) false else shortBigValue)

    /**
     * An amount whose currency is known only by its sign, as the cloud notifications store it:
     * the locale's money format with two decimals and [symbol] as the sign (none when null); a
     * null amount counts as 0. [shortSymbol] changes nothing here, the sign being all there is;
     * the flags [mask] leaves at their defaults are not passed.
     */
    @JvmStatic
    fun formatAmount(locale: Locale, amount: Double?, symbol: String?, shortSymbol: Boolean, mask: Int): String {
        val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        val symbols = format.decimalFormatSymbols
        symbols.currencySymbol = symbol ?: ""
        format.decimalFormatSymbols = symbols
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(amount ?: 0.0)
    }

    /** A plan's price in its currency: formatCurrency under the name the price labels call. */
    @JvmStatic
    fun formatPrice(locale: Locale, amount: Double, currency: Currency?, first: Boolean, second: Boolean, third: Boolean, mask: Int): String =
        formatCurrency(locale, amount, currency, first, second, third, mask)

    /** Removes accents and other combining marks, so "Café" gives "Cafe". */
    @JvmStatic
    fun stripDiacritics(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

    @JvmStatic
    fun normalize(text: String): String = stripDiacritics(text)
}
