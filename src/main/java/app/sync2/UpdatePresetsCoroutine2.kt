/*
 * Finds the icon, preset subscription and preset region ids that the loaded preset lists refer to
 * but that are missing both from those lists and from the local database, then fetches each one on
 * the IO dispatcher. Icon ids come from presets3 and presets9, subscription ids from presets5 and
 * region ids from presets7.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePresetsCoroutine2(worker: UpdatePresetsWorker) {
    // presets1 is not checked here, so if it is the only non-empty list, nothing is fetched.
    if (worker.presets3.isEmpty() && worker.presets5.isEmpty() && worker.presets7.isEmpty() && worker.presets9.isEmpty()) {
        return
    }
    val iconFKIds = worker.presets3.filter { it.iconFKId != null }.map { it.iconFKId!! }
    val presetIconFKIds = worker.presets9.filter { it.iconFKId != null }.map { it.iconFKId!! }

    // These are icon ids used by preset subscriptions or by preset icon items.
    val missingIcons = (iconFKIds + presetIconFKIds).distinct()
    val presetPresetSubscriptionIds = worker.presets5.map { it.presetSubscriptionFKId }
    val presetPresetsRegionIds = worker.presets7.map { it.presetRegionFKId }

    // Example: if the referenced icon ids are [4, 7] and presets1 holds icon 4, only [7] goes on
    // to the local database check.
    val filteredIcons =
        missingIcons.filter { fKId -> worker.presets1.none { icon -> icon.iconId == fKId } }
    val filteredSubscriptions =
        presetPresetSubscriptionIds.filter { fKId -> worker.presets3.none { presetSubscription -> presetSubscription.presetSubscriptionId == fKId } }
    val filteredCurrencies =
        presetPresetsRegionIds.filter { fKId -> worker.presets5.none { currency -> currency.presetRegionId == fKId } }

    // Each remaining id costs one DAO lookup, and only ids found neither in memory nor locally are
    // fetched.
    val filteredIcons2 = filteredIcons.filterNot { worker.database.iconDao.exists(it) }
    val filteredSubscriptions2 =
        filteredSubscriptions.filterNot { worker.database.presetDao.hasPresetSubscription(it) }
    val filteredCurrencies2 =
        filteredCurrencies.filterNot { worker.database.presetDao.hasPresetRegion(it) }

    // fetch the ones that are missing
    filteredIcons2.forEach {
        withContext(Dispatchers.IO) {
            PresetIconLoadJob(it, worker)
        }
    }

    filteredSubscriptions2.forEach {
        // Fetches run one after another, and each waits until its IO block returns.
        withContext(Dispatchers.IO) {
            FetchPresetSubscription(it, worker).run()
        }
    }

    filteredCurrencies2.forEach {
        withContext(Dispatchers.IO) {
            worker.fetchRegionCoroutine(it)
        }
    }
}
