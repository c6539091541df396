/*
 * Routes each click on the custom subscription form to one behaviour chosen by the integer action
 * fixed at construction, so one listener class serves all the form's controls. Most branches first
 * call fragment.isDoubleClick(), then hide the keyboard and open a dialog fragment that gets the
 * view model's current value for that field plus fragment.paymentMethodPicker or another
 * fragment-owned object. Other branches edit view model fields directly, reset a row's tint, show
 * an info snackbar, or replay a click on another card or chip so two controls share one handler.
 * The listener holds no state beyond its two constructor values.
 */
package app.ui2

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.HapticFeedbackConstants
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.snackbar.SnackbarBuilder
import app.advices.DatePickerListener

/**
 * Click handler for the controls of the custom subscription form; [action] selects which control was clicked.
 */
class SubscriptionFormClickListener(val fragment: CustomIncomeFragment, val action: Int) :
    View.OnClickListener {
    /**
     * The dialog branches only show their dialog when fragment.hostActivity and its
     * supportFragmentManager are both non-null; otherwise the dialog object is built and never
     * shown.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.showExitDialog()
                }
            }
            1 -> {
                if (!fragment.isDoubleClick()) {
                    // The snackbar is anchored on toolbar1, and its text view's line limit is
                    // raised to 4 so the upcoming-payments message can wrap over up to four lines.
                    val message = SnackbarBuilder.make(
                        fragment.binding.toolbar1,
                        fragment.getString(R.string.CUSTOM_SUB_UPCOMING_PAYMENTS_INFO)
                    )
                    (message.view.findViewById(R.id.snackbar_text) as TextView).maxLines = 4
                    message.show()
                }
            }
            2 -> {
                if (!fragment.isDoubleClick())
                    fragment.binding.run {
                        // Focusing the first input alone does not open the keyboard, so the input
                        // method is asked to show it for that view, with flags 0.
                        inputField1.requestFocus()
                        (inputField1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            inputField1,
                            0
                        )
                        // The NAME row is only expanded when noteText is null or empty; nameHidden
                        // is cleared either way.
                        if (fragment.viewModel.noteText.get().isNullOrEmpty())
                            fragment.expandField(EditField.NAME)
                        fragment.viewModel.nameHidden = false
                    }
            }
            3 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // hideKeyboard runs first so the keyboard is closed before the region dialog
                    // opens; the dialog gets viewModel.regionDraft and viewModel.region as
                    // separate arguments, with paymentMethodPicker third.
                    RegionsDialogFragment(
                        fragment.viewModel.regionDraft,
                        null,
                        fragment.paymentMethodPicker,
                        null,
                        fragment.viewModel.region
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(fragmentManager, "CustomSubRegionsFragment")
                        }
                    }
                }
            }
            4 -> {
                if (!fragment.isDoubleClick()) {
                    // Clearing the region takes three steps: the draft is set to null, the REGION
                    // row is collapsed and imageView18's tint is reset to colorFont.
                    fragment.viewModel.regionDraft = null
                    fragment.collapseField(EditField.REGION)
                    fragment.binding.imageView18.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorFont
                        )
                    )
                }
            }
            5 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // Mirrors the region branch: income and originalIncome go in as separate
                    // arguments, with paymentMethodPicker between them.
                    CustomSubCurrenciesDialogFragment(
                        fragment.viewModel.income,
                        null,
                        fragment.paymentMethodPicker,
                        null,
                        fragment.viewModel.originalIncome
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(fragmentManager, "CustomSubCurrenciesFragment")
                        }
                    }
                }
            }
            6 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The type dialog starts from viewModel.incomeType, the same value branch 27
                    // reads to choose which chip to forward to.
                    CustomSubTypesFragment(
                        fragment.viewModel.incomeType,
                        null,
                        fragment.paymentMethodPicker
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(fragmentManager, "CustomSubTypesFragment")
                        }
                    }
                }
            }
            7 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The cycle dialog receives the whole recurrence setup at once: frequencyUnit,
                    // the endless flag and periodCount.
                    CustomSubCycleDialogFragment(
                        fragment.viewModel.frequencyUnit,
                        fragment.viewModel.endless,
                        fragment.viewModel.periodCount,
                        null,
                        fragment.paymentMethodPicker
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(fragmentManager, "CustomSubCycleDialogFragment")
                        }
                    }
                }
            }
            8 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // Nothing opens until a frequencyUnit is chosen; a null unit skips both kinds
                    // of picker.
                    if (fragment.viewModel.frequencyUnit != null) {
                        // The free calendar picker is used for QUARTERLY, or for any unit when
                        // endless is true and periodCount is above 0; for example MONTHLY with
                        // endless true and periodCount 3 takes this path, while MONTHLY with
                        // periodCount 0 goes to the period-specific dialog below.
                        if (fragment.viewModel.frequencyUnit == RecurrenceInterval.QUARTERLY || (fragment.viewModel.endless && fragment.viewModel.periodCount > 0)) {
                            // MaterialDatePicker works in UTC milliseconds, so today's local year,
                            // month and day are copied into a UTC calendar; in a zone two hours
                            // ahead at 00:30 on 5 March, UTC is still 4 March, yet the copied
                            // fields keep the day on 5 March.
                            val today = Calendar.getInstance()
                            val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            c.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))

                            val builder = MaterialDatePicker.Builder.datePicker()

                            // An existing startDate decides both the preselected day and the month
                            // the calendar opens on; today is used only when startDate is null.
                            builder.setSelection(fragment.viewModel.startDate?.timeInMillis ?: c.timeInMillis)
                            builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

                            val calendarbuilder = CalendarConstraints.Builder()
                            calendarbuilder.setOpenAt(fragment.viewModel.startDate?.timeInMillis ?: c.timeInMillis)
                            builder.setTitleText(fragment.getString(R.string.CUSTOM_SUB_SELECT_BILLING_DATE))
                            builder.setCalendarConstraints(calendarbuilder.build())
                            val picker = builder.build()

                            // The chosen date comes back through DatePickerListener wrapping
                            // DatePickCallback(fragment, 1); unlike the other dialogs, this picker
                            // is shown on parentFragmentManager, with its own toString() as the
                            // tag.
                            picker.addOnPositiveButtonClickListener(DatePickerListener(DatePickCallback(fragment, 1)))
                            picker.show(fragment.parentFragmentManager, picker.toString())
                        } else {
                            // WEEKLY, MONTHLY and YEARLY open the same common date dialog with
                            // BillingPeriod2 WEEKLY, MONTHLY and ANNUALLY respectively; every
                            // other unit opens nothing.
                            when (fragment.viewModel.frequencyUnit) {
                                RecurrenceInterval.DAILY -> {

                                }
                                RecurrenceInterval.WEEKLY -> {
                                    CustomSubCommonDateFragment(
                                        BillingPeriod2.WEEKLY,
                                        fragment.viewModel.startDate,
                                        null,
                                        fragment.paymentMethodPicker
                                    ).also {
                                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                                            it.show(
                                                fragmentManager,
                                                "CustomSubCommonDateFragment"
                                            )
                                        }
                                    }
                                }
                                RecurrenceInterval.MONTHLY -> {
                                    CustomSubCommonDateFragment(
                                        BillingPeriod2.MONTHLY,
                                        fragment.viewModel.startDate,
                                        null,
                                        fragment.paymentMethodPicker
                                    ).also {
                                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                                            it.show(
                                                fragmentManager,
                                                "CustomSubCommonDateFragment"
                                            )
                                        }
                                    }
                                }
                                RecurrenceInterval.YEARLY -> {
                                    CustomSubCommonDateFragment(
                                        BillingPeriod2.ANNUALLY,
                                        fragment.viewModel.startDate,
                                        null,
                                        fragment.paymentMethodPicker
                                    ).also {
                                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                                            it.show(
                                                fragmentManager,
                                                "CustomSubCommonDateFragment"
                                            )
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            9 -> {
                if (!fragment.isDoubleClick()) {
                    // Haptic feedback is triggered on the clicked view itself before the toggle
                    // changes.
                    v.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY
                    )
                    // The value passed to setToggleState is always the opposite of
                    // viewModel.notifyEnabled: true gives false, false gives true; notifyEnabled
                    // is not written here.
                    if (fragment.viewModel.notifyEnabled) {
                        fragment.paymentMethodPicker.setToggleState(false)
                    } else {
                        fragment.paymentMethodPicker.setToggleState(true)
                    }
                }
            }
            10 -> {
                // Unlike branch 1, this info snackbar keeps the default text line limit.
                if (!fragment.isDoubleClick())
                    SnackbarBuilder.make(
                        fragment.binding.toolbar1,
                        fragment.getString(R.string.CUSTOM_SUB_AUTO_PAYMENTS_INFO)
                    ).show()
            }
            11 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.showStartDatePicker()
                }
            }
            12 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.showEndDatePicker(false)
                }
            }
            13 -> {
                if (!fragment.isDoubleClick()) {
                    // Status is set to ACTIVE straight through paymentMethodPicker, with no
                    // dialog.
                    fragment.paymentMethodPicker.setStatus(SubscriptionStatus.ACTIVE)
                }
            }
            14 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The notifications dialog gets the current notificationType and pendingCount
                    // together with the recurrence setup, and FragmentLambda(fragment, 0) as its
                    // last argument instead of paymentMethodPicker.
                    CustomSubNotificationsFragment2(
                        fragment.viewModel.notificationType,
                        fragment.viewModel.pendingCount,
                        fragment.viewModel.frequencyUnit,
                        fragment.viewModel.endless,
                        fragment.viewModel.periodCount,
                        FragmentLambda(fragment, 0)
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "CustomSubNotificationsDialogFragment"
                            )
                        }
                    }
                }
            }
            15 -> {
                if (!fragment.isDoubleClick()) {
                    // Clearing notifications nulls both notificationType and pendingCount,
                    // collapses the NOTIFY row and resets imageView13's tint to colorFont,
                    // matching the region clear in branch 4.
                    fragment.viewModel.notificationType = null
                    fragment.viewModel.pendingCount = null
                    fragment.collapseField(EditField.NOTIFY)
                    fragment.binding.imageView13.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.colorFont
                        )
                    )
                }
            }
            16 -> {
                // No double-click check here; card10 is marked pressed, its click handler is run
                // synchronously by performClick, and the pressed flag is cleared right after.
                fragment.binding.card10.isPressed = true
                fragment.binding.card10.performClick()
                fragment.binding.card10.isPressed = false
            }
            17 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The payment method dialog gets null first and paymentMethodPicker second,
                    // the same argument pair as the label dialog in branch 19.
                    AddPaymentMethodFragment(
                        null,
                        fragment.paymentMethodPicker,
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "AddPaymentMethodFragment"
                            )
                        }
                    }
                }
            }
            18 -> {
                // Same forwarding as branch 16, aimed at card5, again without a double-click
                // check.
                fragment.binding.card5.isPressed = true
                fragment.binding.card5.performClick()
                fragment.binding.card5.isPressed = false
            }
            19 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    AddLabelDialogFragment(
                        null,
                        fragment.paymentMethodPicker,
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "AddLabelFragment"
                            )
                        }
                    }
                }
            }
            20 -> {
                if (!fragment.isDoubleClick())
                    fragment.binding.run {
                        // Same focus-and-keyboard sequence as branch 2, for inputField2.
                        inputField2.requestFocus()
                        (inputField2.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            inputField2,
                            0
                        )
                        // The NOTES row is only expanded when ownerText is null or empty; unlike
                        // branch 2, no hidden flag is cleared.
                        if (fragment.viewModel.ownerText.get().isNullOrEmpty())
                            fragment.expandField(EditField.NOTES)
                    }
            }
            21 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The status dialog starts from viewModel.computeStatus(), worked out at click
                    // time rather than read from a stored field.
                    CustomSubStatusDialog(
                        fragment.viewModel.computeStatus(),
                        null,
                        fragment.paymentMethodPicker
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "CustomSubStatusFragment"
                            )
                        }
                    }
                }
            }
            22 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The icon dialog starts from viewModel.category.
                    CustomSubIconsDialogFragment(
                        fragment.viewModel.category,
                        null,
                        fragment.paymentMethodPicker
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "CustomSubIconsDialogFragment"
                            )
                        }
                    }
                }
            }
            23 -> {
                fragment.binding.run {
                    // Forwards to chip2 with the pressed flag set around performClick and no
                    // double-click check.
                    chip2.isPressed = true
                    chip2.performClick()
                    chip2.isPressed = false
                }
            }
            24 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The payment dialog gets fragment.scheduleController instead of
                    // paymentMethodPicker.
                    AddPaymentDialog(
                        null,
                        fragment.scheduleController
                    ).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(fragmentManager, "AddPaymentFragment")
                        }
                    }
                }
            }
            25 -> {
                fragment.binding.run {
                    // Forwards to chip1 the same way branch 23 forwards to chip2.
                    chip1.isPressed = true
                    chip1.performClick()
                    chip1.isPressed = false
                }
            }
            26 -> {
                if (!fragment.isDoubleClick()) {
                    fragment.hideKeyboard()
                    // The interval dialog gets only fragment.expandListener.
                    AddIntervalFragment(fragment.expandListener).also {
                        fragment.hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            it.show(
                                fragmentManager,
                                "AddIntervalFragment"
                            )
                        }
                    }
                }
            }
            27 -> {
                if (!fragment.isDoubleClick()) {
                    // For RECURRENT incomes the action depends on how many intervals exist; every
                    // other type, null included, goes to chip2.
                    when (fragment.viewModel.incomeType) {
                        SubscriptionKind.RECURRENT -> {
                            val labels = fragment.viewModel.incomeIntervals
                            // The size > 1 test already excludes null and empty lists; two or more
                            // intervals forward to chip1, zero or one puts focus and the keyboard
                            // on inputField3.
                            if (!labels.isNullOrEmpty() && labels.size > 1) {
                                // fragment.lastClickTime is reset to 0 just before the synchronous
                                // performClick on chip1, which follows straight after this
                                // branch's own isDoubleClick call.
                                fragment.lastClickTime = 0
                                fragment.binding.chip1.isPressed = true
                                fragment.binding.chip1.performClick()
                                fragment.binding.chip1.isPressed = false
                            } else {
                                fragment.binding.run {
                                    inputField3.requestFocus()
                                    (inputField3.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                                        inputField3,
                                        0
                                    )
                                }
                            }
                        }
                        else -> {
                            // Same reset of lastClickTime before the synchronous click, here
                            // forwarded to chip2.
                            fragment.lastClickTime = 0
                            fragment.binding.chip2.isPressed = true
                            fragment.binding.chip2.performClick()
                            fragment.binding.chip2.isPressed = false
                        }
                    }
                }
            }
            28 -> {
                // No double-click check: the sign-up-disabled message is shown on every click.
                SnackbarBuilder.make(
                    fragment.binding.toolbar1,
                    fragment.getString(R.string.CUSTOM_SUB_SIGN_UP_DISABLED_MESSAGE)
                ).show()
            }
            else -> {
                // Any action value not listed above, such as 29 or -1, behaves like 11 and opens
                // the start date picker.
                if (!fragment.isDoubleClick()) {
                    fragment.showStartDatePicker()
                }
            }
        }
    }
}
