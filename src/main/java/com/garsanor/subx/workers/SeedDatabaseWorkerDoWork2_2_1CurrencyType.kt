package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency
import com.google.gson.reflect.TypeToken

/**
 * Gson type for List<Currency>, keeping the element type past erasure.
 */
class SeedDatabaseWorkerDoWork2_2_1CurrencyType : TypeToken<List<Currency>>()
