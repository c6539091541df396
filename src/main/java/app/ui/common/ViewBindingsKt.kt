/*
 * Formats subscription, bill, discount, currency and region data into Android views, and builds
 * the report filter chips. Strings, plurals and colours come from the view's resources, and dates,
 * amounts and layout direction follow LocaleUtils.currentLocale(). setIconImage and the expense
 * and income chips try icon sources in one order: a bundled drawable found by name, a custom file
 * under filesDir or cacheDir, a preset image cached in cacheDir/images, then drawn initials or a
 * placeholder. downloadIconFromStorage writes that cache file, so its file name must match the one
 * the readers build. The last functions forward to the setters above under other names or
 * receivers.
 */
@file:JvmName("ViewBindingsKt")

package app.ui.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.BidiFormatter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingCycleMode
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.BillingEventType
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Discount
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.BillGenerator
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.absoluteValue
import app.reports.BarFilterMode
import app.reports.ReportsCallback
import app.ui2.SubscriptionMode
import app.locale.LocaleUtils
import app.util.daysBetween
import app.util.formatAmount
import app.util.monthsBetween
import app.util.shortDateFormat

// Loads a bundled drawable (looked up by its resource field name) through the image loader, without disk caching.
fun requestIcon(ctx2: Context, name: String, flagShape: Boolean, circleShape: Boolean): w3.f_2<Drawable> {
    val manager: w3.h_2 = w3.b_2.c(ctx2).a(ctx2)
    // getField reads the generated R.drawable field by reflection, so name must be the exact
    // resource name. An unknown name throws NoSuchFieldException. setIconImage calls this only
    // after getIdentifier has found a drawable with the same name.
    val drawable = ContextCompat.getDrawable(ctx2, R.drawable::class.java.getField(name).getInt(null))
    val f = w3.f_2(manager.a, manager, Drawable::class.java, manager.b)
    f.Q = drawable
    f.R = true

    val f2 = f.q(p4.c_2().d(c4.p_2.a) as p4.c_2)

    // The two flags are independent. Setting both calls m twice on the same request, once with
    // each pair of arguments, before it is returned. setIconImage passes false here and sets only
    // circleShape.
    if (flagShape) {
        f2.m(j4.l_2.b, j4.f_2())
    }
    if (circleShape) {
        f2.m(j4.l_2.c, j4.h_2())
    }
    // Callers pass the target ImageView to s on the returned request, as setIconImage and
    // loadIconImage do.
    return f2
}

/**
 * Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES. UI_MODE_NIGHT_NO
 * and UI_MODE_NIGHT_UNDEFINED both give false. A null resources or configuration makes the left
 * side null, which also compares false.
 */
fun isDarkMode(context: Context): Boolean {
    return (context.resources?.configuration?.uiMode
        ?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES
}

// Returns a context whose configuration forces night mode on or off.
fun nightModeContext(context: Context, nightMode: Boolean): Context {
    val night = if (nightMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    // Works on a copy made by the Configuration copy constructor, so the caller's context and its
    // configuration are left unchanged.
    val configuration = Configuration(context.resources.configuration)
    // Clears only the night bits and keeps the type bits. For example, uiMode 0x21
    // (UI_MODE_TYPE_NORMAL 0x01 with UI_MODE_NIGHT_YES 0x20) with nightMode false becomes 0x21 and
    // not 0x30, which is 0x01, then or 0x10, which is 0x11.
    configuration.uiMode = night or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    // Resources from the returned context resolve night-qualified values by the flag rather than
    // by the system setting. The chips rely on this to load the light variant of an icon.
    return context.createConfigurationContext(configuration)
}

/**
 * Shows a date relative to today: today, yesterday or tomorrow by name; a date in another calendar
 * year in the locale's short date format; any other date in the app's shortDateFormat.
 */
fun setRelativeDate(
        v: TextView,
        date: Calendar?
) {
    // A missing date shows a dash rather than leaving the previous row's text in place.
    if (date == null) {
        v.text = "-"
        return
    }
    val now = Calendar.getInstance()
    // Both counts are taken against the same now, so the branches below see one consistent moment.
    val diff = daysBetween(date, now)

    // The month count is truncated to Int. Only the value 1 matters below, as the second condition
    // for the yesterday and tomorrow labels.
    val month_difference = monthsBetween(date, now).toInt()

    // A diff of 0 always wins. A negative diff with a month count of 1 gives yesterday and a
    // positive one gives tomorrow. Every other case falls through to the year comparison and one
    // of the two formats.
    v.text = if (diff == 0) {
        v.resources.getString(R.string.BILLS_TODAY)
    } else if (diff < 0 && month_difference == 1) {
        v.resources.getString(R.string.COMMON_STRING_YESTERDAY)
    } else if (diff > 0 && month_difference == 1) {
        v.resources.getString(R.string.BILLS_TOMORROW)
    } else if (now.get(Calendar.YEAR) != date.get(Calendar.YEAR)) {

        // The year test compares calendar years, not elapsed time. A date one day away but across
        // a new year still lands here if the named branches above did not match.
        val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, LocaleUtils.currentLocale())

        dateFormat.format(date.time)
    } else {
        // Dates in the current year use the app's shortDateFormat for the same locale.
        val shortDateFormat: DateFormat = shortDateFormat(LocaleUtils.currentLocale())
        shortDateFormat.format(date.time)
    }
}

/**
 * Every Currency name must have a string resource of the same name. getIdentifier returns 0 for an
 * unknown name, and getString(0) then throws Resources.NotFoundException.
 */
fun setCurrencyLabel(v: TextView, c: Currency) {
    fun translateCurrency(code: String): String {
        val resId = v.resources.getIdentifier(code, "string", v.context?.packageName)
        return v.resources.getString(resId)
    }
    // Builds "<translated name> - <symbol>". unicodeWrap isolates the symbol's text direction, so
    // a symbol in one script does not reorder the dash or the name in a right-to-left locale.
    v.text = "${translateCurrency(c.name)} - ${BidiFormatter.getInstance(LocaleUtils.currentLocale()).unicodeWrap(c.symbol)}"
}

/**
 * As with currencies, each CountryCode name must have a string resource of that exact name.
 */
fun setRegionName(v: TextView, r: CountryCode) {
    fun translateRegion(code: String): String {
        val resId = v.resources.getIdentifier(code, "string", v.context?.packageName)
        return v.resources.getString(resId)
    }
    v.text = translateRegion(r.name)
}

/**
 * Builds a short cycle tag such as a plain period or a period with a count. The count comes from a
 * custom cycle only.
 */
fun setBillingCycleTag(v: TextView, c: BillingCycle) {
    // The when is used as a return value, so it must cover every RecurrenceInterval. A new
    // interval will not compile until it has a branch here.
    fun localizedPeriodStrAbbr(count: Int, billingPeriod: RecurrenceInterval): String {
        return when (billingPeriod) {
            RecurrenceInterval.DAILY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, count)
            RecurrenceInterval.WEEKLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, count)
            RecurrenceInterval.MONTHLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, count)
            RecurrenceInterval.QUARTERLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, count)
            RecurrenceInterval.YEARLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, count)
            // An irregular (NONE) cycle is counted in months here.
            RecurrenceInterval.NONE -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, count)
        }
    }

    var periodValue = 1
    // The count stays 1 unless custom is true and customValue is above 1. For example, custom true
    // with customValue 3 on MONTHLY gives count 3, while customValue 1 or custom false gives count
    // 1.
    if ((c.custom != null && c.custom == true) && (c.customValue != null && c.customValue!! > 1)) periodValue = c.customValue!!

    val localizedPeriod = localizedPeriodStrAbbr(periodValue, c.billingPeriod)
    // periodValue picks the plural form of both the period and the tag. The number is passed as
    // text only when above 1, so a count of 3 fills in "3" and a count of 1 fills in an empty
    // string.
    v.text = v.resources.getQuantityString(R.plurals.BINDING_CYCLE_TAG, periodValue, localizedPeriod, if (periodValue > 1) "$periodValue" else "")
}

/**
 * Names the period a total covers. NONE and any interval not listed fall to the else branch and
 * clear the text to an empty string.
 */
fun setBillingPeriodTotal(v: TextView, c: RecurrenceInterval) {
    fun localizedPeriodStrTotal(billingPeriod: RecurrenceInterval): String {
        return when (billingPeriod) {
            RecurrenceInterval.DAILY -> v.resources.getString(R.string.BINDING_TOTAL_PERIOD_DAILY)
            RecurrenceInterval.WEEKLY -> v.resources.getString(R.string.BINDING_TOTAL_PERIOD_WEEKLY)
            RecurrenceInterval.MONTHLY -> v.resources.getString(R.string.BINDING_TOTAL_PERIOD_MONTHLY)
            RecurrenceInterval.QUARTERLY -> v.resources.getString(R.string.BINDING_TOTAL_PERIOD_QUARTERLY)
            RecurrenceInterval.YEARLY -> v.resources.getString(R.string.BINDING_TOTAL_PERIOD_YEARLY)
            else -> ""
        }
    }

    v.text = localizedPeriodStrTotal(c)
}

/**
 * Unlike setBillingCycleTag, this always uses count 1 and an empty number, so it shows only the
 * singular abbreviation of the interval.
 */
fun setBillingPeriodTag(v: TextView, c: RecurrenceInterval) {
    fun localizedPeriodStrAbbr(count: Int, billingPeriod: RecurrenceInterval): String {
        return when (billingPeriod) {
            RecurrenceInterval.DAILY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, count)
            RecurrenceInterval.WEEKLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, count)
            RecurrenceInterval.MONTHLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, count)
            RecurrenceInterval.QUARTERLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, count)
            RecurrenceInterval.YEARLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, count)
            // NONE borrows the monthly abbreviation here, as in setBillingCycleTag.
            RecurrenceInterval.NONE -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, count)
        }
    }

    val periodValue = 1

    val localizedPeriod = localizedPeriodStrAbbr(periodValue, c)
    v.text = v.resources.getQuantityString(R.plurals.BINDING_CYCLE_TAG, periodValue, localizedPeriod, "")
}

/**
 * With a null currency the setter returns early, so the view keeps whatever text it had before.
 * This matters for recycled rows.
 */
fun setPlainAmount(v: TextView, amount: Double, currency: Currency?) {
    if (currency == null) return
    v.text = formatAmount(LocaleUtils.currentLocale(), amount, currency)
}

/**
 * Same as setPlainAmount but asks formatAmount for the short currency symbol.
 */
fun setCurrencyAmount(v: TextView, amount: Double, currency: Currency?) {
    if (currency == null) return
    v.text = formatAmount(LocaleUtils.currentLocale(), amount, currency, shortSymbol = true)
}

fun setCurrencyAmountAlt(v: TextView, amount: Double, currency: Currency?) {
    // A binding's first pass runs before its screen has set the currency; the amount shows once it has.
    if (currency == null) return
    v.text = formatAmount(LocaleUtils.currentLocale(), amount, currency, shortSymbol = true)
}

/**
 * The short symbol is used only in SubscriptionMode.ALL. Every other mode gets the full form.
 */
fun setModeAmount(v: TextView, amount: Double, currency: Currency?, listMode: SubscriptionMode) {
    if (currency == null) return
    val shortSymbol: Boolean = listMode == SubscriptionMode.ALL
    v.text = formatAmount(LocaleUtils.currentLocale(), amount, currency, shortSymbol = shortSymbol)
}

/**
 * Writes into an editable field with setText. shortBigValue is requested only for a nonzero
 * amount, so 0.0 is always formatted without it.
 */
fun setAmountInput(v: TextInputEditText, amount: Double, currency: Currency?) {
    if (currency == null) return
    v.setText(formatAmount(LocaleUtils.currentLocale(), amount, currency = currency, shortBigValue = amount != 0.0))
}

/**
 * Shows a subscription or income amount, split across sharers when asked, with its sign taken from
 * the item type rather than from the stored amount.
 */
fun setSubscriptionAmount(v: TextView, sub: SubscriptionIncomeWithRelations, listMode: SubscriptionMode, showShared: Boolean) {
    var amount: Double
    val numberShared = sub.getNumberShared()
    // The split needs showShared, a shared item and a sharer count that is neither null nor 0,
    // which also keeps the division away from zero. For example, an amount of -30.0 shared by 3
    // gives 10.0 after absoluteValue.
    if (showShared && sub.getShared() && numberShared != null && numberShared != 0) {
        amount = (sub.getAmount() / numberShared).absoluteValue
    } else {
        // Without a split, getAmount(showShared) supplies the amount, and the absolute value is
        // taken as before.
        amount = sub.getAmount(showShared).absoluteValue
    }
    // Only SUBSCRIPTION items are negated. So the 10.0 above shows as -10.0 for a subscription and
    // as 10.0 for income, whatever sign was stored.
    if (sub.type == ItemType2.SUBSCRIPTION) amount = -amount
    val shortSymbol: Boolean = listMode == SubscriptionMode.ALL
    // shortBigValue applies only to irregular items with a nonzero amount; shortSymbol only to
    // SubscriptionMode.ALL.
    val shortBigValue: Boolean = sub.isIrregular() && sub.getAmount() != 0.0
    v.text = formatAmount(LocaleUtils.currentLocale(), amount, sub.currency, shortSymbol, shortBigValue)
}

fun setBillAmount(v: TextView, bill: BillWithSubscription) {
    bill.bill.amount?.let {
        v.text = formatAmount(LocaleUtils.currentLocale(), it.toDouble(), bill.sub.currency, shortSymbol = true)
    }
}

/**
 * Picks the status label. Irregular items that are ACTIVE show the irregular label instead of an
 * active or planned one.
 */
fun setStatusText(v: TextView, status: SubscriptionStatus, upcoming: Calendar?, isIrregular: Boolean) {
    v.text =
            if (isIrregular) {
                // Used as an expression, this when must name every SubscriptionStatus, so adding a
                // status forces a branch in both halves here and in setStatusBackground.
                when (status) {
                    SubscriptionStatus.ACTIVE -> v.resources.getString(R.string.IRREGULAR)
                    SubscriptionStatus.CANCELLED -> v.resources.getString(R.string.SUB_STATUS_CANCELLED)
                    SubscriptionStatus.INACTIVE -> v.resources.getString(R.string.SUB_STATUS_INACTIVE)
                }
            } else {
                when (status) {
                    SubscriptionStatus.ACTIVE -> {
                        val now = Calendar.getInstance()
                        // An ACTIVE item counts as planned when daysBetween(upcoming, now) is
                        // positive. A null upcoming date, or a count of 0 or below, shows active.
                        if (upcoming != null && daysBetween(upcoming, now) > 0) v.resources.getString(R.string.SUB_STATUS_PLANNED)
                        else v.resources.getString(R.string.SUB_STATUS_ACTIVE)
                    }
                    SubscriptionStatus.CANCELLED -> v.resources.getString(R.string.SUB_STATUS_CANCELLED)
                    SubscriptionStatus.INACTIVE -> v.resources.getString(R.string.SUB_STATUS_INACTIVE)
                }
        }
}

/**
 * Mirrors setStatusText case for case, so a label and its colour always agree. Any change to one
 * decision rule must be made in both.
 */
fun setStatusBackground(v: ImageView, status: SubscriptionStatus, upcoming: Calendar?, isIrregular: Boolean) {
    v.background =
            if (isIrregular) {
                when (status) {
                    // ContextCompat.getDrawable on a colour resource yields a drawable filled with
                    // that colour, which becomes the view's background.
                    SubscriptionStatus.ACTIVE -> ContextCompat.getDrawable(v.context, R.color.colorStatusIrregular)
                    SubscriptionStatus.CANCELLED -> ContextCompat.getDrawable(v.context, R.color.colorStatusCancelled)
                    SubscriptionStatus.INACTIVE -> ContextCompat.getDrawable(v.context, R.color.colorStatusInactive)
                }
            } else {
                when (status) {
                    SubscriptionStatus.ACTIVE -> {
                        val now = Calendar.getInstance()
                        if (upcoming != null && daysBetween(upcoming, now) > 0) ContextCompat.getDrawable(v.context, R.color.colorStatusPlanned)
                        else ContextCompat.getDrawable(v.context, R.color.colorStatusActive)
                    }
                    SubscriptionStatus.CANCELLED -> ContextCompat.getDrawable(v.context, R.color.colorStatusCancelled)
                    SubscriptionStatus.INACTIVE -> ContextCompat.getDrawable(v.context, R.color.colorStatusInactive)
                }
            }
}

/**
 * Takes the locale's abbreviated month name, keeps at most its first three characters and
 * upper-cases it in the same locale. In English, "Sep" becomes "SEP".
 */
fun setMonthAbbreviation(v: TextView, date: Calendar) {
    val month = SimpleDateFormat("MMM", LocaleUtils.currentLocale()).format(date.time)
    v.text = month.take(3).uppercase(LocaleUtils.currentLocale())
}

/**
 * NOREGION clears the image instead of looking up a flag.
 */
fun setRegionFlag(v: ImageView, r: CountryCode) {
    if (r == CountryCode.NOREGION) {
        v.setImageDrawable(null)
        return
    }

    // Lower-casing with Locale.ENGLISH keeps resource names stable under any device locale. Under
    // a Turkish default locale, "TR".lowercase() would give a dotless ı and miss "flag_tr".
    val flagId = v.resources.getIdentifier("flag_${r.name.lowercase(Locale.ENGLISH)}", "drawable", v.context?.packageName)
    val finalId = if (flagId != 0) flagId else {
        // A region without its own flag drawable falls back to the drawable named flag_un.
        v.resources.getIdentifier("flag_un", "drawable", v.context?.packageName)
    }
    v.setImageDrawable(ContextCompat.getDrawable(v.context, finalId))
}

/**
 * SIGN_UP shares its colour with FIRST_BILL, and CANCELLATION shares its colour with LAST_BILL.
 */
fun setBillTypeBackground(v: ImageView, billType: BillingEventType) {
    when (billType) {
        BillingEventType.SIGN_UP -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeFirst)
        BillingEventType.FIRST_BILL -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeFirst)
        BillingEventType.REGULAR_BILL -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeRegular)
        BillingEventType.CANCELLATION -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeLast)
        BillingEventType.LAST_BILL -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeLast)
        BillingEventType.END_OF_DISCOUNT -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeDiscount)
        BillingEventType.END_OF_SERVICE -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeEnd)
        // Any event type not listed leaves the current background as it is.
        BillingEventType.IRREGULAR_BILL -> v.background = ContextCompat.getDrawable(v.context, R.color.colorBillTypeIrregular)
        else -> { }
    }
}

/**
 * Uses the plain format (no short symbol) with the currency attached to the preset plan.
 */
fun setPresetPlanAmount(v: TextView, pr: PresetPlanWithCurrency) {
    v.text = formatAmount(LocaleUtils.currentLocale(), pr.presetPlan.amount, pr.currency)
}

/**
 * A null discount returns early and leaves the existing text in place.
 */
fun setDiscountText(v: TextView, discount: Discount?, currency: Currency) {
    if (discount == null) return

    fun localizedPeriodStrAbbr(count: Int, billingPeriod: RecurrenceInterval): String {
        return when (billingPeriod) {
            RecurrenceInterval.DAILY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, count)
            RecurrenceInterval.WEEKLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, count)
            RecurrenceInterval.MONTHLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, count)
            RecurrenceInterval.QUARTERLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, count)
            RecurrenceInterval.YEARLY -> v.resources.getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, count)
            // An irregular (NONE) cycle has no period name.
            RecurrenceInterval.NONE -> ""
        }
    }

    // The period name is always taken in its singular form. Only the each-cycle text below uses
    // it.
    val localizedPeriod = localizedPeriodStrAbbr(1, discount.discountBillingCycle)
    val d_str = formatAmount(LocaleUtils.currentLocale(), discount.discountValue, currency)

    // 0: free period, 1: discount on the first cycle only, 2: discount on each cycle
    val flag: Int = if (discount.discountValue == 0.0) 0
    else if (discount.discountType == BillingCycleMode.BILLED_FIRST_CYCLE || discount.discountPeriod == 1) 1
    else 2

    // For example, a value of 0.0 over 2 monthly periods gives the free-monthly plural with "2". A
    // value of 5.0 with discountPeriod 1 gives the first-cycle text with the formatted 5.0. A
    // value of 5.0 over 3 cycles of a non-first-cycle type gives the each-cycle text.
    val txt = when (flag) {
        0 -> {
            val plurals = when (discount.discountBillingCycle) {
                RecurrenceInterval.DAILY -> R.plurals.BINDING_DISCOUNT_FREE_DAILY
                RecurrenceInterval.WEEKLY -> R.plurals.BINDING_DISCOUNT_FREE_WEEKLY
                RecurrenceInterval.MONTHLY -> R.plurals.BINDING_DISCOUNT_FREE_MONTHLY
                RecurrenceInterval.QUARTERLY -> R.plurals.BINDING_DISCOUNT_FREE_QUARTERLY
                RecurrenceInterval.YEARLY -> R.plurals.BINDING_DISCOUNT_FREE_YEARLY
                else -> null
            }
            // discountPeriod chooses the plural form and is also passed as text. A NONE cycle has
            // no plural and leaves the view empty.
            if (plurals != null) v.resources.getQuantityString(plurals, discount.discountPeriod, "${discount.discountPeriod}")
            else ""
        }
        1 -> {
            val plurals = when (discount.discountBillingCycle) {
                RecurrenceInterval.DAILY -> R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_DAILY
                RecurrenceInterval.WEEKLY -> R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_WEEKLY
                RecurrenceInterval.MONTHLY -> R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY
                RecurrenceInterval.QUARTERLY -> R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_QUARTERLY
                RecurrenceInterval.YEARLY -> R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_YEARLY
                else -> null
            }
            // The first-cycle text also receives the formatted discount amount as its second
            // argument.
            if (plurals != null) v.resources.getQuantityString(plurals, discount.discountPeriod, "${discount.discountPeriod}", d_str )
            else ""
        }
        else -> {
            val plurals = when (discount.discountBillingCycle) {
                RecurrenceInterval.DAILY -> R.plurals.BINDING_DISCOUNT_EACH_CYCLE_DAILY
                RecurrenceInterval.WEEKLY -> R.plurals.BINDING_DISCOUNT_EACH_CYCLE_WEEKLY
                RecurrenceInterval.MONTHLY -> R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY
                RecurrenceInterval.QUARTERLY -> R.plurals.BINDING_DISCOUNT_EACH_CYCLE_QUARTERLY
                RecurrenceInterval.YEARLY -> R.plurals.BINDING_DISCOUNT_EACH_CYCLE_YEARLY
                else -> null
            }
            // The each-cycle text takes the count, the formatted amount and the singular period
            // name, in that order.
            if (plurals != null) v.resources.getQuantityString(plurals, discount.discountPeriod, "${discount.discountPeriod}", d_str, localizedPeriod)
            else ""
        }
    }
    v.text = txt
}

/**
 * Puts an icon into v, trying a bundled drawable, a custom file, a cached or downloaded preset,
 * then drawn initials. Dimension arguments are resource names, used only when initials are drawn.
 */
fun setIconImage(v: ImageView, icon: Icon?, widthDimen: String?, heightDimen: String?, textSizeDimen: String?) {

    val context = v.context
    val wManager: w3.h_2 = w3.b_2.c(context).a(context)

    wManager.c(w3.g_2(v))
    // The view is cleared before any branch, so a recycled view never shows its previous icon,
    // even when icon is null.
    v.setImageDrawable(null)

    if (icon == null) return

    // Bundled resources are used only for COMMON icons, or for PRESET icons while
    // LocaleUtils.remindersEnabled is set; the name must be non-empty and the icon enabled.
    // getIdentifier returns 0 when no drawable has that name.
    val iconId: Int = if (
        (icon.iconType == IconType.COMMON || (icon.iconType == IconType.PRESET && LocaleUtils.remindersEnabled))
        && !icon.iconName.isNullOrEmpty()
        && icon.isIconEnabled
    )
        // A CUSTOM icon never reaches this lookup, so its iconId stays 0 and it goes to the file
        // branch below.
        v.resources.getIdentifier(icon.iconName, "drawable", v.context?.packageName)
    else 0


    when {
        iconId != 0 -> {
            // A found drawable goes through requestIcon, which only ever gets the circle option
            // here, set when iconShapeType is ROUND.
            val f3 = requestIcon(v.context, icon.iconName!!, false, (icon.iconShapeType == AvatarShape.ROUND))
            f3.s(v)
        }
        icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty() -> {
            // Custom images are looked for first in filesDir/images, then under the same name in
            // cacheDir/images.
            val iconFile = File(File(v.context.filesDir, "images") , icon.iconName)

            // The cache path is used whether or not that file exists.
            val finalIconFile = if (iconFile.exists()) iconFile
            else File(File(v.context.cacheDir, "images"), icon.iconName)

            v.setImageURI(Uri.fromFile(finalIconFile))

        }
        (icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty() && !icon.iconName.isNullOrEmpty()
                && LocaleUtils.remindersEnabled && icon.isIconEnabled) -> {
            // The dark reference and the "_dark" suffix go together, so light and dark images are
            // cached as separate files and a change of theme does not reuse the wrong one.
            var iconStorageRef = icon.iconStorageReference
            var iconName = icon.iconName!!
            if (!icon.iconStorageReferenceDark.isNullOrEmpty()) {
                if (isDarkMode(v.context)) {
                    iconStorageRef = icon.iconStorageReferenceDark
                    iconName = iconName + "_dark"
                }
            }

            // The name must match the one downloadIconFromStorage writes:
            // cacheDir/images/<name>.png, or <name>_dark.png in dark mode.
            val iconFile = File(File(v.context.cacheDir, "images"), iconName + ".png")
            if (iconFile.exists()) {
                v.setImageURI(Uri.fromFile(iconFile))
            } else {
                v.setImageDrawable(null)
                // The view stays empty until the download succeeds. The callback then points v at
                // the saved file. A failed download or a reference not ending in .svg or .png
                // leaves it empty.
                downloadIconFromStorage(v.context, iconStorageRef!!, iconName) { file ->
                    v.setImageURI(Uri.fromFile(file))
                }
            }
        }
        else -> {
            // No image available: draw the icon's initials onto a bitmap
            val frameWidth = v.resources.getIdentifier(widthDimen, "dimen", v.context?.packageName)
            // The width and height dimen names are looked up by name, and the bitmap is sized from
            // their pixel values.
            val frameHeight = v.resources.getIdentifier(heightDimen, "dimen", v.context?.packageName)
            val bm = Bitmap.createBitmap(v.resources.getDimension(frameWidth).toInt(), v.resources.getDimension(frameHeight).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)

            val paint = Paint()

            // The initials are drawn in the bundled bold font at the size named by textSizeDimen.
            val typefaceBold = ResourcesCompat.getFont(v.context, R.font.lato_bold)

            // The dark colour is used only when one is set and the context is in night mode.
            // Otherwise iconInitialsColor must hold a colour string that Color.parseColor accepts.
            paint.color = if (!icon.iconInitialsColorDark.isNullOrEmpty()) {

                if (isDarkMode(v.context)) Color.parseColor(icon.iconInitialsColorDark)
                else Color.parseColor(icon.iconInitialsColor)

            } else {
                Color.parseColor(icon.iconInitialsColor)
            }
            paint.style = Paint.Style.FILL

            paint.textSize = v.resources.getDimension(v.resources.getIdentifier(textSizeDimen, "dimen", v.context?.packageName))

            paint.typeface = typefaceBold

            // The text's measured width is subtracted from the canvas width and halved, which
            // centres it horizontally.
            val x = (canvas.width - paint.measureText(icon.iconInitials)) / 2f
            // Centres the text vertically around its baseline; ascent is negative. For a canvas 40
            // high with ascent -12 and descent 4: y = 20 - (-8)/2 = 24. canvas.height / 2 is
            // integer division, so a height of 41 also starts from 20.
            val y = canvas.height / 2 - (paint.ascent() + paint.descent()) / 2f

            canvas.drawText(icon.iconInitials!!, x, y, paint)
            v.setImageBitmap(bm)
        }
    }
}

/**
 * Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
 */
fun setGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * imageUrl is passed on as a drawable field name, not fetched as a URL. A null value leaves the
 * view as it was.
 */
fun loadIconImage(view: ImageView, imageUrl: String?, flagShape: Boolean, circleShape: Boolean) {
    if (imageUrl == null) return
    requestIcon(view.context, imageUrl, flagShape, circleShape).s(view)
}

/**
 * Rebuilds the chips for the current report mode: one chip per map entry, checked when its value
 * is true, or a single disabled chip with a message when the mode's map is null or empty.
 */
fun populateFilterChips(
        chipGroup: ChipGroup,
        chartMode: BarFilterMode,
        displayedSubscriptionList: Map<List<BillGenerator>, Boolean>?,
        displayedIncomeList: Map<List<IncomeWithRelations>, Boolean>?,
        displayedRegionList: Map<CountryCode, Boolean>?,
        displayedCurrencyList: Map<Currency, Boolean>?,
        displayedPaymentMethodList: Map<PaymentMethod, Boolean>?,
        displayedLabelList: Map<Label, Boolean>?,
        reportFilterCallback: ReportsCallback?
) {
    val ctx = chipGroup.context
    // Without a callback the function returns before removeAllViews, so any chips already present
    // stay.
    reportFilterCallback ?: return
    // Clearing first lets the same group be rebuilt on every data or mode change without duplicate
    // chips.
    chipGroup.removeAllViews()

    // 8dp converted to pixels is used three ways: chip spacing, icon start padding and the icon
    // offset. 2dp is the chip elevation.
    val chipIconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, chipGroup.resources.displayMetrics).toInt()
    val chipElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, chipGroup.resources.displayMetrics).toInt()

    chipGroup.setChipSpacing(chipIconSize)

    // Branches on the enum's position, not its name. Reordering BarFilterMode constants changes
    // which list is shown: 0 expenses, 1 income, 2 payment methods, 3 labels, 4 regions, 5
    // currencies.
    when (chartMode.ordinal) {
        0 -> {
            // Expenses
            if (!displayedSubscriptionList.isNullOrEmpty()) {
                // Chips follow the map's iteration order. In a right-to-left locale each one is
                // inserted at index 0, which reverses that order.
                for (displayedSubscription in displayedSubscriptionList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedSubscription.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        // Each key list must be non-empty, since first() throws
                        // NoSuchElementException on an empty list. Only the first item's name and
                        // icon are shown.
                        text = displayedSubscription.key.first().subscription.name
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        // The checked state is set before the listener is attached further down,
                        // so building the chip does not report a filter change to the callback.
                        isChecked = displayedSubscription.value
                        elevation = chipElevation.toFloat()

                        val icon = displayedSubscription.key.first().icon
                        // The labelled run lets each branch stop with return@setIcon once it has
                        // set an icon. Every path sets one and makes it visible.
                        run setIcon@{
                            // Preset icons show only while LocaleUtils.remindersEnabled is set, as
                            // in setIconImage.
                            if (icon != null
                                    && (icon.iconType == IconType.COMMON || (icon.iconType == IconType.PRESET && LocaleUtils.remindersEnabled))
                                    && !icon.iconName.isNullOrEmpty()
                                    && icon.isIconEnabled) {
                                // The same resource check as setIconImage. A bundled drawable is
                                // shown untinted in its own colours.
                                val identifier = chipGroup.resources.getIdentifier(icon.iconName, "drawable", ctx?.packageName)
                                if (identifier != 0) {
                                    // Selected chips show the light variant of the icon
                                    val iconContext: Context =
                                            if (displayedSubscription.value) ContextThemeWrapper(nightModeContext(ctx, false), R.style.AppTheme_NoActionBar2)
                                            else ctx
                                    chipIcon = ContextCompat.getDrawable(iconContext, identifier)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    return@setIcon
                                }
                                // A preset with no bundled drawable falls back to its storage
                                // copy. Any other icon that passed the check above gets the tinted
                                // placeholder.
                                if (icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty()) {
                                    var iconStorageRef = icon.iconStorageReference!!
                                    var iconName = icon.iconName!!
                                    // The dark copy is used only for unchecked chips in dark mode.
                                    // Checked chips always use the light file, matching the
                                    // bundled case above.
                                    if (!displayedSubscription.value) {
                                        if (!icon.iconStorageReferenceDark.isNullOrEmpty()) {
                                            if (isDarkMode(ctx)) {
                                                iconStorageRef = icon.iconStorageReferenceDark!!
                                                iconName = iconName + "_dark"
                                            }
                                        }
                                    }
                                    val iconFile = File(File(ctx.cacheDir, "images"), iconName + ".png")
                                    if (iconFile.exists()) {
                                        try {
                                            val uri = Uri.fromFile(iconFile)
                                            // use closes the stream even when decoding fails. A
                                            // missing or unreadable file throws, and the catch
                                            // shows the placeholder instead.
                                            chipIcon = ctx.contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, uri.toString()) }
                                            isChipIconVisible = true
                                            iconStartPadding = chipIconSize.toFloat()
                                        } catch (e: Exception) {
                                            chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                            isChipIconVisible = true
                                            iconStartPadding = chipIconSize.toFloat()
                                            chipIconTint =
                                                    if (displayedSubscription.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                                    else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                        }
                                        return@setIcon
                                    }
                                    // Until the download finishes the chip shows the placeholder,
                                    // tinted like the text so it reads as checked or unchecked.
                                    chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    chipIconTint =
                                            if (displayedSubscription.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                            else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                    // ChipIconListener takes the place of the (File) -> Unit
                                    // callback, so it receives the saved file together with this
                                    // chip and the group.
                                    downloadIconFromStorage(ctx, iconStorageRef, iconName, ChipIconListener(this, chipGroup, 0))
                                    return@setIcon
                                }
                                chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                isChipIconVisible = true
                                iconStartPadding = chipIconSize.toFloat()
                                chipIconTint =
                                        if (displayedSubscription.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                        else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                return@setIcon
                            }
                            // Custom icons skip the resource check and read from filesDir/images,
                            // falling back to cacheDir/images. Any read failure gives the
                            // placeholder.
                            if (icon != null && icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) {
                                try {
                                    var iconFile = File(File(ctx.filesDir, "images"), icon.iconName!!)
                                    val cachedIconFile = File(File(ctx.cacheDir, "images"), icon.iconName!!)
                                    if (!iconFile.exists()) iconFile = cachedIconFile
                                    val uri = Uri.fromFile(iconFile)
                                    chipIcon = ctx.contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, uri.toString()) }
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                } catch (e: Exception) {
                                    chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    chipIconTint =
                                            if (displayedSubscription.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                            else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                }
                                return@setIcon
                            }
                            // Reached when there is no icon, or when the icon fits neither the
                            // resource nor the custom case.
                            chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                            isChipIconVisible = true
                            iconStartPadding = chipIconSize.toFloat()
                            chipIconTint =
                                    if (displayedSubscription.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                    else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        }

                        // The listener gets the map entry, so it can report which subscriptions
                        // the chip stands for and its new checked state.
                        setOnCheckedChangeListener(ReportsFilterListener(chipGroup, displayedSubscription, this, reportFilterCallback, 0))

                        // The chip's own direction follows the app locale, not the device setting,
                        // so text and icon order match the insertion order chosen below.
                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                // The message chip has 12dp of text padding and no chip padding, so the text sits
                // evenly inside the disabled chip.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_EXPENSES)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    // Disabled, this chip cannot be checked and has no listener, so it never
                    // reaches the callback.
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)
            }
        }
        1 -> {
            // Income
            if (!displayedIncomeList.isNullOrEmpty()) {
                // Same as the expense branch, but keyed by income lists and showing incomeName.
                for (displayedIncome in displayedIncomeList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedIncome.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        // As with expenses, each key list must hold at least one item.
                        text = displayedIncome.key.first().income.incomeName
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        isChecked = displayedIncome.value
                        elevation = chipElevation.toFloat()

                        val icon = displayedIncome.key.first().icon
                        run setIcon@{
                            if (icon != null
                                    && (icon.iconType == IconType.COMMON || (icon.iconType == IconType.PRESET && LocaleUtils.remindersEnabled))
                                    && !icon.iconName.isNullOrEmpty()
                                    && icon.isIconEnabled) {
                                val identifier = chipGroup.resources.getIdentifier(icon.iconName, "drawable", ctx?.packageName)
                                if (identifier != 0) {
                                    // Selected chips show the light variant of the icon
                                    val iconContext: Context =
                                            if (displayedIncome.value) ContextThemeWrapper(nightModeContext(ctx, false), R.style.AppTheme_NoActionBar2)
                                            else ctx
                                    chipIcon = ContextCompat.getDrawable(iconContext, identifier)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    return@setIcon
                                }
                                if (icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty()) {
                                    var iconStorageRef = icon.iconStorageReference!!
                                    var iconName = icon.iconName!!
                                    // Dark copies are used only for unchecked chips, as in the
                                    // expense branch.
                                    if (!displayedIncome.value) {
                                        if (!icon.iconStorageReferenceDark.isNullOrEmpty()) {
                                            if (isDarkMode(ctx)) {
                                                iconStorageRef = icon.iconStorageReferenceDark!!
                                                iconName = iconName + "_dark"
                                            }
                                        }
                                    }
                                    val iconFile = File(File(ctx.cacheDir, "images"), iconName + ".png")
                                    if (iconFile.exists()) {
                                        try {
                                            val uri = Uri.fromFile(iconFile)
                                            chipIcon = ctx.contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, uri.toString()) }
                                            isChipIconVisible = true
                                            iconStartPadding = chipIconSize.toFloat()
                                        } catch (e: Exception) {
                                            chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                            isChipIconVisible = true
                                            iconStartPadding = chipIconSize.toFloat()
                                            chipIconTint =
                                                    if (displayedIncome.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                                    else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                        }
                                        return@setIcon
                                    }
                                    chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    chipIconTint =
                                            if (displayedIncome.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                            else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                    // The income branch passes 3 to ChipIconListener where the
                                    // expense branch passes 0.
                                    downloadIconFromStorage(ctx, iconStorageRef, iconName, ChipIconListener(this, chipGroup, 3))
                                    return@setIcon
                                }
                                chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                isChipIconVisible = true
                                iconStartPadding = chipIconSize.toFloat()
                                chipIconTint =
                                        if (displayedIncome.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                        else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                return@setIcon
                            }
                            if (icon != null && icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) {
                                try {
                                    var iconFile = File(File(ctx.filesDir, "images"), icon.iconName!!)
                                    val cachedIconFile = File(File(ctx.cacheDir, "images"), icon.iconName!!)
                                    if (!iconFile.exists()) iconFile = cachedIconFile
                                    val uri = Uri.fromFile(iconFile)
                                    chipIcon = ctx.contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, uri.toString()) }
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                } catch (e: Exception) {
                                    chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                                    isChipIconVisible = true
                                    iconStartPadding = chipIconSize.toFloat()
                                    chipIconTint =
                                            if (displayedIncome.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                            else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                                }
                                return@setIcon
                            }
                            chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_favorite_black_24dp)
                            isChipIconVisible = true
                            iconStartPadding = chipIconSize.toFloat()
                            chipIconTint =
                                    if (displayedIncome.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                    else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        }

                        // The income listener gets 1 as its last argument, against 0 for expenses.
                        setOnCheckedChangeListener(ReportsFilterListener(chipGroup, displayedIncome, this, reportFilterCallback, 1))

                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_INCOME)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)
            }
        }
        2 -> {
            // Payment methods
            if (!displayedPaymentMethodList.isNullOrEmpty()) {
                // Payment method chips use one fixed icon, tinted like the chip text, and no icon
                // lookup.
                for (displayedPaymentMethod in displayedPaymentMethodList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedPaymentMethod.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        text = displayedPaymentMethod.key.name
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        isChecked = displayedPaymentMethod.value
                        elevation = chipElevation.toFloat()
                        chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_baseline_payment_black_24dp)
                        chipIconTint =
                                if (displayedPaymentMethod.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        isChipIconVisible = true
                        iconStartPadding = chipIconSize.toFloat()

                        // This form of the listener takes the callback before the entry. Payment
                        // methods pass 2.
                        setOnCheckedChangeListener(ReportsFilterListener(chipGroup, this, reportFilterCallback, displayedPaymentMethod, 2))

                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_PAYMENT_METHODS)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)

            }
        }
        3 -> {
            // Labels
            if (!displayedLabelList.isNullOrEmpty()) {
                // Labels follow the payment method pattern with their own fixed icon, and pass 3
                // to the listener.
                for (displayedLabel in displayedLabelList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedLabel.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        text = displayedLabel.key.name
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        isChecked = displayedLabel.value
                        elevation = chipElevation.toFloat()
                        chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_baseline_label_black_24dp)
                        chipIconTint =
                                if (displayedLabel.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        isChipIconVisible = true
                        iconStartPadding = chipIconSize.toFloat()

                        setOnCheckedChangeListener(ReportsFilterListener(chipGroup, this, reportFilterCallback, displayedLabel, 3))

                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_LABELS)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)

            }
        }
        4 -> {
            // Regions
            if (!displayedRegionList.isNullOrEmpty()) {
                for (displayedRegion in displayedRegionList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedRegion.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        // Each region name must have a string resource of that name, as in
                        // setRegionName.
                        text = chipGroup.resources.getString(chipGroup.resources.getIdentifier(displayedRegion.key.name, "string", ctx?.packageName))
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        isChecked = displayedRegion.value
                        elevation = chipElevation.toFloat()

                        // The flag lookup lower-cases with Locale.ENGLISH, like setRegionFlag. A
                        // found flag is shown untinted.
                        val flagId = chipGroup.resources.getIdentifier("flag_${displayedRegion.key.name.lowercase(Locale.ENGLISH)}", "drawable", ctx?.packageName)
                        if (flagId != 0) {
                            chipIcon = ContextCompat.getDrawable(ctx, flagId)
                            isChipIconVisible = true
                            iconStartPadding = chipIconSize.toFloat()
                        } else {
                            // Without a flag the generic icon is tinted like the text. There is no
                            // flag_un fallback here, unlike setRegionFlag.
                            chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_baseline_flag_black_24dp)
                            isChipIconVisible = true
                            iconStartPadding = chipIconSize.toFloat()
                            chipIconTint =
                                    if (displayedRegion.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                    else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        }

                        // RegionFilterListener also receives flagId, which is 0 when the generic
                        // icon is shown.
                        setOnCheckedChangeListener(RegionFilterListener(chipGroup, this, reportFilterCallback, displayedRegion, flagId))

                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_REGIONS)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)
            }
        }
        5 -> {
            // Currencies
            if (!displayedCurrencyList.isNullOrEmpty()) {
                for (displayedCurrency in displayedCurrencyList) {
                    val chip = Chip(ctx).apply {
                        setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                        setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                        setTextColor(
                                if (displayedCurrency.value) ContextCompat.getColor(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColor(ctx, R.color.colorFont)
                        )
                        setEnsureMinTouchTargetSize(false)
                        ellipsize = TextUtils.TruncateAt.END
                        // The label repeats setCurrencyLabel's "<name> - <symbol>" form, with the
                        // symbol wrapped for direction.
                        val currencyName = chipGroup.resources.getString(chipGroup.resources.getIdentifier(displayedCurrency.key.name, "string", ctx?.packageName))
                        text = "$currencyName - ${BidiFormatter.getInstance(LocaleUtils.currentLocale()).unicodeWrap(displayedCurrency.key.symbol)}"
                        id = ViewCompat.generateViewId()
                        setPadding(0, 0, 0, 0)
                        isChecked = displayedCurrency.value
                        elevation = chipElevation.toFloat()
                        chipIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_baseline_toll_black_24dp)
                        chipIconTint =
                                if (displayedCurrency.value) ContextCompat.getColorStateList(ctx, R.color.colorReportsFilterSelectedFont)
                                else ContextCompat.getColorStateList(ctx, R.color.colorFont)
                        isChipIconVisible = true
                        iconStartPadding = chipIconSize.toFloat()

                        // Currencies pass 4 to the listener, although their mode position above is
                        // 5.
                        setOnCheckedChangeListener(ReportsFilterListener(chipGroup, this, reportFilterCallback, displayedCurrency, 4))

                        layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.currentLocale())
                    }
                    if (LocaleUtils.isRtl(LocaleUtils.currentLocale())) chipGroup.addView(chip, 0)
                    else chipGroup.addView(chip)
                }
            } else {
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, chipGroup.resources.displayMetrics).toInt()
                val chip = Chip(ctx).apply {
                    setChipDrawable(ChipDrawable.createFromAttributes(ctx, null, 0, R.style.ReportsFilterChips))
                    setTextAppearance(R.style.ReportsFilterChipsTextAppearance)
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorDisabled))
                    setEnsureMinTouchTargetSize(false)
                    ellipsize = TextUtils.TruncateAt.END
                    text = chipGroup.resources.getString(R.string.REPORTS_FILTER_NO_CURRENCIES)
                    id = ViewCompat.generateViewId()
                    setPadding(0, 0, 0, 0)
                    isEnabled = false
                    elevation = chipElevation.toFloat()
                    textStartPadding = padding.toFloat()
                    textEndPadding = padding.toFloat()
                    chipStartPadding = 0f
                    chipEndPadding = 0f
                }
                chipGroup.addView(chip)
            }
        }
    }
}

// Downloads a preset icon from Firebase Storage into the image cache; only .svg and .png references are fetched.
fun downloadIconFromStorage(context: Context, reference: String, path: String, callback: (File) -> Unit) {
    // References that do not end in ".svg" or ".png" are ignored, and the callback is never called
    // for them.
    if (!reference.endsWith(".svg") && !reference.endsWith(".png")) return
    val storage = Firebase.storage
    val pathRef = storage.getReference(reference)
    // getBytes is given a limit of 1024 * 1024 = 1,048,576 bytes. A larger object fails and goes
    // to the empty failure listener.
    pathRef.getBytes(1024L * 1024).addOnSuccessListener {
        // The file is always named <path>.png, even for an svg reference. path already carries any
        // "_dark" suffix, so it matches the name the readers look for.
        val file = File(File(context.cacheDir, "images"), "$path.png")
        // The images directory must already exist, since outputStream does not create parent
        // directories. A write failure also skips the callback.
        val stream = file.outputStream()

        stream.write(it)
        stream.close()
        // The callback runs only after the bytes are written and the stream is closed, so the file
        // it receives is complete.
        callback(file)
    }.addOnFailureListener {
        // Download errors are ignored
    }
}

// The names some binding classes and screens call the adapters above by.
fun setAmountForMode(v: TextView, amount: Double, currency: Currency, listMode: SubscriptionMode) = setModeAmount(v, amount, currency, listMode)

/**
 * Forwards to setBillTypeBackground, so it sets the view's background colour, not its image.
 */
fun setBillTypeIcon(v: ImageView, billType: BillingEventType) = setBillTypeBackground(v, billType)

/**
 * Forwards to setBillingCycleTag, including its custom count rule.
 */
fun setBillingCycle(v: TextView, c: BillingCycle) = setBillingCycleTag(v, c)

/**
 * Identical to setIcon below; both forward to setIconImage with every argument unchanged.
 */
fun bindIcon(v: ImageView, icon: Icon?, widthDimen: String?, heightDimen: String?, textSizeDimen: String?) = setIconImage(v, icon, widthDimen, heightDimen, textSizeDimen)

fun createThemedContext(context: Context, nightMode: Boolean): Context = nightModeContext(context, nightMode)

/**
 * currency is non-null here, so the null check in setPlainAmount never returns early through this
 * path.
 */
fun setPrice(v: TextView, amount: Double, currency: Currency) = setPlainAmount(v, amount, currency)

/**
 * Forwards to setBillingPeriodTag, which always shows the singular abbreviation with no number.
 */
fun bindRecurrenceInterval(v: TextView, c: RecurrenceInterval) = setBillingPeriodTag(v, c)

/**
 * Forwards to setRegionFlag, including the NOREGION clear and the flag_un fallback.
 */
fun setCountryFlag(v: ImageView, r: CountryCode) = setRegionFlag(v, r)

fun setIcon(v: ImageView, icon: Icon?, widthDimen: String?, heightDimen: String?, textSizeDimen: String?) = setIconImage(v, icon, widthDimen, heightDimen, textSizeDimen)

/**
 * Formats a preset plan's amount in its own currency, with the plain symbol.
 */
fun setAmount(v: TextView, pr: PresetPlanWithCurrency) = setPresetPlanAmount(v, pr)

/**
 * A null discount leaves the view unchanged, as in setDiscountText.
 */
fun setDiscount(v: TextView, discount: Discount?, currency: Currency) = setDiscountText(v, discount, currency)

/** The same setters in the receiver form the screens call. */
@JvmName("statusTextOf")
fun TextView.setStatusText(status: SubscriptionStatus, upcoming: Calendar?, isIrregular: Boolean) = setStatusText(this, status, upcoming, isIrregular)

@JvmName("statusBackgroundOf")
fun ImageView.setStatusBackground(status: SubscriptionStatus, upcoming: Calendar?, isIrregular: Boolean) = setStatusBackground(this, status, upcoming, isIrregular)

/**
 * Inside the body the call has three arguments besides the receiver, so it resolves to the
 * top-level setPlainAmount, not to this extension.
 */
@JvmName("plainAmountOf")
fun TextView.setPlainAmount(amount: Double, currency: Currency) = setPlainAmount(this, amount, currency)

/**
 * Takes off [field] the watcher that an earlier call put in [added] for it, then adds [watcher],
 * if any, in its place, so that binding a row or opening an editor again stacks no watchers. The
 * watchers are held weakly: each holds its row and so the field, the map's key.
 */
fun replaceTextWatcher(added: MutableMap<View, WeakReference<TextWatcher>>, field: TextView, watcher: TextWatcher?) {
    // remove returns the earlier reference, if any. While a watcher is attached the field's
    // listener list holds it strongly, so get() still returns it and it is detached.
    added.remove(field)?.get()?.let { field.removeTextChangedListener(it) }
    // A null watcher only removes the old one, leaving the field with no tracked watcher and no
    // entry in the map.
    if (watcher != null) {
        field.addTextChangedListener(watcher)
        // Only the watcher is held weakly; the field stays a strong key until the next call for
        // that field removes it.
        added[field] = WeakReference(watcher)
    }
}
