/*
 * Adds a payment chosen in a dialog and is called with a date, a price and a status. When the
 * dialog has args, the payment is stored through a PriceInsertTask launched in the owning
 * subscriptions view model's scope, with a DismissDialogAction to run afterwards. When the dialog
 * has a source, the payment is also added to the in-memory price list of the opening screen, the
 * list is sorted and the screen is signalled. Both paths can run in one call. updateList follows
 * whenever all three inputs are present.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionIncomePrice
import java.util.Calendar
import kotlinx.coroutines.launch

class RecordAddAction (private val viewModel : AddPaymentDialog, private val owner: DelegatingCallback) : Function3<Calendar?, Double?,PaymentStatus?,
        Unit> {

    override fun invoke(date: Calendar?, price: Double?, status: PaymentStatus?) {
        // The call does nothing, not even updateList, if any of the three values is null.
        if (date != null && price != null && status != null) {
            val nowDate = java.util.Calendar.getInstance()
            val frg = viewModel.args

            if (frg != null) {
                // This copy of the payment passes null where the in-memory copy below passes the
                // current time in milliseconds.
                val paymentToAdd = SubscriptionIncomePrice(0L, 0L, price, null, date, status)
                val updCallback = DismissDialogAction(owner)
                val subscriptionsViewModel = frg.owner.viewModel
                // The insert runs in the subscriptions view model's coroutine scope, so it is tied
                // to that view model's lifetime rather than to the dialog.
                subscriptionsViewModel.viewModelScope.launch(
                        block = PriceInsertTask(
                                frg.subscription,
                                subscriptionsViewModel,
                                paymentToAdd,
                                updCallback
                        )
                )
            }
            if (viewModel.source != null) {
                // the price is also added to the list of the screen that opened the dialog
                val paymentToAdd = SubscriptionIncomePrice(0L, 0L, price, nowDate.timeInMillis, date, status)
                val irr = viewModel.source as IrregularPriceUpdater
                // A kind of 0 means the source is a CustomIncomeFragment, and any other kind means
                // a CustomSubFragment. A source of a different type throws a ClassCastException.
                if(irr.kind == 0) {
                    val customMainFragment = irr.source as CustomIncomeFragment
                    if(customMainFragment.viewModel.incomePrices == null) customMainFragment.viewModel.incomePrices = mutableListOf(paymentToAdd)
                    else {
                        customMainFragment.viewModel.incomePrices?.add(paymentToAdd)
                        customMainFragment.viewModel.incomePrices?.apply {
                            // Sorting happens only after an append to an existing list. A list
                            // just created with one payment needs no ordering.
                            if (size > 1) sortWith(SortComparator(2))
                        }
                    }
                    // The updater refreshes its price before the screen's event is emitted, so
                    // observers see the new state.
                    irr.updatePrice()
                    customMainFragment.viewModel.resultLiveData.value = Unit
                }
                else {
                    val customMainFragment = irr.source as CustomSubFragment
                    if(customMainFragment.viewModel.priceItem == null) customMainFragment.viewModel.priceItem = mutableListOf(paymentToAdd)
                    else {
                        customMainFragment.viewModel.priceItem?.add(paymentToAdd)
                        customMainFragment.viewModel.priceItem?.apply {
                            if (size > 1) sortWith(SortComparator(1))
                        }
                    }
                    irr.updatePrice()
                    customMainFragment.viewModel.uiEvents.value = Unit
                }
            }
            // Runs after either path, and also when neither args nor source is set.
            viewModel.updateList()
        }
    }
}
