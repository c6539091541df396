/*
 * Handles clicks in the bill payment edit dialog, with the constructor's action number choosing
 * one of five behaviours: close the dialog, validate and save the entered payment, pick a date,
 * focus the amount field, or slide in the status list. Every branch first returns when the
 * fragment's isRecentClick is true. State is read from BillsEditMainFragment and its viewModel,
 * whose own fragment holds the dialog, current payment status, child fragment manager and page.
 * The save path hands the merged date, amount and status to the fragment's clock callback before
 * closing.
 */
package app.bills

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.advices.DatePickerListener
import app.runtime.ViewDispatcher
import app.ui.common.DateMaxValidator
import app.ui.common.DateMinValidator
import app.util.utcMidnight
import com.garsanor.subx.R
import com.garsanor.subx.vo.PaymentStatus
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * The action value is fixed per instance. Values 0 to 3 pick their own branch in onClick, and any
 * other value, negatives included, opens the status list.
 */
class BillsClickListener(
    private val fragment: BillsEditMainFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Closes without saving: the keyboard is hidden first, then the dialog is
                // dismissed if there is one.
                if (fragment.isRecentClick) return
                val vm = fragment.viewModel!!
                vm.hideKeyboard()
                vm.fragment.dialog?.dismiss()
            }
            1 -> {
                if (fragment.isRecentClick) return
                // A zero amount is rejected: the trailing icon and three texts turn to the
                // validation error color and the dialog stays open, so nothing is saved. A null
                // amount passes on to the save path and falls back to initialAmount.
                if (fragment.amount != null && fragment.amount == 0.0) {
                    fragment.binding.trailingIcon.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorValidationError
                        )
                    )
                    fragment.binding.inputField.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorValidationError
                        )
                    )
                    fragment.binding.valueText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorValidationError
                        )
                    )
                    fragment.binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorValidationError
                        )
                    )
                } else {
                    var initialStatus = fragment.initialStatus
                    var initialAmount = fragment.initialAmount
                    var initialDate = fragment.initialDate
                    // The fallback date only exists when no initial value is set. If an entry has
                    // an initial amount but no initial or picked date, it is saved with a null
                    // date.
                    val tomorrow = if (((initialDate != null) or
                            (initialAmount != null) or (initialStatus != null))
                    ) {
                        null
                    } else {
                        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            // Today's midnight in UTC moved forward by ten hours; for example,
                            // 00:00 UTC becomes 10:00 UTC on the same day.
                            timeInMillis += 10 * (60 * 60 * 1000)
                        }
                    }
                    // Each value prefers the user's choice, then the initial value. The date then
                    // uses the fallback above, and the status falls back to PENDING.
                    val dateToAdd = fragment.selectedDate ?: (initialDate ?: tomorrow)
                    val amountToAdd = fragment.amount ?: initialAmount
                    val statusToAdd = fragment.viewModel!!.fragment.currentPaymentStatus ?: (initialStatus ?: PaymentStatus.PENDING)
                    // amountToAdd can still be null here when neither amount was set.
                    fragment.clock!!.invoke(dateToAdd, amountToAdd, statusToAdd)
                    fragment.viewModel!!.hideKeyboard()
                    fragment.viewModel!!.fragment.dialog?.dismiss()
                }
            }
            2 -> {
                if (fragment.isRecentClick) return
                fragment.viewModel!!.hideKeyboard()
                val today = Calendar.getInstance()
                // Built in UTC, but the year, month and day come from the local calendar. Its time
                // of day stays at the current UTC clock time.
                val minDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    this[today[Calendar.YEAR], today[Calendar.MONTH]] = today[Calendar.DAY_OF_MONTH]
                }
                val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    // Month 11 is December in Calendar's zero-based months, so this is 31 December
                    // 2099 at 00:00 UTC. It is the upper limit used when the fragment has no
                    // endDate.
                    this[2099, 11] = 31
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val builder = MaterialDatePicker.Builder.datePicker().apply {
                    // Opens on the picked date, else the initial date, else minDate; setOpenAt
                    // uses the same order.
                    setSelection(
                        fragment.selectedDate?.timeInMillis ?: (fragment.initialDate?.timeInMillis
                            ?: minDate.timeInMillis)
                    )
                    setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                }
                val constraintsBuilder = CalendarConstraints.Builder().apply {
                    setOpenAt(
                        fragment.selectedDate?.timeInMillis ?: (fragment.initialDate?.timeInMillis
                            ?: minDate.timeInMillis)
                    )
                }
                val calUpperBound = fragment.endDate
                val calLowerBound = fragment.startDate
                // The upper bound is always present, while the lower one is added only when
                // startDate is set. allOf accepts a day only if every validator in the list does.
                val constraintsMax = DateMaxValidator(calUpperBound?.let { utcMidnight(it) } ?: maxDate.timeInMillis)
                var constraintsMin: DateMinValidator? = null
                if (calLowerBound != null) {
                    constraintsMin = DateMinValidator(utcMidnight(calLowerBound))
                }
                val validatorList: MutableList<CalendarConstraints.DateValidator> = ArrayList()
                if (constraintsMin != null) {
                    validatorList.add(constraintsMin)
                }
                validatorList.add(constraintsMax)
                constraintsBuilder.setValidator(CompositeDateValidator.allOf(validatorList))

                builder.setTitleText(fragment.getString(R.string.BILLS_EDIT_PAYMENTS_DATE_SET))
                val constraints = constraintsBuilder.build()
                builder.setCalendarConstraints(constraints)
                val materialDatePickerBuilder = builder.build()
                // A confirmed date goes through DatePickerListener with mode 1 to a ViewDispatcher
                // built for this fragment with action 4.
                materialDatePickerBuilder.addOnPositiveButtonClickListener(DatePickerListener(1) { ViewDispatcher(fragment, 4)(it) })
                materialDatePickerBuilder.show(fragment.childFragmentManager, materialDatePickerBuilder.toString())
            }
            3 -> {
                if (fragment.isRecentClick) return
                // Focus is requested first because showSoftInput acts on a focused view.
                fragment.binding.inputField.requestFocus()
                val inputMethodManager =
                    fragment.binding.inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(fragment.binding.inputField, 0)
            }
            else -> {
                if (fragment.isRecentClick) return
                // The status list starts at the current status or, if none is set, the initial
                // one, which may be null.
                val currentStatus = fragment.viewModel!!.fragment.currentPaymentStatus ?: fragment.initialStatus
                fragment.viewModel!!.hideKeyboard()
                val statusFragment = BillsEditStatusesFragment(
                    fragment.viewModel!!
                )
                statusFragment.status = currentStatus
                val transactionManager = fragment.viewModel!!.fragment.childFragmentManager
                transactionManager.beginTransaction().also { transaction ->
                    transaction.apply {
                        // Slides the status list in over the edit content and adds it to the back
                        // stack, so Back returns to the edit page. page is set right after commit,
                        // which runs the transaction asynchronously.
                        setReorderingAllowed(true)
                        setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right,
                        )
                        replace(R.id.bills_edit_container, statusFragment)
                        addToBackStack("BillsEditStatusesFragment")
                    }
                }.commit()
                fragment.viewModel!!.fragment.page = BillsEditPage.STATUSES
            }
        }
    }
}
