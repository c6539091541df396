/*
 * Bridges the bills view model's data streams, with one instance per listKind. Kinds 0 and 3 turn
 * search criteria into a subscription or income query and return its result. Every other kind
 * takes a result list and either publishes it to subscriptionBills or incomeBills, or recomputes a
 * summary when billsMode is not STANDARD.
 */
package app.bills

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.SubscriptionSearchCriteria

class BillsViewModelObserver(
    private val viewModel: BillsViewModel,
    private val listKind: Int
) : (Any?) -> Any? {

    override operator fun invoke(data: Any?): Any? {
        when (listKind) {
            // Only kinds 0 and 3 return a value other than Unit. Kind 0 queries subscriptions and
            // kind 3 queries incomes.
            0, 3 -> return loadBillsFor(data as SubscriptionSearchCriteria)
            else -> onItemsReceived(data as List<*>?)
        }
        return Unit
    }

    private fun loadBillsFor(data: SubscriptionSearchCriteria) =
        when (listKind) {
            0 -> viewModel.subscriptions.filterSubscriptions(data)
            else -> viewModel.incomes.getFilteredIncomes(data)
        }

    @Suppress("UNCHECKED_CAST")
    private fun onItemsReceived(data: List<*>?) {
        when (listKind) {
            1 -> {
                data?.let {
                    // A null list is ignored. In STANDARD mode the list is published as is, and in
                    // any other mode only the summary is republished.
                    if (viewModel.billsMode == ViewState.STANDARD){
                        viewModel.subscriptionBills.value = it as List<BillGenerator>
                    }else {
                        // Matches when any item's subscription id is in the summary's ids, and a
                        // null id set never matches. With no match, loading is set to true before
                        // publishSubscriptionSummary runs.
                        val inSummary = data.any { item ->
                            viewModel.subscriptionSummary.subscriptionIds?.contains((item as BillGenerator).subscription.subscriptionId) == true
                        }
                        if (!inSummary) viewModel.loading = true
                        viewModel.publishSubscriptionSummary()
                    }
                }
            }

            // Kind 2 publishes without checking billsMode, and an empty list is still published.
            2 -> data?.let { viewModel.subscriptionBills.value = it as List<BillGenerator> }
            4 -> {
                data?.let {
                    if (viewModel.billsMode == ViewState.STANDARD){
                        viewModel.incomeBills.value = it as List<IncomeWithRelations>
                    }else {
                        // Each income's incomeId is checked against incomeSummary.subscriptionIds,
                        // in the same way the subscription case above works.
                        val inSummary = data.any { item ->
                            viewModel.incomeSummary.subscriptionIds?.contains((item as IncomeWithRelations).income.incomeId) == true
                        }
                        if (!inSummary) viewModel.loading = true
                        viewModel.publishIncomeSummary()
                    }
                }
            }

            else -> data?.let { viewModel.incomeBills.value = it as List<IncomeWithRelations> }
        }
    }
}
