/*
 * Coroutine body that collects the chain of preset plans around a subscription's plan and passes
 * it to a callback. invoke builds a fresh copy through create and runs invokeSuspend.
 * invokeSuspend loads the plan's preset region through the owner's repository and follows
 * nextPresetPlanFKId links among that region's plans: first backwards from the subscription's
 * plan, then forwards from the plan it points to. The collected list is sorted with
 * SortComparator(6) when it holds more than one entry, then handed to the callback. The body never
 * suspends, so it returns Unit directly.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;

import app.repository.PresetQueries;

import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPlans;

public final class PresetPlanChainBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscriptionEditViewModel owner;
    public final PresetPlanWithRelations subscription;
    public final kotlin.jvm.functions.Function1 callback;

    public PresetPlanChainBuilder(SubscriptionEditViewModel subscriptionEditViewModel, PresetPlanWithRelations presetPlanWithRelations, kotlin.jvm.functions.Function1 suspendFunction1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = subscriptionEditViewModel;
        this.subscription = presetPlanWithRelations;
        this.callback = suspendFunction1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PresetPlanWithRelations presetPlanWithRelations = this.subscription;
        kotlin.jvm.functions.Function1 suspendFunction1 = this.callback;
        return new PresetPlanChainBuilder(this.owner, presetPlanWithRelations, suspendFunction1, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PresetPlanChainBuilder cancellableContinuationImpl = (PresetPlanChainBuilder) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cancellableContinuationImpl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i9.c_2.i0(result);
        PresetQueries presetQueries = this.owner.presetRepository;
        long presetRegionId = this.subscription.getPresetRegion().getPresetRegion().getPresetRegionId();
        // The region is looked up by the id of the subscription's own region, so only plans from
        // that region can join the chain.
        PresetRegionWithPlans presetRegion = presetQueries.presetDao.getPresetRegion(presetRegionId);
        ArrayList<PresetPlanWithCurrency> arrayList = new ArrayList<>();
        // Walk back through the plans that point to the current one
        PresetPlanWithCurrency firstPlanWithoutPrev = new PresetPlanWithCurrency(this.subscription.getPresetPlan(), this.subscription.getCurrency());
        while (firstPlanWithoutPrev != null) {
            arrayList.add(firstPlanWithoutPrev);
            PresetPlanWithCurrency presetPlanWithCurrency;
            // Each pass scans the region's plans for the first one whose next id equals the
            // current plan's id. Only that first match is taken, even if several plans point to
            // the same plan, and a pass with no match ends the walk.
            Iterator it = presetRegion.getPresetPlans().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    Long nextPresetPlanFKId = ((PresetPlanWithCurrency) next).getPresetPlan().getNextPresetPlanFKId();
                    long presetPlanId = firstPlanWithoutPrev.getPresetPlan().getPresetPlanId();
                    if (nextPresetPlanFKId != null && nextPresetPlanFKId.longValue() == presetPlanId) {
                        presetPlanWithCurrency = (PresetPlanWithCurrency) next;
                        break;
                    }
                } else {
                    presetPlanWithCurrency = null;
                    break;
                }
            }
            firstPlanWithoutPrev = presetPlanWithCurrency;
        }
        // Then walk forward from the plan the subscription's plan points to
        PresetPlanWithCurrency nextPlan = null;
        Iterator it2 = presetRegion.getPresetPlans().iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next2 = it2.next();
                long presetPlanId = ((PresetPlanWithCurrency) next2).getPresetPlan().getPresetPlanId();
                Long nextPresetPlanFKId2 = this.subscription.getPresetPlan().getNextPresetPlanFKId();
                if (nextPresetPlanFKId2 != null && presetPlanId == nextPresetPlanFKId2.longValue()) {
                    nextPlan = (PresetPlanWithCurrency) next2;
                    break;
                }
            } else {
                break;
            }
        }
        // A null next id on the subscription's plan leaves nextPlan null, so nothing is added
        // going forward.
        PresetPlanWithCurrency presetPlanWithCurrency2 = nextPlan;
        while (presetPlanWithCurrency2 != null) {
            arrayList.add(presetPlanWithCurrency2);
            Iterator it3 = presetRegion.getPresetPlans().iterator();
            while (true) {
                if (it3.hasNext()) {
                    Object next3 = it3.next();
                    long presetPlanId2 = ((PresetPlanWithCurrency) next3).getPresetPlan().getPresetPlanId();
                    Long nextPresetPlanFKId3 = presetPlanWithCurrency2.getPresetPlan().getNextPresetPlanFKId();
                    if (nextPresetPlanFKId3 != null && presetPlanId2 == nextPresetPlanFKId3.longValue()) {
                        presetPlanWithCurrency2 = (PresetPlanWithCurrency) next3;
                        break;
                    }
                } else {
                    presetPlanWithCurrency2 = null;
                    break;
                }
            }
        }
        // Sorting is skipped for a single entry, where the order cannot change.
        if (arrayList.size() > 1) {
            ma.l_2.p1(arrayList, new SortComparator(6));
        }
        this.callback.invoke(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
