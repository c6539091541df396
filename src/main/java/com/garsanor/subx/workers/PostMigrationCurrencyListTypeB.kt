package com.garsanor.subx.workers

import com.garsanor.subx.vo.Currency2
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass for the same nullable Currency2 list type.
 */
class PostMigrationCurrencyListTypeB : TypeToken<List<Currency2?>?>()
