package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency2
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<Currency2> element type so Gson can deserialize despite erasure.
 */
class SeedDatabaseWorkerDoWork2_1_1CurrencyType : TypeToken<List<Currency2>>()
