/*
 * Answers whether a preset-related item already exists in the worker's database, picking the DAO
 * call and id field by collectionType. Its numbering differs from PresetFilterPredicate: here 0
 * means plan and 1 means region.
 */
package app.sync2

import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.workers.UpdatePresetsWorker
import kotlin.jvm.internal.Lambda

// collectionType: 0 = plan, 1 = region, 2 = subscription, 3 = news, otherwise icon
class PresetLookupFunction(@JvmField val updatePresetsWorker: UpdatePresetsWorker, @JvmField val collectionType: Int) : Lambda<Boolean>(1), Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean {
        val result: Boolean
        // Each branch casts the item to its expected type, so an item that does not match
        // collectionType throws ClassCastException. Every value outside 0–3 is treated as an Icon
        // and checked through iconDao.
        if(collectionType == 2) {
            result = this.updatePresetsWorker.database.presetDao.hasPresetSubscription((item as PresetSubscription).presetSubscriptionId)
        } else if(collectionType == 0) {
            result = this.updatePresetsWorker.database.presetDao.hasPresetPlan((item as PresetPlan).presetPlanId)
        } else if(collectionType == 1) {
            result = this.updatePresetsWorker.database.presetDao.hasPresetRegion((item as PresetRegion).presetRegionId)
        } else if(collectionType == 3) {
            result = this.updatePresetsWorker.database.newsDao.exists((item as News).newsId)
        } else {
            result = this.updatePresetsWorker.database.iconDao.exists((item as Icon).iconId)
        }

        return result
    }

}
