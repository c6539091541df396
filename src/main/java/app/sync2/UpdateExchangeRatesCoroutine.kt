/*
 * Runs the exchange-rate update transaction on the IO dispatcher, and the caller suspends until it
 * finishes.
 */
package app.sync2

import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateExchangeRatesCoroutine(worker: UpdateExchangeRatesSecondaryWorker) {
    return withContext(Dispatchers.IO) {
        runExchangeRateUpdateTransaction(worker)
    }
}
