/*
 * Deletes one list item, a subscription or an income chosen by the item type, and matches each
 * local delete with a DELETE entry in the cloud-sync queue. Both branches follow the same order:
 * label links are removed and queued, interval and price ids are collected, the main row is
 * deleted on a dispatcher, and then the main row, intervals and prices are queued. When the owner
 * has no cloud-sync queuer, the local deletes still happen but nothing is queued.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionLabel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Removes a subscription or income with its label links and queues DELETE cloud-sync entries for
 * it and its intervals and prices. Exceptions other than cancellation are logged, not rethrown, so a
 * failure partway keeps earlier steps and skips later ones.
 */
suspend fun deleteItemSync(owner: SubscriptionsViewModel, item: SubscriptionIncomeWithRelations) {
    try {
        // Any type other than SUBSCRIPTION takes the income branch below.
        if (item.type == ItemType2.SUBSCRIPTION) {
            val labels = item.labels
            // A null or empty label list skips both the link delete and its queue entries.
            if (!labels.isNullOrEmpty()) {
                val subscriptionLabels = labels.map { label ->
                    SubscriptionLabel(
                        subscriptionId = item.subscription!!.subscriptionId,
                        labelId = label.labelId,
                    )
                }
                // All link rows are deleted in one repository call before any queue entry is
                // written.
                owner.subscriptionRepository.deleteSubscriptionLabels(subscriptionLabels)
                subscriptionLabels.forEach { label ->
                    owner.cloudSyncQueuer?.let {
                        // A label link has no single id, so the key joins both ids; for example,
                        // subscription 7 with label 3 gives "7_3".
                        it.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.SUBSCRIPTION_LABEL,
                            "${item.subscription!!.subscriptionId}_${label.labelId}"
                        )
                    }
                }
            }
            // Only the ids are kept, for queueing after the delete. A null list means nothing is
            // queued for that kind.
            val subscriptionIntervals = item.subscriptionIntervals?.map { it.subscriptionIntervalId }
            val subscriptionPrices = item.subscriptionPrices?.map { it.subscriptionPriceId }
            // A missing subscription throws here after the label links are already gone. The catch
            // below logs it, and nothing further is deleted or queued.
            val subscription = item.subscription!!
            owner.subscriptionRepository.dao.run {
                // The delete runs on the dispatcher in scope, and this call suspends until it
                // finishes.
                withContext(dispatcher) {
                    deleteSubscription(subscription)
                }
            }
            // The main entry is queued only after the local delete has returned without throwing.
            owner.cloudSyncQueuer?.let {
                it.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.SUBSCRIPTION,
                    subscription.subscriptionId.toString()
                )
            }
            subscriptionIntervals?.forEach { id ->
                owner.cloudSyncQueuer?.let {
                    it.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.SUBSCRIPTION_INTERVAL,
                        id.toString()
                    )
                }
            }
            subscriptionPrices?.forEach { id ->
                owner.cloudSyncQueuer?.let {
                    it.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.SUBSCRIPTION_PRICE,
                        id.toString()
                    )
                }
            }
        } else {
            // Same steps as the subscription branch, using the income repository, its income DAO
            // and the income entity types.
            val labels = item.labels
            if (!labels.isNullOrEmpty()) {
                val incomeLabels = labels.map { label ->
                    IncomeLabel(
                        incomeId = item.income!!.incomeId,
                        labelId = label.labelId,
                    )
                }
                owner.incomeRepository.deleteIncomeLabels(incomeLabels)
                incomeLabels.forEach { label ->
                    owner.cloudSyncQueuer?.let {
                        it.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.INCOME_LABEL,
                            "${item.income!!.incomeId}_${label.labelId}"
                        )
                    }
                }
            }
            val incomeIntervals = item.incomeIntervals?.map { it.incomeIntervalId }
            val incomePrices = item.incomePrices?.map { it.incomePriceId }
            // A missing income throws here after its label links were already removed, and the
            // catch logs it.
            val income = item.income!!
            owner.incomeRepository.incomeDao.run {
                withContext(dispatcher) {
                    deleteIncome(income)
                }
            }
            owner.cloudSyncQueuer?.let {
                it.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.INCOME,
                    income.incomeId.toString()
                )
            }
            incomeIntervals?.forEach { id ->
                owner.cloudSyncQueuer?.let {
                    it.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.INCOME_INTERVAL,
                        id.toString()
                    )
                }
            }
            incomePrices?.forEach { id ->
                owner.cloudSyncQueuer?.let {
                    it.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.INCOME_PRICE,
                        id.toString()
                    )
                }
            }
        }
    } catch (ex: CancellationException) {
        // CancellationException is a subtype of Exception, so it is rethrown first to keep the
        // general catch from swallowing coroutine cancellation.
        throw ex
    } catch (ex: Exception) {
        // Run from viewModelScope with no handler, so a rethrow would end the app.
        android.util.Log.e("DeleteItemSync", "Deleting the item failed", ex)
    }
}
