/*
 * Keeps the List<News> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.News
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_13_1NewsType : TypeToken<List<News>>()
