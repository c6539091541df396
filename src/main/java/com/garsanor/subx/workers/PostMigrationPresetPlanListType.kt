/*
 * Gson TypeToken subclass keeping the nullable PresetPlan list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetPlan
import com.google.gson.reflect.TypeToken

internal class PostMigrationPresetPlanListType : TypeToken<List<PresetPlan?>?>()
