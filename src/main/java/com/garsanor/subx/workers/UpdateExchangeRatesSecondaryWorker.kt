/*
 * Coroutine worker whose doWork runs the imported updateExchangeRatesSecondaryJob extension and
 * whose companion decides when exchange rates need refreshing. The check stamps the current time
 * on the worker and compares it with a stored last-update parameter. Only when the two are at
 * least 12 hours apart does it read exchangeRates/lastUpdate from the Realtime Database once. On
 * success it hands the result to an ExchangeRatesSecondaryListener built from the stored
 * timestamp, the database reference and this worker.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.SystemParameter
import com.google.firebase.Firebase
import com.google.firebase.database.database
import app.sync2.CompositeSuccessListener
import app.sync2.ExchangeRatesSecondaryListener
import app.sync2.updateExchangeRatesSecondaryJob
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

class UpdateExchangeRatesSecondaryWorker(val context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    /**
     * Epoch milliseconds, overwritten by every staleness check whether or not a refresh follows.
     */
    var lastUpdateTime: Long = 0L
    @JvmField var exchangeRates: List<ExchangeRate> = ArrayList()
    override suspend fun doWork(): Result = coroutineScope { updateExchangeRatesSecondaryJob() }

    /**
     * Built once per worker with this instance and the value 0.
     */
    @JvmField val callback = CompositeSuccessListener(this, 0)

    companion object {
        fun refreshExchangeRatesIfStale(instance: UpdateExchangeRatesSecondaryWorker, lastUpdate: SystemParameter) {
            instance.lastUpdateTime = System.currentTimeMillis()
            // The stored value is parsed as epoch milliseconds.
            val lastUpdateRTDBMillis = lastUpdate.value.toLong()
            // Only refresh when the stored rates are at least 12 hours old
            if (abs(instance.lastUpdateTime - lastUpdateRTDBMillis) >= 43_200_000L) {
                // For example, a current time of 100,000,000 and a stored time of 50,000,000
                // differ by 50,000,000 and refresh. A stored time of 60,000,000 differs by
                // 40,000,000 and does not. Because abs is used, a stored time 12 hours ahead also
                // refreshes.
                refreshExchangeRates(instance, lastUpdateRTDBMillis)
            }
        }

        private fun refreshExchangeRates(instance: UpdateExchangeRatesSecondaryWorker, lastUpdateRTDBMillis: Long) {
            val realtimeDatabase = Firebase.database.reference
            val exchangeRatesValueEventListener = ExchangeRatesSecondaryListener(lastUpdateRTDBMillis, realtimeDatabase, instance)
            // A one-shot get, not a continuous listener; nothing is attached for the failure case.
            realtimeDatabase.child("exchangeRates")
                    .child("lastUpdate").get()
                    .addOnSuccessListener(exchangeRatesValueEventListener)
        }
    }
}
