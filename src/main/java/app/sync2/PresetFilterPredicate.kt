/*
 * Tests whether an item's foreign key is in a given id collection, choosing the item type and key
 * by collectionType. Extending Lambda and implementing Function1 lets an instance stand wherever
 * an (Any) -> Boolean is expected, such as a collection filter.
 */
package app.sync2

import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import kotlin.jvm.internal.Lambda

// collectionType: 0 = region, 1 = plan, 2 = news, otherwise subscription
class PresetFilterPredicate(@JvmField val collectionType: Int, @JvmField val ids: Collection<Any?>) : Lambda<Boolean>(1), Function1<Any, Boolean> {
    /**
     * contains uses equals, so ids must hold values of the key's boxed type. Each branch casts the
     * item, so an item of another type throws ClassCastException.
     */
    override fun invoke(nullItem: Any): Boolean {
        when(this.collectionType) {
            0 -> {
                val item = nullItem as PresetRegion
                val id = (item as PresetRegion).presetSubscriptionFKId
                return this.ids.contains(id)
            }
            1 -> {
                val item = nullItem as PresetPlan
                val id = (item as PresetPlan).presetRegionFKId
                return this.ids.contains(id)
            }
            2 -> {
                val item = nullItem as News
                val id = (item as News).iconFKId
                // A null iconFKId returns false even when ids contains null; the region and plan
                // branches pass their key straight to contains.
                return id != null && this.ids.contains(id)
            }
            else -> {
                val item = nullItem as PresetSubscription

                val id = (item as PresetSubscription).iconFKId

                return id != null && this.ids.contains(id)
            }
        }
    }
}
