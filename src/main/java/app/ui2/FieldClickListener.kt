/*
 * Handles clicks for the controls of the custom subscription screen, with one `when` that branches
 * on the integer action fixed when the listener is built. Each branch reads the fragment's
 * viewModel and then does one of four things: passes a new value to fragment.chipHelper, opens a
 * dialog seeded with the current model values, changes model fields and field visibility directly,
 * or calls a method on the fragment. Every branch except action 28 first checks
 * fragment.isDebounced() and does nothing while it returns true. Dialogs go on the host activity's
 * supportFragmentManager, except the billing-date picker, which uses the fragment's
 * childFragmentManager.
 */
package app.ui2

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.advices.DatePickerListener
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import app.snackbar.SnackbarBuilder

/**
 * Click handler shared by the controls of the custom subscription screen; [action] selects which control was clicked.
 */
class FieldClickListener(val fragment: CustomSubFragment, val action: Int): View.OnClickListener {

    /**
     * The view is used only for haptic feedback in actions 2 and 13, so a null view just skips the
     * vibration and the rest of the branch still runs.
     */
    override fun onClick(view: View?) {
        // The model is read once here, and every branch uses this same reference instead of going
        // back to fragment.viewModel.
        val model = fragment.viewModel

        // Actions 0 to 28 each have their own branch, and any other value, including a negative
        // one, falls through to the else branch that opens the add-payment-method dialog.
        when(action) {
            0 -> {
                if(fragment.isDebounced().not()) {
                    fragment.showExitDialog()
                }
            }
            1 -> {
                if(fragment.isDebounced().not()) {
                    // The snackbar is attached to the toolbar and shows the upcoming-payments info
                    // text.
                    val snackbar = SnackbarBuilder.createSnack(fragment.binding.toolbar, fragment.getString(R.string.CUSTOM_SUB_UPCOMING_PAYMENTS_INFO))
                    val snackBarText : TextView = snackbar.view.findViewById(R.id.snackbar_text)
                    // This message gets up to four lines on the snackbar's text view so it can
                    // wrap, while action 14 shows its snackbar with the default line limit.
                    snackBarText.maxLines = 4
                    snackbar.show()
                }
            }
            2 -> {
                if(fragment.isDebounced().not()) {
                    // Haptic feedback fires before the toggle and only after the debounce check
                    // has passed.
                    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Toggles the price-increase state: the helper receives the opposite of the
                    // current model.ignorePresetPlan.
                    val isHigher = model.ignorePresetPlan
                    val helper = fragment.chipHelper
                    if(isHigher) {
                        helper.setPriceIncrease(false)
                    } else{
                        helper.setPriceIncrease(true)
                    }
                }
            }
            3 -> {
                if(fragment.isDebounced().not()) {
                    // The description field is focused before the soft keyboard is asked for, so
                    // the keyboard opens on that field.
                    fragment.binding.editText1.requestFocus()
                    val inputMethodManager = fragment.binding.editText1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(fragment.binding.editText1, 0)
                    val name = model.descriptionInput.get()
                    // The NAME field is revealed only when the description is null or empty, so a
                    // field that already holds text is left as it is.
                    if(name.isNullOrEmpty()) {
                        fragment.showField(CustomSubField.NAME)
                    }
                }
            }
            4 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    // If hostActivity is null, the `?: return` leaves onClick without showing the
                    // dialog, but the keyboard has already been hidden. The same happens in every
                    // dialog branch below.
                    RegionsDialogFragment(model.selectedRegion, fragment.chipHelper, null, null, model.regionPreset).show(fragment.hostActivity?.supportFragmentManager ?: return,"CustomSubRegionsFragment")
                }
            }
            5 -> {
                if(fragment.isDebounced().not()) {
                    // Clearing the region has three steps: drop it from the model, hide its field,
                    // and set image27 back to the plain font colour.
                    model.selectedRegion = null
                    fragment.hideField(CustomSubField.REGION)
                    fragment.binding.image27.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
                }
            }
            6 -> {
                if(fragment.isDebounced().not()) {
                    // This mirrors action 3 for editText3, but the check reads endDateInput and
                    // the field it reveals is PLAN.
                    fragment.binding.editText3.requestFocus()
                    val inputMethodManager = fragment.binding.editText3.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(fragment.binding.editText3, 0)
                    val name = model.endDateInput.get()
                    if(name.isNullOrEmpty()) {
                        fragment.showField(CustomSubField.PLAN)
                    }
                }
            }
            7 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    // The dialog receives both the current subscriptionCurrency and draftCurrency
                    // from the model.
                    CustomSubCurrenciesDialogFragment(model.subscriptionCurrency, fragment.chipHelper, null, null, model.draftCurrency).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubCurrenciesFragment")
                }
            }
            8 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    CustomSubTypesFragment(model.subscriptionType, fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubTypesFragment")
                }
            }
            9 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    CustomSubCycleTypesDialog(model.billingType, fragment.chipHelper).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubCycleTypesFragment")
                }
            }
            10 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    CustomSubCycleDialogFragment(model.billingPeriod, model.autoRenew, model.installmentCount, fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubCycleDialogFragment")
                }
            }
            11 -> {
                // The discount dialog opens only when the currency, billing type, billing period,
                // renewal type and end type are all non-null; otherwise the click is silently
                // ignored. The !! operators below rely on this check.
                if(fragment.isDebounced().not() && model.subscriptionCurrency != null && model.billingType != null && model.billingPeriod != null && model.renewalType != null && model.endType != null) {
                    fragment.hideKeyboard()
                    // A BillingCycle is built from the five required fields plus the optional
                    // endDate, autoRenew and installmentCount, and it is passed to the dialog
                    // together with fragment.totalAmount.
                    CustomSubDiscountDialog(model.frequency, model.upgradeFrequency, fragment.totalAmount, model.subscriptionCurrency!!, BillingCycle(model.billingType!!, model.billingPeriod!!, model.renewalType!!, model.endType!!, model.endDate, model.autoRenew, model.installmentCount), fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubDiscountDialogFragment")
                }
            }
            12 -> {
                // Removing the discount needs a currency, so with no currency set the click does
                // nothing.
                if(fragment.isDebounced().not() &&  model.subscriptionCurrency != null) {
                    // A null discount together with the current currency is what chipHelper
                    // receives to clear the discount.
                    fragment.chipHelper.setDiscount(null, model.subscriptionCurrency!!)
                }
            }
            13 -> {
                if(fragment.isDebounced().not()) {
                    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Toggles the switch: the helper receives the opposite of the current model.isActive.
                    val groupBuy = model.isActive
                    val helper = fragment.chipHelper
                    if(groupBuy) {
                        helper.setSwitchState(false)
                    } else{
                        helper.setSwitchState(true)
                    }
                }
            }
            14 -> {
                if(fragment.isDebounced().not()) {
                    // Unlike action 1, this snackbar keeps the default text line limit.
                    SnackbarBuilder.createSnack(fragment.binding.toolbar, fragment.getString(R.string.CUSTOM_SUB_AUTO_PAYMENTS_INFO)).show()
                }
            }
            15 -> {
                if(fragment.isDebounced().not()) {
                    fragment.showSignUpDatePicker()
                }
            }
            16 -> {
                if(fragment.isDebounced().not()) {
                    fragment.showCancellationDatePicker(false)
                }
            }
            17 -> {
                if(fragment.isDebounced().not()) {
                    // This sets the status straight to ACTIVE without a dialog, whereas action 21
                    // opens a dialog seeded with model.computeStatus().
                    fragment.chipHelper.setStatus(SubscriptionStatus.ACTIVE)
                }
            }
            18 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    // Nothing happens unless billingType is COMMON_DATE and a billing period is
                    // set.
                    if(model.billingType == BillingDateType.COMMON_DATE && model.billingPeriod != null) {
                        // A QUARTERLY period, or autoRenew true with more than zero installments,
                        // yields no period and goes to the exact-date picker. A null
                        // installmentCount counts as 0. For example, MONTHLY with autoRenew true
                        // and installmentCount 3 goes to the picker, while installmentCount 0 maps
                        // to MONTHLY.
                        val period = if(model.billingPeriod == RecurrenceInterval.QUARTERLY || (model.autoRenew == true && (model.installmentCount ?: 0) > 0)) {
                            null
                        } else if(model.billingPeriod == RecurrenceInterval.DAILY) {
                            null
                        } else {
                            // The remaining intervals map one to one, with YEARLY becoming
                            // ANNUALLY, and any other value yields null, so no dialog opens.
                            when(model.billingPeriod) {
                                RecurrenceInterval.WEEKLY -> BillingPeriod2.WEEKLY
                                RecurrenceInterval.MONTHLY -> BillingPeriod2.MONTHLY
                                RecurrenceInterval.YEARLY -> BillingPeriod2.ANNUALLY
                                else -> null
                            }
                        }

                        if(period != null) {
                            // A mapped period opens the common-date dialog, seeded with the
                            // current endDate.
                            CustomSubCommonDateFragment(period, model.endDate, fragment.chipHelper).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubCommonDateFragment")
                        } else if(model.billingPeriod == RecurrenceInterval.QUARTERLY || (model.autoRenew == true && (model.installmentCount ?: 0) > 0)) {
                            // Quarterly or multi-period cycles pick an exact billing date
                            val today = Calendar.getInstance()
                            // MaterialDatePicker works in UTC milliseconds, so a UTC calendar gets
                            // the local year, month and day. Only those three fields are set, and
                            // the time of day keeps the current UTC time.
                            val utcMax = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            utcMax.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                            val constraintsBuilder = CalendarConstraints.Builder()
                            // The picker opens at and preselects the saved endDate, and falls back
                            // to today's UTC date when endDate is null.
                            constraintsBuilder.setOpenAt(model.endDate?.timeInMillis ?: utcMax.timeInMillis)

                            val picker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
                                .setCalendarConstraints(constraintsBuilder.build())
                                .setTitleText(fragment.getString(R.string.CUSTOM_SUB_SELECT_BILLING_DATE))
                                .setSelection(model.endDate?.timeInMillis ?: utcMax.timeInMillis)
                                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                                .build()

                            // The chosen date is passed to a DatePickerListener that wraps a
                            // BillsDateCallback bound to this fragment.
                            picker.addOnPositiveButtonClickListener(DatePickerListener(9, BillsDateCallback(1, fragment)))
                            // The picker's own toString() serves as its fragment tag.
                            picker.show(fragment.childFragmentManager, picker.toString())
                        }
                    }
                }
            }
            19 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    BillingPoliciesDialogFragment(model.renewalType, fragment.chipHelper)
                        .show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubBillingPoliciesFragment")
                }
            }
            20 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    CancellationPoliciesFragment(model.endType, fragment.chipHelper)
                        .show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubCancellationPoliciesFragment")
                }
            }
            21 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    CustomSubStatusDialog(model.computeStatus(), fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubStatusFragment")
                }
            }
            22 -> {
                if(fragment.isDebounced().not() && model.subscriptionCurrency != null) {
                    fragment.hideKeyboard()
                    // The taxes dialog needs a currency, which the condition above checks, and it
                    // also gets fragment.totalAmount and model.amount.
                    CustomSubTaxesFragment(fragment.totalAmount, model.subscriptionCurrency!!, model.amount, fragment.chipHelper).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubTaxesFragment")
                }
            }
            23 -> {
                if(fragment.isDebounced().not()) {
                    // Clearing taxes sets them to 0.0 through chipHelper instead of null.
                    fragment.chipHelper.setTaxes(0.0)
                }
            }
            24 -> {
                if(fragment.isDebounced().not() && model.subscriptionCurrency != null) {
                    fragment.hideKeyboard()
                    // The shared-subscription dialog gets the total amount, the currency and
                    // model.installments, and it opens only when a currency is set.
                    SharedSubscriptionDialog(fragment.totalAmount, model.subscriptionCurrency!!, model.installments, fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubSharedSubscriptionFragment")
                }
            }
            25 -> {
                if(fragment.isDebounced().not()) {
                    // Resetting the shared count sets it back to 1 through chipHelper.
                    fragment.chipHelper.setSharedCount(1)
                }
            }
            26 -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    // Unlike the other dialogs, this one gets a FragmentLambda wrapping the
                    // fragment instead of chipHelper, along with the billing period, autoRenew and
                    // installmentCount.
                    CustomSubNotificationsFragment2(model.selectedPaymentMethod, model.defaultIndex, model.billingPeriod,model.autoRenew,model.installmentCount, FragmentLambda(fragment, 1)).show(fragment.hostActivity?.supportFragmentManager ?: return, "CustomSubNotificationsDialogFragment")
                }
            }
            27 -> {
                if(fragment.isDebounced().not()) {
                    // Both the selected payment method and defaultIndex are cleared before the
                    // NOTIFY field is hidden and image21's tint is reset.
                    model.selectedPaymentMethod = null
                    model.defaultIndex = null
                    fragment.hideField(CustomSubField.NOTIFY)
                    fragment.binding.image21.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorFont))
                }
            }
            28 -> {
                // Action 28 skips the debounce check. It shows card15 as pressed, runs
                // performClick() so card15's own click listener handles the event, and then clears
                // the pressed state.
                fragment.binding.card15.isPressed = true
                fragment.binding.card15.performClick()
                fragment.binding.card15.isPressed = false
            }
            else -> {
                if(fragment.isDebounced().not()) {
                    fragment.hideKeyboard()
                    AddPaymentMethodFragment(fragment.chipHelper, null).show(fragment.hostActivity?.supportFragmentManager ?: return, "AddPaymentMethodFragment")
                }
            }
        }
    }
}
