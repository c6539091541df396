package sortkeys

import com.garsanor.subx.vo.PresetPlanWithCurrency

/** Sort keys shared by the plan lists. */
object PlanSortKeys {
    /** Ties of the plans list: the plan's price, lowest first. */
    @JvmField
    val SECONDARY: (PresetPlanWithCurrency) -> Comparable<*>? = { it.presetPlan.amount }
}
