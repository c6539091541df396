/*
 * Coroutine body that rebuilds the chain of preset plans linked through next-plan ids around one
 * plan, then hands the list to a callback. It loads the plan's region with all its plans, walks
 * back through predecessors, then forward through successors, and calls the callback once with the
 * result. Nothing in the body suspends, so all the work runs inside a single invokeSuspend call.
 */
package app.services;

import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPlans;

import app.advices.CommonUtils;
import app.repository.PresetQueries;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PresetPlanChainJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServicesViewModel viewModel;
    public final PresetPlanWithRelations planWithRelations;
    /**
     * Receives the assembled ArrayList of PresetPlanWithCurrency as its only argument.
     */
    public final Function1 callback;

    public PresetPlanChainJob(ServicesViewModel servicesViewModel, PresetPlanWithRelations presetPlanWithRelations, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.viewModel = servicesViewModel;
        this.planWithRelations = presetPlanWithRelations;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the copy carries the same view model, plan and callback
        // with the new completion.
        PresetPlanChainJob job = new PresetPlanChainJob(this.viewModel, this.planWithRelations, this.callback, completion);
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a fresh copy and returns Unit whatever the body yields.
        PresetPlanChainJob job = (PresetPlanChainJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(result);
        PresetQueries presetRepository = this.viewModel.presetRepository;
        PresetPlanWithRelations plan = this.planWithRelations;
        long presetRegionId = plan.getPresetRegion().getPresetRegion().getPresetRegionId();
        // Every lookup below searches only this region's plan list, so a link naming a plan
        // outside the region is not followed.
        PresetRegionWithPlans regionWithPlans = presetRepository.presetDao.getPresetRegion(presetRegionId);
        // Example: with A.next = B and B.next = C and starting plan B, the backward walk adds B
        // then A, the forward walk adds C, giving [B, A, C] before the size check below.
        ArrayList<PresetPlanWithCurrency> chain = new ArrayList<>();

        // Walk backwards: starting at the current plan, keep adding the plan whose next plan is the last one added.
        PresetPlanWithCurrency current = new PresetPlanWithCurrency(plan.getPresetPlan(), plan.getCurrency());
        previous:
        while (current != null) {
            chain.add(current);
            // Linear scan where the first plan naming current as its next plan wins; the backward
            // walk ends only when no plan in the region does.
            for (PresetPlanWithCurrency item : regionWithPlans.getPresetPlans()) {
                Long nextPresetPlanFKId = item.getPresetPlan().getNextPresetPlanFKId();
                long presetPlanId = current.getPresetPlan().getPresetPlanId();
                if (nextPresetPlanFKId != null && nextPresetPlanFKId.longValue() == presetPlanId) {
                    current = item;
                    continue previous;
                }
            }
            current = null;
        }

        // Then walk forwards from the plan that follows the current one.
        PresetPlanWithCurrency next = null;
        // A null next id on the starting plan leaves next null, so the forward walk is skipped.
        Iterator<PresetPlanWithCurrency> iterator = regionWithPlans.getPresetPlans().iterator();
        while (iterator.hasNext()) {
            PresetPlanWithCurrency item = iterator.next();
            long presetPlanId = item.getPresetPlan().getPresetPlanId();
            Long nextPresetPlanFKId = plan.getPresetPlan().getNextPresetPlanFKId();
            if (nextPresetPlanFKId != null && presetPlanId == nextPresetPlanFKId.longValue()) {
                next = item;
                break;
            }
        }
        following:
        while (next != null) {
            chain.add(next);
            for (PresetPlanWithCurrency item : regionWithPlans.getPresetPlans()) {
                long presetPlanId = item.getPresetPlan().getPresetPlanId();
                // Continues from the successor just added, not from the starting plan.
                Long nextPresetPlanFKId = next.getPresetPlan().getNextPresetPlanFKId();
                if (nextPresetPlanFKId != null && presetPlanId == nextPresetPlanFKId.longValue()) {
                    next = item;
                    continue following;
                }
            }
            next = null;
        }

        if (chain.size() > 1) {
            CommonUtils.removeItemAt(13, chain);
        }
        // The callback receives the chain list itself, once per run of the body.
        this.callback.invoke(chain);
        return Unit.INSTANCE;
    }
}
