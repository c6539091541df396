package app.advices

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.PresetPlanWithCurrency

/**
 * Orders the plans offered in place of [subscription] by how far their amount is from what the
 * subscription costs now: the closest first. [kind] 0 is the only one the advices use.
 */
class PresetPlanDistance(private val subscription: BillGenerator, private val kind: Int) :
    (PresetPlanWithCurrency) -> Double {

    override fun invoke(plan: PresetPlanWithCurrency): Double =
        Math.abs(plan.presetPlan.amount - subscription.getCurrentIntervalAmount(true))
}
