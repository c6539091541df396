/*
 * Writes the rate of each supported currency found in the ECBExchangeDaily items, one Room
 * transaction per currency. It then records the batch time as the EXCHANGE_RATES_DATE system
 * parameter, even if no currency matched.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import app.dao.ExchangeRateBatchWriter
import com.garsanor.subx.vo.ECBExchangeDaily
import com.garsanor.subx.vo.ECBExchangeDailyItem
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateExchangeRatesWorker

suspend fun updateExchangeRatesCoroutine2(
    updateExchangeRatesWorker: UpdateExchangeRatesWorker,
    ecbExchangeDaily: ECBExchangeDaily
) {
    for (supportedCurrency in ExchangeRate.supportedCurrencies) {
        var currencyExchangeDailyItem: ECBExchangeDailyItem? = null
        // Linear search that keeps the first item whose currency matches, so later duplicates are
        // ignored. A supported currency that is absent from the items is skipped, and its stored
        // rate stays as it was.
        for (i in ecbExchangeDaily.items) {
            if (i.currency == supportedCurrency) {
                currencyExchangeDailyItem = i
                break
            }
        }
        if (currencyExchangeDailyItem != null) {
            val dao = updateExchangeRatesWorker.database.exchangeRateDao
            CoroutinesRoom.execute(dao.db, true, ExchangeRateBatchWriter(dao, listOf(
                ExchangeRate(
                    currencyExchangeDailyItem.currency,
                    currencyExchangeDailyItem.rate
                )
            ), 0))
        }
    }
    updateExchangeRatesWorker.database.systemParameterDao.update(
        SystemParameter(
            "EXCHANGE_RATES_DATE",
            ecbExchangeDaily.time
        )
    )
}
