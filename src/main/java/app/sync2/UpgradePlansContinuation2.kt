/*
 * Moves subscriptions onto the next preset plan, then re-aligns subscriptions whose name, icon,
 * plan name or amount differ from their preset. The first pass takes subscriptions whose preset
 * plan has an upgrade or valid-until date and a successor, finds the first qualifying bill after
 * that date, and runs UpgradeSubscriptionJob in a Room transaction. The second pass reloads all
 * subscriptions and writes corrected copies. When CLOUD_SYNCING_STATUS reads true, each write
 * queues a cloud sync upload. Any exception ends the run with a failure Result.
 */
package app.sync2

import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.dao.SubscriptionIntervalWriteCallable
import androidx.work.ListenableWorker.Result
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.workers.UpgradePlansWorker
import com.garsanor.subx.vo.BillGenerator
import util.DateUtils.compareDays
import java.util.Calendar

suspend fun upgradePlans(worker: UpgradePlansWorker): Result {
    try {
        // Read once for the whole run; a missing row, a blank value or any value that does not
        // parse as true means no upload is queued below.
        val syncStatus = worker.database.systemParameterDao.findByKey("CLOUD_SYNCING_STATUS")
        val today = Calendar.getInstance()

        val all = worker.database.subscriptionDao.getAllSubscriptions() as List<BillGenerator>

        // The preset!! below relies on this filter, which also requires a sign-up date and a
        // successor plan id.
        val subscriptionsToUpgrade = all.filter {
            val p = it.preset
            it.subscription.signUpDate != null && it.subscription.presetPlanFKId != null && p != null && (p.presetPlan.upgradeToDate != null || p.presetPlan.validUntilDate != null) && p.presetPlan.nextPresetPlanFKId != null
        }

        // upgrade preset plan id
        for (subscription in subscriptionsToUpgrade) {
            val preset = subscription.preset!!
            // The dates and successor id used below come from this returned plan, not from
            // preset.presetPlan directly.
            val currentPlan = UpgradePlansWorker.resolveCurrentPlan(worker, preset.presetPlan)

            // upgradeToDate wins; validUntilDate is used only when upgradeToDate is null.
            val upgradeDate = currentPlan.upgradeToDate ?: currentPlan.validUntilDate
            val endDiscountDate = subscription.endDiscountDate

            // first bill after the upgrade date (and after the discount end, if any), searched year by year up to 2099
            var expectedBill: Bill? = null
            // Cloned so that stepping the year leaves the plan's date untouched. Example: an
            // upgrade date in 2030 scans 2030, 2031 and later years and stops after 2099, leaving
            // expectedBill null if no bill qualifies.
            val tempCal = (upgradeDate!!.clone() as Calendar)
            while (true) {
                val possibleExpectedBillSecond = subscription.getBillsInThisYear(tempCal, false, true, false)
                if (possibleExpectedBillSecond != null) {
                    if (endDiscountDate != null) {
                        // A bill qualifies if it has an amount and a cycle start, and compareDays
                        // of both its date and its cycle start is positive against the upgrade
                        // date and also against the discount end. The first match in the returned
                        // order wins.
                        expectedBill = possibleExpectedBillSecond.find { b -> b.amount != null && b.startOfCycle != null && compareDays(b.date, upgradeDate) > 0 && compareDays(b.startOfCycle!!, upgradeDate) > 0 && compareDays(b.date, endDiscountDate) > 0 && compareDays(b.startOfCycle!!, endDiscountDate) > 0 }
                        if (expectedBill != null) break
                    } else {
                        expectedBill = possibleExpectedBillSecond.find { b -> b.amount != null && b.startOfCycle != null && compareDays(b.date, upgradeDate) > 0 && compareDays(b.startOfCycle!!, upgradeDate) > 0 }
                        if (expectedBill != null) break
                    }
                }
                tempCal.add(Calendar.YEAR, 1)
                if (tempCal.get(Calendar.YEAR) > 2099) break
            }

            // If the successor id resolves to no plan, this subscription is skipped unchanged.
            val nextPlan = worker.database.presetDao.getPresetPlan(currentPlan.nextPresetPlanFKId!!) ?: continue
            // Copied before the job runs, so the job gets the pre-upgrade state next to the live
            // object.
            val oldSubscription = subscription.deepCopy()
            // The job's writes through this database commit or roll back together; an exception
            // reaches the outer catch and stops all later subscriptions.
            worker.database.withTransaction {
                UpgradeSubscriptionJob(expectedBill, today, subscription, upgradeDate, oldSubscription, nextPlan, worker, syncStatus)
            }
        }


        // prices and plan changes
        val mismatchedSubscriptions = (worker.database.subscriptionDao.getAllSubscriptions() as List<BillGenerator>).filter {
            // A subscription counts as mismatched if its name, icon or plan name differs from the
            // preset. A differing current amount counts only while isCurrentPlanAndIntervalSynced
            // is true.
            val preset = it.preset
            it.subscription.presetPlanFKId != null && preset != null && (it.subscription.name != preset.presetRegion.presetSubscription.presetSubscription.name || it.subscription.iconFKId != preset.presetRegion.presetSubscription.presetSubscription.iconFKId || it.subscription.plan != preset.presetPlan.name || (it.getCurrentIntervalAmount(false) != preset.presetPlan.amount && (it.isCurrentPlanAndIntervalSynced())))
        }

        for (mismatch in mismatchedSubscriptions) {
            // Edits go to the copy; the original is still read below for its current interval and
            // sync check.
            val subscriptionCopy = mismatch.deepCopy()
            val preset = mismatch.preset!!

            subscriptionCopy.subscription.plan = preset.presetPlan.name
            subscriptionCopy.subscription.name = preset.presetRegion.presetSubscription.presetSubscription.name
            subscriptionCopy.subscription.iconFKId = preset.presetRegion.presetSubscription.presetSubscription.iconFKId

            if (subscriptionCopy.getCurrentIntervalAmount(false) != preset.presetPlan.amount && (mismatch.isCurrentPlanAndIntervalSynced())) {
                // With several intervals, only the current interval's amount changes, as its own
                // row; with zero or one interval, the subscription's own amount is set instead.
                if (!subscriptionCopy.intervals.isNullOrEmpty() && subscriptionCopy.intervals.size > 1) {
                    val currentInterval = mismatch.currentInterval
                    if (currentInterval != null) {
                        val currentIntervalCopy = currentInterval.deepCopy()
                        currentIntervalCopy.amount = preset.presetPlan.amount
                        val dao = worker.database.subscriptionDao
                        // The second argument runs the interval write in a Room transaction; a
                        // null current interval skips the write and its upload.
                        CoroutinesRoom.execute(dao.database, true, SubscriptionIntervalWriteCallable(dao, currentIntervalCopy, 1))
                        // Queued apart from the subscription upload below and keyed by the
                        // interval id.
                        if (syncStatus != null && !syncStatus.value.isBlank() && syncStatus.value.toBoolean()) {
                            val operation = CloudSyncOperation(cloudSyncOperationType = OperationType.UPDATE, cloudSyncEntityType = EntityType.SUBSCRIPTION_INTERVAL, entityId = currentIntervalCopy.subscriptionIntervalId.toString(), date = Calendar.getInstance().timeInMillis, isSuccessful = false)
                            UpgradePlansWorker.launchCloudSyncUpload(worker, operation)
                        }
                    }
                } else {
                    subscriptionCopy.subscription.amount = preset.presetPlan.amount
                }
            }

            // Saves the new name, icon and plan, plus the amount in the single-interval case, even
            // when only the interval row changed.
            worker.database.subscriptionDao.insertSubscription(subscriptionCopy.subscription)
            // Same sync rule as the interval upload, keyed by the subscription id.
            if (syncStatus != null && !syncStatus.value.isBlank() && syncStatus.value.toBoolean()) {
                val operation = CloudSyncOperation(cloudSyncOperationType = OperationType.UPDATE, cloudSyncEntityType = EntityType.SUBSCRIPTION, entityId = subscriptionCopy.subscription.subscriptionId.toString(), date = Calendar.getInstance().timeInMillis, isSuccessful = false)
                UpgradePlansWorker.launchCloudSyncUpload(worker, operation)
            }
        }

        // Reached only after both passes finish; changes committed before a later exception stay
        // in place.
        return Result.success()
    } catch (e: Exception) {
        Log.e("UpgradePlansWorker", "Error upgrading plans", e)

        return Result.failure()
    }
}
