/*
 * Reconciles the price list edited in the view model with the prices stored for the subscription,
 * deleting, updating and inserting through the DAO and repository. Each write queues a matching
 * cloud sync entry by price id. The dialog is dismissed at the end, whether the work succeeded or
 * threw.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.toSubscriptionPrice
import kotlinx.coroutines.withContext

suspend fun syncSubscriptionPrices(
    viewModel: SubscriptionEditViewModel,
    onComplete: CustomSubViewBinder
) {
    try {
        val subscriptionPrices = viewModel.subscriptionPrices
        val dao = viewModel.subscriptionRepository.dao
        // A non-empty edited list is diffed item by item; an empty one means every stored price is
        // removed.
        if (subscriptionPrices.isNullOrEmpty().not()) {
            // An id of 0 marks a price that has not been stored yet.
            val newPriceItems =
                subscriptionPrices!!.filter { it.id == 0L }.map { it.toSubscriptionPrice() }
            // For example, with stored ids 5 and 7 and edited ids 5 and 0, price 7 is deleted, 5
            // is updated and the unsaved one is inserted.
            val deletedPriceItems =
                viewModel.subscriptionDetails!!.prices?.filter { price ->
                    subscriptionPrices.find { sp -> sp.id == price.subscriptionPriceId } == null
                }
            val changedPriceItems =
                subscriptionPrices.filter { it.id != 0L }.map { it.toSubscriptionPrice() }

            if (deletedPriceItems.isNullOrEmpty().not()) {
                // Writes run on the DAO's dispatcher, and the sync entries are queued only after
                // the write returns.
                withContext(dao.dispatcher) { dao.deleteSubscriptionPrices(deletedPriceItems!!).writeItems() }
                for (sp in deletedPriceItems!!) {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(
                        OperationType.DELETE, EntityType.SUBSCRIPTION_PRICE, sp.subscriptionPriceId.toString()
                    )
                }
            }

            if (changedPriceItems.isNullOrEmpty().not()) {
                withContext(dao.dispatcher) { dao.updateSubscriptionPrices(changedPriceItems).writeItems() }
                for (sp in changedPriceItems) {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(
                        OperationType.UPDATE, EntityType.SUBSCRIPTION_PRICE, sp.subscriptionPriceId.toString()
                    )
                }
            }

            if (newPriceItems.isNullOrEmpty().not()) {
                for (sp in newPriceItems) {
                    // Each new price is linked to the parent subscription and gets no position
                    // before it is saved; the id that comes back becomes the sync key.
                    sp.subscriptionFKId = viewModel.subscriptionDetails!!.subscription.subscriptionId
                    sp.position = null
                    val id = viewModel.subscriptionRepository.updatePrice(sp)
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(
                        OperationType.INSERT, EntityType.SUBSCRIPTION_PRICE, id.toString()
                    )
                }
            }
        } else if (viewModel.subscriptionDetails!!.prices.isNullOrEmpty().not()) {
            // With the edited list empty, all stored prices are marked deleted in one call, and
            // then a delete is queued for each of them.
            val subscriptionId = viewModel.subscriptionDetails!!.subscription.subscriptionId
            withContext(dao.dispatcher) {
                SubscriptionUpdate.setPriceDeleted(
                    dao,
                    subscriptionId
                ).execute()
            }
            for (sp in viewModel.subscriptionDetails!!.prices!!) {
                viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.SUBSCRIPTION_PRICE, sp.subscriptionPriceId.toString())
            }
        }
        // If an exception is thrown partway, the writes made before it stay in place, and the
        // catch still closes the dialog.
        onComplete.dismissDialog()
    } catch (e: Exception) {
        //still dismiss the dialog when error occurred
        onComplete.dismissDialog()
    }
}
