/*
 * Tidies a numeric input once it loses focus, for the screen field chosen by type, and for type 7
 * hides the keyboard instead. For types 0 to 6 the text has the locale's grouping separator
 * removed and is split on the app's decimal separator. When the text has exactly one separator and
 * only zeros after it, the field is rewritten. Types 0 to 5 drop a fractional part of "", "0" or
 * "00" entirely, while type 6 trims trailing zeros from any fraction. Types 3 and 5 also reach
 * their fragment's view model after a rewrite.
 */
package app.bills

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.advices.CommonUtils
import app.databinding.SubscriptionDetailBinding2
import app.ui.NewServicePlanFragment
import app.ui2.AddIntervalEditFragment
import app.ui2.CustomIncomeFragment
import app.ui2.CustomSubDiscountMainFragment
import app.ui2.CustomSubFragment
import app.ui2.CustomSubTaxesFragment
import app.locale.LocaleUtils
import com.garsanor.subx.SubXApp
import java.text.DecimalFormatSymbols

/**
 * target must be of the class that type expects. The cast runs on every focus change, gaining
 * focus included, so a mismatched pair throws ClassCastException.
 */
class NumberFieldFocusListener(
    private val target: Any,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val frag = target as BillsEditMainFragment
                // Gaining focus does nothing; only losing it can rewrite the text.
                if (!hasFocus) {
                    val value = frag.binding.inputField.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    // Take a locale with ',' for grouping, and assume decimalSeparator() returns
                    // '.'. Then "1,234.00" becomes "1234.00", splits into "1234" and "00", and is
                    // rewritten as "1234".
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    // The backslash makes the separator a literal in the regex, so '.' splits only
                    // on dots rather than on any character.
                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    // Text without a separator yields one token, and text with two separators
                    // yields three. Only a single separator can lead to a rewrite.
                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    // Only here is the field written back. With any other fraction, such as
                    // "1,234.50", the shown text keeps its grouping separators.
                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding.inputField.setText(clean)
                    }
                }
            }
            1 -> {
                // Same steps as type 0, for the new service plan price field.
                val frag = target as NewServicePlanFragment
                if (!hasFocus) {
                    val value = frag.binding.newServicePlanPriceValue.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding.newServicePlanPriceValue.setText(clean)
                    }
                }
            }
            2 -> {
                // Same steps as type 0, for the interval amount field.
                val frag = target as AddIntervalEditFragment
                if (!hasFocus) {
                    val value = frag.binding.intervalAmount.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding.intervalAmount.setText(clean)
                    }
                }
            }
            3 -> {
                val frag = target as CustomIncomeFragment
                if (!hasFocus) {
                    val value = frag.binding.incomeCycleAmountInput.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding.incomeCycleAmountInput.setText(clean)
                        // After the rewrite the view model's resultLiveData is set to Unit. A
                        // field left unchanged sets nothing.
                        frag.viewModel.resultLiveData.value = Unit
                    }
                }
            }
            4 -> {
                val frag = target as CustomSubDiscountMainFragment
                if (!hasFocus) {
                    val value = frag.binding75.customSubDiscountMainPriceEditText.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding75.customSubDiscountMainPriceEditText.setText(clean)
                    }
                }
            }
            5 -> {
                val frag = target as CustomSubFragment
                if (!hasFocus) {
                    val value = frag.binding.amount.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    if (tokens.size == 2 && (decPart == "" || decPart == "0" || decPart == "00")) {
                        clean = intPart
                        frag.binding.amount.setText(clean)
                        // Like type 3, this branch follows the rewrite with a call on the view
                        // model's uiEvents, which happens only when the text changed.
                        frag.viewModel.uiEvents.i(Unit)
                    }
                }
            }
            6 -> {
                val frag = target as CustomSubTaxesFragment
                if (!hasFocus) {
                    val value = frag.binding.taxesInput.text.toString()
                    val ctx = SubXApp.appContext

                    val locale = LocaleUtils.currentLocale()
                    val grouping = DecimalFormatSymbols.getInstance(locale).groupingSeparator
                    var clean = value.replace(grouping.toString(), "")

                    val pattern = "\\" + CommonUtils.decimalSeparator()
                    val tokens = Regex(pattern).split(clean)

                    var intPart = clean
                    var decPart: String? = null

                    if (tokens.size == 2) {
                        intPart = tokens[0]
                        decPart = tokens[1]
                    }

                    // Type 6 also accepts any fractional part ending in 0, such as "500", not just
                    // "", "0" or "00".
                    if (tokens.size == 2 && (decPart == "" || (decPart != null && decPart.endsWith("0")))) {
                        if (decPart == "") {
                            clean = intPart
                            frag.binding.taxesInput.setText(clean)
                        } else {
                            // drop trailing zeros of the fractional part
                            var trimmed = ""
                            if (decPart != null) {
                                // Scans from the last digit back to the first non-zero one. For
                                // example, "12.500" gives "5", then ".5", which is passed with
                                // "12" to concat. An all-zero part such as "000" leaves trimmed
                                // empty, so no separator is added and only "12" and "" are passed.
                                for (i in decPart.lastIndex downTo 0) {
                                    if (decPart[i] != '0') {
                                        trimmed = decPart.substring(0, i + 1)
                                        break
                                    }
                                }
                            }
                            if (trimmed.isNotEmpty()) trimmed = CommonUtils.decimalSeparator() + trimmed
                            clean = CommonUtils.concat(intPart, trimmed)
                            frag.binding.taxesInput.setText(clean)
                        }
                    }
                }
            }
            7 -> {
                val frag = target as SubscriptionDetailBinding2
                // Hides the soft keyboard for the view's window when focus leaves it; no text is
                // changed.
                if (!hasFocus) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
/* No caller creates these kinds; kept as the first commit has it.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val inputs = target as Array<EditText>
                // The group counts as left only when none of its inputs holds focus; moving
                // between them does nothing.
                var anyFocused = false
                for (input in inputs) {
                    if (input.hasFocus()) {
                        anyFocused = true
                        break
                    }
                }
                if (!anyFocused) m8.h0_2.d(v)
            }
            9 -> {
                val frag = target as z8.c_2
                frag.t(frag.u())
            }
            else -> {
                val frag = target as z8.i_2
                // This runs on both gaining and losing focus; the two extra resets run only on
                // focus loss.
                frag.l = hasFocus
                frag.q()
                if (!hasFocus) {
                    frag.t(false)
                    frag.m = false
                }
            }
*/
        }
    }
}
