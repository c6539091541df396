package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<Currency> element type so Gson can deserialize despite erasure.
 */
class SeedDatabaseWorkerDoWork2_1_1CurrencyType : TypeToken<List<Currency>>()
