/*
 * Keeps the List<Label> element type so Gson builds Label objects.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.Label
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_8_1LabelType : TypeToken<List<Label>>()
