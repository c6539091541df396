package app.ui

/**
 * Observer of one DiscountsViewModel source. Indexes 0 to 4 mark their filterDefaults key (plans,
 * subscriptions, orderBy, myDiscountsOn, freeTrialOn) as delivered and 5 (the selected
 * subscriptions) marks none; the list is then reloaded once every key has arrived. Index 6 passes
 * all preset plans on to settingsLive.
 */
class FilterSettingsLambda(private val viewModel: DiscountsViewModel, private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (index == 6) {
            viewModel.settingsLive.value = value
            return
        }
        when (index) {
            0 -> viewModel.filterDefaults["plans"] = true
            1 -> viewModel.filterDefaults["subscriptions"] = true
            2 -> viewModel.filterDefaults["orderBy"] = true
            3 -> viewModel.filterDefaults["myDiscountsOn"] = true
            4 -> viewModel.filterDefaults["freeTrialOn"] = true
        }
        if (viewModel.filterDefaults.values.all { it == true }) {
            DiscountsViewModel.refresh(viewModel)
        }
    }
}
