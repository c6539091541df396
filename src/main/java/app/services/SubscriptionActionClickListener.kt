/*
 * Handles taps on the services summary screen, with each listener instance bound to one numeric
 * action id chosen at construction. Most branches first ask the ServicesNavigator behind
 * fragment.calculatorProvider whether the tap came too fast, and do nothing if so. They then open
 * a dialog fed from the fragment's preset plan, region and subscription, reset a field through the
 * shared discountState, show a snackbar, or open the sign-up date picker. Action 11 checks the
 * sign-up date, builds a Subscription from the fragment's fields and saves it through the
 * calculator provider.
 */
package app.services

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription
import com.garsanor.subx.vo.PresetSubscriptionWithIcon
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.snackbar.Snackbar

import app.ui.FeedbackDialogFragment
import app.ui.PriceHistoryDialog

import java.util.Calendar
import java.util.TimeZone

import app.ui2.AddLabelDialogFragment
import app.ui2.SharedSubscriptionDialog as CustomSubSharedSubscriptionFragment
import app.ui2.AddPaymentMethodFragment
import app.ui2.CustomSubTaxesFragment
import app.ui2.CustomSubFragment
import app.ui2.CustomSubDiscountDialog
import app.ui2.CustomSubNotificationsFragment2 as CustomSubNotificationsFragment

import app.ui.common.DateMaxValidator

/**
 * Ids that match no branch fall through to else, which behaves like action 8 by replaying a click
 * on the close button.
 */
class SubscriptionActionClickListener(val fragment: ServicesSummaryFragment, val actionId: Int): View.OnClickListener {

    /**
     * Every branch that touches the navigator casts fragment.calculatorProvider to
     * ServicesNavigator, so a provider of another type throws ClassCastException on the first such
     * tap.
     */
    override fun onClick(view: View) {
        when(actionId){
            0 -> {
                // Opens the feedback dialog for the current preset plan. If the host fragment has
                // no activity, `?: return` leaves onClick without showing anything.
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                    FeedbackDialogFragment(
                        PresetPlanWithRelations(
                            fragment.presetPlan2.presetPlan,
                            fragment.presetPlan2.currency,
                            PresetRegionWithPresetSubscription(
                                fragment.presetRegion,
                                PresetSubscriptionWithIcon(
                                    fragment.presetSubscription2.presetSubscription,
                                    fragment.presetSubscription2.icon
                                )
                            )
                        ),
                        false,
                        MessageCallback(
                            (fragment.calculatorProvider as ServicesNavigator), 0
                        )
                    ).show((fragment.calculatorProvider as ServicesNavigator).hostFragment.hostActivity?.supportFragmentManager ?: return, "FeedbackFragment")
                }
            }
            // Resets taxes to 0.0 through discountState, without opening a dialog.
            1 -> if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ) fragment.discountState.updateTaxes(
                0.0
            )
            // Opens the taxes dialog with the preset amount, its currency, the fragment's
            // customAmount and the same discountState that the reset actions update directly.
            20 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                    CustomSubTaxesFragment(
                        fragment.presetPlan2.presetPlan.amount,
                        fragment.presetPlan2.currency,
                        fragment.customAmount,
                        null,
                        fragment.discountState
                    ).show(
                        fragment.hostActivity?.supportFragmentManager ?: return,
                        "CustomSubTaxesFragment"
                    )
                }
            }
            // Focuses the notes input and asks the input method manager to show the soft keyboard
            // for it.
            10 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    fragment.binding.servicesSummaryNotesInput.requestFocus()
                    val mInputMethodManager: InputMethodManager =
                        fragment.binding.servicesSummaryNotesInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputMethodManager.showSoftInput(fragment.binding.servicesSummaryNotesInput, 0)
                    // An empty searchText means the notes row still shows only its label, so the
                    // label is swapped for the full layout once.
                    if (fragment.searchText.isEmpty()){
                        val transition = fragment.createTransition()
                        transition.startView = fragment.binding.servicesSummaryNotesLabel
                        transition.endView = fragment.binding.servicesSummaryNotesLayout
                        transition.addTarget(fragment.binding.servicesSummaryNotesLayout)
                        // The value is made visible before beginDelayedTransition, while the label
                        // and layout changes after it are the ones the transition animates.
                        fragment.binding.servicesSummaryNotesValue.visibility = View.VISIBLE
                        TransitionManager.beginDelayedTransition(fragment.binding.servicesSummaryContainer, transition)
                        fragment.binding.servicesSummaryNotesLabel.visibility = View.GONE
                        fragment.binding.servicesSummaryNotesLayout.visibility = View.VISIBLE
                    }
                }
            }
            // Opens the label dialog; every argument except discountState is passed as null.
            9 ->{
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                    AddLabelDialogFragment(null,null,fragment.discountState,null,null).show(
                        fragment.hostActivity?.supportFragmentManager ?: return,
                        "AddLabelFragment"
                    )
                }
            }
            // Opens the payment method dialog, built with the same null/discountState pattern as
            // the label dialog.
            7 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                    AddPaymentMethodFragment(null,null,fragment.discountState,null,null).show(
                        fragment.hostActivity?.supportFragmentManager ?: return,
                        "AddPaymentMethodFragment")
                }
            }
            // Replays a click on the main action button, with a brief pressed state for visual
            // feedback. This branch has no rapid-tap check, so throttling is left to that button's
            // own listener.
            6 -> {
                fragment.binding.servicesSummaryActionButton.isPressed = true
                fragment.binding.servicesSummaryActionButton.performClick()
                fragment.binding.servicesSummaryActionButton.isPressed = false
            }
            // Opens the shared-subscription dialog with the preset amount, its currency and the
            // fragment's current quantity.
            2 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                CustomSubSharedSubscriptionFragment(
                    fragment.presetPlan2.presetPlan.amount,
                    fragment.presetPlan2.currency,
                    fragment.quantity,
                    null,
                    fragment.discountState
                ).show(
                    fragment.hostActivity?.supportFragmentManager ?: return,
                    "CustomSubSharedSubscriptionFragment"
                )}
            }
            // Resets sharing to a quantity of 1 through discountState.
            3 -> if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ) fragment.discountState.updateShared(
                1
            )
            // Opens the notifications dialog for the plan's billing cycle. A null custom flag
            // becomes false and a null customValue becomes 0, and the chosen type comes back
            // through NotificationTypeSelectedHandler.
            4 -> if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ) {
                (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                val custom =
                    fragment.presetPlan2.presetPlan.billingCycle.custom
                val customValue =
                    fragment.presetPlan2.presetPlan.billingCycle.customValue
                CustomSubNotificationsFragment(
                    (fragment.reminderType),
                    fragment.selectedQuantity,
                    fragment.presetPlan2.presetPlan.billingCycle.billingPeriod,
                    custom ?: false,
                    customValue ?: 0, NotificationTypeSelectedHandler(
                        fragment
                    )
                ).show(
                    fragment.hostActivity?.supportFragmentManager ?: return,
                    "CustomSubNotificationsDialogFragment"
                )
            }
            // Clears the reminder by passing null for both the type and the value.
            5 -> if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ) fragment.discountState.updateNotify(
                null,
                null
            )
            // Clears the discount; the currency is still passed along with the null discount.
            17 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    fragment.discountState.updateDiscount(null, fragment.presetPlan2.currency)
                }
            }
            // Opens the discount dialog with the fragment's current discount and the preset plan's
            // discount run through deepCopy(), which is null when the plan has none.
            16 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                CustomSubDiscountDialog(
                    fragment.discount,
                    fragment.presetPlan2.presetPlan.discount?.deepCopy(),
                    fragment.presetPlan2.presetPlan.amount,
                    fragment.presetPlan2.currency,
                    fragment.presetPlan2.presetPlan.billingCycle,
                    null, fragment.discountState
                ).show(
                    fragment.hostActivity?.supportFragmentManager ?: return,
                    "CustomSubDiscountDialogFragment"
                )
            }}
            // Opens the price history for the same plan, region and subscription bundle that the
            // feedback dialog uses.
            12 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    PriceHistoryDialog(
                        PresetPlanWithRelations(
                            fragment.presetPlan2.presetPlan,
                            fragment.presetPlan2.currency,
                            PresetRegionWithPresetSubscription(
                                fragment.presetRegion,
                                PresetSubscriptionWithIcon(
                                    fragment.presetSubscription2.presetSubscription,
                                    fragment.presetSubscription2.icon
                                )
                            )
                        )
                    ).show(
                        fragment.hostActivity?.supportFragmentManager ?: return,
                        "PriceHistoryFragment"
                    )
                }
            }
            // Flips the fragment's active flag by asking discountState for the opposite state;
            // e.g. active true leads to applyToggleState(false).
            18 ->{
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                view.performHapticFeedback(1)
                if (fragment.active) {
                    fragment.discountState.applyToggleState(false)
                } else {
                    fragment.discountState.applyToggleState(true)
                }}
            }
            // This branch has no rapid-tap check. Today's local year, month and day are copied
            // onto a UTC calendar, and set(y, m, d) leaves that calendar's current time-of-day
            // fields in place. A local date of 5 March therefore becomes 5 March in UTC, not
            // midnight.
            15 -> {
                val calendar: Calendar = Calendar.getInstance()
                val calendarUTC: Calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendarUTC.set(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                val builder =
                    MaterialDatePicker.Builder.datePicker()
                // The picker opens on the stored startMillis if one exists and on today otherwise,
                // and setOpenAt below uses the same choice.
                builder.setSelection(
                    fragment.startMillis ?: calendarUTC.timeInMillis
                )
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

                // Build constraints.
                val constraintsBuilder =
                    CalendarConstraints.Builder()
                constraintsBuilder.setOpenAt(
                    fragment.startMillis ?: calendarUTC.timeInMillis
                )
                // The latest allowed date is 31 December of next year, capped at 2099. For
                // example, the current year 2024 gives 2025-12-31, while 2099 gives 2099-12-31
                // rather than 2100.
                val calendarMaxUTC: Calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendarMaxUTC.set(
                    if (calendar[Calendar.YEAR] + 1 <= 2099) calendar[Calendar.YEAR] + 1 else 2099,
                    Calendar.DECEMBER,
                    31
                )
                constraintsBuilder.setValidator(
                    DateMaxValidator(
                        calendarMaxUTC.timeInMillis
                    )
                )
                builder.setTitleText(fragment.getString(R.string.SUBSCRIPTIONS_SIGN_UP_DATE))
                builder.setCalendarConstraints(constraintsBuilder.build())

                // Build the picker and set positive button callback.
                val picker = builder.build()
                // A confirmed pick goes to DateSelectionHandler with kind 1, which shifts the
                // value, stores it in startMillis, updates the sign-up row and reloads payments.
                picker.addOnPositiveButtonClickListener(
                    MaterialPickerOnPositiveButtonClickListener<Long>(DateSelectionHandler(fragment, 1))
                )
                // The picker is shown on the child fragment manager, using its own toString() as a
                // tag.
                picker.show(fragment.childFragmentManager, picker.toString())
            }
            // This branch has no rapid-tap check. When the activity reports that the subscription
            // limit is reached, it posts the promo result to billing and closes the dialog instead
            // of opening the custom editor.
            13 -> {
                if ((fragment.requireActivity() as MainActivity).isSubLimitReached) {
                    (fragment.requireActivity() as MainActivity).billingClientLifecycle.lastProRegistrationResult.value =
                        BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
                    (fragment.calculatorProvider as ServicesNavigator).dismissDialog()
                } else {
                    val presetPlanId = fragment.presetPlan2.presetPlan.presetPlanId
                    val navigator = fragment.calculatorProvider as ServicesNavigator
                    val hostFragment = navigator.hostFragment
                    // The limit is checked again on the host fragment's activity before
                    // CustomSubFragment is opened with only the preset plan id.
                    if ((hostFragment.requireActivity() as MainActivity).isSubLimitReached) {
                        (hostFragment.requireActivity() as MainActivity).billingClientLifecycle.lastProRegistrationResult.value =
                            BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
                    } else {
                        // With no host activity, `?.let` skips the editor silently.
                        hostFragment.hostActivity?.supportFragmentManager?.let {
                            CustomSubFragment(
                                null,
                                presetPlanId,
                                null, null
                            ).show(
                                it,
                                "CustomSubFragment"
                            )
                        }
                    }
                    // The navigator dialog is dismissed whether or not the editor was shown.
                    navigator.dismissDialog()
                }
            }
            // Shows a long snackbar explaining automatic payments.
            19 -> if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ) Snackbar.make(
                fragment.binding.servicesSummaryRoot,
                fragment.getString(R.string.CUSTOM_SUB_AUTO_PAYMENTS_INFO),
                Snackbar.LENGTH_LONG
            ).show()
            14 ->     if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap()
                    .not()
            ){val snackbar = Snackbar.make(
                fragment.binding.servicesSummaryRoot,
                fragment.getString(R.string.CUSTOM_SUB_UPCOMING_PAYMENTS_INFO),
                Snackbar.LENGTH_LONG
            )
                // Raises the snackbar message's line limit to 4 before showing it.
                val snackbarTextId: Int = R.id.snackbar_text
                val textView = snackbar.view.findViewById<View>(snackbarTextId) as TextView //Get reference to the TextView of the Snackbar
                textView.maxLines = 4
                snackbar.show()}
            // Replays a click on the close button with a brief pressed state, without a rapid-tap
            // check.
            8 ->{
                fragment.binding.servicesSummaryCloseButton.isPressed = true
                fragment.binding.servicesSummaryCloseButton.performClick()
                fragment.binding.servicesSummaryCloseButton.isPressed = false
            }
            // Saves the subscription. It first applies the same limit check as action 13, then
            // requires a sign-up date.
            11 -> {
                if ((fragment.calculatorProvider as ServicesNavigator).isRapidTap().not()) {
                    (fragment.calculatorProvider as ServicesNavigator).hideKeyboard()
                    if ((fragment.requireActivity() as MainActivity).isSubLimitReached) {
                        (fragment.requireActivity() as MainActivity).billingClientLifecycle.lastProRegistrationResult.value =
                            BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
                        (fragment.calculatorProvider as ServicesNavigator).dismissDialog()
                    } else {
                    var isCompleted = true
                    // Without a start date the sign-up label and icon turn to the error colour and
                    // the error snackbar below is shown. DateSelectionHandler restores the normal
                    // colours once a date is picked.
                    if (fragment.startMillis == null) {
                        fragment.binding.servicesSummarySignupLabel.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.colorValidationError
                            )
                        )
                        fragment.binding.servicesSummarySignupIcon.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.colorValidationError
                            )
                        )
                        isCompleted = false
                    }
                    if (isCompleted) {
                        // isCompleted stays true only when startMillis was non-null at the check
                        // above, which the `!!` relies on.
                        val signUpCal = Calendar.getInstance()
                        signUpCal.timeInMillis = fragment.startMillis!!

                        // The new record has id 0 and status ACTIVE. Quantity 1 gives a false
                        // shared flag with a null count, while quantity 3 gives true with 3. The
                        // reminder flag is true only when reminderType is set, customAmount is
                        // kept only above 0.0, and selectedQuantity becomes null when it is
                        // exactly 1.
                        val subscription = Subscription(
                            0L,
                            fragment.presetSubscription2.icon?.iconId,
                            fragment.presetSubscription2.presetSubscription.name,
                            fragment.presetPlan2.presetPlan.name,
                            SubscriptionStatus.ACTIVE,
                            fragment.presetPlan2.presetPlan.amount,
                            fragment.presetPlan2.presetPlan.billingCycle,
                            fragment.presetRegion.region,
                            fragment.presetPlan2.currency.currencyId,
                            fragment.quantity > 1,
                            if (fragment.quantity > 1) fragment.quantity else null,
                            fragment.discount,
                            fragment.searchText,
                            fragment.paymentMethod?.paymentMethodId,
                            signUpCal,
                            null,
                            if (fragment.reminderType == null) false else true,
                            fragment.reminderType,
                            fragment.presetPlan2.presetPlan.presetPlanId,
                            false,
                            null,
                            null,
                            fragment.active,
                            if (fragment.customAmount > 0.0) fragment.customAmount else null,
                            if (fragment.selectedQuantity == null || fragment.selectedQuantity!! > 1) fragment.selectedQuantity else null
                        )

                        // Income periods are built only when lastLabels is non-null; otherwise an
                        // empty list is saved.
                        var incomePeriodsList = emptyList<SubscriptionIncomeInterval>()
                        if(fragment.lastLabels!=null){
                            incomePeriodsList = (fragment.calculatorProvider as ServicesNavigator).calculatorProvider().buildIncomePeriods(fragment.lastLabels!!,signUpCal)
                            // Exactly one built interval replaces the preset amount with that
                            // interval's amount. With zero or several intervals the preset amount
                            // stays.
                            if(incomePeriodsList.size == 1){
                                subscription.amount = incomePeriodsList.first().amount
                            }
                        }
                        (fragment.calculatorProvider as ServicesNavigator).calculatorProvider().saveSubscription(subscription,fragment.selectedLabels,incomePeriodsList) {
                            // Runs as the save callback, receiving the same subscription object
                            // whose amount may have been overwritten above.
                            fragment.onSubscriptionSaved(subscription)
                        }
                    }else{
                        Snackbar.make(
                            fragment.binding.servicesSummaryRoot,
                            fragment.getString(R.string.SERVICES_SUMMARY_ERROR_ADDING_SUB),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }}
                }
            }
            else -> {
                // Fallback for unknown ids, which replays a click on the close button with a brief
                // pressed state, like action 8.
                fragment.binding.servicesSummaryCloseButton.isPressed = true
                fragment.binding.servicesSummaryCloseButton.performClick()
                fragment.binding.servicesSummaryCloseButton.isPressed = false
            }
        }
    }
}
