package com.garsanor.subx.workers

import com.garsanor.subx.vo.Icon
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<Icon> element type so Gson builds Icon objects.
 */
class SeedDatabaseWorkerDoWork2_7_1IconType : TypeToken<List<Icon>>()
