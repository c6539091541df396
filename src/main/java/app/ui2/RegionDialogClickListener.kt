/*
 * Handles the clicks of the interval edit dialog, where the constructor id picks the action: 0
 * closes the dialog, 1 validates and saves, 2 opens a start-date picker, and any other id focuses
 * the amount field and raises the keyboard. Each action is skipped when the dialog reports a rapid
 * click. Saving copies the parent view model's interval list and drops any entry that clashes on
 * start date. It then adds the new or edited interval, runs the list through
 * AddIntervalFragment.withAdjustedDates and posts the result back before dismissing. The picker
 * writes a UTC midnight calendar into the dialog's dateFrom, which the confirm path later reads.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.advices.DatePickerListener
import app.ui.common.DateMaxValidator
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

class RegionDialogClickListener(private val dialog: AddIntervalEditFragment, private val id: Int) : View.OnClickListener {

    override fun onClick(p0: View) {
        when (id) {
            // back
            0 -> {
                if (!dialog.isRapidClick()) {
                    dialog.hideKeyboard()
                    dialog.dialog?.dismiss()
                }
            }
            // confirm
            1 -> {
                if (!dialog.isRapidClick()) {
                    dialog.hideKeyboard()


                    // Each failing check paints its fields in the error color and clears this
                    // flag, so both checks always run and every error shows at once; the dialog is
                    // saved and closed only when neither failed.
                    var finish = true
                    // empty
                    if (dialog.amount == 0.0) {
                        val colorError = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dialog.binding.mActionIcon.setColorFilter(colorError)
                        val dateErrorField = dialog.binding.mInputField
                        val dateErrorText = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dateErrorField.setTextColor(dateErrorText)
                        val value = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dialog.binding.mValueView.setTextColor(value)
                        val model = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dialog.binding.mLabelView.setTextColor(model)

                        finish = false
                    }

                    // The parent holder is asserted non-null wherever its view model is read
                    // below.
                    val themeHolder = dialog.parentHolder

                    // a new interval without start date is only allowed when no other intervals exist
                    if (dialog.interval == null && dialog.dateFrom == null
                        && themeHolder!!.viewModel.intervalsSource!!.value.isNotEmpty()) {

                        // The hint text is where the picked start date is shown, so coloring it
                        // and the badge marks the missing date. Edits of an existing interval skip
                        // this check, as do new intervals when the list is empty.
                        val errorColor = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dialog.binding.mHintText.setTextColor(errorColor)
                        val errorColor2 = ContextCompat.getColor(dialog.requireContext(), R.color.colorValidationError)
                        dialog.binding.mBadgeIcon.setColorFilter(errorColor2)

                        finish = false
                    }

                    if (finish) {
                        // A non-null interval means an existing entry is being edited; null means
                        // a new one is being added.
                        val interval = dialog.interval

                        if (interval != null) {
                            // Keeps the edited interval's id and foreign key and takes the amount
                            // and both dates from the dialog.
                            val dateToEdit = SubscriptionIncomeInterval(
                                interval.id,
                                interval.subscriptionIncomeFKId,
                                dialog.amount!!,
                                dialog.dateFrom,
                                dialog.dateTo)
                            val dateToEdit2 = interval.dateFrom
                            // Works on a copy so the live list is not changed until the result is
                            // posted.
                            val listOfCustomSubData = ArrayList(themeHolder!!.viewModel.intervalsSource!!.value)

                            // prune old data on same date
                            listOfCustomSubData.find { it.dateFrom == dateToEdit2 }?.let { x ->
                                listOfCustomSubData.remove(x)
                            }

                            // prune current data on same date
                            if (dateToEdit.dateFrom != null) {
                                // compareValues uses Calendar.compareTo, which compares the time
                                // instant, so entries match on the same moment even if other
                                // calendar fields differ. For example, moving an interval from 1
                                // March to 1 April first removes its old 1 March entry and then
                                // any other entry already starting on 1 April, so the edited one
                                // replaces it.
                                listOfCustomSubData.filter { it.dateFrom != null }
                                    .find { compareValues(it.dateFrom!!, dateToEdit.dateFrom!!) == 0 }
                                    .also { x ->
                                        if (x != null) listOfCustomSubData.remove(x)
                                    }
                            }

                            listOfCustomSubData.add(dateToEdit)

                            val result = AddIntervalFragment.withAdjustedDates(themeHolder.viewModel, listOfCustomSubData)

                            // postValue hands the new list to the main thread asynchronously
                            // rather than setting it immediately.
                            themeHolder.viewModel.intervalsSource.postValue(result)

                            themeHolder.viewModel.refreshIntervals()
                        } else {
                            // New intervals get 0 for both the id and the foreign key.
                            val interval = SubscriptionIncomeInterval(0, 0, dialog.amount!!, dialog.dateFrom, dialog.dateTo)

                            val listOfCustomSubData = ArrayList(themeHolder!!.viewModel.intervalsSource!!.value)

                            // prune current data on same date
                            if (interval.dateFrom != null) {
                                // There is no previous start date to prune here, only an existing
                                // entry starting at the same instant as the new one.
                                listOfCustomSubData.filter { it.dateFrom != null }
                                    .find { compareValues(it.dateFrom!!, interval.dateFrom!!) == 0 }
                                    .also { x ->
                                        if (x != null) listOfCustomSubData.remove(x)
                                    }
                            }

                            listOfCustomSubData.add(interval)

                            val result = AddIntervalFragment.withAdjustedDates(themeHolder.viewModel, listOfCustomSubData)

                            themeHolder.viewModel.intervalsSource.postValue(result)

                            themeHolder.viewModel.refreshIntervals()
                        }

                        // hide dialog
                        dialog.dialog?.dismiss()
                    }
                }
            }
            // date picker
            2 -> {
                if (!dialog.isRapidClick()) {
                    dialog.hideKeyboard()

                    // MaterialDatePicker

                    val today: Calendar = Calendar.getInstance()
                    // Copies the local year, month and day into a UTC calendar, because the
                    // Material picker works in UTC milliseconds; the picker then defaults to the
                    // device's local date.
                    val now: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    now[today[Calendar.YEAR], today[Calendar.MONTH]] = today[Calendar.DAY_OF_MONTH]

                    val próximaData = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

                    // latest selectable date: 31/12/2099, midnight
                    próximaData.set(2099, 11, 31, 0, 0, 0)
                    próximaData.set(Calendar.MILLISECOND, 0)

                    val builder = MaterialDatePicker.Builder.datePicker()

                    // The picker opens on the current start date if one is set, otherwise on
                    // today.
                    builder.setSelection(dialog.dateFrom?.timeInMillis ?: now.getTimeInMillis())
                    builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

                    val constraintsBuilder = CalendarConstraints.Builder()
                    constraintsBuilder.setOpenAt(dialog.dateFrom?.timeInMillis ?: now.getTimeInMillis())
                    constraintsBuilder.setValidator(DateMaxValidator(próximaData.getTimeInMillis()))
                    builder.setTitleText(dialog.getString(R.string.SUBSCRIPTIONS_START_DATE))
                    builder.setCalendarConstraints(constraintsBuilder.build())

                    val picker = builder.build()

                    // A picked value is turned into a fresh UTC calendar truncated to midnight and
                    // shown in the hint text; a null value clears both the date and the text.
                    picker.addOnPositiveButtonClickListener(DatePickerListener {
                        it?.let { from ->
                            dialog.dateFrom = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            dialog.dateFrom?.timeInMillis = from
                            dialog.dateFrom?.set(Calendar.HOUR_OF_DAY, 0)
                            dialog.dateFrom?.set(Calendar.MINUTE, 0)
                            dialog.dateFrom?.set(Calendar.SECOND, 0)
                            dialog.dateFrom?.set(Calendar.MILLISECOND, 0)

                            dialog.binding.mHintText.text = from.toDateString(dialog.requireContext())
                        } ?: run {
                            dialog.dateFrom = null
                            dialog.binding.mHintText.text = ""
                        }
                    })

                    // Shown through the child fragment manager so the picker belongs to this
                    // dialog fragment.
                    picker.show(dialog.childFragmentManager, picker.toString())
                }
            }
            // tap to edit value
            else -> {
                // The field is focused first because showSoftInput acts on the view that holds
                // focus.
                if (!dialog.isRapidClick()) {
                    dialog.binding.mInputField.requestFocus()
                    dialog.binding.mInputField.context.run {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            dialog.binding.mInputField,
                            0
                        )
                    }
                }
            }
        }
    }

}
