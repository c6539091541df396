/*
 * Keeps the List<PresetRegion> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetRegion
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_11_1PresetRegionType : TypeToken<List<PresetRegion>>()
