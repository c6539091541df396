/*
 * Sets a subscription's cancellation date through a Material date picker, with one class doing two
 * jobs chosen by mode. Mode 1 ignores its argument, then builds and shows the picker. It registers
 * a mode-0 instance of the same class, wrapped in DatePickerListener, as the picker's
 * positive-button handler. Modes 0 and 2 take the picked UTC-midnight millis, turn them into a
 * default-zone Calendar and pass it to the fragment's view model. Any other mode hands the date to
 * an ItemDateUpdateTask launched in viewModelScope.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import app.advices.DatePickerListener
import app.ui.common.DateMaxValidator
import app.ui.common.DateMinValidator
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

class CancellationDatePicker(val fragment: SubscriptionsFragment,
                             val subscription: SubscriptionIncomeWithRelations,
                             val mode: Int): Function1<Any?, Unit> {

    /**
     * Defaults to mode 1, so an instance made this way opens the picker when invoked rather than
     * saving a date.
     */
    constructor(subscription: SubscriptionIncomeWithRelations, fragment: SubscriptionsFragment) :
        this(fragment, subscription, 1)

    override fun invoke(sel: Any?) {
        when (mode) {
            0 -> {
                val cal = Calendar.getInstance()
                // The picker reports midnight UTC, and moving to 10:00 UTC keeps the same calendar
                // date in the default zone for offsets from UTC-10 to UTC+13. For example, at
                // UTC-5 midnight UTC would read as the previous day's 19:00, while 10:00 UTC reads
                // as 05:00 on the picked day. A non-Long sel throws ClassCastException.
                cal.timeInMillis = (sel as Long) + 36000000 // add 10 hours
                fragment.viewModel.updateSubscription(subscription, cal)
            }
            1 -> {
                val currentDate = Calendar.getInstance()
                // today's local date, as a UTC calendar
                val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // set(year, month, date) changes only the date fields, so today keeps the current
                // time of day. When the sign-up date is also today, today therefore compares later
                // and is the one chosen below.
                today.set(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DATE])

                // sign-up date considered min date
                val signUpDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Throws NullPointerException if the subscription has no sign-up date. Its date
                // fields are read in that calendar's own zone and copied onto a UTC calendar, then
                // the time is zeroed so the millis are UTC midnight, the form the picker works in.
                signUpDate.set(subscription.signUpDate!![Calendar.YEAR],
                    subscription.signUpDate!![Calendar.MONTH],
                    subscription.signUpDate!![Calendar.DATE])
                signUpDate[Calendar.HOUR_OF_DAY] = 0
                signUpDate[Calendar.MINUTE] = 0
                signUpDate[Calendar.SECOND] = 0
                signUpDate[Calendar.MILLISECOND] = 0

                // max date considered
                val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                maxDate.set(2099, Calendar.DECEMBER, 31)
                maxDate[Calendar.HOUR_OF_DAY] = 0
                maxDate[Calendar.MINUTE] = 0
                maxDate[Calendar.SECOND] = 0
                maxDate[Calendar.MILLISECOND] = 0

                val builder = MaterialDatePicker.Builder.datePicker()

                // select sign-up date or today, whichever is later
                if (compareValues(signUpDate, today) > 0) {
                    builder.setSelection(signUpDate.timeInMillis)
                } else {
                    builder.setSelection(today.timeInMillis)
                }
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

                val constraintsBuilder = CalendarConstraints.Builder()

                // start at sign-up date or today, whichever is later
                if (compareValues(signUpDate, today) > 0) {
                    constraintsBuilder.setStart(signUpDate.timeInMillis)
                } else {
                    constraintsBuilder.setStart(today.timeInMillis)
                }
                // Both validators are given UTC-midnight millis. CompositeDateValidator.allOf
                // accepts a day only when every validator in the list accepts it.
                val maxDateMainValidator: CalendarConstraints.DateValidator = DateMaxValidator(maxDate.timeInMillis)
                val minDateMainValidator: CalendarConstraints.DateValidator = DateMinValidator(signUpDate.timeInMillis)

                val validators: kotlin.collections.ArrayList<CalendarConstraints.DateValidator?> =
                    kotlin.collections.ArrayList<CalendarConstraints.DateValidator?>()
                validators.add(minDateMainValidator)
                validators.add(maxDateMainValidator)
                val validator: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(validators)
                constraintsBuilder.setValidator(validator)

                builder.setTitleText(fragment.getString(R.string.SUBSCRIPTIONS_CANCELLATION_DATE))
                builder.setCalendarConstraints(constraintsBuilder.build())
                val picker = builder.build()

                // This instance's mode 0 is what saves the chosen date. It casts its argument to
                // Long, so the value reaching it must be the picker's millisecond selection.
                val pickerListener = CancellationDatePicker(fragment, subscription, 0)
                picker.addOnPositiveButtonClickListener(DatePickerListener(11, pickerListener))
                picker.show(fragment.parentFragmentManager, picker.toString())
            }
            2 -> {
                val cal = Calendar.getInstance()
                cal.timeInMillis = (sel as Long) + 36000000 // add 10 hours
                fragment.viewModel.updateSubscription(subscription, cal)
            }
            else -> {
                val cal = Calendar.getInstance()
                cal.timeInMillis = (sel as Long) + 36000000 // add 10 hours
                val viewModel = fragment.viewModel
                // Unlike modes 0 and 2, this path does not call updateSubscription directly. The
                // task runs in viewModelScope, so it is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { ItemDateUpdateTask(subscription, cal, viewModel).run() }
            }
        }
    }
}
