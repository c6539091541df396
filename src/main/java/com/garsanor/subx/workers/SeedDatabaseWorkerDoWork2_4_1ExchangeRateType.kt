/*
 * Gson type for List<ExchangeRate>, keeping the element type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.ExchangeRate
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_4_1ExchangeRateType : TypeToken<List<ExchangeRate>>()
