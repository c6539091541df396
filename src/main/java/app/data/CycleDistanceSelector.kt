package app.data

import com.garsanor.subx.vo.PresetPlanWithCurrency
import kotlin.jvm.internal.Lambda

/**
 * Lambda that returns how far a preset plan's minimum billing cycle unit is from [cycleUnit].
 *
 * Modes 1 and 2 compute that distance; any other mode reports a missing element at index [cycleUnit].
 */
class CycleDistanceSelector(val cycleUnit: Int, val mode: Int) : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(plan: Any): Any? {
        return when (mode) {
            1 -> {
                val planWithCurrency = plan as PresetPlanWithCurrency
                // Example: minimum unit 3 and cycleUnit 1 give a distance of 2.
                Math.abs(planWithCurrency.presetPlan.getBillingCycleMinimumUnit() - cycleUnit)
            }
            2 -> {
                val planWithCurrency = plan as PresetPlanWithCurrency
                Math.abs(planWithCurrency.presetPlan.getBillingCycleMinimumUnit() - cycleUnit)
            }
            else -> {
                (plan as Number).toInt()
                // The argument must still be a Number; this branch always throws after the cast.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $cycleUnit.")
            }
        }
    }
}
