package app.sync2

import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.workers.UpdatePresetsWorker
import kotlin.jvm.internal.Lambda

// collectionType: 0 = plan, 1 = region, 2 = subscription, 3 = news, otherwise icon
class PresetLookupFunction(@JvmField val updatePresetsWorker: UpdatePresetsWorker, @JvmField val collectionType: Int) : Lambda<Any?>(1), Function1<Any, Any?> {
    /**
     * Looks up the local row with the same id as item. The item must match collectionType, or the
     * cast throws.
     */
    override fun invoke(item: Any): Any? {
        val result: Any?
        if(collectionType == 2) {
            result = this.updatePresetsWorker.database.presetDao.findSubscriptionById((item as PresetSubscription).presetSubscriptionId)
        } else if(collectionType == 0) {
            result = this.updatePresetsWorker.database.presetDao.findPlanById((item as PresetPlan).presetPlanId)
        } else if(collectionType == 1) {
            result = this.updatePresetsWorker.database.presetDao.findRegionById((item as PresetRegion).presetRegionId)
        } else if(collectionType == 3) {
            result = this.updatePresetsWorker.database.newsDao.findById((item as News).newsId)
        } else {
            result = this.updatePresetsWorker.database.iconDao.findById((item as Icon).iconId)
        }

        return result
    }

}
