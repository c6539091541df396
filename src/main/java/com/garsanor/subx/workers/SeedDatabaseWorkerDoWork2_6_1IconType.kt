package com.garsanor.subx.workers

import com.garsanor.subx.vo.Icon
import com.google.gson.reflect.TypeToken

/**
 * Gson type for List<Icon>, keeping the element type past erasure.
 */
class SeedDatabaseWorkerDoWork2_6_1IconType : TypeToken<List<Icon>>()
