package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches preset icons, subscriptions and regions that loaded preset data refers to but that are
 * neither loaded in the worker nor stored locally.
 */
suspend fun updatePresetsCoroutine2(worker: UpdatePresetsWorker) {
    // With nothing loaded, there are no references to check.
    if (worker.presetSubscriptions.isEmpty() && worker.presetRegions.isEmpty() && worker.presetRegionItems.isEmpty() && worker.presetIconItems.isEmpty()) {
        return
    }
    val iconFKIds = worker.presetSubscriptions.filter { it.iconFKId != null }.map { it.iconFKId!! }
    val presetIconFKIds = worker.presetIconItems.filter { it.iconFKId != null }.map { it.iconFKId!! }

    // These are icon ids used by preset icon items but by no preset subscription.
    val missingIcons = presetIconFKIds.filterNot { iconFKIds.contains(it) }
    val presetPresetSubscriptionIds = worker.presetRegions.map { it.presetSubscriptionFKId }
    val presetPresetsRegionIds = worker.presetRegionItems.map { it.presetRegionFKId }

    val filteredIcons =
        missingIcons.filter { fKId -> worker.icons.none { icon -> icon.iconId == fKId } }
    val filteredSubscriptions =
        presetPresetSubscriptionIds.filter { fKId -> worker.presetSubscriptions.none { presetSubscription -> presetSubscription.presetSubscriptionId == fKId } }
    val filteredCurrencies =
        presetPresetsRegionIds.filter { fKId -> worker.presetRegions.none { currency -> currency.presetRegionId == fKId } }

    // The DAO is queried last, so only ids absent from memory reach it.
    val filteredIcons2 = filteredIcons.filterNot { worker.database.iconDao.hasIcon(it) }
    val filteredSubscriptions2 =
        filteredSubscriptions.filterNot { worker.database.presetDao.hasPresetSubscription(it) }
    val filteredCurrencies2 =
        filteredCurrencies.filterNot { worker.database.presetDao.hasPresetRegion(it) }

    // fetch the ones that are missing
    filteredIcons2.forEach {
        // Each fetch runs on IO and is awaited before the next one starts, so fetches run one at a
        // time.
        withContext(Dispatchers.IO) {
            loadPresetIcon(it, worker)
        }
    }

    filteredSubscriptions2.forEach {
        withContext(Dispatchers.IO) {
            fetchPresetSubscription(it, worker)
        }
    }

    filteredCurrencies2.forEach {
        withContext(Dispatchers.IO) {
            fetchRegion(it, worker)
        }
    }
}
