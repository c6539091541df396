package presets

import app.services.ServicesPlansFragment
import com.garsanor.subx.vo.PresetPlanWithCurrency
import util.DateUtils

/**
 * Sort key of the plans list: false for a plan still valid on the screen's date, true for one that
 * ended before it, so expired plans follow the others. [kind] is 1 for the plans list, the only
 * list that builds this key.
 */
class PlanSortKey(
    private val fragment: ServicesPlansFragment,
    val kind: Int
) : (PresetPlanWithCurrency) -> Comparable<*>? {

    override fun invoke(plan: PresetPlanWithCurrency): Comparable<*>? {
        val validUntil = plan.presetPlan.validUntilDate
        return validUntil != null && DateUtils.compareDates(validUntil, fragment.today) < 0
    }
}
