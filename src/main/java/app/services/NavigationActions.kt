package app.services

import com.garsanor.subx.vo.Category
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

/**
 * What the catalog pages and their items ask of the services dialog: step changes, the chosen
 * service, region and plan, messages and the stored filter and order.
 */
interface NavigationActions {
    fun openServices()
    fun openRegions()
    fun openPlans()
    fun selectPresetSubscription(preset: PresetSubscriptionWithRegionsAndPlans, slideLeft: Boolean)
    fun selectPresetRegion(presetSubscription: PresetSubscriptionWithRegionsAndPlans, presetRegionWithPlans: PresetRegionWithPlans, slideLeft: Boolean)
    fun selectPresetPlan(presetSubscription: PresetSubscriptionWithRegionsAndPlans, region: PresetRegion, planWithCurrency: PresetPlanWithCurrency, slideLeft: Boolean)
    fun showMessage(message: String)
    fun setSelectedPreset(preset: Category)
    fun setSelectedRegionItem(regionItem: SortOrder)
    fun setLoading(enabled: Boolean)
}
