/*
 * Gson TypeToken subclass keeping the nullable SystemParameter list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.SystemParameter
import com.google.gson.reflect.TypeToken

class ExchangeRatesSystemParameterListType : TypeToken<List<SystemParameter?>?>()
