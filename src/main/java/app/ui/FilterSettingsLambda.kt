package app.ui

import com.garsanor.subx.vo.PresetPlanWithRelations

/**
 * Observer of one DiscountsViewModel source. Indexes 0, 1, 2, 4 and 5 mark their filterDefaults key
 * (plans, subscriptions, orderBy, then myDiscountsOn and freeTrialOn, whose stored filters arrive
 * in freeTrialOnLive and subscriptionsSelectedLive) as delivered and 3 (the search text) marks
 * none; the list is then reloaded once every key has arrived. Index 6 passes the notified regions
 * of all preset plans, once each, on to settingsLive, the manage tab's list.
 */
class FilterSettingsLambda(private val viewModel: DiscountsViewModel, private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (index == 6) {
            viewModel.settingsLive.value = (value as List<PresetPlanWithRelations>?)?.map { it.presetRegion }
                ?.filter { it.presetRegion.notifyDiscounts == true }?.distinctBy { it.presetRegion.presetRegionId }
            return
        }
        when (index) {
            0 -> viewModel.filterDefaults["plans"] = true
            1 -> viewModel.filterDefaults["subscriptions"] = true
            2 -> viewModel.filterDefaults["orderBy"] = true
            4 -> viewModel.filterDefaults["myDiscountsOn"] = true
            5 -> viewModel.filterDefaults["freeTrialOn"] = true
        }
        if (viewModel.filterDefaults.values.all { it == true }) {
            DiscountsViewModel.refresh(viewModel)
        }
    }
}
