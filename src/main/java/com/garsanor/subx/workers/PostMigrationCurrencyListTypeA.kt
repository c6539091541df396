package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass keeping the nullable Currency list type past erasure.
 */
class PostMigrationCurrencyListTypeA : TypeToken<List<Currency?>?>()
