/*
 * Moves a subscription onto a preset plan, either marking the move as scheduled for the next bill
 * cycle or applying it at once. When computePlanSegments yields several segments, the
 * subscription's intervals are rebuilt in Room and, with sync on, the old ids are queued as cloud
 * DELETEs and the new ids as INSERTs. An applied upgrade then rewrites the plan fields, saves them
 * and queues a cloud UPDATE. Last, for live subscriptions, SubscribeToPlanWorker is chained under
 * one unique work name, with the previous plan first and the new plan second.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import androidx.work.ExistingWorkPolicy
import app.dao.NewsStatementTask
import app.dao.SubscriptionIntervalWriteCallable
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.SubscribeToPlanWorker
import com.garsanor.subx.workers.UpgradePlansWorker
import java.util.Calendar
import util.DateUtils

suspend fun UpgradeSubscriptionJob(
    billRef: Bill?,
    today: Calendar,
    referenceSubscription: BillGenerator,
    referenceDate: Calendar,
    targetSubscription: BillGenerator,
    planWithRelations: PresetPlanWithRelations,
    worker: UpgradePlansWorker,
    syncParameter: SystemParameter?
) {
    val dao = worker.database.subscriptionDao
    val subscription = targetSubscription.subscription
    // Sync is on only when the parameter value is non-blank and parses as true, ignoring case:
    // "TRUE" gives true, while "yes", a null parameter or a null value give false.
    val syncEnabled = syncParameter?.value?.let { !it.isBlank() && it.toBoolean() } == true

    var upgradeScheduled = false
    val bill = billRef
    // The next cycle starts after today: schedule the upgrade for that cycle instead of applying it now
    if (bill != null && DateUtils.compare(bill.startOfCycle!!, today) > 0) {
        val signUpDate = referenceSubscription.subscription.signUpDate!!
        // Scheduling needs the reference subscription signed up on or before referenceDate;
        // otherwise nothing is scheduled and the upgrade is applied now.
        if (DateUtils.compare(signUpDate, referenceDate) <= 0) {
            // An existing schedule is left as it is: the job returns without touching intervals or
            // plan.
            if (subscription.upgradeScheduled || subscription.upgradeScheduleDate != null || subscription.upgradeScheduleAmount != null) {
                return
            }
            subscription.upgradeScheduled = true
            // Cloned so the subscription does not share the bill's mutable Calendar.
            subscription.upgradeScheduleDate = bill.startOfCycle!!.clone() as Calendar
            subscription.upgradeScheduleAmount = planWithRelations.presetPlan.amount
            dao.insertSubscription(subscription)
            upgradeScheduled = true
        }
    }

    // Throws if signUpDate is null.
    val segments = UpgradePlansWorker.computePlanSegments(worker, planWithRelations, subscription.signUpDate!!)
    if (segments.size > 1) {
        // Captured before the rebuild; null when the subscription has no loaded intervals.
        val oldIds = targetSubscription.intervals?.map { it.subscriptionIntervalId }
        val newIds = ArrayList<Long>()

        val subscriptionId = subscription.subscriptionId
        // The true flag runs NewsStatementTask inside a Room transaction, before any new interval
        // is written.
        CoroutinesRoom.execute(dao.database, true, NewsStatementTask(dao, subscriptionId, 2))

        segments.forEach { interval ->
            val entity = SubscriptionIntervalMapper.toSubscriptionInterval(interval)
            entity.subscriptionFKId = subscriptionId
            // Each segment is written in its own transaction, and the result is kept as the
            // interval id used for the INSERT sync entries.
            val newId = CoroutinesRoom.execute(dao.database, true, SubscriptionIntervalWriteCallable(dao, entity, 0)) as Long
            newIds.add(newId)
        }

        if (syncEnabled) {
            if (oldIds != null && oldIds.isNotEmpty()) {
                // Each old interval id gets its own DELETE operation.
                oldIds.forEach { oldId ->
                    UpgradePlansWorker.launchCloudSyncUpload(worker,
                        CloudSyncOperation(
                            cloudSyncOperationType = OperationType.DELETE,
                            date = Calendar.getInstance().timeInMillis,
                            entityId = oldId.toString(),
                            cloudSyncEntityType = EntityType.SUBSCRIPTION_INTERVAL,
                            isSuccessful = false
                        )
                    )
                }
            }
            newIds.forEach { newId ->
                UpgradePlansWorker.launchCloudSyncUpload(worker,
                    CloudSyncOperation(
                        cloudSyncOperationType = OperationType.INSERT,
                        date = Calendar.getInstance().timeInMillis,
                        entityId = newId.toString(),
                        cloudSyncEntityType = EntityType.SUBSCRIPTION_INTERVAL,
                        isSuccessful = false
                    )
                )
            }
        }

        // A scheduled upgrade only rebuilds the intervals; the plan itself changes later
        if (upgradeScheduled) {
            return
        }
    } else {
        // With a single segment, a scheduled upgrade changes nothing more here.
        if (upgradeScheduled) {
            return
        }
        // Only the single-segment path copies the plan amount onto the subscription.
        subscription.amount = planWithRelations.presetPlan.amount
    }

    // Kept before being overwritten so the previous plan can be passed to SubscribeToPlanWorker.
    val previousPresetPlanId = subscription.presetPlanFKId
    // The upgrade is applied now, so every schedule field is cleared.
    subscription.upgradeScheduled = false
    subscription.upgradeScheduleDate = null
    subscription.upgradeScheduleAmount = null
    subscription.presetPlanFKId = planWithRelations.presetPlan.presetPlanId
    subscription.plan = planWithRelations.presetPlan.name
    subscription.name = planWithRelations.presetRegion.presetSubscription.presetSubscription.name
    // Becomes null when the preset has no icon.
    subscription.iconFKId = planWithRelations.presetRegion.presetSubscription.icon?.iconId

    dao.insertSubscription(subscription)

    if (syncEnabled) {
        UpgradePlansWorker.launchCloudSyncUpload(worker,
            CloudSyncOperation(
                cloudSyncOperationType = OperationType.UPDATE,
                date = Calendar.getInstance().timeInMillis,
                entityId = subscription.subscriptionId.toString(),
                cloudSyncEntityType = EntityType.SUBSCRIPTION,
                isSuccessful = false
            )
        )
    }

    // Example: a CANCELLED subscription whose cancellationDate is after today qualifies, but one
    // cancelled today or earlier does not; other statuses never qualify.
    val shouldSubscribe = if (subscription.status == SubscriptionStatus.ACTIVE) {
        true
    } else {
        subscription.status == SubscriptionStatus.CANCELLED && subscription.cancellationDate != null && DateUtils.compare(subscription.cancellationDate!!, today) > 0
    }

    if (shouldSubscribe) {
        val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
        // Runs with operationId 1 for the old plan, skipped when there was none.
        if (previousPresetPlanId != null) {
            WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
                "subscribeToPlan",
                policy,
                OneTimeWorkRequest.Builder(SubscribeToPlanWorker::class.java)
                    .setInputData(workDataOf("presetPlanId" to previousPresetPlanId, "operationId" to 1L))
                    .build()
            )
        }

        // Under the same unique name, APPEND_OR_REPLACE chains this request after the old-plan
        // one, so it runs second.
        WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
            "subscribeToPlan",
            policy,
            OneTimeWorkRequest.Builder(SubscribeToPlanWorker::class.java)
                .setInputData(workDataOf("presetPlanId" to planWithRelations.presetPlan.presetPlanId, "operationId" to 0L))
                .build()
        )
    }
}
