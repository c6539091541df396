/*
 * Gson TypeToken subclass keeping the nullable PresetRegion list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetRegion
import com.google.gson.reflect.TypeToken

internal class PostMigrationPresetRegionListType : TypeToken<List<PresetRegion?>?>()
