/*
 * Keeps the List<PresetSubscription> element type so Gson can deserialize despite erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetSubscription
import com.google.gson.reflect.TypeToken

class SeedDatabaseWorkerDoWork2_10_1PresetSubscriptionType : TypeToken<List<PresetSubscription>>()
