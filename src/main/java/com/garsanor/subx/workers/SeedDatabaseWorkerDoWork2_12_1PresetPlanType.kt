/*
 * Keeps the List<PresetPlan> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetPlan
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_12_1PresetPlanType : TypeToken<List<PresetPlan>>()
