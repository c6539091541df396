/*
 * Saves a new income and its child rows, then closes the dialog. The income is inserted first
 * because its returned id is the key given to every label, interval and price row. Each write is
 * followed by a cloud-sync entry for that row when a queuer is present. Recurrent incomes store
 * intervals and other kinds store prices, never both, and the dialog is dismissed whether the save
 * succeeds or throws.
 */
package app.ui2

import com.garsanor.subx.MainActivity
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PriceItemMapper
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import com.garsanor.subx.vo.SubscriptionKind
import kotlinx.coroutines.withContext

suspend fun SubscriptionIncomeViewModel.saveIncome(income: Income, callback: CustomIncomeRenderer) {
    try {
        // 1. Insert Income
        val incomeDao = incomeRepository.incomeDao
        // The insert runs on the DAO's own dispatcher, and its returned id becomes newId.
        val newId = withContext(incomeDao.dispatcher) {
            incomeDao.insertIncomeSync(income)
        }

        // With no cloudSyncQueuer the sync step is skipped silently, and the same holds for each
        // enqueue below.
        cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.INCOME, newId.toString())

        // 2. Insert Labels
        val billsList = bills
        // A null or empty bills list skips labels. Otherwise all label rows are inserted in one
        // call before any of them is queued.
        if (!billsList.isNullOrEmpty()) {
            val incomeLabels = ArrayList<IncomeLabel>()
            billsList.forEach { label ->
                incomeLabels.add(IncomeLabel(newId, label.labelId))
            }

            incomeRepository.insertIncomeLabels(incomeLabels)

            // Label rows have no single id, so the sync key joins both ids; for example, income 12
            // and label 5 give "12_5".
            incomeLabels.forEach { il ->
                cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.INSERT,
                    EntityType.INCOME_LABEL,
                    "${il.incomeId}_${il.labelId}"
                )
            }
        }

        // 3. Insert Items
        if (incomeType == SubscriptionKind.RECURRENT) {
            incomeIntervals?.let { list ->
                if (list.isNotEmpty()) {
                    val incomeIntervals = list.map { interval ->
                         SubscriptionIntervalMapper.toIncomeInterval(interval)
                    }

                    // Intervals are inserted one at a time, each on the DAO dispatcher, because
                    // each insert's returned id is needed for its own sync entry.
                    incomeIntervals.forEach { interval ->
                        interval.incomeFKId = newId
                        val intervalDao = incomeRepository.incomeDao
                        val intervalId = withContext(intervalDao.dispatcher) {
                            intervalDao.insertIncomeIntervalSync(interval)
                        }
                        cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.INCOME_INTERVAL, intervalId.toString())
                    }
                }
            }
        } else {
            // Income Price
            incomePrices?.let { list ->
                if (list.isNotEmpty()) {
                    val prices = list.map { price ->
                         PriceItemMapper.toIncomePrice(price)
                    }

                    prices.forEach { price ->
                        price.incomeFKId = newId
                        // Position is cleared on every price before saving, and the value returned
                        // by updateIncomePrice is used as the row id for sync.
                        price.position = null
                        val priceId = incomeRepository.updateIncomePrice(price)
                        cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.INCOME_PRICE, priceId.toString())
                    }
                }
            }
        }

        val sub = frequency
        if (sub != null) {
            // The host must be a MainActivity. A failed cast throws and lands in the catch below,
            // after the rows have already been saved.
            val mainActivity = callback.fragment.requireActivity() as MainActivity
            mainActivity.deepLinkHandler.schedulePresetStats(sub.presetSubscriptionId)
        }

        callback.dismissDialog()

    } catch (e: Exception) {
        // The failure is neither rethrown nor reported here, and rows written before it stay as
        // they are.
        callback.dismissDialog()
    }
}
