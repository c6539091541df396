/*
 * Drives the services dialog through its steps, from services to regions to plans to a summary, by
 * swapping fragments into services_container and keeping the stepper and fragment.currentStep in
 * line. Each select method checks a sentinel id: -1 leads to the custom subscription form, -2
 * offers a new-service suggestion, and any other id advances a step with the chosen items set on
 * the new fragment. The open methods return to an earlier step by popping back to the name that
 * step was pushed under. Filter and sort choices are saved through the view model's coroutine
 * scope.
 */
package app.services

import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.ui.NewServiceFragment
import app.ui2.CustomSubFragment
import app.snackbar.SnackbarBuilder
import util.StringFormatter
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.Category
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import kotlinx.coroutines.launch

class ServicesNavigator(val fragment: ServicesFragment2) : NavigationActions {
    fun dismissDialog() {
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
}
    fun hideKeyboard() {
        val systemService = fragment.hostActivity?.getSystemService("input_method")
        val inputMethodManager = systemService as InputMethodManager
        // The keyboard is hidden only while an input method is active, using the window token of
        // the dialog's root view.
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(this.fragment.binding.root.windowToken, 0)
        }
}
    /**
     * These accessors and the two functions below all read fragment.viewModel on each call instead
     * of storing it.
     */
    val viewModel: ServicesViewModel get() = fragment.viewModel

    /** The host dialog and its view model, under the names the summary actions use. */
    val hostFragment: ServicesFragment2 get() = fragment

    fun calculatorProvider(): ServicesViewModel = fragment.viewModel
    fun viewModel(): ServicesViewModel {
        return fragment.viewModel
}
    /**
     * Flag 0 pops the entries above the one named ServicesServicesFragment but keeps that entry,
     * so the services list shows again.
     */
    override fun openServices() {
        hideKeyboard()
        fragment.j().popBackStack("ServicesServicesFragment", 0)
        // updateStepper receives the old currentStep, so the field is updated only after the call;
        // every navigation method keeps this order.
        ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.SERVICES, null, null, null)
        fragment.currentStep = FlowStep.SERVICES
}
    /**
     * Same pattern as openServices, for the entry that selectPresetSubscription pushes.
     */
    override fun openRegions() {
        hideKeyboard()
        fragment.j().popBackStack("ServicesRegionsFragment", 0)
        ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.REGIONS, null, null, null)
        fragment.currentStep = FlowStep.REGIONS
}
    override fun openPlans() {
        hideKeyboard()
        fragment.j().popBackStack("ServicesPlansFragment", 0)
        ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.PLANS, null, null, null)
        fragment.currentStep = FlowStep.PLANS
}
    override fun selectPresetSubscription(preset: PresetSubscriptionWithRegionsAndPlans, slideLeft: Boolean) {
        hideKeyboard()
        // -1 opens a custom subscription, -2 suggests a new service
        val presetSubscriptionId = preset.presetSubscription.presetSubscriptionId
        // For the custom id, reaching the subscription limit posts the pro promo result instead of
        // creating the custom subscription fragment; the dialog is dismissed in both cases.
        if (presetSubscriptionId == -1L) {
            if ((fragment.V() as MainActivity).isSubLimitReached) {
                (fragment.V() as MainActivity).billingClientLifecycle.lastProRegistrationResult.value = BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
            } else {
                val customSubFragment = CustomSubFragment(null, null, null, null)
                fragment.hostActivity?.supportFragmentManager?.let { customSubFragment.k0(it, "CustomSubFragment") }
            }
            dismissDialog()
        } else {
            val presetSubscriptionId2 = preset.presetSubscription.presetSubscriptionId
            if (presetSubscriptionId2 == -2L) {
                // A second tap within 500 ms is dropped so that a duplicate suggestion dialog is
                // not shown.
                if (isRapidTap()) {
                    return
                }
                val newServiceFragment = NewServiceFragment(null, null, MessageCallback(this, 2))
                fragment.hostActivity?.supportFragmentManager?.let { newServiceFragment.show(it, "NewServiceFragment") }
            } else {
                // A service without regions has nothing to pick in the next step, so it goes
                // straight to the custom form for that service id.
                if (preset.presetRegions.isEmpty()) {
                    openCustomSubscription(preset.presetSubscription.presetSubscriptionId, null)
                    return
                }
                // The chosen service is set on the regions fragment before the transaction
                // commits.
                val regionsFragment = ServicesRegionsFragment(this, fragment.planId)
                regionsFragment.presetSubscription = preset
                val fragmentManager = fragment.j()
                val transaction = StringFormatter.newTransaction(fragmentManager, fragmentManager)
                transaction.setReorderingAllowed(true)
                // When slideLeft is true, the enter and exit animations are 0, which means none;
                // the pop animations always slide back from the left.
                transaction.setCustomAnimations(if (slideLeft) 0 else R.anim.slide_in_right, if (slideLeft) 0 else R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                transaction.replace(R.id.services_container, regionsFragment)
                // This back stack name must match the one openRegions pops to.
                transaction.addToBackStack("ServicesRegionsFragment")
                transaction.commit()
                // The stepper receives the chosen service as the selection so far, while region
                // and plan stay null.
                ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.REGIONS, preset, null, null)
                fragment.currentStep = FlowStep.REGIONS
            }
        }
}
    override fun selectPresetRegion(presetSubscription: PresetSubscriptionWithRegionsAndPlans, presetRegionWithPlans: PresetRegionWithPlans, slideLeft: Boolean) {
        hideKeyboard()
        // Region ids use the same sentinels: -1 opens the custom form with no region, and -2
        // suggests a service for the chosen subscription.
        val presetRegionId = presetRegionWithPlans.presetRegion.presetRegionId
        if (presetRegionId == -1L) {
            openCustomSubscription(presetSubscription.presetSubscription.presetSubscriptionId, null)
        } else {
            if (presetRegionId == -2L) {
                if (isRapidTap()) {
                    return
                }
                val newServiceFragment = NewServiceFragment(presetSubscription.presetSubscription, null, MessageCallback(this, 1))
                fragment.hostActivity?.supportFragmentManager?.let { newServiceFragment.show(it, "NewServiceFragment") }
            } else {
                // The plans fragment needs both the service and the region, and the stepper
                // receives the bare PresetRegion.
                val plansFragment = ServicesPlansFragment(this, fragment.planId)
                plansFragment.presetSubscription = presetSubscription
                plansFragment.presetRegion = presetRegionWithPlans
                val fragmentManager = fragment.j()
                val transaction = StringFormatter.newTransaction(fragmentManager, fragmentManager)
                transaction.setReorderingAllowed(true)
                transaction.setCustomAnimations(if (slideLeft) 0 else R.anim.slide_in_right, if (slideLeft) 0 else R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                transaction.replace(R.id.services_container, plansFragment)
                transaction.addToBackStack("ServicesPlansFragment")
                transaction.commit()
                ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.PLANS, presetSubscription, presetRegionWithPlans.presetRegion, null)
                fragment.currentStep = FlowStep.PLANS
            }
        }
}
    override fun selectPresetPlan(presetSubscription: PresetSubscriptionWithRegionsAndPlans, region: PresetRegion, planWithCurrency: PresetPlanWithCurrency, slideLeft: Boolean) {
        hideKeyboard()
        val presetPlanId = planWithCurrency.presetPlan.presetPlanId
        if (presetPlanId == -1L) {
            // For the custom plan id, the form receives both the service id and the region's
            // country code.
            openCustomSubscription(presetSubscription.presetSubscription.presetSubscriptionId, region.region)
        } else {
            if (presetPlanId == -2L) {
                if (isRapidTap()) {
                    return
                }
                val newServiceFragment = NewServiceFragment(presetSubscription.presetSubscription, region, MessageCallback(this, 3))
                fragment.hostActivity?.supportFragmentManager?.let { newServiceFragment.show(it, "NewServiceFragment") }
            } else {
                // The summary is the last step, so it receives the service, region and plan, and
                // the stepper receives all three.
                val summaryFragment = ServicesSummaryFragment(this)
                summaryFragment.presetSubscription = presetSubscription
                summaryFragment.presetRegion = region
                summaryFragment.presetPlan = planWithCurrency
                val fragmentManager = fragment.j()
                val transaction = StringFormatter.newTransaction(fragmentManager, fragmentManager)
                transaction.setReorderingAllowed(true)
                transaction.setCustomAnimations(if (slideLeft) 0 else R.anim.slide_in_right, if (slideLeft) 0 else R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                transaction.replace(R.id.services_container, summaryFragment)
                transaction.addToBackStack("ServicesSummaryFragment")
                transaction.commit()
                ServicesFragment2.updateStepper(fragment, fragment.currentStep, FlowStep.SUMMARY, presetSubscription, region, planWithCurrency)
                fragment.currentStep = FlowStep.SUMMARY
            }
        }
}
    // Ignores a tap that comes within 500 ms of the previous one
    fun isRapidTap(): Boolean {
        // For example, with timestamp at 10000 and the clock at 10300 the gap is 300, so the tap
        // is dropped and timestamp stays 10000; at 10600 the gap is 600, so the tap passes and
        // timestamp becomes 10600. Only accepted taps move the timestamp.
        return if (SystemClock.elapsedRealtime() - fragment.timestamp < 500L) {
            true
        } else {
            fragment.timestamp = SystemClock.elapsedRealtime()
            false
        }
}
    override fun showMessage(message: String) {
        SnackbarBuilder.make(fragment.binding.coordinatorLayout, message).show()
}
    /** Filters the services by [category], as the category dialog's rows call it. */
    fun filterByCategory(category: Category) = setSelectedPreset(category)

    /**
     * Each setter compares the new value with the one the view model holds and launches a save
     * only on a change, so picking the current option again writes nothing.
     */
    override fun setSelectedPreset(preset: Category) {
        if (preset != fragment.viewModel.categoryFilter) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { viewModel.saveCategoryFilter(preset) }
        }
}
    /**
     * Same check, applied to the sort order.
     */
    override fun setSelectedRegionItem(regionItem: SortOrder) {
        if (regionItem != fragment.viewModel.sortOrder) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { viewModel.saveOrderBy(regionItem) }
        }
}
    override fun setLoading(enabled: Boolean) {
        // Same check, applied to the price-increases-only flag.
        if (enabled != fragment.viewModel.priceIncreasesOnly) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { viewModel.savePriceIncreasesFilter(enabled) }
        }
}
    /**
     * Used by the region and plan steps and by a service with no regions; presetRegionId is null
     * when no region was chosen. The subscription limit check and the dialog dismissal work the
     * same way as in the -1 case of selectPresetSubscription.
     */
    fun openCustomSubscription(presetSubscriptionId: Long, presetRegionId: CountryCode?) {
        if ((fragment.V() as MainActivity).isSubLimitReached) {
            (fragment.V() as MainActivity).billingClientLifecycle.lastProRegistrationResult.value = BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
        } else {
            val customSubFragment = CustomSubFragment(null, null, presetSubscriptionId, presetRegionId)
            // The custom fragment goes through the host activity's supportFragmentManager, and it
            // is skipped when there is no host activity.
            fragment.hostActivity?.supportFragmentManager?.let { customSubFragment.k0(it, "CustomSubFragment") }
        }
        dismissDialog()
}
}
