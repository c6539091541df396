package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency2
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass keeping the nullable Currency2 list type past erasure.
 */
class PostMigrationCurrencyListTypeA : TypeToken<List<Currency2?>?>()
