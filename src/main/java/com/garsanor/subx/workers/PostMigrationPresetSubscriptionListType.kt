/*
 * Gson TypeToken subclass keeping the nullable PresetSubscription list type past erasure.
 */
package com.garsanor.subx.workers

import com.garsanor.subx.vo.PresetSubscription
import com.google.gson.reflect.TypeToken

internal class PostMigrationPresetSubscriptionListType : TypeToken<List<PresetSubscription?>?>()
