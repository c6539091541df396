package app.advices

import app.services.ServicesFragment2
import app.ui2.CancellationOptionsFragment
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.toSubscriptionIncome

/**
 * What the advice cards of [fragment] call back into: a subscription the advice suggests
 * cancelling opens its cancellation options, a suggested plan opens the services dialog on it.
 * Without a host activity nothing is shown.
 */
class CancellationHandler(@JvmField val fragment: AdvicesFragment) {

    /** The cancellation options of [subscription], with what it costs a year in the advices' currency. */
    fun showCancellationOptions(subscription: BillGenerator) {
        val viewModel = fragment.viewModel
        val yearlyPrice = viewModel.subscriptionMonthlyTotal(listOf(subscription)) * 12
        val dialog = CancellationOptionsFragment(
            subscription.toSubscriptionIncome(), yearlyPrice, viewModel.targetCurrency.value, null
        )
        fragment.activity?.supportFragmentManager?.let { dialog.show(it, "CancellationOptionsFragment") }
    }

    /** The services dialog on [plan]. */
    fun showPresetDialog(plan: PresetPlanWithRelations?) {
        val dialog = ServicesFragment2(null, null, plan)
        fragment.activity?.supportFragmentManager?.let { dialog.show(it, "ServicesFragment") }
    }
}
