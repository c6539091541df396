/*
 * Seeds or refreshes the secondary exchange data in the worker's Room database. When a usable
 * UPDATE_RATES_SECONDARY_EXEC_DATE parameter is already stored, the job goes straight to
 * refreshExchangeRatesIfStale. Otherwise it parses the bundled currency, exchange-rate and
 * system-parameter JSON assets with Gson and batch-writes them in that order. It then stores the
 * execution date from the assets before running the same refresh. Any exception ends the job as a
 * failure, and both normal paths report success.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import app.dao.CurrencyBatchWriter
import app.dao.ExchangeRateBatchWriter
import android.util.Log
import androidx.work.ListenableWorker
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

suspend fun UpdateExchangeRatesSecondaryWorker.updateExchangeRatesSecondaryJob(): ListenableWorker.Result {
    return try {
        val updateDate = database.systemParameterDao.findByKey("UPDATE_RATES_SECONDARY_EXEC_DATE")
        // A missing row, a null or blank value, or a value for which D0 yields null all send the
        // job on to the asset load.
        if (updateDate != null && !updateDate.value.isNullOrBlank() && gd.k_2.D0(updateDate.value) != null) {
            // An execution date is already stored, so the rates are updated from it
            UpdateExchangeRatesSecondaryWorker.refreshExchangeRatesIfStale(this, updateDate)
            // Returning here skips the asset load, so the bundled files are read only while no
            // usable date is stored.
            return ListenableWorker.Result.success()
        }

        // No valid execution date is stored yet: load the bundled data
        context.assets.open("currencies_secondary.json").use { inputStream ->
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                val currencyType = object : TypeToken<List<Currency>>() {}.type
                val currencies: List<Currency> = Gson().fromJson(reader, currencyType)
                // The currencies are written before the exchange-rate asset is opened. If a later
                // step throws, they stay in the database while the job still reports failure.
                CoroutinesRoom.execute(database.currencyDao.db, true, CurrencyBatchWriter(database.currencyDao, currencies, 0))

                context.assets.open("exchangerates_secondary.json").use { inputStream ->
                    JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                        val exchangeRateType = object : TypeToken<List<ExchangeRate>>() {}.type
                        val exchangeRates: List<ExchangeRate> = Gson().fromJson(reader, exchangeRateType)
                        CoroutinesRoom.execute(database.exchangeRateDao.db, true, ExchangeRateBatchWriter(database.exchangeRateDao, exchangeRates, 0))

                        // We need to read the system parameters from the asset.
                        context.assets.open("systemparameters.json").use { inputStream ->
                            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                                val systemParameterType = object : TypeToken<List<SystemParameter>>() {}.type
                                val systemParameters: List<SystemParameter> =
                                    Gson().fromJson(reader, systemParameterType)
                                // If the asset has no entry with this key, or its value fails the
                                // check below, nothing is stored, so the next run loads all three
                                // assets again.
                                systemParameters.firstOrNull {
                                    it.key == "UPDATE_RATES_SECONDARY_EXEC_DATE"
                                }?.also {
                                    if (!it.value.isNullOrBlank() && gd.k_2.D0(it.value) != null) {
                                        // Saved before the rates update, so if that throws, the next
                                        // run takes the stored-date path instead of reloading the
                                        // assets.
                                        database.systemParameterDao.insertParameter(it)
                                        UpdateExchangeRatesSecondaryWorker.refreshExchangeRatesIfStale(this@updateExchangeRatesSecondaryJob, it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the asset load whether or not an execution date was found and stored.
        ListenableWorker.Result.success()

    } catch (e: Exception) {
        // An exception from opening an asset, parsing, writing or the refresh is logged and turns
        // into a failure result.
        Log.e("UpdateExchanges2Worker", "Error updating secondary exchange rates", e)
        ListenableWorker.Result.failure()
    }
}
