/*
 * Keeps the List<ExchangeRate> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.ExchangeRate
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_3_1ExchangeRateType : TypeToken<List<ExchangeRate>>()
