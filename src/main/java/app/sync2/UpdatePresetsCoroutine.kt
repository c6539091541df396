/*
 * Prunes the worker's five preset lists, then flushes what remains inside one Room transaction.
 * Entries with lastUpdate 0 are dropped, and their ids cascade: icons pull in the subscriptions
 * that use them, and subscriptions pull in their regions. These id lists then drive the
 * predicate-based removals that follow.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import androidx.room.withTransaction

suspend fun updatePresetsCoroutine(updatePresetsWorker: UpdatePresetsWorker) {
    // Ids are gathered before the removeAll calls below, because once those entries are gone their
    // ids can no longer be read.
    val regionIds = mutableListOf<Long>()
    regionIds.addAll(updatePresetsWorker.presets5.filter {
        it.lastUpdate == 0L
    }.map {
        it.presetRegionId
    }.toList())

    val presetSubscriptionIds = mutableListOf<Long>()

    presetSubscriptionIds.addAll(updatePresetsWorker.presets3.filter {
        it.lastUpdate == 0L
    }.map {
        it.presetSubscriptionId
    }.toList())

    val iconIds =
        updatePresetsWorker.presets1.filter { it.lastUpdate == 0L }.map { it.iconId }.toMutableList()

    updatePresetsWorker.presets9.removeAll { it.lastUpdate == 0L }
    updatePresetsWorker.presets7.removeAll { it.lastUpdate == 0L }
    updatePresetsWorker.presets5.removeAll { it.lastUpdate == 0L }
    updatePresetsWorker.presets3.removeAll { it.lastUpdate == 0L }
    updatePresetsWorker.presets1.removeAll { it.lastUpdate == 0L }

    // Subscriptions that use one of the collected icons are collected as well
    presetSubscriptionIds.addAll(updatePresetsWorker.presets3.filter { it.iconFKId != null && iconIds.contains(it.iconFKId) }
        .map { it.presetSubscriptionId }.toList())

    updatePresetsWorker.presets3.removeAll(PresetFilterPredicate(3, iconIds))

    // Example: icon 7 with lastUpdate 0 gives iconIds [7], and subscription 12, which uses icon 7,
    // adds 12. Here region 30, whose presetSubscriptionFKId is 12, joins regionIds.
    regionIds.addAll(updatePresetsWorker.presets5.filter { it.presetSubscriptionFKId in presetSubscriptionIds }
        .map { it.presetRegionId }.toList())

    updatePresetsWorker.presets5.removeAll(PresetFilterPredicate(0, presetSubscriptionIds))

    updatePresetsWorker.presets7.removeAll(PresetFilterPredicate(1, regionIds))

    updatePresetsWorker.presets9.removeAll(PresetFilterPredicate(2, iconIds))

    updatePresetsWorker.presets7.removeAll(PresetLookupFunction(updatePresetsWorker, 0))

    updatePresetsWorker.presets5.removeAll(PresetLookupFunction(updatePresetsWorker, 1))

    updatePresetsWorker.presets3.removeAll(PresetLookupFunction(updatePresetsWorker, 2))

    updatePresetsWorker.presets9.removeAll(PresetLookupFunction(updatePresetsWorker, 3))

    updatePresetsWorker.presets1.removeAll(PresetLookupFunction(updatePresetsWorker, 4))

    // withTransaction commits the flush as a unit and rolls it back if the block throws.
    updatePresetsWorker.database.withTransaction {
        flushPresetsCoroutine(updatePresetsWorker)
    }
}
