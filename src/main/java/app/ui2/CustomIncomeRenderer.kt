/*
 * Applies the user's choices to a custom income edit form. Each setter records the choice in the
 * fragment's view model, formats a display label into one of the model's observable text fields,
 * and then recolours, expands or hides the matching rows through the fragment's view binding. The
 * renderer keeps no state of its own: everything is read from and written to fragment.viewModel
 * and fragment.binding, so calls made from different dialogs affect each other only through those
 * fields. Order matters: setPayDay does nothing until setPeriod has stored a frequency unit, and
 * setPeriod and setSubscriptionType compare against, or clear, values that other setters wrote.
 * Once past their early returns, setCurrency, setStatus, setSubscriptionType, setPayDay and
 * setPeriod each end by assigning Unit to resultLiveData, so observers can re-evaluate the form.
 */
package app.ui2

import android.text.BidiFormatter
import android.view.View
import androidx.core.content.ContextCompat
import util.DateUtils
import app.utils.LiveDataUtils
import app.locale.LocaleUtils
import app.ui.common.setIconImage
import app.ui.common.setPlainAmount
import app.snackbar.SnackbarBuilder
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone

/**
 * Wraps a single fragment and reaches its view model, binding and resources on every call, so each
 * method needs the fragment to be attached: requireContext and requireActivity throw otherwise.
 */
class CustomIncomeRenderer(val fragment: CustomIncomeFragment) {

    /** Whether the form's toggle (setToggleState) is on. */
    val isChecked: Boolean
        get() = fragment.viewModel.notifyEnabled

    /**
     * Stores the region as a draft and shows its localized name in the model's dateText field.
     */
    fun setRegion(region: CountryCode) {
        fragment.viewModel.regionDraft = region
        val label = region.getName(fragment.requireContext())
        fragment.viewModel.dateText.set(label)

        // The row is expanded only when its value view is not yet visible, so calling this again
        // with another region just replaces the text.
        if (fragment.binding.customIncomeRegionValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.REGION)
        }

        fragment.binding.customIncomeRegionIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))

        // The currency lookup for the region starts only for a new income (incomeId is null) and
        // only while showBills is still true. Because setCurrency with removeIntervals set clears
        // showBills, region changes made after such a call no longer start a lookup.
        if (fragment.incomeId == null && fragment.viewModel.showBills) {
            // The observer is tied to viewLifecycleOwner, so it stops receiving results once the
            // fragment's view is destroyed.
            LiveDataUtils.observeTask(
                fragment.viewModel.currencyRepository.observeByRegion(region),
                fragment.viewLifecycleOwner,
                RegionCurrencyObserver(this, fragment, 0)
            )
        }
    }

    /**
     * Sets the income currency, refreshes every label that shows it, re-renders any interval
     * amounts in the new currency, and recalculates the price. When removeIntervals is true,
     * showBills is cleared first, which stops setRegion from starting further lookups.
     */
    fun setCurrency(currency: Currency, removeIntervals: Boolean) {
        if (removeIntervals) {
            fragment.viewModel.showBills = false
        }
        fragment.viewModel.income = currency
        val currencyName = currency.getName(fragment.requireContext())
        // The label is the currency name, a dash and the symbol, for example "Euro - €". The
        // symbol is wrapped by BidiFormatter for the current locale so it stays in place inside
        // right-to-left text.
        val label = "$currencyName - ${BidiFormatter.getInstance(LocaleUtils.currentLocale()).unicodeWrap(currency.symbol)}"
        fragment.viewModel.startText.set(label)
        fragment.viewModel.titleText.set(currency.getCurrencySymbol())

        if (fragment.binding.customIncomeCurrencyValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.CURRENCY)
        }

        fragment.binding.customIncomeCurrencyIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))

        // This step is skipped when there are no intervals, so the two interval price views keep
        // whatever they showed before.
        if (!fragment.viewModel.incomeIntervals.isNullOrEmpty()) {
            val intervals = fragment.viewModel.incomeIntervals!!
            // The first interval is the first one with no start date, and the last is the first
            // one with no end date. For example, with [amount 5.0 from none to X, amount 7.0 from
            // X to none], the first field shows 5.0 and the last shows 7.0. A single interval with
            // neither date fills both fields. A missing match shows 0.0.
            val firstInterval = intervals.firstOrNull { it.dateFrom == null }
            val lastInterval = intervals.firstOrNull { it.dateTo == null }
            setPlainAmount(
                fragment.binding.customIncomePriceFirstInterval,
                if (firstInterval == null) 0.0 else firstInterval.amount,
                currency
            )
            setPlainAmount(
                fragment.binding.customIncomePriceLastInterval,
                if (lastInterval == null) 0.0 else lastInterval.amount,
                currency
            )
        }

        // Runs after the currency and amounts are stored, so the price controller reads the new
        // currency.
        fragment.scheduleController.updatePrice()
        fragment.viewModel.resultLiveData.value = Unit
    }

    /**
     * Moves the form to the requested status. Some transitions are applied here directly; others
     * are handed to the end date picker or to CustomIncomeFragment.updateStatusView; blocked ones
     * only show a message.
     */
    fun setStatus(status: SubscriptionStatus) {
        // Returns early, without signalling resultLiveData, when the computed current status is
        // already the requested one.
        if (!(fragment.viewModel.computeStatus() !== status)) {
            return
        }
        when (status) {
            // Making the income active re-enables price editing in the way that suits its type
            // (bindPriceField for a recurrent income, enableAddInterval otherwise) and clears any
            // cancellation date along with its text.
            SubscriptionStatus.ACTIVE -> {
                if (fragment.viewModel.incomeType == SubscriptionKind.RECURRENT) {
                    CustomIncomeFragment.bindPriceField(fragment)
                } else {
                    CustomIncomeFragment.enableAddInterval(fragment)
                }
                fragment.viewModel.cancelDate = null
                fragment.viewModel.countText.set("")

                // A visible end date row is collapsed and its icon is reset to the neutral font
                // colour, because an active income carries no end date.
                if (fragment.binding.customIncomeEndDateValue.visibility == View.VISIBLE) {
                    fragment.collapseField(EditField.END_DATE)
                }

                fragment.binding.customIncomeEndDateIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
                fragment.binding.customIncomeStatusIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorStatusActive))
                fragment.binding.customIncomeStatusValue.setText(fragment.getString(R.string.SUB_STATUS_ACTIVE))
            }

            SubscriptionStatus.INACTIVE -> {
                // The branch depends on the current status, not the requested one. From ACTIVE, a
                // recurrent income opens the end date picker with true and the status is not
                // changed here; other types are switched at once. From CANCELLED, the change is
                // refused with a snackbar.
                when (fragment.viewModel.computeStatus()) {
                    SubscriptionStatus.ACTIVE -> {
                        if (fragment.viewModel.incomeType == SubscriptionKind.RECURRENT) {
                            fragment.showEndDatePicker(true)
                        } else {
                            CustomIncomeFragment.updateStatusView(fragment, SubscriptionStatus.INACTIVE)
                        }
                    }

                    SubscriptionStatus.CANCELLED -> SnackbarBuilder.make(
                        fragment.binding.customIncomeSnackbarAnchor,
                        fragment.getString(R.string.CUSTOM_SUB_STATUSES_CANCELLED_TO_INACTIVE_MSG)
                    ).show()

                    else -> {}
                }
            }

            SubscriptionStatus.CANCELLED -> {
                // Mirrors the INACTIVE case: from ACTIVE, a recurrent income opens the end date
                // picker with false, and other types are switched at once. From INACTIVE, the
                // change is refused with a snackbar.
                when (fragment.viewModel.computeStatus()) {
                    SubscriptionStatus.ACTIVE -> {
                        if (fragment.viewModel.incomeType == SubscriptionKind.RECURRENT) {
                            fragment.showEndDatePicker(false)
                        } else {
                            CustomIncomeFragment.updateStatusView(fragment, SubscriptionStatus.CANCELLED)
                        }
                    }

                    SubscriptionStatus.INACTIVE -> SnackbarBuilder.make(
                        fragment.binding.customIncomeSnackbarAnchor,
                        fragment.getString(R.string.CUSTOM_SUB_STATUSES_INACTIVE_TO_CANCELLED_MSG)
                    ).show()

                    else -> {}
                }
            }

            else -> {}
        }
        // Signalled even when the transition was refused or handed to the picker, so observers
        // must not assume the status actually changed.
        fragment.viewModel.resultLiveData.value = Unit
    }

    /**
     * Switches the form between the recurrent and irregular layouts. The return when the type is
     * unchanged stops a repeated selection from wiping the entered data.
     */
    fun setSubscriptionType(subscriptionType: SubscriptionKind) {
        if (subscriptionType == fragment.viewModel.incomeType) {
            return
        }

        if (fragment.binding.customIncomeTypeValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.TYPE)
        }

        // When subscriptionIncome is set, the type row is drawn in the disabled colour; otherwise
        // it uses the accent colour.
        if (fragment.viewModel.subscriptionIncome != null) {
            fragment.binding.customIncomeTypeIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorDisabled))
            fragment.binding.customIncomeTypeValue.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorDisabled))
        } else {
            fragment.binding.customIncomeTypeIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
            fragment.binding.customIncomeTypeValue.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
        }

        if (subscriptionType == SubscriptionKind.RECURRENT) {
            fragment.viewModel.incomeType = SubscriptionKind.RECURRENT
            fragment.viewModel.endText.set(fragment.getString(R.string.CUSTOM_SUB_TYPES_RECURRENT_TITLE))

            fragment.binding.customIncomeIrregularOptions.visibility = View.GONE
            fragment.binding.customIncomePriceIrregularLayout.visibility = View.GONE
            fragment.binding.customIncomePriceIrregularTitle.visibility = View.GONE
            fragment.binding.customIncomeNotify.visibility = View.GONE
            fragment.binding.customIncomeRecurrentOptions.visibility = View.VISIBLE
            fragment.binding.customIncomeCycle.visibility = View.VISIBLE
            fragment.binding.customIncomeToggle.visibility = View.VISIBLE
            fragment.binding.customIncomeStartDate.visibility = View.VISIBLE
            fragment.binding.customIncomeEndDate.visibility = View.VISIBLE

            // Leaving the irregular layout discards its item list, its prices and the entered
            // irregular amount, so none of them survive a switch back.
            fragment.expandListener.postItems(null)
            fragment.viewModel.incomePrices = null

            setPlainAmount(
                fragment.binding.customIncomePriceIrregular,
                0.0,
                fragment.viewModel.income
            )

            // The notification is reset to same day. This also expands the NOTIFY row, even though
            // that row was hidden a few lines above.
            setNotification(NotificationType.SAME_DAY, null)

            // The status display is forced back to active and the cancellation date is cleared, so
            // a cancelled or inactive state never carries over into the new type.
            fragment.binding.customIncomePriceLayout.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.custom_sub_price_background)
            fragment.viewModel.cancelDate = null
            fragment.viewModel.countText.set("")

            fragment.binding.customIncomeStatusIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorStatusActive))
            fragment.binding.customIncomeStatusValue.setText(fragment.getString(R.string.SUB_STATUS_ACTIVE))

            // Called after incomeType has been set to RECURRENT, so the price field is bound for
            // the recurrent layout.
            CustomIncomeFragment.bindPriceField(fragment)
        } else if (subscriptionType == SubscriptionKind.IRREGULAR) {
            fragment.viewModel.incomeType = SubscriptionKind.IRREGULAR
            fragment.viewModel.endText.set(fragment.getString(R.string.CUSTOM_SUB_TYPES_IRREGULAR_TITLE))

            fragment.binding.customIncomeIrregularOptions.visibility = View.VISIBLE
            fragment.binding.customIncomePriceIrregularLayout.visibility = View.VISIBLE
            fragment.binding.customIncomePriceIrregularTitle.visibility = View.VISIBLE
            fragment.binding.customIncomeNotify.visibility = View.VISIBLE
            fragment.binding.customIncomeRecurrentOptions.visibility = View.GONE

            fragment.binding.customIncomePriceFirstInterval.visibility = View.GONE
            fragment.binding.customIncomePriceIntervalSeparator.visibility = View.GONE
            fragment.binding.customIncomePriceLastInterval.visibility = View.GONE
            fragment.binding.customIncomeCurrencyNote.visibility = View.GONE
            fragment.binding.customIncomePriceIntervals.visibility = View.GONE
            fragment.binding.customIncomeIntervalsButton.visibility = View.GONE
            fragment.binding.customIncomeCycle.visibility = View.GONE
            fragment.binding.customIncomePayday.visibility = View.GONE
            fragment.binding.customIncomeToggle.visibility = View.GONE
            fragment.binding.customIncomeStartDate.visibility = View.GONE
            fragment.binding.customIncomeEndDate.visibility = View.GONE

            // Clears the whole recurrent schedule: intervals, cycle unit, endless flag and count,
            // and the cycle label that setPeriod writes. Because frequencyUnit becomes null,
            // setPayDay does nothing until setPeriod is called again.
            fragment.viewModel.incomeIntervals = (null)
            fragment.viewModel.frequencyUnit = null
            fragment.viewModel.endless = false
            fragment.viewModel.periodCount = 0
            fragment.viewModel.priceText.set("")

            // Each recurrent row (cycle, payday, start date, end date) is put back to its empty
            // look: value and separator hidden, title shown, and title and icon in the font
            // colour.
            fragment.binding.customIncomeCycleValue.visibility = View.GONE
            fragment.binding.customIncomeCycleSeparator.visibility = View.GONE
            fragment.binding.customIncomeCycleTitle.visibility = View.VISIBLE
            fragment.binding.customIncomeCycleIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomeCycleTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))

            // startDate and periodText hold the payday that setPayDay and setPeriod write, so both
            // are cleared together.
            fragment.viewModel.startDate = null
            fragment.viewModel.periodText.set("")

            fragment.binding.customIncomePaydayValue.visibility = View.GONE
            fragment.binding.customIncomePaydaySeparator.visibility = View.GONE
            fragment.binding.customIncomePaydayTitle.visibility = View.VISIBLE
            fragment.binding.customIncomePaydayIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomePaydayTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            // Irregular incomes always start with the toggle switched on, whatever the recurrent
            // form had.
            setToggleState(true)

            // endDate and nameText are cleared as a pair, like the other value and label pairs
            // here.
            fragment.viewModel.endDate = null
            fragment.viewModel.nameText.set("")

            fragment.binding.customIncomeStartDateValue.visibility = View.GONE
            fragment.binding.customIncomeStartDateSeparator.visibility = View.GONE
            fragment.binding.customIncomeStartDateTitle.visibility = View.VISIBLE
            fragment.binding.customIncomeStartDateIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomeStartDateTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.viewModel.cancelDate = null
            fragment.viewModel.countText.set("")

            fragment.binding.customIncomeEndDateValue.visibility = View.GONE
            fragment.binding.customIncomeEndDateSeparator.visibility = View.GONE
            fragment.binding.customIncomeEndDateClear.visibility = View.GONE
            fragment.binding.customIncomeEndDateTitle.visibility = View.VISIBLE
            fragment.binding.customIncomeEndDateIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomeStatusIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorStatusActive))
            fragment.binding.customIncomeStatusValue.setText(fragment.getString(R.string.SUB_STATUS_ACTIVE))

            // Called after incomeType has been set to IRREGULAR, so interval entry is enabled for
            // the irregular layout.
            CustomIncomeFragment.enableAddInterval(fragment)
        }
        fragment.viewModel.resultLiveData.value = Unit
    }

    /**
     * Stores the notification choice and builds its localized label. days sets the count only for
     * the ONE_* types; a null days gives 1. The TWO_* types always use 2 and ignore days.
     * pendingCount keeps days as passed, including null.
     */
    fun setNotification(notification: NotificationType, days: Int?) {
        fragment.viewModel.notificationType = notification
        fragment.viewModel.pendingCount = days

        lateinit var label: String
        when (notification) {
            NotificationType.SAME_DAY -> label = fragment.getString(R.string.SAME_DAY)
            NotificationType.ONE_DAY_BEFORE -> {
                val count = if (days == null) 1 else days
                // For example, ONE_DAY_BEFORE with days 3 chooses the plural form for quantity 3
                // and formats it with "3".
                label = fragment.resources.getQuantityString(R.plurals.X_DAYS_BEFORE, count, count.toString())
            }
            NotificationType.TWO_DAYS_BEFORE -> label = fragment.resources.getQuantityString(R.plurals.X_DAYS_BEFORE, 2, "2")
            NotificationType.ONE_WEEK_BEFORE -> {
                val count = if (days == null) 1 else days
                // For example, ONE_WEEK_BEFORE with a null days chooses the form for quantity 1
                // with "1".
                label = fragment.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE, count, count.toString())
            }
            NotificationType.TWO_WEEKS_BEFORE -> label = fragment.resources.getQuantityString(R.plurals.X_WEEKS_BEFORE, 2, "2")
            NotificationType.ONE_MONTH_BEFORE -> {
                val count = if (days == null) 1 else days
                label = fragment.resources.getQuantityString(R.plurals.X_MONTHS_BEFORE, count, count.toString())
            }
            NotificationType.ONE_YEAR_BEFORE -> {
                val count = if (days == null) 1 else days
                label = fragment.resources.getQuantityString(R.plurals.X_YEARS_BEFORE, count, count.toString())
            }
        }
        fragment.viewModel.labelText.set(label)

        // Expands the NOTIFY row the first time only. Later calls just replace labelText and
        // recolour the icon.
        if (fragment.binding.customIncomeNotifyValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.NOTIFY)
        }

        fragment.binding.customIncomeNotifyIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
    }

    /**
     * Stores the chosen icon and preset and draws the icon card. When the form is initialized, it
     * also applies the label to the name field.
     */
    fun setIcon(iconRef: Icon?, frequency: PresetSubscription?, label: String?) {
        fragment.viewModel.category = iconRef
        fragment.viewModel.frequency = frequency

        if (iconRef != null) {
            // The card radius depends on the icon's shape. Any shape other than ROUND or SQUARE
            // keeps the radius the card already had.
            if (iconRef.iconShapeType === AvatarShape.ROUND) {
                val radius = fragment.resources.getDimension(R.dimen.custom_sub_icon_card_radius_round)
                fragment.binding.customIncomeIconCard.radius = radius
            } else if (iconRef.iconShapeType === AvatarShape.SQUARE) {
                val radius = fragment.resources.getDimension(R.dimen.custom_sub_icon_card_radius_square)
                fragment.binding.customIncomeIconCard.radius = radius
            }
            setIconImage(fragment.binding.customIncomeIcon, iconRef, "custom_sub_icon_width", "custom_sub_icon_height", "custom_sub_icon_initials_font_size")
            // The placeholder background is removed so it does not show behind the real image.
            fragment.binding.customIncomeIcon.background = null
        } else {
            // With no icon, the card is shown round with the placeholder button background, and
            // any previously set image is cleared.
            val radius = fragment.resources.getDimension(R.dimen.custom_sub_icon_card_radius_round)
            fragment.binding.customIncomeIconCard.radius = radius
            fragment.binding.customIncomeIcon.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.custom_sub_icon_button)
            fragment.binding.customIncomeIcon.setImageDrawable(null)
        }

        // The label is applied only after the view model is initialized. A non-empty label expands
        // the NAME row, and a null or empty label collapses it.
        if (fragment.viewModel.initialized) {
            fragment.viewModel.noteText.set(label)

            if (!label.isNullOrEmpty()) {
                fragment.expandField(EditField.NAME)
            } else {
                fragment.collapseField(EditField.NAME)
            }
        }
    }

    /**
     * Both branches write notifyEnabled, which isChecked reads back, and then restyle the toggle's
     * icon, title and switch image together, so the model and the view stay in step.
     */
    fun setToggleState(enabled: Boolean) {
        if (enabled) {
            fragment.viewModel.notifyEnabled = true
            fragment.binding.customIncomeToggleIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
            fragment.binding.customIncomeToggleTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
            fragment.binding.customIncomeToggleSwitch.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_on_black_24dp))
            fragment.binding.customIncomeToggleSwitch.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
        } else {
            fragment.viewModel.notifyEnabled = false
            fragment.binding.customIncomeToggleIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomeToggleTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomeToggleSwitch.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.toggle_off_black_24dp))
            fragment.binding.customIncomeToggleSwitch.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
        }
    }

    /**
     * Formats the payday according to the stored cycle unit and stores it as startDate. Does
     * nothing at all when no unit has been set, so setPeriod must run first.
     */
    fun setPayDay(payDay: Calendar) {
        val interval = fragment.viewModel.frequencyUnit
        if (interval == null) return

        when (interval) {
            RecurrenceInterval.WEEKLY -> {
                // DateFormatSymbols.weekdays is indexed directly by Calendar.DAY_OF_WEEK (1 is
                // Sunday through 7 is Saturday; index 0 holds an empty entry). The first letter is
                // title-cased only if it is lower case, so a locale name such as "lunes" becomes
                // "Lunes".
                var weekday = DateFormatSymbols.getInstance(LocaleUtils.currentLocale()).weekdays[payDay[Calendar.DAY_OF_WEEK]]
                if (!weekday.isEmpty()) {
                    val first = weekday[0]
                    weekday =
                        (if (first.isLowerCase()) first.titlecase(LocaleUtils.currentLocale()) else first.toString()) + weekday.substring(1)
                }
                fragment.viewModel.periodText.set(weekday)
            }

            RecurrenceInterval.MONTHLY -> {
                // The ordinal array is indexed by day of month minus one, so the 15th reads entry
                // 14. The array needs an entry for every day a month can have.
                val ordinal = fragment.resources.getStringArray(R.array.COMMON_MONTH_DAY_ORDINALS)[payDay[Calendar.DAY_OF_MONTH] - 1]
                fragment.viewModel.periodText.set(ordinal)
            }

            RecurrenceInterval.YEARLY -> {
                val date = DateUtils.yearlyDateFormat(LocaleUtils.currentLocale()).format(payDay.time)
                fragment.viewModel.periodText.set(date)
            }

            else -> {}
        }

        // Every other unit (such as DAILY or QUARTERLY) leaves periodText as it was, but startDate
        // is still stored and the row still expanded.
        fragment.viewModel.startDate = payDay

        if (fragment.binding.customIncomePaydayValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.PAYDAY)
        }

        fragment.binding.customIncomePaydayTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
        fragment.binding.customIncomePaydayIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))

        fragment.viewModel.resultLiveData.value = Unit
    }

    /**
     * Sets the billing cycle label, then decides what happens to the payday and notification rows
     * by comparing the new settings with the stored frequencyUnit, endless and periodCount. Those
     * three are overwritten only at the end, so the comparisons see the previous values.
     */
    fun setPeriod(period: RecurrenceInterval, endless: Boolean, periodCount: Int) {
        // When endless is true, the label is a count-based phrase; for example, MONTHLY with
        // periodCount 3 chooses the plural form for 3 with "3". When endless is false, the label
        // is the unit's own name. NONE gives an empty label.
        val periodName = if (endless) {
            when (period) {
                RecurrenceInterval.DAILY -> fragment.resources.getQuantityString(
                    R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_DAYS,
                    periodCount,
                    periodCount.toString()
                )

                RecurrenceInterval.WEEKLY -> fragment.resources.getQuantityString(
                    R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_WEEKS,
                    periodCount,
                    periodCount.toString()
                )

                RecurrenceInterval.MONTHLY -> fragment.resources.getQuantityString(
                    R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_MONTHS,
                    periodCount,
                    periodCount.toString()
                )

                RecurrenceInterval.QUARTERLY -> fragment.resources.getQuantityString(
                    R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_QUARTERS,
                    periodCount,
                    periodCount.toString()
                )

                RecurrenceInterval.YEARLY -> fragment.resources.getQuantityString(
                    R.plurals.CUSTOM_SUB_CUSTOM_CYCLE_EVERY_YEARS,
                    periodCount,
                    periodCount.toString()
                )

                RecurrenceInterval.NONE -> ""
            }
        } else period.getName(fragment.requireContext())

        fragment.viewModel.priceText.set(periodName)

        if (fragment.binding.customIncomeCycleValue.visibility != View.VISIBLE) {
            fragment.expandField(EditField.CYCLE)
        }

        fragment.binding.customIncomeCycleIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
        fragment.binding.customIncomeCycleTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))

        // A non-endless daily cycle needs no payday: the payday row is hidden and startDate is
        // fixed to today at a set UTC hour.
        if (period == RecurrenceInterval.DAILY && !endless) {
            fragment.binding.customIncomePayday.visibility = View.GONE

            // Today at 10:00 UTC
            val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            date[Calendar.HOUR_OF_DAY] = 0
            date[Calendar.MINUTE] = 0
            date[Calendar.SECOND] = 0
            date[Calendar.MILLISECOND] = 0
            // Midnight UTC plus 36,000,000 ms, which is 10 × 3,600,000 ms, or ten hours.
            date.setTimeInMillis(date.getTimeInMillis() + 36000000)
            fragment.viewModel.startDate = date

            fragment.viewModel.periodText.set("")

            if (fragment.binding.customIncomePaydayValue.visibility != View.VISIBLE) {
                fragment.expandField(EditField.PAYDAY)
            }

            fragment.binding.customIncomePaydayTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomePaydayIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))

            // The notification is reset only when the unit itself changes, so reselecting daily
            // keeps the user's notification choice.
            if (period !== fragment.viewModel.frequencyUnit) {
                setNotification(NotificationType.SAME_DAY, null)
            }

            fragment.binding.customIncomeNotify.visibility = View.VISIBLE
        } else if (period === fragment.viewModel.frequencyUnit
            && endless == fragment.viewModel.endless
            && periodCount == fragment.viewModel.periodCount
        ) {
            fragment.binding.customIncomePayday.visibility = View.VISIBLE

            if (fragment.viewModel.startDate == null && (fragment.viewModel.periodText.get().isNullOrEmpty())) {
                setNotification(NotificationType.SAME_DAY, null)
                fragment.binding.customIncomeNotify.visibility = View.VISIBLE
            }
        } else {
            // Any other change makes the old payday meaningless, so it is cleared, its row is
            // reset to the empty look, and the notification goes back to same day.
            fragment.binding.customIncomePayday.visibility = View.VISIBLE
            fragment.viewModel.startDate = (null)
            fragment.viewModel.periodText.set("")

            fragment.binding.customIncomePaydayValue.visibility = View.GONE
            fragment.binding.customIncomePaydaySeparator.visibility = View.GONE
            fragment.binding.customIncomePaydayTitle.visibility = View.VISIBLE
            fragment.binding.customIncomePaydayIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
            fragment.binding.customIncomePaydayTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))

            setNotification(NotificationType.SAME_DAY, null)

            fragment.binding.customIncomeNotify.visibility = View.VISIBLE
        }

        // These must be stored last: every branch above compares against the previous values.
        fragment.viewModel.frequencyUnit = period
        fragment.viewModel.endless = endless
        fragment.viewModel.periodCount = periodCount
        fragment.viewModel.resultLiveData.value = Unit
    }

    /**
     * Hands UpdateItemTask to MainActivity.runOnUiThread, which runs it at once when already on
     * the UI thread and posts it otherwise. The host activity must be a MainActivity, or the cast
     * fails.
     */
    fun updateItem(updatedCurrency: PaymentMethod?) {
        (fragment.requireActivity() as MainActivity).runOnUiThread(UpdateItemTask(fragment, updatedCurrency))
    }

    fun dismissDialog() {
        // Does nothing when no dialog is currently active.
        val dialog = fragment.activeDialog
        dialog?.dismiss()
    }

    /** The labels chosen in the label dialog, applied to the form on the UI thread. */
    fun onLabelsSelected(labels: List<Label>?) = updateList(labels)

    /**
     * The labels are applied by CustomIncomeUpdater on the UI thread, in the same way as in
     * updateItem, so this can be called from a background callback. The host must be a
     * MainActivity.
     */
    fun updateList(updatedIntervals: List<Label>?) {
        val activity = fragment.requireActivity() as MainActivity
        activity.runOnUiThread(CustomIncomeUpdater(fragment, updatedIntervals))
    }
}
