/*
 * Handles clicks on the new-service-plan form, with action deciding what a click does. Every
 * action except the cycle toggle first checks navArgs.isRapidClick and ignores a rapid repeat.
 * Those branches read navArgs with !!, so a null value throws. The actions close the form, focus
 * inputs and show the soft keyboard, flip the price flag, open a currency picker, rotate the
 * billing cycle, and return the finished plan to navArgs.fragment.
 */
package app.ui

import app.locale.LocaleUtils
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.RecurrenceInterval
import app.ui.common.setBillingPeriodTag
import app.ui2.CustomSubCurrenciesDialogFragment

class PlanFormClickListener(
    private val fragment: NewServicePlanFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    navArgs.hideKeyboard()
                    navArgs.showMainScreen()
                }
            }
            1 -> {
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    fragment.binding.nameInput.requestFocus()
                    val imm = fragment.binding.nameInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // requestFocus runs first because showSoftInput is aimed at the view that has
                    // focus.
                    imm.showSoftInput(fragment.binding.nameInput, 0)
                    if (fragment.binding.newServicePlanNameValue.visibility != View.VISIBLE) {
                        // The region list opens only while the plan-name value view is not
                        // visible.
                        fragment.showRegionList()
                    }
                }
            }
            2 -> {
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Passes the negated price flag along with the current price, currency and
                    // cycle, then refreshes the submit button.
                    fragment.bindPlan(!fragment.isPriceActive, fragment.price, fragment.currency, fragment.billingCycle)
                    fragment.updateSubmitButton()
                }
            }
            3 -> {
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    fragment.binding.noteInput.requestFocus()
                    val imm = fragment.binding.noteInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(fragment.binding.noteInput, 0)
                }
            }
            4 -> { // Currency picker
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    navArgs.hideKeyboard()
                    val dialog = CustomSubCurrenciesDialogFragment(fragment.currency, null, null, fragment.cycleListener, app.locale.LocaleUtils.appSettings)
                    // The picker is shown only when the host activity and its fragment manager are
                    // available. Otherwise the click does nothing.
                    fragment.hostActivity?.supportFragmentManager?.let {
                        dialog.show(it, "CustomSubCurrenciesFragment")
                    }
                }
            }
            5 -> { // Cycle toggle button
                // This branch has no rapid-click check, so every tap advances one step. The order
                // wraps from YEARLY back to DAILY, and NONE moves to DAILY. For example, MONTHLY
                // tapped twice becomes YEARLY.
                fragment.billingCycle = when (fragment.billingCycle) {
                    RecurrenceInterval.DAILY -> RecurrenceInterval.WEEKLY
                    RecurrenceInterval.WEEKLY -> RecurrenceInterval.MONTHLY
                    RecurrenceInterval.MONTHLY -> RecurrenceInterval.QUARTERLY
                    RecurrenceInterval.QUARTERLY -> RecurrenceInterval.YEARLY
                    RecurrenceInterval.YEARLY -> RecurrenceInterval.DAILY
                    RecurrenceInterval.NONE -> RecurrenceInterval.DAILY
                }
                fragment.binding.dateHint.text = fragment.billingCycle.getName(fragment.requireContext())
                setBillingPeriodTag(fragment.binding.newServicePlanPriceCycle, fragment.billingCycle)
            }
            else -> {
                val navArgs = fragment.navArgs!!
                if (!navArgs.isRapidClick()) {
                    // Hand the chosen plan back to the parent form
                    val selectedPlan = fragment.amountText
                    val target = navArgs.fragment
                    // Fields are copied under new names: amountText becomes planName,
                    // isPriceActive becomes isDiscountActive, and price becomes discountRatio.
                    target.planName = selectedPlan
                    target.isDiscountActive = fragment.isPriceActive
                    target.discountRatio = fragment.price
                    target.currencySymbol = fragment.currency
                    target.billingCycle = fragment.billingCycle
                    // Copying happens before navigation, so the target already holds the values
                    // when the main screen is shown.
                    navArgs.hideKeyboard()
                    navArgs.showMainScreen()
                }
            }
        }
    }
}
