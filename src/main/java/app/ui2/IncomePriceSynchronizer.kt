/*
 * Reconciles the edited price list held by SubscriptionIncomeViewModel with the prices stored for
 * its current subscription income, deleting, updating and inserting rows and queuing a cloud sync
 * entry for each changed price. Deletes and updates run on the DAO's dispatcher as transaction
 * objects, while new prices are written through the repository one at a time. The dialog callback
 * is dismissed once the run ends, whether it completed or threw.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.toIncomePrice
import kotlinx.coroutines.withContext

internal class IncomePriceSynchronizer(
    private val repository: SubscriptionIncomeViewModel,
    private val callback: CustomIncomeRenderer
) {
    suspend fun run() {
        try {
            val db = repository.incomeRepository
            val incomePrices = repository.incomePrices
            val dao = db.incomeDao

            val dbDatabase = dao.dispatcher

            run {
                if (!incomePrices.isNullOrEmpty()) {
                    val prices = incomePrices
                    // Prices with id 0 have not been stored yet; the opposite test at the update
                    // step splits the edited list into new and existing rows.
                    val newPrices = prices.filter { it.id == 0L }
                    val newDbPrices = newPrices.map { it.toIncomePrice() }

                    // An old price is deleted when no edited price carries its incomePriceId; with
                    // stored ids 1, 2, 3 and edited ids 0 and 2, prices 1 and 3 are deleted, 2 is
                    // updated and the id-0 price is inserted.
                    val deletedPrices =
                        repository.subscriptionIncome!!.prices?.filter { oldPrice ->
                            prices.none { it.id == oldPrice.incomePriceId }
                        }

                    if (!deletedPrices.isNullOrEmpty()) {
                        withContext(dbDatabase) {
                            with(dao) {
                                deleteIncomePricesTransaction(deletedPrices).execute()
                            }
                        }
                        // Sync entries are queued only after the delete transaction returns, so a
                        // failing delete goes to the catch without queuing any of them.
                        deletedPrices.forEach {
                            repository.cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.DELETE,
                                EntityType.INCOME_PRICE,
                                it.incomePriceId.toString()
                            )
                        }
                    }

                    val updatePrices = prices.filter { it.id != 0L }.map { it.toIncomePrice() }

                    if (updatePrices.isNotEmpty()) {
                        withContext(dbDatabase) {
                            with(dao) {
                                updateIncomePricesTransaction(updatePrices).execute()
                            }
                        }
                    }
                    updatePrices.forEach {
                        repository.cloudSyncQueuer?.enqueueCloudSync(
                            OperationType.UPDATE,
                            EntityType.INCOME_PRICE,
                            it.incomePriceId.toString()
                        )
                    }

                    if (newDbPrices.isNotEmpty()) {
                        // Each new price is tied to the current income and given a null position
                        // before it is written; the value returned by updateIncomePrice is what
                        // gets queued as the inserted id.
                        newDbPrices.forEach {
                            it.incomeFKId = repository.subscriptionIncome!!.income.incomeId
                            it.position = null
                            val id = db.updateIncomePrice(it)
                            repository.cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.INSERT,
                                EntityType.INCOME_PRICE,
                                id.toString()
                            )
                        }
                    }

                } else {
                    // An empty or null edited list means every stored price of the income is
                    // removed in one transaction keyed by the income id, after which each removed
                    // price is queued for a DELETE sync.
                    val oldPrices = repository.subscriptionIncome!!.prices
                    if (!oldPrices.isNullOrEmpty()) {
                        val incomeId = repository.subscriptionIncome!!.income.incomeId
                        withContext(dbDatabase) {
                            with(dao) {
                                deleteIncomePricesTransaction(incomeId).execute()
                            }
                        }
                        repository.subscriptionIncome!!.prices!!.forEach {
                            repository.cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.DELETE,
                                EntityType.INCOME_PRICE,
                                it.incomePriceId.toString()
                            )
                        }
                    }
                }
            }
            callback.dismissDialog()
        } catch (e: Exception) {
            // The caller is notified even when the sync fails
            callback.dismissDialog()
        }
    }
}
