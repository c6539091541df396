/*
 * Applies the values returned by the payment dialog. It runs only when date, amount and status are
 * all non-null, and it builds the edited price from them while keeping the original id, foreign
 * key and position. When the dialog has args, it saves the price through a coroutine on the args
 * owner's view model. When it has a source, it swaps the entry in that fragment's in-memory list
 * and re-sorts it. Both paths can run in one call, and owner.updateList() always comes last.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionIncomePrice
import kotlinx.coroutines.launch
import java.util.Calendar

internal class IncomeUpdateLambda(
    private val owner: AddPaymentDialog,
    private val payment: SubscriptionIncomePrice,
    private val paymentOptimizer: DelegatingCallback,
) : Function3<Calendar?, Double?, PaymentStatus?, Unit> {
    override fun invoke(date: Calendar?, amount: Double?, status: PaymentStatus?) {
        if (date != null && amount != null) {
            // A null status returns before either update and before updateList, so nothing
            // changes.
            val status = status ?: return
            val params = owner.args
            if (params != null) {
                val updated = SubscriptionIncomePrice(
                    payment.id, payment.subscriptionIncomeFKId, amount, payment.position, date, status
                )
                // The new price and this wrapper around paymentOptimizer are both handed to
                // updateSubscriptionPrice.
                val dismissCallback = DismissDialogAction(paymentOptimizer)
                val vm = params.owner.getViewModel()
                vm.viewModelScope.launch(
                    block = { updateSubscriptionPrice(params.subscription, vm, updated, dismissCallback) }
                )
            }
            val source = owner.source
            if (source != null) {
                // This is a second instance, so the list entry is not the same object as the one
                // being saved.
                val updated = SubscriptionIncomePrice(
                    payment.id, payment.subscriptionIncomeFKId, amount, payment.position, date, status
                )
                // A source of any other type throws ClassCastException here.
                val holder = source as IrregularPriceUpdater
                val sourceFragment = holder.source
                when (holder.kind) {
                    0 -> {
                        val incomeFragment = sourceFragment as CustomIncomeFragment
                        val vm = incomeFragment.viewModel
                        val incomes = vm.incomePrices
                        // A match needs both id and position: id 5 at position 2 replaces only
                        // that entry, and a new position is simply appended.
                        val existing = incomes?.find { it.id == updated.id && it.position == updated.position }
                        if (existing != null) {
                            vm.incomePrices?.remove(existing)
                        }
                        vm.incomePrices?.add(updated)
                        val list = vm.incomePrices
                        // The remove-then-add leaves the entry at the end, so sorting restores
                        // order. Lists of zero or one entry skip it, and a null list skips the add
                        // too.
                        if (list != null && list.size > 1) {
                            list.sortWith(SortComparator(1))
                        }
                        holder.updatePrice()
                        // This signals observers only after the list and holder are updated.
                        vm.resultLiveData.setValue(Unit)
                    }

                    else -> {
                        val subFragment = sourceFragment as CustomSubFragment
                        val vm = subFragment.viewModel
                        val prices = vm.priceItem
                        // This is the same replace-by-id-and-position step as the income branch,
                        // but on priceItem with SortComparator(3).
                        val existing = prices?.find { it.id == updated.id && it.position == updated.position }
                        if (existing != null) {
                            val list = vm.priceItem
                            if (list != null) {
                                list.remove(existing)
                            }
                        }
                        vm.priceItem?.add(updated)
                        val subs = vm.priceItem
                        if (subs != null && subs.size > 1) {
                            subs.sortWith(SortComparator(3))
                        }
                        holder.updatePrice()
                        vm.uiEvents.setValue(Unit)
                    }
                }
            }
            owner.updateList()
        }
    }
}
