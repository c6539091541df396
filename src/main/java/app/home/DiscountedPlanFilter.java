/*
 * Coroutine body that collects the preset plans from the view model's presetPlansLive value that
 * carry a Discount and whose valid-until date, when set, is not before the current time. create
 * builds a fresh instance bound to the same view model, and invoke runs that instance's
 * invokeSuspend with Unit. The body never suspends, so it returns its ArrayList directly. A null
 * live value gives an empty list.
 */
package app.home;

import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.PresetPlanWithRelations;

import app.coordinator.ItemComparator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class DiscountedPlanFilter extends SuspendLambda implements Function2<Object, Object, Object> {

   public final OverviewViewModel viewModel;

   public DiscountedPlanFilter(OverviewViewModel viewModel, Continuation completion) {
      // Arity 2 matches the Function2 contract: a coroutine scope plus the completion
      // continuation.
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DiscountedPlanFilter(viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DiscountedPlanFilter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was started with a failed result; nothing after this point is
      // ever resumed.
      ResultKt.throwOnFailure(result);
      ArrayList discountedPlans = new ArrayList<>();
      List plans = (List) viewModel.presetPlansLive.getValue();
      Iterable listCopy;
      if (plans != null) {
         listCopy = ma.n_2.o2((Collection) plans);
      } else {
         listCopy = null;
      }
      if (listCopy != null) {
         // Taken once, so every plan is compared against the same instant; a valid-until time
         // equal to it keeps the plan.
         Calendar now = Calendar.getInstance();
         ArrayList matching = new ArrayList<>();
         for (Object element : listCopy) {
            PresetPlanWithRelations plan = (PresetPlanWithRelations) element;
            boolean keep = true;
            Discount discount = plan.getPresetPlan().getDiscount();
            Double discountValue;
            if (discount != null) {
               // Presence of a Discount is what counts here: discountValue is only tested for null
               // and never compared with anything.
               discountValue = Double.valueOf(discount.getDiscountValue());
            } else {
               discountValue = null;
            }
            // plans with a discount that has not expired yet
            if (discountValue != null) {
               // A discount with no valid-until date never expires; otherwise the plan is dropped
               // when the valid-until date compares below now.
               if (plan.getPresetPlan().getValidUntilDate() != null) {
                  Calendar validUntilDate = plan.getPresetPlan().getValidUntilDate();
                  if (kotlin.comparisons.ComparisonsKt.compareValues(validUntilDate, now) < 0) {
                     keep = false;
                  }
               }
            } else {
               keep = false;
            }
            if (keep) {
               matching.add(element);
            }
         }

         discountedPlans.addAll(matching);
         if (discountedPlans.size() > 1) {
            // With zero or one plan, the p1 call and its ItemComparator(20) are skipped.
            ma.l_2.p1(discountedPlans, new ItemComparator(20));
         }
         return discountedPlans;
      }
      return discountedPlans;
   }
}
