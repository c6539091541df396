package com.garsanor.subx.vo

/*
 * The five preset-feed entities that carry a lastUpdate stamp (lastUpdate 0 marks an entry the
 * feed deleted), under the names PropertyMapper's filters give them, in the order
 * updatePresetsCoroutine removes them.
 */
typealias UpdatableItem = News
typealias UpdatableEntry = PresetPlan
typealias UpdatableRecord = PresetRegion
typealias UpdatableEntity = PresetSubscription
typealias UpdatableValue = Icon
