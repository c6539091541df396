package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass for a list of nullable Currency entries.
 */
class ExchangeRatesCurrencyListType : TypeToken<List<Currency?>?>()
