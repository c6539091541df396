/*
 * Shows the recurrence periods for a discount. Building the view inflates the layout, stores the
 * binding through an auto-cleared delegate and wires six views to PeriodClickListener2 with kinds
 * 0 to 5. It then shows only the icon tied to the interval held in period. A click reports the
 * choice to the DiscountUpdater given at construction; the fragment does not record the choice
 * itself.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.ui.common.AutoClearedValueDelegate;
import app.databinding.CardListBindingBase;
import app.ui.common.AutoClearedValueKt;
import app.advices.CommonUtils;

public final class CustomDiscountPeriodsFragment extends androidx.fragment.app.v_2
{
   public final DiscountUpdater callback;
   public final AutoClearedValueDelegate viewBinding;

   /**
    * This single property key is passed to the delegate in both setValue and getValue, so
    * bindingDelegates[0] names the binding slot.
    */
   public static final kotlin.reflect.KProperty[] bindingDelegates = new kotlin.reflect.KProperty[]{CommonUtils.kotlinClassOf(
      CustomDiscountPeriodsFragment.class,
      "getBinding()Lcom/garsanor/subx/databinding/CustomSubDiscountPeriodsBinding;")};
   /**
    * Read only when D builds the view, so it must be set before then. Changing it later does not
    * update the icons.
    */
   public com.garsanor.subx.vo.RecurrenceInterval period;

   public CustomDiscountPeriodsFragment() {
      // The no-arg path leaves callback null, and the click listeners call it without a check.
      this(null);
   }

   public CustomDiscountPeriodsFragment(DiscountUpdater callback)
   {
      this.callback = callback;

      this.viewBinding = AutoClearedValueKt.autoCleared(this);
   }

   @Override
   public View D(final LayoutInflater inflater,
                 final ViewGroup container,
                 final Bundle savedInstanceState)
   {
      CardListBindingBase binding = (CardListBindingBase) CommonUtils.inflateBinding(inflater, "inflater", inflater,
         R.layout.custom_sub_discount_periods, container, false, "inflate(...)");

      this.viewBinding.setValue(this, bindingDelegates[0], binding);

      // Kind 0 reports no period, and kinds 1 to 5 map to DAILY through YEARLY in
      // PeriodClickListener2.
      getBinding77().mIconB.setOnClickListener(new PeriodClickListener2(this,0));

      getBinding77().mCardB.setOnClickListener(new PeriodClickListener2(this,1));

      getBinding77().mCardE.setOnClickListener(new PeriodClickListener2(this,2));

      getBinding77().mCardC.setOnClickListener(new PeriodClickListener2(this,3));

      getBinding77().mCardD.setOnClickListener(new PeriodClickListener2(this,4));

      getBinding77().mCardA.setOnClickListener(new PeriodClickListener2(this,5));

      // A null period hides all five icons; otherwise only the icon matching it is shown.
      getBinding77().mIconC.setVisibility(period != null && period == com.garsanor.subx.vo.RecurrenceInterval.DAILY ?
         View.VISIBLE : View.GONE);

      getBinding77().mIconF.setVisibility(period != null && period == com.garsanor.subx.vo.RecurrenceInterval.WEEKLY ?
         View.VISIBLE : View.GONE);

      getBinding77().mIconD.setVisibility(period != null && period == com.garsanor.subx.vo.RecurrenceInterval.MONTHLY ?
         View.VISIBLE : View.GONE);

      getBinding77().mIconE.setVisibility(period != null && period == com.garsanor.subx.vo.RecurrenceInterval.QUARTERLY ?
         View.VISIBLE : View.GONE);

      getBinding77().mIconA.setVisibility(period != null && period == com.garsanor.subx.vo.RecurrenceInterval.YEARLY ?
         View.VISIBLE : View.GONE);

      return this.getBinding77().e;
   }

   @Override
   public void L() {
      // Sets R_2, then logs a screen_view event to Firebase Analytics under the screen name given
      // here.
      R_2 = true;

      AnalyticsKt.getAnalytics(Firebase.INSTANCE)
         .logEvent("screen_view",
            CommonUtils.bundleOf("screen_name", "CustomSubDiscountPeriodsFragment", "screen_class", "MainActivity"));
   }

   @Override public void P(final View view) {
      T();
      d0();
   }

   public final CardListBindingBase getBinding77() {
      return (CardListBindingBase) this.viewBinding.getValue(this, bindingDelegates[0]);
   }

}
