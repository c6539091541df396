/*
 * Turns choices made in the custom subscription form into state on fragment.viewModel and into the
 * look of fragment.binding's views. A typical setter stores its value on the view model and passes
 * a display string to one of the view model's input holders. It then reveals the matching field
 * through fragment.showField when it is hidden, tints its icon by fragment.isFormDisabled, and
 * most setters end by firing fragment.viewModel.uiEvents.i(Unit). Setters call each other:
 * setCycleType and setBillingCycle reset the common date and the notification and re-sync the
 * discount, setSubscriptionType rebuilds the form for a kind, and setPriceIncrease either unlocks
 * every field or reapplies a preset plan and locks the form. setRegion keeps at most one region
 * currency observer registered, and setCurrency with isDefault set stops that observer from
 * changing the currency afterwards.
 */
package app.ui2

import android.content.res.ColorStateList
import android.text.BidiFormatter
import android.view.View
import androidx.core.content.ContextCompat
import app.advices.CommonUtils
import util.DateUtils
import app.tasks.TaskAwaiter
import app.locale.LocaleUtils
import app.snackbar.SnackbarBuilder
import app.ui.common.setDiscountText
import app.ui.common.setIconImage
import app.ui.common.setPlainAmount
import app.util.ViewFinder
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.BillingCycleMode
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.Discount
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.toSubscriptionIncomeInterval
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Keeps no form values of its own except the region currency observer pair, since every value
 * lives on fragment.viewModel. Setters can therefore be called from dialogs, observers or loading
 * code in any order. The paths that read subscriptionCurrency with !! are the price reset and
 * discount clearing in setSubscriptionType, and the interval prices in setCurrency. The first two
 * throw unless a currency was stored earlier.
 */
class CustomSubViewBinder(
    val fragment: CustomSubFragment,
) {
    /**
     * The LiveData of the region last given to setRegion, kept together with its observer on the
     * next line so a later setRegion call can detach exactly this pair. Both stay null whenever
     * setRegion started no lookup, e.g. when an existing subscription or a preset plan is being
     * edited, or after isSaveEnabled was cleared.
     */
    private var regionCurrencySource: androidx.lifecycle.LiveData<Currency?>? = null
    /**
     * Paired with regionCurrencySource above; the two are always assigned and cleared together
     * inside setRegion.
     */
    private var regionCurrencyObserver: androidx.lifecycle.Observer<Currency?>? = null

    fun dismissDialog() {
        // The safe call makes this a no-op when the fragment currently has no dialog.
        fragment.dialog?.dismiss()
    }

    /**
     * Draws the automatic switch row in one of two fixed looks and records the choice on
     * viewModel.isActive. It ignores isFormDisabled and fires no uiEvents, so callers that need a
     * refresh fire it themselves, as setSubscriptionType does after calling this with true.
     */
    fun setSwitchState(state: Boolean) {
        if (state) {
            // On state: stored first, then the icon and label take the accent colour and image3
            // swaps to the on-toggle drawable with the same tint.
            fragment.viewModel.isActive = true

            fragment.binding.image1.setColorFilter(
                ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
            )

            fragment.binding.text1.setTextColor(
                ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
            )

            // The drawable is replaced before the tint at the next step so the tint applies to the
            // new on-toggle image.
            fragment.binding.image3.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.toggle_on_black_24dp
                )
            )

            fragment.binding.image3.setColorFilter(
                ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
            )
        } else {
            // Off state mirrors the on state with colorFont and the off-toggle drawable, so
            // calling this again with the opposite flag fully restores the other look.
            fragment.viewModel.isActive = false

            fragment.binding.image1.setColorFilter(
                ContextCompat.getColor(fragment.W(), R.color.colorFont)
            )

            fragment.binding.text1.setTextColor(
                ContextCompat.getColor(fragment.W(), R.color.colorFont)
            )

            fragment.binding.image3.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.toggle_off_black_24dp
                )
            )

            fragment.binding.image3.setColorFilter(
                ContextCompat.getColor(fragment.W(), R.color.colorFont)
            )
        }
    }

    fun setBillingPolicy(billingPolicy: CycleBoundary) {
        // The policy is stored on renewalType and its localized name goes to installmentsInput.
        // setPriceIncrease(true) later checks installmentsInput.b to decide whether the billing
        // field is shown again, so leaving this name empty keeps that row hidden when the form is
        // unlocked.
        fragment.viewModel.renewalType = billingPolicy
        fragment.viewModel.installmentsInput.c(billingPolicy.getName(fragment.W()))

        // showField runs only while the value view is hidden, so calling this setter repeatedly
        // reveals the field once instead of every time.
        if (fragment.binding.customSubBillingValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.BILLING_POLICY)
        }

        // A locked form tints the icon colorDisabled; setPriceIncrease(true) clears isFormDisabled
        // and recolours this icon itself when installmentsInput has text.
        if (fragment.isFormDisabled) {
            fragment.binding.image4.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image4.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        // The title goes back to colorFont in both lock states, so only the icon shows whether the
        // field can be changed.
        fragment.binding.text3.setTextColor(
            ContextCompat.getColor(
                fragment.W(),
                R.color.colorFont
            )
        )

        // Each policy change fires one event; setCycleType calls this and setCancellationPolicy
        // back to back, so one type change fires several.
        fragment.viewModel.uiEvents.i(Unit)
    }

    fun setCancellationPolicy(cancellationPolicy: CancellationPolicy) {
        // Stored on endType with the localized name in noteInput. setPriceIncrease(true) checks
        // noteInput.b to decide whether the cancellation field is re-shown, and
        // setSubscriptionType(IRREGULAR) clears both.
        fragment.viewModel.endType = cancellationPolicy
        fragment.viewModel.noteInput.c(cancellationPolicy.getName(fragment.W()))

        // Reveals the cancellation field only when it is hidden, as for the billing policy.
        if (fragment.binding.customSubCancellationValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.CANCELLATION_POLICY)
        }

        // Disabled tint while the form is locked, accent colour otherwise; text9 is reset to
        // colorFont in both cases.
        if (fragment.isFormDisabled) {
            fragment.binding.image7.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image7.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        fragment.binding.text9.setTextColor(
            ContextCompat.getColor(
                fragment.W(),
                R.color.colorFont
            )
        )

        // One event per cancellation policy change.
        fragment.viewModel.uiEvents.i(Unit)
    }

    /**
     * The common date picker's confirm: the picked day becomes the common billing date. The
     * period and the pay-day switch only shape the picker itself.
     */
    fun onCommonDateFragmentClosed(calendar: Calendar, frequency: BillingPeriod2, isChecked: Boolean) {
        // Both date dialogs end here, so any rule about which dates are accepted lives in
        // setCommonBillingDate.
        setCommonBillingDate(calendar)
    }

    /** A date picked in the common date dialog: it becomes the common billing date. */
    fun onDateSelected(calendar: Calendar) = setCommonBillingDate(calendar)

    /**
     * Has no effect at all unless the cycle type is COMMON_DATE and a billing period is known: the
     * date is then neither stored nor shown. Code that applies a saved common date must therefore
     * set the cycle type and the billing cycle first.
     */
    fun setCommonBillingDate(calendar: Calendar) {
        if (
            fragment.viewModel.billingType == BillingDateType.COMMON_DATE
            && fragment.viewModel.billingPeriod != null
        ) {
            // Only the renewal text depends on the period: WEEKLY shows a weekday name, MONTHLY an
            // ordinal day and YEARLY a yearly date. DAILY, QUARTERLY and NONE leave renewalInput
            // as it was, yet the date is still stored and the field still revealed below.
            when (fragment.viewModel.billingPeriod) {
                RecurrenceInterval.WEEKLY -> {
                    // DateFormatSymbols.weekdays is indexed by the Calendar.DAY_OF_WEEK values 1
                    // to 7, so the day value is used with no offset. The first letter is
                    // title-cased for locales that write weekday names in lower case, e.g. lundi
                    // becomes Lundi, while names that already start upper case pass unchanged.
                    val dayOfWeek: String = DateFormatSymbols
                        .getInstance(LocaleUtils.currentLocale())
                        .weekdays[calendar.get(Calendar.DAY_OF_WEEK)]
                        .replaceFirstChar { firstChar ->
                            if (firstChar.isLowerCase()) {
                                firstChar.titlecase(LocaleUtils.currentLocale())
                            } else {
                                firstChar.toString()
                            }
                        }

                    fragment.viewModel.renewalInput.c(dayOfWeek)
                }
                RecurrenceInterval.MONTHLY -> {
                    // The ordinal array is read at day of month minus one, so the 1st uses index 0
                    // and the 31st index 30. The resource array needs 31 entries, or a pick on the
                    // 31st throws.
                    val day: String = fragment.n().getStringArray(
                        R.array.COMMON_MONTH_DAY_ORDINALS
                    ).get(calendar.get(Calendar.DAY_OF_MONTH) - 1)
                    fragment.viewModel.renewalInput.c(day)
                }
                RecurrenceInterval.YEARLY -> {
                    // The yearly pattern comes from DateUtils for the current locale and is
                    // applied to the calendar's instant.
                    val date: String = DateUtils
                        .yearlyDateFormat(LocaleUtils.currentLocale())
                        .format(calendar.time)
                    fragment.viewModel.renewalInput.c(date)
                }
                else -> {
                    /* Do nothing */
                }
            }

            // With a date already stored, the notification is reset to SAME_DAY unless the new
            // date has the same day, month and year. A different day, a different month, or the
            // same day and month in another year all reset it. The very first pick, with endDate
            // still null, leaves the chosen notification untouched.
            if (fragment.viewModel.endDate != null) {
                if (
                    calendar.get(Calendar.DAY_OF_MONTH) == fragment.viewModel.endDate!!.get(Calendar.DAY_OF_MONTH)
                    && calendar.get(Calendar.MONTH) == fragment.viewModel.endDate!!.get(Calendar.MONTH)
                    && calendar.get(Calendar.YEAR) != fragment.viewModel.endDate!!.get(Calendar.YEAR)
                ) {
                    setNotification(NotificationType.SAME_DAY, null)
                } else if (
                    calendar.get(Calendar.DAY_OF_MONTH) != fragment.viewModel.endDate!!.get(Calendar.DAY_OF_MONTH)
                ) {
                    setNotification(NotificationType.SAME_DAY, null)
                } else if (
                    calendar.get(Calendar.MONTH) != fragment.viewModel.endDate!!.get(Calendar.MONTH)
                ) {
                    setNotification(NotificationType.SAME_DAY, null)
                } else {
                    /* Do nothing */
                }
            }

            // card14 is made visible whenever a common date is accepted.
            fragment.binding.card14.visibility = View.VISIBLE

            // Written only after the comparison above, which needs the previous date; assigning it
            // earlier would make the new date always equal the stored one.
            fragment.viewModel.endDate = calendar

            if (fragment.binding.customSubCommonValue.visibility != View.VISIBLE) {
                fragment.showField(CustomSubField.COMMON_DATE)
            }

            // Disabled tint while the form is locked, accent colour otherwise; the title text12 is
            // reset to colorFont either way.
            if (fragment.isFormDisabled) {
                fragment.binding.image8.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorDisabled
                    )
                )
            } else {
                fragment.binding.image8.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorPrimaryDarkAlt
                    )
                )
            }

            fragment.binding.text12.setTextColor(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )

            // Fired once per accepted date; a rejected call (wrong type or no period) fires
            // nothing.
            fragment.viewModel.uiEvents.i(Unit)
        }
    }

    fun setCurrency(
        currency: Currency,
        isDefault: Boolean
    ) {
        // setPriceIncrease passes true for a preset's currency and the region observer passes
        // false. Clearing isSaveEnabled here makes setRegion start no new lookup and makes an
        // already registered observer ignore later emissions, so a preset currency is not replaced
        // by a region currency.
        if (isDefault) {
            fragment.viewModel.isSaveEnabled = false
        }

        val currencyName = currency.getName(fragment.W())
        // The label joins the localized name and the symbol, e.g. a name Euro with symbol € gives
        // "Euro - €". The symbol is bidi-wrapped for the current locale so a symbol in another
        // script direction keeps its place beside the name.
        val currencySymbol = "$currencyName - ${
            BidiFormatter.getInstance(LocaleUtils.currentLocale()).unicodeWrap(
                currency.symbol
            )
        }"

        // Stored before anything is redrawn, so the interval prices, updatePrice and the discount
        // text below all use the new currency.
        fragment.viewModel.subscriptionCurrency = currency
        // The long label goes to frequencyInput and the bare symbol to nameInput.
        fragment.viewModel.frequencyInput.c(currencySymbol)
        fragment.viewModel.nameInput.c(currency.symbol)

        // Reveals the currency field once, as the other setters do.
        if (fragment.binding.customSubCurrencyValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.CURRENCY)
        }

        // Disabled tint while the form is locked, accent colour otherwise.
        if (fragment.isFormDisabled) {
            fragment.binding.image9.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image9.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        // With at least one price interval, the interval without a start date is shown as the
        // first price and the one without an end date as the last. When none matches, 0.00 is
        // shown instead. A null or empty list leaves both views as they are.
        val incomeIntervals = fragment.viewModel.subscriptionInterval
        if (incomeIntervals != null && incomeIntervals.isNotEmpty()) {
            val firstIncomeInterval = incomeIntervals.firstOrNull { interval ->
                interval.dateFrom == null
            }

            val lastIncomeInterval = incomeIntervals.firstOrNull { interval ->
                interval.dateTo == null
            }

            // subscriptionCurrency was assigned just above, so the !! cannot fail in these two
            // calls.
            setPlainAmount(
                fragment.binding.customSubPriceFirstInterval,
                firstIncomeInterval?.amount ?: 0.00,
                fragment.viewModel.subscriptionCurrency!!
            )

            setPlainAmount(
                fragment.binding.customSubPriceLastInterval,
                lastIncomeInterval?.amount ?: 0.00,
                fragment.viewModel.subscriptionCurrency!!
            )
        }

        // updatePrice and the event both run after the currency is stored, so any total they
        // produce uses the new currency.
        fragment.fieldHelper.updatePrice()
        fragment.viewModel.uiEvents.i(Unit)

        // The discount text is redrawn with the new currency only when a discount
        // (viewModel.frequency) exists.
        if (fragment.viewModel.frequency != null) {
            setDiscountText(
                fragment.binding.customSubDiscount,
                fragment.viewModel.frequency!!,
                currency
            )
        }
    }

    fun setPriceIncrease(priceIncrease: Boolean) {
        // Stored on ignorePresetPlan before either branch. true unlocks every field of the form;
        // false reapplies the preset plan, either the one linked to the loaded subscription or
        // viewModel.preset, and then locks the form with disableForm.
        fragment.viewModel.ignorePresetPlan = priceIncrease

        // Read once and used in both branches: it decides whether the type card is re-enabled when
        // unlocking and whether disableNotifyField runs when locking.
        val planId = fragment.presetPlanId

        // Unlocked look: the header icon, label and toggle use the accent colour, and image24
        // shows the sync-disabled drawable on the backdrop circle with the
        // CUSTOM_SUB_PRICE_INCREASE_DISABLED text.
        if (priceIncrease) {
            fragment.binding.image10.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )

            fragment.binding.text19.setTextColor(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )

            fragment.binding.image11.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.toggle_on_black_24dp
                )
            )

            fragment.binding.image11.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )

            fragment.binding.image24.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.ic_baseline_sync_disabled_black_24dp
                )
            )

            fragment.binding.image24.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorWhiteP
                )
            )

            fragment.binding.image24.background = ContextCompat.getDrawable(
                fragment.W(),
                R.drawable.circle_background_backdrop
            )

            fragment.binding.text44.text = fragment.p(
                R.string.CUSTOM_SUB_PRICE_INCREASE_DISABLED
            )

            // Cleared before the field loop and before any later setter runs, so setBillingPolicy,
            // setRegion, setCurrency and the others tint their icons with the accent colour
            // instead of colorDisabled from now on.
            fragment.isFormDisabled = false

            fragment.binding.let {
                it.materialCard.isEnabled = true
                // The price area gets its normal background back; setSubscriptionType(RECURRENT)
                // sets the same drawable.
                it.constraint1.background = ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.custom_sub_price_background
                )

                it.chip1.isEnabled = true

                // A tap on the chip's close icon is forwarded to the chip's own click handling, so
                // both parts of chip1 lead to the same action.
                it.chip1.setOnCloseIconClickListener {
                    fragment.binding.chip1.performClick()
                }

                // Background, text and close icon of chip1 are recoloured with
                // ColorStateList.valueOf, one colour for every state of the chip.
                it.chip1.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorChipAddInterval
                    )
                )

                it.chip1.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.W(),
                            R.color.colorChipAddIntervalFont
                        )
                    )
                )

                it.chip1.closeIconTint = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorChipAddIntervalFont
                    )
                )

                // Both interval prices, their separator icon and the price inputs below are given
                // the accent colour again.
                it.customSubPriceFirstInterval.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
                )

                it.customSubPriceLastInterval.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
                )

                it.image25.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
                )

                it.constraint1.isEnabled = true

                it.inputLayout5.isEnabled = true
                it.editText4.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.text17.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                it.text14.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                // From here each card is enabled and its value and icon recoloured one after
                // another, in the order name, region, plan, currency, cycle type, cycle.
                it.card12.isEnabled = true
                it.customSubNameValue.isEnabled = true
                it.editText1.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image18.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                // Name, region, plan, currency, cycle type and cycle are revealed whenever their
                // value view is hidden. The common date, billing and cancellation rows further
                // down are revealed only when their input holders have text, so an unlocked form
                // shows no empty rows for values never chosen.
                if (fragment.binding.customSubNameValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.NAME)
                }

                // image26 is shown only here; the locked state is left to disableForm.
                it.card18.isEnabled = true
                it.image26.visibility = View.VISIBLE

                it.customSubRegionValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image27.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (fragment.binding.customSubRegionValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.REGION)
                }

                it.card16.isEnabled = true
                it.customSubPlanValue.isEnabled = true
                it.editText3.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image23.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (fragment.binding.customSubPlanValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.PLAN)
                }

                it.card6.isEnabled = true
                it.customSubCurrencyValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image9.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (fragment.binding.customSubCurrencyValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.CURRENCY)
                }

                it.card9.isEnabled = true
                it.customSubCycleTypeValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image13.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (fragment.binding.customSubCycleTypeValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.CYCLE_TYPE)
                }

                it.card8.isEnabled = true
                it.customSubCycleValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                it.image12.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (fragment.binding.customSubCycleValue.visibility != View.VISIBLE) {
                    fragment.showField(CustomSubField.CYCLE)
                }

                // The common date card is enabled regardless, but its icon colour and reveal
                // depend on renewalInput having text.
                it.card5.isEnabled = true
                it.customSubCommonValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (!fragment.viewModel.renewalInput.b.isNullOrEmpty()) {
                    it.image8.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    if (fragment.binding.customSubCommonValue.visibility != View.VISIBLE) {
                        fragment.showField(CustomSubField.COMMON_DATE)
                    }
                }

                // The billing row depends on installmentsInput, which setBillingPolicy fills with
                // the policy name.
                it.card2.isEnabled = true
                it.customSubBillingValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (!fragment.viewModel.installmentsInput.b.isNullOrEmpty()) {
                    fragment.binding.image4.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    if (fragment.binding.customSubBillingValue.visibility != View.VISIBLE) {
                        fragment.showField(CustomSubField.BILLING_POLICY)
                    }
                }

                // The cancellation row depends on noteInput, which setCancellationPolicy fills.
                it.card3.isEnabled = true
                it.customSubCancellationValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))

                if (!fragment.viewModel.noteInput.b.isNullOrEmpty()) {
                    it.image7.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    if (fragment.binding.customSubCancellationValue.visibility != View.VISIBLE) {
                        fragment.showField(CustomSubField.CANCELLATION_POLICY)
                    }
                }

                // The type card is re-enabled only when a preset plan id exists.
                if (planId != null) {
                    it.card22.isEnabled = true
                    it.image34.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    it.customSubTypeValue.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                }
            }
        } else {
            // Locked look: neutral colours, the off-toggle and the sync drawable on the
            // price-increase circle with the CUSTOM_SUB_PRICE_INCREASE_ENABLED text, after which
            // the form is rebuilt from the preset.
            fragment.binding.image10.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorFont))

            fragment.binding.text19.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorFont))

            fragment.binding.image11.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.toggle_off_black_24dp
                )
            )

            fragment.binding.image11.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorFont))

            fragment.binding.image24.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.ic_baseline_sync_black_24dp
                )
            )

            fragment.binding.image24.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorUpgradeScheduledP
                )
            )

            fragment.binding.image24.background = ContextCompat.getDrawable(
                fragment.W(),
                R.drawable.circle_background_price_increase_p
            )

            fragment.binding.text44.text = fragment.p(
                R.string.CUSTOM_SUB_PRICE_INCREASE_ENABLED
            )

            // The kind is forced to RECURRENT first. When it actually changes, this resets cycle
            // type, policies, price and notification to defaults, and doing so before the preset
            // values below keeps those resets from overwriting them. When the form is already
            // recurrent, the call does nothing.
            setSubscriptionType(SubscriptionKind.RECURRENT)

            val subscriptionId = fragment.subscriptionId

            // An existing subscription takes the preset linked to its loaded details; a new one
            // takes viewModel.preset. With neither, no values are applied and the form is only
            // locked.
            val presetPlan = if (subscriptionId != null) {
                fragment.viewModel.subscriptionDetails?.preset
            } else {
                fragment.viewModel.preset
            }

            if (presetPlan != null) {
                // Amounts are printed with two decimals, and then the separator followed by "00"
                // is removed: 9.0 becomes "9.00" and then "9", while 9.5 stays "9.50". With a
                // comma locale "9,00" becomes "9", provided CommonUtils.decimalSeparator matches
                // the separator DecimalFormatSymbols uses.
                val numberFormat: NumberFormat = DecimalFormat(
                    "0.00",
                    DecimalFormatSymbols(LocaleUtils.currentLocale())
                )

                // Every preset value below goes through fragment.chipHelper's setters rather than
                // the ones on this object.
                val chipHandler = fragment.chipHelper

                if (subscriptionId != null) { // Bind subscription data
                    val subscriptionDetails = fragment.viewModel.subscriptionDetails

                    if (subscriptionDetails != null) {
                        // For an existing subscription, its stored intervals are converted with
                        // toSubscriptionIncomeInterval and handed to listenerHelper. When the
                        // details carry no intervals, null is passed on.
                        fragment.listenerHelper.postItems(
                            subscriptionDetails.intervals?.mapTo(ArrayList()) { subscriptionInterval ->
                                subscriptionInterval.toSubscriptionIncomeInterval()
                            }
                        )

                        // The amount shown for an existing subscription is its own saved amount,
                        // not the preset plan's.
                        fragment.viewModel.amountInput.c(
                            numberFormat.format(
                                subscriptionDetails.subscription.amount
                            ).replace(
                                CommonUtils.decimalSeparator() + "00",
                                ""
                            )
                        )

                        TaskAwaiter.bindIcon(
                            chipHandler,
                            subscriptionDetails.icon,
                            null,
                            6
                        )
                    }
                } else { // Bind preset plan data
                    // For a new subscription the preset is applied to the view model first, and
                    // uiEvents fires whenever applyPreset invokes the callback.
                    fragment.viewModel.applyPreset(presetPlan) {
                        fragment.viewModel.uiEvents.i(Unit)
                    }

                    // A new subscription shows the preset plan's amount, trimmed the same way as
                    // above.
                    fragment.viewModel.amountInput.c(
                        numberFormat.format(presetPlan.presetPlan.amount).replace(
                            CommonUtils.decimalSeparator() + "00",
                            ""
                        )
                    )

                    TaskAwaiter.bindIcon(
                        chipHandler,
                        presetPlan.presetRegion.presetSubscription.icon,
                        presetPlan.presetRegion.presetSubscription.presetSubscription,
                        4
                    )
                }

                // The preset values are applied in a fixed order: currency marked as default,
                // name, region, plan name, cycle type, billing cycle, common date, then both
                // policies. The common date follows the cycle type and cycle, matching the
                // precondition of this class's own setCommonBillingDate.
                chipHandler.setCurrency(currency = presetPlan.currency, isDefault = true)
                fragment.viewModel.descriptionInput.c(presetPlan.presetRegion.presetSubscription.presetSubscription.name)
                // Clearing isNew stops setSubIcon from copying a hostname into descriptionInput
                // over the preset's name just set above.
                fragment.viewModel.isNew = false
                chipHandler.setRegion(region = presetPlan.presetRegion.presetRegion.region)

                fragment.viewModel.endDateInput.c(presetPlan.presetPlan.name)
                chipHandler.setCycleType(type = presetPlan.presetPlan.billingCycle.billingType)
                // A missing custom flag becomes false and a missing custom value 0.
                chipHandler.setBillingCycle(
                    period = presetPlan.presetPlan.billingCycle.billingPeriod,
                    isCustomFrequency = presetPlan.presetPlan.billingCycle.custom
                        ?: false,
                    customValue = presetPlan.presetPlan.billingCycle.customValue ?: 0
                )

                presetPlan.presetPlan.billingCycle.commonBillingDate?.let { commonDate ->
                    chipHandler.setCommonBillingDate(calendar = commonDate)

                    // && binds tighter than ||, so this reads: QUARTERLY, or a custom frequency
                    // with a positive count. Those are cases where setCommonBillingDate writes no
                    // renewal text or only a day, so the full medium-style date (day, month and
                    // year in the locale's form) replaces it.
                    if (
                        presetPlan.presetPlan.billingCycle.billingPeriod == RecurrenceInterval.QUARTERLY
                        || fragment.viewModel.autoRenew && fragment.viewModel.installmentCount > 0
                    ) {
                        fragment.viewModel.renewalInput.c(
                            DateFormat
                                .getDateInstance(
                                    DateFormat.MEDIUM,
                                    LocaleUtils.currentLocale(),
                                )
                                .format(commonDate.time)
                        )
                    }
                }

                // The policies come last so the preset's own policies replace the defaults that a
                // cycle type change applies.
                chipHandler.setBillingPolicy(billingPolicy = presetPlan.presetPlan.billingCycle.billingPolicy)

                chipHandler.setCancellationPolicy(cancellationPolicy = presetPlan.presetPlan.billingCycle.cancellationPolicy)

                fragment.viewModel.uiEvents.i(Unit)
            }

            // The form is locked in both paths, even when no preset was found.
            fragment.disableForm()

            // A preset plan id additionally locks the notification field.
            if (planId != null) {
                fragment.disableNotifyField()
            }
        }

        // Fired after either branch, so every call sends at least this event.
        fragment.viewModel.uiEvents.i(Unit)
    }

    fun setBillingCycle(
        period: RecurrenceInterval,
        isCustomFrequency: Boolean,
        customValue: Int
    ) {
        // Non-custom cycles show the period's name. Custom ones use the plural resource of their
        // period with customValue as both quantity and argument, e.g. WEEKLY with 3 uses
        // CUSTOM_SUB_CUSTOM_CYCLE_EVERY_WEEKS with quantity 3 and "3". NONE gives an empty label.
        val billingPeriodString: String = if (!isCustomFrequency) {
            period.getName(fragment.W())
        } else {
            when (period) {
                RecurrenceInterval.DAILY -> {
                    fragment.n().getQuantityString(
                        R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_DAYS,
                        customValue,
                        customValue.toString()
                    )
                }

                RecurrenceInterval.WEEKLY -> {
                    fragment.n().getQuantityString(
                        R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_WEEKS,
                        customValue,
                        customValue.toString()
                    )
                }

                RecurrenceInterval.MONTHLY -> {
                    fragment.n().getQuantityString(
                        R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_MONTHS,
                        customValue,
                        customValue.toString()
                    )
                }

                RecurrenceInterval.QUARTERLY -> {
                    fragment.n().getQuantityString(
                        R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_QUARTERS,
                        customValue,
                        customValue.toString()
                    )
                }

                RecurrenceInterval.YEARLY -> {
                    fragment.n().getQuantityString(
                        R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_YEARS,
                        customValue,
                        customValue.toString()
                    )
                }

                RecurrenceInterval.NONE -> {
                    ""
                }
            }
        }

        // The cycle label goes to presetInput.
        fragment.viewModel.presetInput.c(billingPeriodString)

        if (fragment.binding.customSubCycleValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.CYCLE)
        }

        // Disabled tint while the form is locked, accent colour otherwise; text21 goes back to
        // colorFont.
        if (fragment.isFormDisabled) {
            fragment.binding.image12.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image12.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        fragment.binding.text21.setTextColor(
            ContextCompat.getColor(
                fragment.W(),
                R.color.colorFont
            )
        )

        // The branches below compare the new arguments with billingPeriod, autoRenew and
        // installmentCount still holding the previous cycle. Those three are only overwritten
        // after the branches, so moving that assignment up would make every cycle look unchanged.
        if (fragment.viewModel.billingType == BillingDateType.SIGN_UP_DATE) {
            // SIGN_UP_DATE has no common date: card5 is hidden, the stored date and its text are
            // cleared, and the date row returns to its title-only look.
            fragment.binding.card5.visibility = View.GONE

            fragment.viewModel.endDate = null

            fragment.viewModel.renewalInput.c("")

            fragment.binding.customSubCommonValue.visibility = View.GONE
            fragment.binding.text11.visibility = View.GONE
            fragment.binding.text12.visibility = View.VISIBLE

            fragment.binding.image8.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )

            fragment.binding.text12.setTextColor(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )

            // The notification resets only when the period, custom flag or count differ from the
            // previous cycle, so re-confirming the same cycle keeps the user's notification.
            if (
                period != fragment.viewModel.billingPeriod
                || isCustomFrequency != fragment.viewModel.autoRenew
                || customValue != fragment.viewModel.installmentCount
            ) {
                setNotification(notification = NotificationType.SAME_DAY, defaultIndex = null)
            }

            fragment.binding.card14.visibility = View.VISIBLE
        } else {
            // COMMON_DATE, or no type at all: a plain daily cycle needs no picked day, so card5 is
            // hidden and endDate becomes today at 10:00 UTC.
            if (
                (period == RecurrenceInterval.DAILY
                        && !isCustomFrequency)
            ) {
                fragment.binding.card5.visibility = View.GONE

                // A UTC calendar at the current instant, with its time of day then cut to midnight
                // of today's UTC date.
                val nextCalendar: Calendar = Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                )

                nextCalendar.set(Calendar.HOUR_OF_DAY, 0)
                nextCalendar.set(Calendar.MINUTE, 0)
                nextCalendar.set(Calendar.SECOND, 0)
                nextCalendar.set(Calendar.MILLISECOND, 0)

                // Midnight UTC plus 10 hours
                nextCalendar.setTimeInMillis(nextCalendar.getTimeInMillis() + (10 * 60 * 60 * 1000))

                // 10 * 60 * 60 * 1000 = 36,000,000 ms, which fits in an Int. A call at 23:30 UTC
                // therefore stores 10:00 UTC of that same UTC day, not of the next day.
                fragment.viewModel.endDate = nextCalendar

                fragment.viewModel.renewalInput.c("")

                fragment.binding.customSubCommonValue.visibility = View.GONE
                fragment.binding.text11.visibility = View.GONE
                fragment.binding.text12.visibility = View.VISIBLE

                fragment.binding.image8.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorFont
                    )
                )

                fragment.binding.text12.setTextColor(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorFont
                    )
                )

                // Only a change of period resets the notification here; custom flag and count need
                // no check because this branch requires the flag to be false.
                if (period != fragment.viewModel.billingPeriod) {
                    setNotification(
                        notification = NotificationType.SAME_DAY,
                        defaultIndex = null
                    )
                }

                fragment.binding.card14.visibility = View.VISIBLE
            } else {
                // Any other period: the same cycle as before keeps the chosen date and only sets a
                // default notification when neither a date nor a renewal text exists yet. A
                // changed cycle clears the date and its text and resets the notification, because
                // a day picked for the old cycle is dropped.
                if (
                    period == fragment.viewModel.billingPeriod
                    && isCustomFrequency == fragment.viewModel.autoRenew
                    && customValue == fragment.viewModel.installmentCount
                ) {
                    // reveal hidden field
                    fragment.binding.card5.visibility = View.VISIBLE

                    if (
                        fragment.viewModel.endDate == null
                        && fragment.viewModel.renewalInput.b.isNullOrEmpty()
                    ) {
                        setNotification(
                            notification = NotificationType.SAME_DAY,
                            defaultIndex = null
                        )

                        fragment.binding.card14.visibility = View.VISIBLE
                    }
                } else {
                    // reveal hidden field
                    fragment.binding.card5.visibility = View.VISIBLE

                    fragment.viewModel.endDate = null

                    fragment.viewModel.renewalInput.c("")

                    fragment.binding.customSubCommonValue.visibility = View.GONE
                    fragment.binding.text11.visibility = View.GONE
                    fragment.binding.text12.visibility = View.VISIBLE

                    fragment.binding.image8.setColorFilter(
                        ContextCompat.getColor(
                            fragment.W(),
                            R.color.colorFont
                        )
                    )

                    fragment.binding.text12.setTextColor(
                        ContextCompat.getColor(
                            fragment.W(),
                            R.color.colorFont
                        )
                    )

                    setNotification(
                        notification = NotificationType.SAME_DAY,
                        defaultIndex = null
                    )

                    fragment.binding.card14.visibility = View.VISIBLE
                }
            }
        }

        // The new cycle becomes the previous cycle for the next call only now, after every
        // comparison above.
        fragment.viewModel.billingPeriod = period
        fragment.viewModel.autoRenew = isCustomFrequency
        fragment.viewModel.installmentCount = customValue

        // Discount sync needs both a discount and a currency. A discount billed each cycle, or any
        // discount under COMMON_DATE, takes the new period as its billing cycle. With a custom
        // frequency the discount type becomes BILLED_FIRST_CYCLE. billingPeriod!! cannot fail
        // because it was just set from period.
        if (
            fragment.viewModel.frequency != null && fragment.viewModel.subscriptionCurrency != null
        ) {
            // Synchronize billing cycle data
            if (
                fragment.viewModel.frequency!!.discountType == BillingCycleMode.BILLED_EACH_CYCLE
                || fragment.viewModel.billingType == BillingDateType.COMMON_DATE
            ) {
                fragment.viewModel.frequency!!.discountBillingCycle = fragment.viewModel.billingPeriod!!
            }

            if (fragment.viewModel.autoRenew) {
                fragment.viewModel.frequency!!.discountType = BillingCycleMode.BILLED_FIRST_CYCLE
            }

            // setDiscount redraws the synced discount and fires its own event before the one
            // below.
            setDiscount(
                discount = fragment.viewModel.frequency,
                currency = fragment.viewModel.subscriptionCurrency!!
            )
        }

        // The discount container is shown after any cycle is set, even without a discount;
        // setSubscriptionType(IRREGULAR) hides it again.
        fragment.binding.discountContainer.visibility = View.VISIBLE

        fragment.viewModel.uiEvents.i(Unit)
    }

    fun setCycleType(type: BillingDateType) {
        // The type is stored before anything else so setCommonBillingDate, which checks
        // billingType, and the discount sync below both see the new value.
        fragment.viewModel.billingType = type

        // The type's localized name goes to currencyInput.
        fragment.viewModel.currencyInput.c(type.getName(fragment.W()))

        if (fragment.binding.customSubCycleTypeValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.CYCLE_TYPE)
        }

        // Disabled tint while the form is locked, accent colour otherwise; text23 goes back to
        // colorFont.
        if (fragment.isFormDisabled) {
            fragment.binding.image13.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image13.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        fragment.binding.text23.setTextColor(
            ContextCompat.getColor(
                fragment.W(),
                R.color.colorFont
            )
        )

        // SIGN_UP_DATE clears the common date exactly as setBillingCycle does. Other types depend
        // on the stored cycle: a plain daily cycle stores today at 10:00 UTC, another known period
        // reveals card5, and with no period yet nothing date-related changes.
        if (type == BillingDateType.SIGN_UP_DATE) {
            fragment.binding.card5.visibility = View.GONE

            fragment.viewModel.endDate = null

            fragment.viewModel.renewalInput.c("")

            fragment.binding.customSubCommonValue.visibility = View.GONE
            fragment.binding.text11.visibility = View.GONE
            fragment.binding.text12.visibility = View.VISIBLE

            fragment.binding.image8.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )

            fragment.binding.text12.setTextColor(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )
        } else {
            // Reads the cycle already on the view model, since this method receives no period of
            // its own.
            if (
                fragment.viewModel.billingPeriod == RecurrenceInterval.DAILY
                && !fragment.viewModel.autoRenew
            ) {
                fragment.binding.card5.visibility = View.GONE

                val nextCalendar: Calendar = Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                )

                nextCalendar.set(Calendar.HOUR_OF_DAY, 0)
                nextCalendar.set(Calendar.MINUTE, 0)
                nextCalendar.set(Calendar.SECOND, 0)
                nextCalendar.set(Calendar.MILLISECOND, 0)

                // Midnight UTC plus 10 hours
                nextCalendar.setTimeInMillis(nextCalendar.getTimeInMillis() + (10 * 60 * 60 * 1000))

                // Same 10:00 UTC value as the daily case in setBillingCycle.
                fragment.viewModel.endDate = nextCalendar

                fragment.viewModel.renewalInput.c("")

                fragment.binding.customSubCommonValue.visibility = View.GONE
                fragment.binding.text11.visibility = View.GONE
                fragment.binding.text12.visibility = View.VISIBLE

                fragment.binding.image8.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorFont
                    )
                )

                fragment.binding.text12.setTextColor(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorFont
                    )
                )

                fragment.binding.card14.visibility = View.VISIBLE
            } else {
                // With a known non-daily period, card5 is revealed; a default notification is set
                // and card14 shown only when no date is stored and no renewal text exists, so a
                // date the user already picked survives a type change.
                if (fragment.viewModel.billingPeriod != null) {
                    // reveal hidden field
                    fragment.binding.card5.visibility = View.VISIBLE

                    if (
                        fragment.viewModel.endDate == null
                        && fragment.viewModel.renewalInput.b.isNullOrEmpty()
                    ) {
                        setNotification(
                            notification = NotificationType.SAME_DAY,
                            defaultIndex = null
                        )

                        fragment.binding.card14.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Align default date type settings
        if (type == BillingDateType.SIGN_UP_DATE) {
            // Each type brings its default policy pair: sign-up date gives START_OF_CYCLE and
            // ON_END_OF_CYCLE, common date gives END_OF_CYCLE and ON_CANCELLATION_DAY, and any
            // other type keeps the current policies. Code that applies saved policies therefore
            // has to set them after the type.
            setBillingPolicy(billingPolicy = CycleBoundary.START_OF_CYCLE)
            setCancellationPolicy(cancellationPolicy = CancellationPolicy.ON_END_OF_CYCLE)
        } else if (type == BillingDateType.COMMON_DATE) {
            setBillingPolicy(billingPolicy = CycleBoundary.END_OF_CYCLE)
            setCancellationPolicy(cancellationPolicy = CancellationPolicy.ON_CANCELLATION_DAY)
        }

        // Same discount sync as in setBillingCycle, here also guarded by a non-null period because
        // a type can be chosen before any cycle. That guard is what makes the billingPeriod!!
        // below safe.
        if (
            fragment.viewModel.billingPeriod != null
            && fragment.viewModel.frequency != null
            && fragment.viewModel.subscriptionCurrency != null
        ) {
            // Synchronize billing cycle data
            if (
                fragment.viewModel.frequency!!.discountType == BillingCycleMode.BILLED_EACH_CYCLE
                || fragment.viewModel.billingType == BillingDateType.COMMON_DATE
            ) {
                fragment.viewModel.frequency!!.discountBillingCycle = fragment.viewModel.billingPeriod!!
            }

            if (fragment.viewModel.autoRenew) {
                fragment.viewModel.frequency!!.discountType = BillingCycleMode.BILLED_FIRST_CYCLE
            }

            setDiscount(
                discount = fragment.viewModel.frequency,
                currency = fragment.viewModel.subscriptionCurrency!!
            )
        }

        // setBillingPolicy, setCancellationPolicy and setDiscount each fire an event as well, so a
        // single type change sends several.
        fragment.viewModel.uiEvents.i(Unit)
    }

    fun setDiscount(
        discount: Discount?,
        currency: Currency
    ) {
        // Stored even when null or with a zero period, which is how setSubscriptionType(IRREGULAR)
        // clears the discount.
        fragment.viewModel.frequency = discount

        // A discount counts only with a positive period. For example, period 3 with MONTHLY picks
        // COMMON_MONTHS with quantity 3 and argument "3", while NONE gives an empty label. A zero
        // or negative period takes the clearing branch even though the discount object is kept.
        if (discount != null && discount.discountPeriod > 0) {
            val discountBillingCycleName: String =
                when (discount.discountBillingCycle) {
                    RecurrenceInterval.DAILY -> {
                        fragment.n().getQuantityString(
                            R.plurals.COMMON_DAYS,
                            discount.discountPeriod,
                            discount.discountPeriod.toString()
                        )
                    }

                    RecurrenceInterval.WEEKLY -> {
                        fragment.n().getQuantityString(
                            R.plurals.COMMON_WEEKS,
                            discount.discountPeriod,
                            discount.discountPeriod.toString()
                        )
                    }

                    RecurrenceInterval.MONTHLY -> {
                        fragment.n().getQuantityString(
                            R.plurals.COMMON_MONTHS,
                            discount.discountPeriod,
                            discount.discountPeriod.toString()
                        )
                    }

                    RecurrenceInterval.QUARTERLY -> {
                        fragment.n().getQuantityString(
                            R.plurals.COMMON_QUARTERS,
                            discount.discountPeriod,
                            discount.discountPeriod.toString()
                        )
                    }

                    RecurrenceInterval.YEARLY -> {
                        fragment.n().getQuantityString(
                            R.plurals.COMMON_YEARS,
                            discount.discountPeriod,
                            discount.discountPeriod.toString()
                        )
                    }

                    RecurrenceInterval.NONE -> {
                        ""
                    }
                }

            // The period label goes to reminderInput; setDiscountText draws the discount itself
            // with the given currency.
            fragment.viewModel.reminderInput.c(discountBillingCycleName)
            setDiscountText(
                fragment.binding.customSubDiscount,
                discount,
                currency
            )

            // reveal hidden field
            fragment.binding.linear.visibility = View.VISIBLE

            // Revealed once while hidden; the accent tint marks a set discount.
            if (fragment.binding.customSubDiscountValue.visibility != View.VISIBLE) {
                fragment.showField(CustomSubField.DISCOUNT)
            }

            fragment.binding.image15.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        } else {
            // Clearing: the label is emptied and the row made INVISIBLE, which keeps its space in
            // the layout, unlike GONE.
            fragment.viewModel.reminderInput.c("")
            fragment.binding.linear.visibility = View.INVISIBLE

            // hideField runs only while the value is visible, the mirror of the reveal check
            // above.
            if (fragment.binding.customSubDiscountValue.visibility == View.VISIBLE) {
                fragment.hideField(CustomSubField.DISCOUNT)
            }

            fragment.binding.image15.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )
        }

        // Fired in both branches.
        fragment.viewModel.uiEvents.i(Unit)
    }

    fun setSubIcon(
        iconData: Icon?,
        presetData: PresetSubscription?,
        hostname: String?
    ) {
        // The icon is stored on viewModel.currency and the preset on defaultSettings, and either
        // may be null.
        fragment.viewModel.currency = iconData
        fragment.viewModel.defaultSettings = presetData

        if (iconData != null) {
            // The card's corner radius follows the icon's shape; any other shape keeps the current
            // radius. Identity comparison is enough for enum constants.
            if (iconData.iconShapeType === AvatarShape.ROUND) {
                val radius = fragment.n().getDimension(
                    R.dimen.custom_sub_icon_card_radius_round
                )

                fragment.binding.materialCard.radius = radius
            } else if (iconData.iconShapeType === AvatarShape.SQUARE) {
                val radius = fragment.n().getDimension(
                    R.dimen.custom_sub_icon_card_radius_square
                )
                fragment.binding.materialCard.radius = radius
            } else {
                /* Do nothing */
            }

            val image = fragment.binding.customSubIcon

            // setIconImage receives the size and initials font size as resource names rather than
            // ids.
            setIconImage(
                image,
                iconData,
                "custom_sub_icon_width",
                "custom_sub_icon_height",
                "custom_sub_icon_initials_font_size"
            )

            // The button background is removed so only the icon shows. The null branch restores
            // it, clears the image and rounds the card.
            fragment.binding.customSubIcon.background = null
        } else {
            val radius = fragment.n().getDimension(
                R.dimen.custom_sub_icon_card_radius_round
            )
            fragment.binding.materialCard.setRadius(radius)
            fragment.binding.customSubIcon.background = ContextCompat.getDrawable(
                fragment.W(),
                R.drawable.custom_sub_icon_button
            )

            fragment.binding.customSubIcon.setImageDrawable(null)
        }

        // Only new subscriptions take the hostname as their name; a null or empty hostname hides
        // the name field. Setting isNew to false, as the preset path of setPriceIncrease does,
        // keeps an existing name.
        if (fragment.viewModel.isNew) {
            fragment.viewModel.descriptionInput.c(hostname)
            if (hostname.isNullOrEmpty()) {
                fragment.hideField(CustomSubField.NAME)
            } else {
                fragment.showField(CustomSubField.NAME)
            }
        }
    }

    /** The labels chosen in the label dialog, applied to the form on the UI thread. */
    fun onLabelsSelected(labels: List<com.garsanor.subx.vo.Label>?) {
        (fragment.V() as MainActivity).runOnUiThread(SubscriptionSummaryUpdater(fragment, labels))
    }

    /**
     * Posted with runOnUiThread, which runs the block at once when already on the UI thread and
     * queues it otherwise, so background callbacks may call this. The result of fragment.V() must
     * be a MainActivity or the cast throws.
     */
    fun showItems(subscriptions: List<*>?) {
        (fragment.V() as MainActivity).runOnUiThread {
            fragment.showSubscriptions(subscriptions)
        }
    }

    fun setNotification(
        notification: NotificationType,
        defaultIndex: Int?
    ) {
        // Stored as given on selectedPaymentMethod and defaultIndex; the label below is derived
        // from both.
        fragment.viewModel.selectedPaymentMethod = notification
        fragment.viewModel.defaultIndex = defaultIndex

        // defaultIndex is the count for the single-step types and defaults to 1, e.g.
        // ONE_WEEK_BEFORE with 3 uses X_WEEKS_BEFORE with quantity 3 and "3". TWO_DAYS_BEFORE and
        // TWO_WEEKS_BEFORE ignore it and always use 2. SAME_DAY uses a fixed string.
        val notificationName = when (notification) {
            NotificationType.SAME_DAY -> {
                fragment.p(R.string.SAME_DAY)
            }

            NotificationType.ONE_DAY_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_DAYS_BEFORE,
                    defaultIndex ?: 1,
                    (defaultIndex ?: 1).toString()
                )
            }

            NotificationType.TWO_DAYS_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_DAYS_BEFORE,
                    2,
                    "2"
                )
            }

            NotificationType.ONE_WEEK_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_WEEKS_BEFORE,
                    defaultIndex ?: 1,
                    (defaultIndex ?: 1).toString()
                )
            }

            NotificationType.TWO_WEEKS_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_WEEKS_BEFORE,
                    2,
                    "2"
                )
            }

            NotificationType.ONE_MONTH_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_MONTHS_BEFORE,
                    defaultIndex ?: 1,
                    (defaultIndex ?: 1).toString()
                )
            }

            NotificationType.ONE_YEAR_BEFORE -> {
                fragment.n().getQuantityString(
                    R.plurals.X_YEARS_BEFORE,
                    defaultIndex ?: 1,
                    (defaultIndex ?: 1).toString()
                )
            }
        }

        // The label goes to colorInput. Unlike most setters this one fires no event, and it uses
        // the accent tint whatever isFormDisabled says.
        fragment.viewModel.colorInput.c(notificationName)

        if (fragment.binding.customSubNotifyValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.NOTIFY)
        }

        fragment.binding.image21.setColorFilter(
            ContextCompat.getColor(
                fragment.W(),
                R.color.colorPrimaryDarkAlt
            )
        )
    }

    fun setSharedCount(installmentsCount: Int) {
        // Stored as given before the check, so 0 or a negative count is kept on the view model
        // although the field is hidden.
        fragment.viewModel.installments = installmentsCount

        // More than one person shows the shared count, e.g. 3 picks the
        // SERVICES_SUMMARY_SHARED_NUMBER plural with quantity 3. One or fewer clears the text and
        // calls hideField even when the field is already hidden.
        if (installmentsCount > 1) { // reveal hidden field
            fragment.viewModel.iconStatus.c(
                fragment.n().getQuantityString(
                    R.plurals.SERVICES_SUMMARY_SHARED_NUMBER,
                    installmentsCount,
                    installmentsCount.toString()
                )
            )

            if (fragment.binding.customSubSharedValue.visibility != View.VISIBLE) {
                fragment.showField(CustomSubField.SHARED)
            }
            fragment.binding.image29.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        } else {
            // 1 is the value setSubscriptionType(IRREGULAR) stores, so a reset form lands in this
            // branch.
            fragment.viewModel.iconStatus.c("")
            fragment.hideField(CustomSubField.SHARED)
            fragment.binding.image29.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )
        }

        fragment.viewModel.uiEvents.i(Unit)
    }

    /**
     * Same UI-thread posting and MainActivity cast as showItems; a null method is passed on
     * unchanged.
     */
    fun postResult(paymentMethod: PaymentMethod?) {
        (fragment.V() as MainActivity).runOnUiThread {
            fragment.showPaymentMethod(paymentMethod)
        }
    }

    fun setRegion(region: CountryCode) {
        // Stored with its localized name in startDateInput, then revealed and tinted like the
        // other fields.
        fragment.viewModel.selectedRegion = region

        fragment.viewModel.startDateInput.c(region.getName(fragment.W()))

        if (fragment.binding.customSubRegionValue.visibility != View.VISIBLE) {
            fragment.showField(CustomSubField.REGION)
        }

        if (fragment.isFormDisabled) {
            fragment.binding.image27.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorDisabled
                )
            )
        } else {
            fragment.binding.image27.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        }

        // Any earlier region observer is removed first, so a currency emitted for a previous
        // region no longer reaches setCurrency. Both references are then cleared and stay null
        // when no new lookup starts.
        regionCurrencyObserver?.let { observer -> regionCurrencySource?.removeObserver(observer) }
        regionCurrencySource = null
        regionCurrencyObserver = null

        // A currency lookup starts only for a new subscription with no preset plan while
        // isSaveEnabled is still set. Editing, presets and a currency already fixed as default
        // keep their currency.
        if (
            fragment.subscriptionId == null
            && fragment.presetPlanId == null
            && fragment.viewModel.isSaveEnabled
        ) {
            // The repository result is cast to LiveData<Currency?>. Each emission with a currency,
            // while isSaveEnabled still holds, is applied as a non-default currency, so later
            // region changes can keep replacing it.
            val source = fragment.viewModel.currencyRepository.observeByRegion(region) as androidx.lifecycle.LiveData<Currency?>
            val observer = androidx.lifecycle.Observer<Currency?> { currency ->
                if (currency != null && fragment.viewModel.isSaveEnabled) {
                    setCurrency(currency, false)
                }
            }
            // Saved before observing so the next setRegion call can remove exactly this observer
            // from exactly this source.
            regionCurrencySource = source
            regionCurrencyObserver = observer
            source.observe(fragment.s(), observer)
        }
    }

    fun setStatus(status: SubscriptionStatus) {
        // A request for the status computeStatus already reports does nothing at all, not even an
        // event.
        if (fragment.viewModel.computeStatus() != status) {
            when (status) {
                // ACTIVE: recurrent subscriptions rebuild the shared section, irregular ones get
                // their custom price fields back. In both cases the cancellation date and its text
                // are cleared, the field hidden and the status chip set to active.
                SubscriptionStatus.ACTIVE -> {
                    if (fragment.viewModel.subscriptionType === SubscriptionKind.RECURRENT) {
                        fragment.bindSharedSection()
                    } else {
                        fragment.enableCustomPriceFields()
                    }

                    fragment.viewModel.cancellationDate = null

                    fragment.viewModel.paymentMethodInput.c("")

                    if (fragment.binding.customSubCancellationDateValue.visibility == View.VISIBLE) {
                        fragment.hideField(CustomSubField.CANCELLATION_DATE)
                    }

                    fragment.binding.image6.setColorFilter(
                        ContextCompat.getColor(
                            fragment.W(),
                            R.color.colorFont
                        )
                    )

                    fragment.binding.image31.setColorFilter(
                        ContextCompat.getColor(
                            fragment.W(),
                            R.color.colorStatusActive
                        )
                    )

                    fragment.binding.text56.text = fragment.p(R.string.SUB_STATUS_ACTIVE)
                }

                SubscriptionStatus.CANCELLED -> {
                    // CANCELLED from ACTIVE: a recurrent subscription asks for a date through
                    // showCancellationDatePicker(false), while an irregular one is updated at
                    // once. From INACTIVE a snackbar refuses the change. No view model value is
                    // written directly in these cases.
                    when (fragment.viewModel.computeStatus()) {
                        SubscriptionStatus.ACTIVE -> {
                            if (fragment.viewModel.subscriptionType === SubscriptionKind.RECURRENT) {
                                fragment.showCancellationDatePicker(false)
                            } else {
                                fragment.updateStatus(SubscriptionStatus.CANCELLED)
                            }
                        }
                        SubscriptionStatus.INACTIVE -> {
                            SnackbarBuilder.make(
                                fragment.binding.toolbar,
                                fragment.p(R.string.CUSTOM_SUB_STATUSES_INACTIVE_TO_CANCELLED_MSG)
                            ).show()
                        }
                        else -> {
                            /* Do nothing */
                        }
                    }
                }

                SubscriptionStatus.INACTIVE -> {
                    // INACTIVE mirrors CANCELLED: showCancellationDatePicker(true) for recurrent,
                    // an immediate update for irregular, and a snackbar refusal when coming from
                    // CANCELLED.
                    when (fragment.viewModel.computeStatus()) {
                        SubscriptionStatus.ACTIVE -> {
                            if (fragment.viewModel.subscriptionType === SubscriptionKind.RECURRENT) {
                                fragment.showCancellationDatePicker(true)
                            } else {
                                fragment.updateStatus(SubscriptionStatus.INACTIVE)
                            }
                        }
                        SubscriptionStatus.CANCELLED -> {
                            SnackbarBuilder.make(
                                fragment.binding.toolbar,
                                fragment.p(R.string.CUSTOM_SUB_STATUSES_CANCELLED_TO_INACTIVE_MSG)
                            ).show()
                        }
                        else -> {
                            /* Do nothing */
                        }
                    }
                }

                else -> {
                    /* Do nothing */
                }
            }

            // Fired for every request that differs from the current status, including refused
            // ones.
            fragment.viewModel.uiEvents.i(Unit)
        }
    }

    fun setSubscriptionType(subscriptionType: SubscriptionKind) {
        // Choosing the current kind does nothing, so setPriceIncrease(false) can call this without
        // resetting an already recurrent form.
        if (subscriptionType != fragment.viewModel.subscriptionType) {
            if (fragment.binding.customSubTypeValue.visibility != View.VISIBLE) {
                fragment.showField(CustomSubField.TYPE)
            }

            // The type field is greyed while an existing subscription is loaded or the form is
            // locked.
            if (fragment.viewModel.subscriptionDetails != null || fragment.isFormDisabled) {
                fragment.binding.image34.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorDisabled
                    )
                )

                fragment.binding.customSubTypeValue.setTextColor(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorDisabled
                    )
                )
            } else {
                fragment.binding.image34.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorPrimaryDarkAlt
                    )
                )

                fragment.binding.customSubTypeValue.setTextColor(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorPrimaryDarkAlt
                    )
                )
            }

            // RECURRENT hides the irregular inputs (chip2, inputLayout4, text45, card14), shows
            // chip1 and the cycle, policy and other cards, and clears the income intervals. It
            // then resets cycle type, policies, price and notification to their defaults.
            if (subscriptionType === SubscriptionKind.RECURRENT) {
                // Set subscription type
                fragment.viewModel.subscriptionType = SubscriptionKind.RECURRENT

                // Update input
                fragment.viewModel.regionInput.c(fragment.p(R.string.CUSTOM_SUB_TYPES_RECURRENT_TITLE))

                fragment.binding.chip2.visibility = View.GONE
                fragment.binding.inputLayout4.visibility = View.GONE
                fragment.binding.text45.visibility = View.GONE

                fragment.binding.card14.visibility = View.GONE

                fragment.binding.chip1.visibility = View.VISIBLE

                fragment.binding.card16.visibility = View.VISIBLE

                fragment.binding.card9.visibility =
                    View.VISIBLE
                fragment.binding.card8.visibility =
                    View.VISIBLE

                fragment.binding.card2.visibility =
                    View.VISIBLE
                fragment.binding.card3.visibility =
                    View.VISIBLE

                fragment.binding.card1.visibility =
                    View.VISIBLE

                fragment.binding.card20.visibility =
                    View.VISIBLE

                fragment.binding.card4.visibility =
                    View.VISIBLE

                fragment.binding.card21.visibility =
                    View.VISIBLE
                fragment.binding.card19.visibility =
                    View.VISIBLE

                // Reset income intervals
                fragment.listenerHelper.postItems(null)

                // Set billing type
                setCycleType(type = BillingDateType.SIGN_UP_DATE)

                // Set renewal policy
                setBillingPolicy(billingPolicy = CycleBoundary.START_OF_CYCLE)

                // Set cancellation policy
                setCancellationPolicy(cancellationPolicy = CancellationPolicy.ON_END_OF_CYCLE)

                // Reset price
                fragment.viewModel.priceItem = null
                // subscriptionCurrency!! requires a currency to be stored before the kind is
                // switched; otherwise this throws after half the form has already changed.
                setPlainAmount(
                    fragment.binding.customSubPriceIrregular,
                    0.00,
                    fragment.viewModel.subscriptionCurrency!!
                )

                // Reset notification
                setNotification(
                    notification = NotificationType.SAME_DAY,
                    defaultIndex = null
                )

                // The price area background is restored, as in the unlocked state of
                // setPriceIncrease.
                fragment.binding.constraint1.background = ContextCompat.getDrawable(
                    fragment.W(),
                    R.drawable.custom_sub_price_background
                )

                // Switching to RECURRENT also makes the status active again: cancellation date and
                // text are cleared and the chip shows active.
                fragment.viewModel.cancellationDate = null

                fragment.viewModel.paymentMethodInput.c("")

                fragment.binding.image31.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorStatusActive
                    )
                )

                fragment.binding.text56.text = fragment.p(R.string.SUB_STATUS_ACTIVE)

                // Called last, after every default above is in place.
                fragment.bindSharedSection()
            } else if (subscriptionType === SubscriptionKind.IRREGULAR) {
                // Set subscription type
                fragment.viewModel.subscriptionType = SubscriptionKind.IRREGULAR

                // Update input
                fragment.viewModel.regionInput.c(fragment.p(R.string.CUSTOM_SUB_TYPES_IRREGULAR_TITLE))

                // IRREGULAR shows the irregular price inputs and card14, and hides chip1, the
                // interval prices and the recurrent-only cards.
                fragment.binding.chip2.visibility = View.VISIBLE
                fragment.binding.inputLayout4.visibility = View.VISIBLE
                fragment.binding.text45.visibility = View.VISIBLE

                fragment.binding.card14.visibility = View.VISIBLE

                fragment.binding.chip1.visibility = View.GONE

                fragment.binding.customSubPriceFirstInterval.visibility = View.GONE
                fragment.binding.image25.visibility = View.GONE
                fragment.binding.customSubPriceLastInterval.visibility = View.GONE
                fragment.binding.text17.visibility = View.GONE

                fragment.binding.inputLayout5.visibility = View.GONE
                fragment.binding.text14.visibility = View.GONE

                // setDiscount(null) clears the discount label and hides its row; it needs
                // subscriptionCurrency just like the recurrent price reset.
                setDiscount(
                    discount = null,
                    currency = fragment.viewModel.subscriptionCurrency!!
                )

                fragment.binding.card16.visibility = View.GONE

                fragment.binding.card9.visibility = View.GONE
                fragment.binding.card8.visibility = View.GONE

                fragment.binding.card5.visibility = View.GONE

                fragment.binding.card2.visibility = View.GONE
                fragment.binding.card3.visibility = View.GONE

                fragment.binding.discountContainer.visibility = View.GONE

                fragment.binding.card1.visibility = View.GONE

                fragment.binding.card20.visibility = View.GONE

                fragment.binding.card4.visibility = View.GONE

                fragment.binding.card21.visibility = View.GONE
                fragment.binding.card19.visibility = View.GONE

                // Reset income intervals
                fragment.viewModel.subscriptionInterval = null

                // Reset price
                fragment.viewModel.amountInput.c("")

                // From here each recurrent field is cleared the same way: its view model value set
                // to null or a default, its input holder given "", value and label hidden, title
                // shown, and icon and title back to colorFont.
                fragment.viewModel.endDateInput.c("")

                fragment.binding.customSubPlanValue.visibility = View.GONE
                fragment.binding.planLabel.visibility = View.GONE
                fragment.binding.planTitle.visibility = View.VISIBLE

                fragment.binding.image23.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.viewModel.billingType = null
                fragment.viewModel.currencyInput.c("")

                fragment.binding.customSubCycleTypeValue.visibility = View.GONE
                fragment.binding.cycleTypeLabel.visibility = View.GONE
                fragment.binding.text23.visibility = View.VISIBLE

                fragment.binding.image13.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.text23.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                // The cycle is reset to no period, no custom flag and count 0, so the next
                // setBillingCycle call compares against an empty cycle and clears any date.
                fragment.viewModel.billingPeriod = null
                fragment.viewModel.autoRenew = false
                fragment.viewModel.installmentCount = 0
                fragment.viewModel.presetInput.c("")

                fragment.binding.customSubCycleValue.visibility = View.GONE
                fragment.binding.cycleLabel.visibility = View.GONE
                fragment.binding.text21.visibility = View.VISIBLE

                fragment.binding.image12.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.text21.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.viewModel.endDate = null
                fragment.viewModel.renewalInput.c("")

                fragment.binding.customSubCommonValue.visibility = View.GONE
                fragment.binding.text11.visibility = View.GONE
                fragment.binding.text12.visibility = View.VISIBLE

                fragment.binding.image8.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.text12.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.viewModel.renewalType = null
                fragment.viewModel.installmentsInput.c("")

                fragment.binding.customSubBillingValue.visibility = View.GONE
                fragment.binding.billingLabel.visibility = View.GONE
                fragment.binding.text3.visibility = View.VISIBLE

                fragment.binding.image4.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.text3.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.viewModel.endType = null
                fragment.viewModel.noteInput.c("")

                fragment.binding.customSubCancellationValue.visibility = View.GONE
                fragment.binding.cancellationLabel.visibility = View.GONE
                fragment.binding.text9.visibility = View.VISIBLE

                fragment.binding.image7.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.text9.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                // Irregular subscriptions always start with the switch on.
                setSwitchState(true)

                fragment.viewModel.startDate = null
                fragment.viewModel.startDateText.c("")

                fragment.binding.startDateValue.visibility = View.GONE
                fragment.binding.startDateLabel.visibility = View.GONE
                fragment.binding.startDateTitle.visibility = View.VISIBLE

                fragment.binding.startDateIcon.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.startDateTitle.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.viewModel.cancellationDate = null
                fragment.viewModel.paymentMethodInput.c("")

                fragment.binding.customSubCancellationDateValue.visibility = View.GONE
                fragment.binding.cancellationDateLabel.visibility = View.GONE
                fragment.binding.cancellationDateClear.visibility = View.GONE
                fragment.binding.cancellationDateTitle.visibility = View.VISIBLE

                fragment.binding.image6.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                // Taxes reset to 0.0, the value setTaxes treats as none.
                fragment.viewModel.amount = 0.0
                fragment.viewModel.priceInput.c("")

                fragment.binding.customSubTaxesValue.visibility = View.GONE
                fragment.binding.taxesLabel.visibility = View.GONE
                fragment.binding.taxesClear.visibility = View.GONE
                fragment.binding.taxesTitle.visibility = View.VISIBLE

                fragment.binding.image33.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.taxesTitle.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                // Shared count goes back to 1, the value setSharedCount treats as not shared.
                fragment.viewModel.installments = 1
                fragment.viewModel.iconStatus.c("")

                fragment.binding.customSubSharedValue.visibility = View.GONE
                fragment.binding.sharedLabel.visibility = View.GONE
                fragment.binding.sharedClear.visibility = View.GONE
                fragment.binding.sharedTitle.visibility = View.VISIBLE

                fragment.binding.image29.setColorFilter(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )
                fragment.binding.sharedTitle.setTextColor(
                    ContextCompat.getColor(fragment.W(), R.color.colorFont)
                )

                fragment.binding.image31.setColorFilter(
                    ContextCompat.getColor(
                        fragment.W(),
                        R.color.colorStatusActive
                    )
                )

                fragment.binding.text56.text = fragment.p(R.string.SUB_STATUS_ACTIVE)

                // The custom price fields are enabled last, after every recurrent field has been
                // cleared.
                fragment.enableCustomPriceFields()
            }

            // A single event for the whole kind change, fired after the events of the nested
            // setters.
            fragment.viewModel.uiEvents.i(Unit)
        }
    }

    fun setTaxes(taxes: Double) {
        // Stored as given. A positive value is formatted for the current locale and shown, while
        // zero or a negative value clears the text and hides the field.
        fragment.viewModel.amount = taxes

        if (taxes > 0.00) {
            // reveal hidden field
            val formatted = DateUtils.formatNumber(
                LocaleUtils.currentLocale(),
                taxes,
                3,
                false,
                true,
                24
            )
            fragment.viewModel.priceInput.c(
                formatted
            )

            // Revealed once while hidden, with the accent tint marking a set tax.
            if (fragment.binding.customSubTaxesValue.visibility != View.VISIBLE) {
                fragment.showField(CustomSubField.TAXES)
            }

            fragment.binding.image33.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorPrimaryDarkAlt
                )
            )
        } else {
            fragment.viewModel.priceInput.c("")

            // hideField runs only while the value is visible.
            if (fragment.binding.customSubTaxesValue.visibility == View.VISIBLE) {
                fragment.hideField(CustomSubField.TAXES)
            }

            fragment.binding.image33.setColorFilter(
                ContextCompat.getColor(
                    fragment.W(),
                    R.color.colorFont
                )
            )
        }

        // Fired in both branches.
        fragment.viewModel.uiEvents.i(Unit)
    }

    /** The cycle type of a loaded subscription or preset, under the name the form's observer uses. */
    fun setBillingType(type: BillingDateType) = setCycleType(type)

    /** The billing cycle of a loaded subscription or preset. */
    fun setBillingPeriod(period: RecurrenceInterval, isCustomFrequency: Boolean, customValue: Int) =
        setBillingCycle(period, isCustomFrequency, customValue)

    /** The tax percent of a loaded subscription; 0 clears the field. */
    fun setTax(taxes: Double) = setTaxes(taxes)

    /** The number of people sharing a loaded subscription. */
    fun setNumberShared(count: Int) = setSharedCount(count)

    /** The automatic-payments switch of a loaded subscription. */
    fun setAutoPayments(autoPayments: Boolean) = setSwitchState(autoPayments)

    /** The payment method of a loaded subscription, shown at once (the caller is on the UI thread). */
    fun setPaymentMethod(paymentMethod: PaymentMethod?) = fragment.showPaymentMethod(paymentMethod)

    /** The labels of a loaded subscription, shown at once (the caller is on the UI thread). */
    fun setLabels(labels: List<com.garsanor.subx.vo.Label>?) = fragment.showSubscriptions(labels)

    /** The kind of a loaded subscription. */
    fun setSubscriptionKind(kind: SubscriptionKind) = setSubscriptionType(kind)
}
