package app.ui2

import androidx.lifecycle.Observer
import com.garsanor.subx.vo.Currency

/**
 * Receives the currency of a region picked on the income form and makes it the income's
 * currency. A region without a currency leaves the currency as it was. [kind] 0 is the income form.
 */
class RegionCurrencyObserver(
    val renderer: CustomIncomeRenderer,
    val fragment: CustomIncomeFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val currency = value as Currency? ?: return
        renderer.setCurrency(currency, false)
    }
}
