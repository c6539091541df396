/*
 * Keeps the List<SystemParameter> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.SystemParameter
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_5_1SystemParameterType : TypeToken<List<SystemParameter>>()
