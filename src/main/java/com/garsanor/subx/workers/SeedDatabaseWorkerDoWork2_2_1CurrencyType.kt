package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency2
import com.google.gson.reflect.TypeToken

/**
 * Gson type for List<Currency2>, keeping the element type past erasure.
 */
class SeedDatabaseWorkerDoWork2_2_1CurrencyType : TypeToken<List<Currency2>>()
