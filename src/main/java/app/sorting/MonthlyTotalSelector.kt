package app.sorting

import app.advices.SummaryViewModel
import com.garsanor.subx.vo.BillGenerator

/**
 * Orders subscriptions by what each costs a month in [viewModel]'s currency, the most expensive
 * first. [kind] 2 is the only one the advices use.
 */
class MonthlyTotalSelector(private val viewModel: SummaryViewModel, private val kind: Int) :
    Comparator<BillGenerator> {

    override fun compare(first: BillGenerator, second: BillGenerator): Int =
        viewModel.subscriptionMonthlyTotal(listOf(second))
            .compareTo(viewModel.subscriptionMonthlyTotal(listOf(first)))
}
