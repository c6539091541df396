/*
 * Writes the worker's fetched exchange rates to Room and records the last update time as the
 * UPDATE_RATES_SECONDARY_EXEC_DATE parameter.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker
import app.dao.ExchangeRateBatchWriter

class UpdateSecondaryRates(private val worker: UpdateExchangeRatesSecondaryWorker) {
    suspend fun run() {
        if (worker.exchangeRates.isNotEmpty()) {
            val dao = worker.database.exchangeRateDao
            val exchangeRateBatchWriter = ExchangeRateBatchWriter(dao, worker.exchangeRates, 1)
            
            // True runs the batch writer inside a Room transaction, and an empty rate list skips
            // it.
            CoroutinesRoom.execute(dao.db, true, exchangeRateBatchWriter)
        }
        
        // Zero counts as no recorded time, which leaves the stored parameter unchanged.
        if (worker.lastUpdateTime != 0L) {
            val param = SystemParameter("UPDATE_RATES_SECONDARY_EXEC_DATE", worker.lastUpdateTime.toString())
            worker.database.systemParameterDao
                .update(param)
        }
    }
}
