/*
 * Gson TypeToken subclass keeping the nullable News list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.News
import com.google.gson.reflect.TypeToken

internal class PostMigrationNewsListType : TypeToken<List<News?>?>()
