package com.garsanor.subx.workers

import com.garsanor.subx.vo.Icon
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass keeping the nullable Icon list type past erasure.
 */
class PostMigrationIconListType : TypeToken<List<Icon?>?>()
