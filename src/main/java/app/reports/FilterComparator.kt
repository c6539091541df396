package app.reports

import app.locale.LocaleUtils
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod

/**
 * Orders the entries of the report filters; kind picks the element type: 0 currencies, 1 incomes,
 * 2 labels, 3 payment methods, 4 regions, 5 subscriptions. Names compare lowercased in the current
 * locale, regions by their order in CountryCode.
 */
class FilterComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> compareValues(key((a as Currency).name), key((b as Currency).name))
        1 -> compareValues(key((a as IncomeWithRelations).income.incomeName), key((b as IncomeWithRelations).income.incomeName))
        2 -> compareValues(key((a as Label).name), key((b as Label).name))
        3 -> compareValues(key((a as PaymentMethod).name), key((b as PaymentMethod).name))
        4 -> compareValues(a as CountryCode, b as CountryCode)
        else -> compareValues(key((a as BillGenerator).subscription.name), key((b as BillGenerator).subscription.name))
    }

    private fun key(name: String?): String? = name?.lowercase(LocaleUtils.currentLocale())
}
