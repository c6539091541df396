package app.home

import com.garsanor.subx.vo.PresetPlanWithRelations
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Collects the preset subscription ids of the items it sees and accepts an item
 * while no more than [limit] distinct ids have been collected.
 */
class UniqueSubscriptionFilter(
    val set: LinkedHashSet<Long?>,
    val limit: Int
) : (PresetPlanWithRelations) -> Boolean {
	/**
	 * The id is added before the size check, so the item that brings the count to limit + 1 is
	 * rejected. With limit 2, ids A,B,A,C,A give true,true,true,false,false. The set persists
	 * across calls.
	 */
	override fun invoke(item: PresetPlanWithRelations): Boolean {
		set.add(item.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId)
		return set.size <= limit
	}
}
