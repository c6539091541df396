package app.ui2

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.toIncomePrice
import com.garsanor.subx.vo.toSubscriptionPrice
import kotlinx.coroutines.launch

/**
 * The delete-payment alert's confirm button: removes the payment from whichever screens are
 * attached to the dialog, as IncomeUpdateLambda applies an edit to them.
 */
internal class PaymentRemoveClickListener(
    private val owner: AddPaymentDialog,
    private val payment: SubscriptionIncomePrice,
    private val paymentOptimizer: DelegatingCallback,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // With args the stored row is deleted; the dialog's price observer then shows the new list.
        val params = owner.args
        if (params != null) {
            val dismissCallback = DismissDialogAction(paymentOptimizer)
            val vm = params.owner.getViewModel()
            vm.viewModelScope.launch(
                block = { deleteSubscriptionPrice(params.subscription, vm, payment, dismissCallback) }
            )
        }
        // With a source the payment leaves the form's unsaved list, matched by id and position.
        val source = owner.source
        if (source != null) {
            val holder = source as IrregularPriceUpdater
            when (holder.kind) {
                0 -> {
                    val vm = (holder.source as CustomIncomeFragment).viewModel
                    vm.incomePrices?.removeAll { it.id == payment.id && it.position == payment.position }
                    holder.updatePrice()
                    vm.resultLiveData.setValue(Unit)
                }

                else -> {
                    val vm = (holder.source as CustomSubFragment).viewModel
                    vm.priceItem?.removeAll { it.id == payment.id && it.position == payment.position }
                    holder.updatePrice()
                    vm.uiEvents.setValue(Unit)
                }
            }
        }
        owner.updateList()
    }
}

/**
 * Deletes the item's stored price and queues its cloud DELETE. Failures go to onError instead of
 * propagating.
 */
private suspend fun deleteSubscriptionPrice(
    item: SubscriptionIncomeWithRelations,
    viewModel: SubscriptionsViewModel,
    price: SubscriptionIncomePrice,
    onError: () -> Unit
) {
    try {
        if (item.type == ItemType2.SUBSCRIPTION) {
            viewModel.subscriptionRepository.deletePrice(price.toSubscriptionPrice())
            viewModel.currentUser?.enqueueCloudSync(
                OperationType.DELETE, EntityType.SUBSCRIPTION_PRICE, price.id.toString()
            )
        } else {
            viewModel.incomeRepository.deleteIncomePrice(price.toIncomePrice())
            viewModel.currentUser?.enqueueCloudSync(
                OperationType.DELETE, EntityType.INCOME_PRICE, price.id.toString()
            )
        }
    } catch (e: Exception) {
        onError.invoke()
    }
}
