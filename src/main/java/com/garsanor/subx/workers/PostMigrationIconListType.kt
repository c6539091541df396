package com.garsanor.subx.workers

import com.garsanor.subx.vo.Icon2
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass keeping the nullable Icon2 list type past erasure.
 */
class PostMigrationIconListType : TypeToken<List<Icon2?>?>()
