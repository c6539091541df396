/*
 * Gson TypeToken subclass keeping the nullable ExchangeRate list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.ExchangeRate
import com.google.gson.reflect.TypeToken

class ExchangeRatesExchangeRateListType : TypeToken<List<ExchangeRate?>?>()
