package com.garsanor.subx.workers

import com.garsanor.subx.vo.Icon2
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<Icon2> element type so Gson builds Icon2 objects.
 */
class SeedDatabaseWorkerDoWork2_7_1IconType : TypeToken<List<Icon2>>()
