/*
 * Runs UpdateSecondaryRates inside one Room transaction, so its writes are committed or rolled
 * back together.
 */
package app.sync2

import androidx.room.withTransaction
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker

internal suspend fun runExchangeRateUpdateTransaction(
    worker: UpdateExchangeRatesSecondaryWorker
) {
    worker.database.withTransaction {
        UpdateSecondaryRates(worker).run()
    }
}
