/*
 * Turns a region's chain of preset plans into dated income intervals and finds which successor
 * plan should now apply. Plans link forward through nextPresetPlanFKId. The companion helpers
 * reach the database through the worker passed to them. computePlanSegments walks the chain both
 * ways, drops expired plans and cuts the rest into back-to-back intervals. resolveCurrentPlan
 * follows successors whose upgrade window has opened. launchCloudSyncUpload starts an upload
 * without waiting for it, and doWork hands the worker to an outside routine.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * database is a constructor property so the static companion helpers can read the DAO through the
 * worker instance they receive.
 */
class UpgradePlansWorker(
    context: Context,
    parameters: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, parameters) {

    /**
     * The Result is whatever upgradePlans returns for this worker; coroutineScope makes this call
     * wait for any children started in that scope.
     */
    override suspend fun doWork(): Result = coroutineScope { app.sync2.upgradePlans(this@UpgradePlansWorker) }

    companion object {
        internal fun computePlanSegments(
            worker: UpgradePlansWorker,
            presetPlanWithRelations: PresetPlanWithRelations,
            calendar: Calendar
        ): ArrayList<SubscriptionIncomeInterval> {
            // All plans of the region are loaded once and searched in memory for both walks below.
            val plans = worker.database.presetDao.getPresetRegion(presetPlanWithRelations.presetRegion.presetRegion.presetRegionId).presetPlans
            // The first walk goes backward: each step finds the plan whose successor is the
            // current one, so the list holds the given plan followed by its predecessors.
            val linked = buildList<PresetPlanWithCurrency> {
                var current: PresetPlanWithCurrency? = PresetPlanWithCurrency(presetPlanWithRelations.presetPlan, presetPlanWithRelations.currency)
                while (current != null) {
                    val planId = current.presetPlan.presetPlanId
                    add(current)
                    current = plans.find { findPlanWithCurrency -> findPlanWithCurrency.presetPlan.nextPresetPlanFKId == planId }
                }
                // The second walk starts at the given plan's successor, so the given plan is not
                // added twice; the null check makes the search fail at the chain's end.
                val nextId = presetPlanWithRelations.presetPlan.nextPresetPlanFKId
                var next: PresetPlanWithCurrency? = plans.find { findPlanWithCurrency -> nextId != null && findPlanWithCurrency.presetPlan.presetPlanId == nextId }
                while (next != null) {
                    add(next)
                    val nextNextId = next.presetPlan.nextPresetPlanFKId
                    next = plans.find { findPlanWithCurrency -> nextNextId != null && findPlanWithCurrency.presetPlan.presetPlanId == nextNextId }
                }
            }.filter { planWithCurrency ->
                val validUntilDate = planWithCurrency.presetPlan.validUntilDate
                // Drops plans whose validUntilDate lies before calendar; a plan with no end date
                // always stays.
                !(validUntilDate != null && compareValues(calendar, validUntilDate) > 0)
            }.toMutableList()

            // Orders by validFromDate ascending; with two or more plans every validFromDate must
            // be non-null because the comparator unwraps it with !!.
            if (linked.size > 1) linked.sortWith(
                Comparator { planWithCurrency1: PresetPlanWithCurrency, planWithCurrency2: PresetPlanWithCurrency ->
                    (if (planWithCurrency1.presetPlan.validFromDate!! < planWithCurrency2.presetPlan.validFromDate!!) {
                        -1
                    } else {
                        if (planWithCurrency1.presetPlan.validFromDate!! == planWithCurrency2.presetPlan.validFromDate!!) 0 else 1
                    })
                }
            )

            val mapped = buildList {
                for (planWithCurrency in linked) {
                    // The earliest plan starts at validFromDate, and later ones at upgradeFromDate
                    // or else validFromDate. Each ends at upgradeToDate or else validUntilDate,
                    // and both ids stay 0.
                    add(
                        SubscriptionIncomeInterval(
                            0L,
                            0L,
                            planWithCurrency.presetPlan.amount,
                            if (size == 0) planWithCurrency.presetPlan.validFromDate else (planWithCurrency.presetPlan.upgradeFromDate ?: planWithCurrency.presetPlan.validFromDate),
                            planWithCurrency.presetPlan.upgradeToDate ?: planWithCurrency.presetPlan.validUntilDate
                        )
                    )
                }
            }.toCollection(ArrayList())
            return ArrayList<SubscriptionIncomeInterval>().apply {
                val sorted = mapped.toMutableList()
                // Sorts again by dateFrom because upgradeFromDate can order plans differently from
                // validFromDate; compareValues treats a null dateFrom as smallest.
                if (sorted.size > 1) sorted.sortWith(Comparator { plan1: SubscriptionIncomeInterval, plan2: SubscriptionIncomeInterval ->
                    compareValues(plan1.dateFrom, plan2.dateFrom)
                })
                sorted.forEachIndexed { index, segment ->
                    val dateFrom = segment.dateFrom
                    var dateTo = segment.dateTo
                    if (index + 1 <= sorted.lastIndex) {
                        //next segment exists
                        val next = sorted[index + 1]
                        // A segment with a successor ends one day before the successor starts,
                        // replacing its own end; the clone leaves the successor's Calendar
                        // unchanged.
                        dateTo = next.dateFrom?.clone() as Calendar?
                        dateTo?.add(Calendar.DATE, -1)
                    }
                    // The first segment gets an open start and the last an open end. For example,
                    // A from 1 Jan followed by B upgrading from 10 Mar gives A = (null, 9 Mar) and
                    // B = (10 Mar, null).
                    add(SubscriptionIncomeInterval(
                        segment.id,
                        segment.subscriptionIncomeFKId,
                        segment.amount,
                        if (index == 0) null else dateFrom,
                        if (index == sorted.lastIndex) null else dateTo
                    ))
                }
                // The result is returned newest first; the first segment's null dateFrom sorts as
                // smallest, so it ends up last, giving B then A in the example.
                if (size > 1) this.sortWith(Comparator { first: SubscriptionIncomeInterval, second: SubscriptionIncomeInterval ->
                    compareValues(second.dateFrom, first.dateFrom)
                })
            }
        }

        internal fun launchCloudSyncUpload(worker: UpgradePlansWorker, operation: CloudSyncOperation) {
            // The task runs on GlobalScope and this returns at once, so the upload is not
            // cancelled with the worker and its outcome is not reported back to the caller.
            GlobalScope.launch { app.sync2.EnqueueCloudSyncUploadTask(worker, operation).run() }
        }

        // Follows the chain of successor plans whose upgrade period has already started.
        internal fun resolveCurrentPlan(worker: UpgradePlansWorker, plan: PresetPlan): PresetPlan {
            // today is read once, so every successor is checked against the same instant.
            val today = Calendar.getInstance()
            val plans = worker.database.presetDao.getPresetRegion(plan.presetRegionFKId).presetPlans
            var currentPlan = plan
            var candidate: PresetPlan? = plan
            while (candidate != null) {
                val nextId = candidate.nextPresetPlanFKId
                // A successor is accepted only if it has a successor of its own, has an end
                // (upgradeToDate or else validUntilDate) and its start (upgradeFromDate or else
                // validFromDate) is today or earlier. A null start counts as already begun, and
                // the final plan of a chain can never be accepted.
                val next = plans.find { planWithCurrency ->
                    if (nextId != null && planWithCurrency.presetPlan.presetPlanId == nextId
                        && planWithCurrency.presetPlan.nextPresetPlanFKId != null
                    ) {
                        val upgradeToDate = planWithCurrency.presetPlan.upgradeToDate ?: planWithCurrency.presetPlan.validUntilDate
                        if (upgradeToDate != null) {
                            val upgradeFromDate = planWithCurrency.presetPlan.upgradeFromDate ?: planWithCurrency.presetPlan.validFromDate
                            compareValues(upgradeFromDate, today) <= 0
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                // currentPlan trails candidate, so when no acceptable successor is found the loop
                // ends with the last accepted plan, or with the input plan.
                currentPlan = candidate
                candidate = next?.presetPlan
            }
            return currentPlan
        }
    }
}
