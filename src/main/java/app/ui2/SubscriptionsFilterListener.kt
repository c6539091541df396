/*
 * Routes one observed value into the subscriptions screen, with kind, fixed at construction,
 * choosing how the value is cast and applied. invoke handles kinds 2 and 7 itself and sends 0, 1
 * and 8 to onListChanged. Every other kind goes to onOptionSelected as a SystemParameter. Most
 * parameter kinds change the view model and binding only when the parsed value differs from the
 * current one, and launch a job in viewModelScope when the parameter is null.
 */
package app.ui2

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SortOrder
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

class SubscriptionsFilterListener(
    private val fragment: SubscriptionsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * A cast throws ClassCastException if the value's type does not match the kind, while null
     * passes through every cast.
     */
    override fun invoke(item: Any?) {
        val b = fragment
        when (kind) {
            0 -> onListChanged(item as List<*>?)
            1 -> onListChanged(item as List<*>?)
            2 -> {
                // A null value leaves the toolbar icon unchanged; true shows the unread settings
                // icon and false shows the plain one.
                val unread = item as Boolean?
                if (unread != null) {
                    if (unread) {
                        val drawable = ContextCompat.getDrawable(
                            b.requireContext(),
                            R.drawable.ic_baseline_settings_unread_white_24dp
                        )
                        b.getBinding4().toolbar.navigationIcon = drawable
                    } else {
                        val drawable = ContextCompat.getDrawable(
                            b.requireContext(),
                            R.drawable.ic_baseline_settings_white_24dp
                        )
                        b.getBinding4().toolbar.navigationIcon = drawable
                    }
                }
            }
            7 -> {
                // A new currency updates the binding and redraws the visible subscriptions. It
                // also turns the switch on only when hasOtherCurrency finds no other currency
                // among them.
                val currency = item as Currency?
                if (currency != null) {
                    b.getBinding4().setCurrency(currency)
                    b.showItems(b.getViewModel().buildDisplayList(b.getViewModel().getVisibleSubscriptions()))
                    b.getBinding4().setSwitchState(
                        !b.getViewModel().hasOtherCurrency(b.getViewModel().getVisibleSubscriptions())
                    )
                }
            }
            8 -> onListChanged(item as List<*>?)
            else -> onOptionSelected(item as SystemParameter?)
        }
    }

    /**
     * Kinds 0 and 1 ignore the list and only refresh, while kind 8 stores it as rates, so a null
     * list throws at the !! below.
     */
    private fun onListChanged(list: List<*>?) {
        val b = fragment
        when (kind) {
            0 -> {
                // Kind 0 skips the refresh while the filter shows only income, and kind 1 below
                // skips it while only expenses are shown.
                if (b.getViewModel().listFilter != SubscriptionMode.INCOME) {
                    b.refreshContent()
                }
            }
            1 -> {
                if (b.getViewModel().listFilter != SubscriptionMode.EXPENSES) {
                    b.refreshContent()
                }
            }
            else -> {
                // Rates feed buildDisplayList, so the list is rebuilt right after they are
                // replaced.
                b.getViewModel().rates = list!!
                b.showItems(b.getViewModel().buildDisplayList(b.getViewModel().getVisibleSubscriptions()))
            }
        }
    }

    /**
     * For kinds 3, 4 and 5, value is read as an enum ordinal: a non-numeric value throws
     * NumberFormatException, and an index outside the enum throws ArrayIndexOutOfBoundsException.
     */
    fun onOptionSelected(q3: SystemParameter?) {
        val b = fragment
        when (kind) {
            3 -> {
                if (q3 != null) {
                    // Example: a value of "1" selects SortOrder.values()[1].
                    val sortOrder = SortOrder.values()[q3.value.toInt()]
                    if (sortOrder != b.getViewModel().sortOrder) {
                        b.getViewModel().sortOrder = sortOrder
                        // Both queries get the new order before the refresh, so subscriptions and
                        // incomes reload with the same sort.
                        b.getViewModel().subscriptionsQuery.orderBy = sortOrder
                        b.getViewModel().incomesQuery.orderBy = sortOrder
                        b.getViewModel().refreshSubscriptions()
                        b.getViewModel().refreshIncomes()
                        b.getBinding4().setSortOrder(sortOrder)
                    }
                } else {
                    val viewModel = b.getViewModel()
                    // A null parameter launches SortOrderParameterJob with the view model and
                    // changes nothing here.
                    viewModel.viewModelScope.launch(block = SortOrderParameterJob(viewModel, null))
                }
            }
            4 -> {
                if (q3 != null) {
                    val period = RecurrenceInterval.values()[q3.value.toInt()]
                    if (period != b.getViewModel().billingPeriodFilter) {
                        b.getViewModel().billingPeriodFilter = period
                        b.getBinding4().setBillingPeriod(period)
                        // The list is rebuilt from the current item values rather than reloaded.
                        // In ALL mode, incomes come first and a missing list counts as empty
                        // before sortItems. EXPENSES or INCOME pass their value as it is, possibly
                        // null.
                        val expenses = b.getViewModel().expenseItems.value
                        val incomes = b.getViewModel().incomeItems.value
                        val items = when (b.getViewModel().listFilter) {
                            SubscriptionMode.ALL -> b.getViewModel().sortItems(
                                (incomes ?: emptyList()) + (expenses ?: emptyList())
                            )
                            SubscriptionMode.EXPENSES -> expenses
                            SubscriptionMode.INCOME -> incomes
                        }
                        b.showItems(b.getViewModel().buildDisplayList(items))
                    }
                } else {
                    val viewModel = b.getViewModel()
                    viewModel.viewModelScope.launch(block = RecurrenceParameterJob(viewModel, null))
                }
            }
            5 -> {
                if (q3 != null) {
                    // Each mode clears a different set: ALL clears both filter sets and sets
                    // isAllModeSelected, EXPENSES calls only clearAllFilters, and INCOME calls
                    // only clearPendingFilters.
                    val mode = SubscriptionMode.values()[q3.value.toInt()]
                    if (mode != b.getViewModel().listFilter) {
                        when (mode) {
                            SubscriptionMode.ALL -> {
                                b.getViewModel().listFilter = SubscriptionMode.ALL
                                b.getBinding4().modeTitle.text = b.getString(R.string.BILLS_ALL)
                                b.getBinding4().setMode(SubscriptionMode.ALL)
                                b.getViewModel().isModeChanged = true
                                b.getViewModel().isAllModeSelected = true
                                b.clearAllFilters()
                                b.clearPendingFilters()
                            }
                            SubscriptionMode.EXPENSES -> {
                                b.getViewModel().listFilter = SubscriptionMode.EXPENSES
                                b.getBinding4().modeTitle.text = b.getString(R.string.SUBSCRIPTIONS_EXPENSES)
                                b.getBinding4().setMode(SubscriptionMode.EXPENSES)
                                b.getViewModel().isModeChanged = true
                                b.clearAllFilters()
                            }
                            SubscriptionMode.INCOME -> {
                                b.getViewModel().listFilter = SubscriptionMode.INCOME
                                b.getBinding4().modeTitle.text = b.getString(R.string.SUBSCRIPTIONS_INCOME)
                                b.getBinding4().setMode(SubscriptionMode.INCOME)
                                b.getViewModel().isModeChanged = true
                                b.clearPendingFilters()
                            }
                        }
                    }
                } else {
                    val viewModel = b.getViewModel()
                    viewModel.viewModelScope.launch(block = ModeParameterJob(viewModel, null))
                }
            }
            6 -> {
                if (q3 != null) {
                    val viewModel = b.getViewModel()
                    val code = q3.value
                    // Kind 6 has no change check and does nothing for a null parameter; the job
                    // receives the raw value as the currency code.
                    viewModel.viewModelScope.launch(block = CurrencyCodeParameterJob(viewModel, code, null))
                }
            }
            9 -> {
                if (q3 != null) {
                    // parseBoolean yields true only for "true" in any letter case, so any other
                    // value, such as "1", reads as false.
                    val parsed = java.lang.Boolean.parseBoolean(q3.value)
                    if (parsed != b.getViewModel().isPendingForInfo) {
                        b.getViewModel().isPendingForInfo = parsed
                        // A change in this flag also sets isPaymentMethodPending and
                        // isDefaultCurrencyLoaded and clears both filter sets.
                        b.getViewModel().isPaymentMethodPending = true
                        b.getViewModel().isDefaultCurrencyLoaded = true
                        b.clearAllFilters()
                        b.clearPendingFilters()
                    }
                } else {
                    val viewModel = b.getViewModel()
                    viewModel.viewModelScope.launch(block = ShowInactiveParameterJob(viewModel, null))
                }
            }
            else -> {
                if (q3 != null) {
                    val parsed = java.lang.Boolean.parseBoolean(q3.value)
                    // Any kind not matched above lands here and treats value as the pendingInfo
                    // flag, refreshing content only when it changes.
                    if (parsed != b.getViewModel().pendingInfo) {
                        b.getViewModel().pendingInfo = parsed
                        b.refreshContent()
                    }
                } else {
                    val viewModel = b.getViewModel()
                    viewModel.viewModelScope.launch(block = PendingInfoParameterJob(viewModel, null))
                }
            }
        }
    }
}
