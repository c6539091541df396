package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency2
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass for a list of nullable Currency2 entries.
 */
class ExchangeRatesCurrencyListType : TypeToken<List<Currency2?>?>()
