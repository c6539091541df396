package shared

import app.locale.LocaleUtils
import app.util.formatAmount
import com.garsanor.subx.ui.home.HomeFragment
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the amount axis of the home month chart in the base currency, with its symbol and big
 * values shortened (1234 gives 1.2K); empty until the base currency is known.
 */
class AmountAxisFormatter(val fragment: HomeFragment, val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val currency = fragment.viewModel.baseCurrencyLive.value ?: return ""
        return formatAmount(LocaleUtils.getLocale(), value.toDouble(), currency, true, true)
    }
}
