/*
 * Handles the clicks of the discount editor in a custom subscription dialog, with one listener
 * type reused for several views and told apart by an integer action code. Each branch runs only
 * while the fragment's isRecentlyClicked is false. Every branch reaches the dialog through
 * fragment.holder, which must be non-null, and its host. The branches close the dialog, reset the
 * editor from fragment.discount and push the result to the fragment's listeners, toggle the
 * discount, focus the price field, or replace the dialog's container with the period or type
 * chooser while recording the new screen on the host.
 */
package app.ui2

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.advices.CommonUtils
import app.locale.LocaleUtils
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillingCycleMode
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.RecurrenceInterval
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Hides the dialog's soft keyboard, through the dialog's own helper. */
private fun CustomSubDiscountDialog.hideKeyboard() = CustomSubDiscountDialog.hideKeyboard(this)

/**
 * The action code picks the behaviour: 0 closes, 1 resets, 2 toggles, 3 focuses the price field, 4
 * opens the period chooser, and any other value opens the type chooser.
 */
class DiscountClickListener internal constructor(private val fragment: CustomSubDiscountMainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (!fragment.isRecentlyClicked) {
                    // The keyboard is hidden before the dialog is dismissed, while its window is
                    // still attached.
                    fragment.holder!!.host.hideKeyboard()
                    fragment.holder!!.host.dialog?.dismiss()
                }
            }
            1 -> {
                if (!fragment.isRecentlyClicked) {
                    val host = fragment.holder!!.host
                    // restore the editor from the original discount
                    val discountCopy = (fragment.discount)?.deepCopy()
                    host.selectedSubscription = discountCopy
                    fragment.setDiscountEnabled(fragment.discount != null)
                    if (fragment.discount != null) {
                        // The value is formatted with two decimals and the current locale's
                        // separator, so that the suffix check on the next line can strip whole
                        // amounts.
                        val df: DecimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(LocaleUtils.currentLocale()))
                        val ctx = SubXApp.appContext
                        val fp = df.format(fragment.discount!!.discountValue)
                        // If CommonUtils.decimalSeparator matches the locale's separator, 5.00 is
                        // shown as 5 and 5.50 stays as 5.50.
                        val valueText: String = fp.replace(CommonUtils.decimalSeparator() + "00", "")
                        fragment.binding75.priceEdit.setText(valueText)
                        fragment.binding75.planText.text = fragment.discount!!.discountBillingCycle.getName(fragment.requireContext())

                        // upper bound of the period slider for the discount's billing cycle
                        val maxDays = when (fragment.discount!!.discountBillingCycle) {
                            RecurrenceInterval.DAILY -> 90f
                            RecurrenceInterval.WEEKLY -> 12f
                            RecurrenceInterval.QUARTERLY, RecurrenceInterval.YEARLY -> 10f
                            else -> 30f
                        }
                        // The stored period is clamped to the slider's bound. For example, a DAILY
                        // discount with period 120 is shown as 90, and 90 is also written back to
                        // the selection.
                        val discountDays = if(fragment.discount!!.discountPeriod >= maxDays) maxDays
                        else fragment.discount!!.discountPeriod.toFloat()
                        host.selectedSubscription!!.discountPeriod = discountDays.toInt()
                        fragment.binding75.valueSlider.value = discountDays
                        fragment.binding75.valueSlider.valueTo = maxDays
                        fragment.binding75.newLabel.text = discountDays.toInt().toString()

                        fragment.binding75.descText.text = fragment.discount!!.discountType.getName(fragment.requireContext())
                        val subscription = fragment.subscription
                        // When the discount is billed each cycle, or the subscription bills on a
                        // common date, the discount cycle is forced to the subscription's own
                        // billing period. The plan picker is then greyed out and disabled.
                        if (fragment.discount!!.discountType == BillingCycleMode.BILLED_EACH_CYCLE || subscription!!.billingType == BillingDateType.COMMON_DATE) {
                            fragment.binding75.planText.text = subscription!!.billingPeriod.getName(fragment.requireContext())
                            host.selectedSubscription!!.discountBillingCycle = subscription.billingPeriod
                            fragment.binding75.iconCard.setEnabled(false)
                            val temp = ContextCompat.getColor(fragment.requireContext(), R.color.colorDisabled)
                            fragment.binding75.planText.setTextColor(temp)
                            fragment.binding75.arrowImage.setColorFilter(temp)
                        } else {
                            fragment.binding75.iconCard.setEnabled(true)
                            fragment.binding75.planText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
                            fragment.binding75.arrowImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
                        }
                        // Custom subscriptions always get BILLED_FIRST_CYCLE, and their type
                        // picker is disabled. This runs after the plan check, so it can override a
                        // type that was restored earlier.
                        if (subscription.custom == true) {
                            fragment.binding75.descText.text = BillingCycleMode.BILLED_FIRST_CYCLE.getName(fragment.requireContext())
                            host.selectedSubscription!!.discountType = BillingCycleMode.BILLED_FIRST_CYCLE
                            fragment.binding75.statusCard.setEnabled(false)
                            val tempColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorDisabled)
                            fragment.binding75.descText.setTextColor(tempColor)
                            fragment.binding75.dateIcon.setColorFilter(tempColor)
                        } else {
                            fragment.binding75.statusCard.setEnabled(true)
                            fragment.binding75.descText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
                            fragment.binding75.dateIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
                        }
                    }
                    // Both listeners receive host.selectedSubscription, which is null after a
                    // reset without a discount. Currency must be non-null whenever either listener
                    // is set.
                    val currency = fragment.currency
                    val dl = fragment.discountListener
                    val discount = host.selectedSubscription
                    dl?.setDiscount(discount, currency!!)
                    val sl = fragment.saveListener
                    if (sl != null) {
                        sl.updateDiscount(discount, currency!!)
                    }
                    // Hides the close icon once the editor has been reset.
                    fragment.binding75.closeIcon.setVisibility(View.GONE)
                }
            }
            2 -> if (!fragment.isRecentlyClicked) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // Toggles the discount: it is enabled when nothing is selected and disabled
                // otherwise.
                if (fragment.holder!!.host.selectedSubscription == null) {
                    fragment.setDiscountEnabled(true)
                } else {
                    fragment.setDiscountEnabled(false)
                }
            }
            3 -> if (!fragment.isRecentlyClicked) {
                fragment.binding75.priceEdit.requestFocus()
                // The input method manager is looked up from the price field's context, and
                // showSoftInput runs after requestFocus so that the field is focused when the
                // keyboard targets it.
                val mgr: InputMethodManager = fragment.binding75.priceEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mgr.showSoftInput(fragment.binding75.priceEdit, 0)
            }
            4 -> if (!fragment.isRecentlyClicked) {
                val holder = fragment.holder!!
                val period = holder.host.selectedSubscription?.discountBillingCycle
                holder.host.hideKeyboard()
                // The chooser is seeded with the current billing cycle, or null, so it can mark
                // the existing choice.
                val customDescFragment = CustomDiscountPeriodsFragment(holder)
                customDescFragment.period = period
                val fm = holder.host.childFragmentManager
                val ft = fm.beginTransaction()
                // The enter and exit animations slide left, and the pop animations slide back
                // right when the back stack returns to the editor.
                ft.setReorderingAllowed(true).setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                ft.replace(R.id.custom_sub_discount_container, customDescFragment)
                ft.addToBackStack("CustomSubDiscountPeriodsFragment")
                ft.commit()
                // The host's screen field is set after the commit so that the host knows the
                // periods chooser is showing.
                holder.host.screen = Screen.PERIODS
            }
            else -> if (!fragment.isRecentlyClicked) {
                val holder = fragment.holder!!
                val type = holder.host.selectedSubscription?.discountType
                holder.host.hideKeyboard()
                // Same flow as the periods branch, but it opens the discount type chooser, seeded
                // with the current discount type.
                val customDescFragment = DiscountTypesFragment(holder)
                customDescFragment.billingType = type
                val fm = holder.host.childFragmentManager
                val ft = fm.beginTransaction()
                ft.setReorderingAllowed(true).setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                ft.replace(R.id.custom_sub_discount_container, customDescFragment)
                ft.addToBackStack("CustomSubDiscountTypesFragment")
                ft.commit()
                holder.host.screen = Screen.TYPES
            }
        }
    }
}
