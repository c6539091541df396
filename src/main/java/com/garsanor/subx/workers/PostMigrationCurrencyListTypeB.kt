package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass for the same nullable Currency list type.
 */
class PostMigrationCurrencyListTypeB : TypeToken<List<Currency?>?>()
