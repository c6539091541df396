/*
 * Reacts to values pushed to the bills screen by updating the fragment, its view model and its
 * binding. Kind 0 watches paging load states to flag the end of the list and to record when
 * loading last went idle. Kinds 1–4 apply a stored setting, or launch a view-model call in
 * viewModelScope when the setting is null. Kinds 5 and 6 recompute the animated totals, kinds 7
 * and 8 may refresh the list, and any other kind swaps the toolbar navigation icon. invoke returns
 * Unit for every kind.
 */
package app.bills

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

/**
 * One observer per filterKind, and the value's type depends on it: 0 a state triple, 1–4 a
 * SystemParameter, 5 a Currency, 6–8 a list, any other kind a Boolean. A mismatch throws
 * ClassCastException.
 */
class BillsFragmentObserver(
    private val fragment: BillsFragment,
    private val filterKind: Int
) : (Any?) -> Any? {

    override operator fun invoke(it: Any?): Any? {
        when (filterKind) {
            0 -> {
                val states = it as androidx.paging.CombinedLoadStates
                val reached = fragment.endOfListReached
                val second = states.prepend
                val first = states.refresh
                // endOfListReached is only ever set to true here, never cleared. It is set when
                // either the refresh or the prepend load reports the end of pagination.
                if (!reached && (first.endOfPaginationReached || second.endOfPaginationReached)) {
                    fragment.endOfListReached = true
                }
                // lastLoadTime is updated only when refresh, append and prepend are all idle. It
                // uses elapsedRealtime, which keeps counting even if the wall clock is changed.
                if (first is androidx.paging.LoadState.NotLoading && states.append is androidx.paging.LoadState.NotLoading && second is androidx.paging.LoadState.NotLoading) {
                    fragment.lastLoadTime = SystemClock.elapsedRealtime()
                }
            }

            1, 2, 3, 4 -> applyFilterValue(it as SystemParameter?)
            5 -> (it as Currency?)?.let { currency ->
                fragment.binding.currency = currency
                // The total and the count both come from the pending bills only. They are
                // recomputed here so the new currency shows in the animated figures.
                BillsFragment.animateValues(fragment,
                    fragment.viewModel.totalAmount(fragment.viewModel.filterPendingBills(fragment.viewModel.billList), true),
                    fragment.viewModel.countPendingBills(fragment.viewModel.billList)
                )
                // The loading state stays on while the list has no bill in the current year.
                fragment.binding.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment.viewModel.billList))
            }

            6, 7, 8 -> handleListUpdate(it as List<*>?)
            else -> (it as Boolean?)?.let { unread ->
                if (unread) {
                    // A true value picks the unread settings icon, and false picks the plain one.
                    val drawable = androidx.core.content.ContextCompat.getDrawable(
                        fragment.W(),
                        R.drawable.ic_baseline_settings_unread_white_24dp
                    )
                    fragment.binding.toolbar.setNavigationIcon(drawable)
                } else {
                    val drawable = androidx.core.content.ContextCompat.getDrawable(fragment.W(), R.drawable.ic_baseline_settings_white_24dp)
                    fragment.binding.toolbar.setNavigationIcon(drawable)
                }
            }
        }
        return Unit
    }

    private fun handleListUpdate(data: List<*>?) {
        when (filterKind) {
            6 -> {
                // Kind 6 requires non-null data, and a null throws NullPointerException. The
                // unchecked cast is not verified per element.
                fragment.viewModel.billList = data!! as List<com.garsanor.subx.vo.BillWithSubscription>
                BillsFragment.animateValues(fragment,
                    fragment.viewModel.totalAmount(fragment.viewModel.filterPendingBills(fragment.viewModel.billList), true),
                    fragment.viewModel.countPendingBills(fragment.viewModel.billList)
                )
                fragment.binding.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment.viewModel.billList))
            }

            7 -> {
                // Kind 7 refreshes unless the sheet is expanded or the filter is INCOME. Kind 8
                // below mirrors this rule with sheetHalfExpanded and EXPENSES.
                if (!fragment.sheetExpanded &&fragment.viewModel.filter != BillsModeSource.INCOME) {
                    fragment.refreshBillList()
                }
            }

            else -> {
                if (!fragment.sheetHalfExpanded && fragment.viewModel.filter != BillsModeSource.EXPENSES) {
                    fragment.refreshBillList()
                }
            }
        }
    }

    /**
     * For every kind in this method, a null value means there is no stored setting. Kinds 1–3 then
     * launch a view-model call, and any other kind ignores the null.
     */
    private fun applyFilterValue(value: SystemParameter?) {
        when (filterKind) {
            1 -> {
                if (value != null) {
                    // toBoolean ignores case, so "TRUE" gives viewMode 4, and any other text,
                    // including "1", gives 3.
                    if (value.value.toBoolean()) {
                        fragment.viewModel.viewMode = 4
                    } else {
                        fragment.viewModel.viewMode = 3
                    }
                    fragment.updateCalendarIcon()
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.setCalendar() }
                }
            }

            2 -> {
                if (value != null) {
                    // The text is parsed as an index into the entries. Non-numeric text or an
                    // index out of range throws an exception, which is not caught here.
                    val mode = SummaryModeSource.entries[value.value.toInt()]
                    // Nothing happens when the mode is unchanged, so repeated emissions of the
                    // same value do not re-animate the totals.
                    if (mode != fragment.viewModel.periodMode) {
                        fragment.viewModel.periodMode = mode
                        fragment.binding.periodMode = mode
                        BillsFragment.animateValues(fragment,
                            fragment.viewModel.totalAmount(fragment.viewModel.filterPendingBills(fragment.viewModel.billList), true),
                            fragment.viewModel.countPendingBills(fragment.viewModel.billList)
                        )
                        fragment.binding.setLoading(!BillsViewModel.hasBillInCurrentYear(fragment.viewModel.billList))
                    }
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.savePeriodMode() }
                }
            }

            3 -> {
                if (value != null) {
                    val newFilter = BillsModeSource.entries[value.value.toInt()]
                    // With a pending selection, the filter is forced to ALL only for two pairings:
                    // a selected subscription with INCOME, or a selected income with EXPENSES. Any
                    // other pairing changes nothing. Setting updating blocks the branch below on
                    // later calls until something else clears it.
                    if (fragment.hasPendingSelection()) {
                        if (fragment.selectedSubscriptionId != null && newFilter == BillsModeSource.INCOME) {
                            fragment.viewModel.updating = true
                            fragment.viewModel.filter = BillsModeSource.ALL
                            fragment.binding.emptyText.text = fragment.getString(R.string.BILLS_ALL)
                            fragment.refreshBillList()
                        } else if (fragment.selectedIncomeId != null && newFilter == BillsModeSource.EXPENSES) {
                            fragment.viewModel.updating = true
                            fragment.viewModel.filter = BillsModeSource.ALL
                            fragment.binding.emptyText.text = fragment.getString(R.string.BILLS_ALL)
                            fragment.refreshBillList()
                        }
                    } else if (newFilter != fragment.viewModel.filter && !fragment.viewModel.updating) {
                        when (newFilter) {
                            BillsModeSource.ALL -> {
                                fragment.viewModel.filter = BillsModeSource.ALL
                                fragment.binding.emptyText.text = fragment.getString(R.string.BILLS_ALL)
                            }

                            BillsModeSource.EXPENSES -> {
                                fragment.viewModel.filter = BillsModeSource.EXPENSES
                                fragment.binding.emptyText.text =
                                    fragment.getString(R.string.BILLS_EXPENSES)
                            }

                            BillsModeSource.INCOME -> {
                                fragment.viewModel.filter = BillsModeSource.INCOME
                                fragment.binding.emptyText.text =
                                    fragment.getString(R.string.BILLS_INCOME)
                            }
                        }
                        fragment.refreshBillList()
                    }
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.saveFilter() }
                }
            }

            else -> {
                // A null theme value is ignored. Otherwise the raw text is passed to syncTheme in
                // viewModelScope.
                if (value != null) {
                    val viewModel = fragment.viewModel
                    val code = value.value
                    viewModel.viewModelScope.launch { viewModel.syncTheme(code) }
                }
            }
        }
    }
}
