/*
 * Turns a click on one of the discount period views into a call to the owning fragment's callback.
 * The call passes a RecurrenceInterval chosen by kind and a null BillingCycleMode.
 */
package app.ui2;

import android.view.View;

public final class PeriodClickListener2 implements View.OnClickListener
{
   public final int kind;
   public final CustomDiscountPeriodsFragment owner;

   public PeriodClickListener2(final CustomDiscountPeriodsFragment owner, int kind)
   {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onClick(final View v)
   {
         // Kind 0 sends a null interval and kinds 1 to 4 send DAILY to QUARTERLY. Any other value,
         // 5 or not, falls to YEARLY. The callback is used without a null check, so the fragment
         // must have been given one.
         switch (kind) {
            case 0:
            this.owner.callback.applyDiscount((com.garsanor.subx.vo.RecurrenceInterval) null, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
            case 1:
            this.owner.callback.applyDiscount(com.garsanor.subx.vo.RecurrenceInterval.DAILY, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
            case 2:
            this.owner.callback.applyDiscount(com.garsanor.subx.vo.RecurrenceInterval.WEEKLY, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
            case 3:
            this.owner.callback.applyDiscount(com.garsanor.subx.vo.RecurrenceInterval.MONTHLY, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
            case 4:
            this.owner.callback.applyDiscount(com.garsanor.subx.vo.RecurrenceInterval.QUARTERLY, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
            default:
            this.owner.callback.applyDiscount(com.garsanor.subx.vo.RecurrenceInterval.YEARLY, (com.garsanor.subx.vo.BillingCycleMode) null);
            return;
         }
   }
}
