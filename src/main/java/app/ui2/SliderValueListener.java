/*
 * Reacts to slider moves on three screens, chosen by action. Action 0 sets the discount period on
 * a CustomSubDiscountMainFragment, 1 zooms the icon preview on a ChartFragment, and any other
 * value changes the share count on a SharedSubscriptionDialog. Each branch casts owner to its
 * screen type, so action and owner must match or a ClassCastException follows. The three-argument
 * onValueChange forwards to the two-argument one.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.SliderRowBinding;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import app.services.ServicesSummaryUpdater;
import app.ui.common.DoubleEvaluator;
import app.ui.common.ViewBindingsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SliderValueListener implements Slider.OnChangeListener {
   public final int action;
   public final Fragment owner;

   public SliderValueListener(int action, Fragment owner) {
      this.action = action;
      this.owner = owner;
   }

   public final void onValueChange(Slider slider, float value) {
      int action = this.action;
      int defaultPeriod = 1;
      Fragment owner = this.owner;
      switch (action) {
         case 0: {
            CustomSubDiscountMainFragment discountFragment = (CustomSubDiscountMainFragment)owner;
            KProperty[] properties = CustomSubDiscountMainFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(discountFragment, "this$0");
            Intrinsics.checkNotNullParameter(slider, "slider");
            // The Discount being edited lives on the CustomSubDiscountDialog reached through
            // holder, which must be set. The same object is edited again on every later slider
            // move.
            DiscountUpdater holder = discountFragment.holder;
            Intrinsics.checkNotNull(holder);
            CustomSubDiscountDialog host = holder.host;
            Discount selected = host.selectedSubscription;
            Currency currency = discountFragment.currency;
            if (selected == null) {
               // No discount yet: start from the fragment's discount or the defaults.
               Discount discount = discountFragment.discount;
               BillingCycleMode discountType;
               // When the fragment's discount lacks a field, the defaults are BILLED_FIRST_CYCLE,
               // 0.0 and a period of 1. The cycle then comes from subscription's billing period,
               // so subscription must be non-null in that case.
               if (discount == null || (discountType = discount.getDiscountType()) == null) {
                  discountType = BillingCycleMode.BILLED_FIRST_CYCLE;
               }

               Discount discount2 = discountFragment.discount;
               double discountValue = discount2 != null ? discount2.getDiscountValue() : 0.0;
               Discount discount3 = discountFragment.discount;
               int discountPeriod = discount3 != null ? discount3.getDiscountPeriod() : defaultPeriod;
               Discount discount4 = discountFragment.discount;
               RecurrenceInterval billingCycle;
               if (discount4 == null || (billingCycle = discount4.getDiscountBillingCycle()) == null) {
                  BillingCycle subscription = discountFragment.subscription;
                  Intrinsics.checkNotNull(subscription);
                  billingCycle = subscription.getBillingPeriod();
               }

               host.selectedSubscription = new Discount(discountType, discountValue, discountPeriod, billingCycle);
               // The text is drawn once for the new Discount and again below after the period
               // changes. currency must be non-null both times.
               TextView discountText = discountFragment.getBinding().customSubDiscountMainDiscountText;
               Intrinsics.checkNotNullExpressionValue(discountText, "customSubDiscountMainDiscountText");
               Discount created = host.selectedSubscription;
               Intrinsics.checkNotNull(created);
               Intrinsics.checkNotNull(currency);
               ViewBindingsKt.setDiscountText(discountText, created, currency);
            }

            Discount current = host.selectedSubscription;
            Intrinsics.checkNotNull(current);
            // The slider's float is truncated, so 3.7 sets a period of 3.
            int period = (int)value;
            current.setDiscountPeriod(period);
            TextView discountText = discountFragment.getBinding().customSubDiscountMainDiscountText;
            Intrinsics.checkNotNullExpressionValue(discountText, "customSubDiscountMainDiscountText");
            Discount updated = host.selectedSubscription;
            Intrinsics.checkNotNull(updated);
            Intrinsics.checkNotNull(currency);
            ViewBindingsKt.setDiscountText(discountText, updated, currency);
            discountFragment.getBinding().customSubDiscountMainPeriodAmount.setText(String.valueOf(period));
            CustomSubViewBinder discountListener = discountFragment.discountListener;
            // Both listeners are optional and receive the same Discount object and currency.
            if (discountListener != null) {
               discountListener.setDiscount(host.selectedSubscription, currency);
            }

            ServicesSummaryUpdater saveListener = discountFragment.saveListener;
            if (saveListener != null) {
               saveListener.updateDiscount(host.selectedSubscription, currency);
            }

            discountFragment.updateVisibility();
            return;
         }
         case 1: {
            ChartFragment iconsFragment = (ChartFragment)owner;
            KProperty[] properties = ChartFragment.bindingProperties;
            Intrinsics.checkNotNullParameter(iconsFragment, "this$0");
            Intrinsics.checkNotNullParameter(slider, "slider");
            // The raw slider value goes to setZoom with no rounding or clamping here.
            iconsFragment.getBinding().iconPreview.setZoom(value);
            return;
         }
         default: {
            SharedSubscriptionDialog dialog = (SharedSubscriptionDialog)owner;
            KProperty[] properties = SharedSubscriptionDialog.bindingProperties;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Intrinsics.checkNotNullParameter(slider, "slider");
            DoubleEvaluator evaluator = new DoubleEvaluator();
            Object[] values = new Object[2];
            Integer count = dialog.shareCount;
            Double price = dialog.price;
            Double startValue;
            // The start value is the current price per share: a price of 12.0 split 3 ways starts
            // at 4.0. A share count of 0 starts from the full price. A null count takes the first
            // branch, where checkNotNull throws, so shareCount must be set; price must be non-null
            // as well.
            if (count == null || count.intValue() != 0) {
               Intrinsics.checkNotNull(price);
               double priceValue = price;
               Integer currentCount = dialog.shareCount;
               Intrinsics.checkNotNull(currentCount);
               startValue = priceValue / currentCount.intValue();
            } else {
               startValue = price;
            }

            values[0] = startValue;
            Intrinsics.checkNotNull(price);
            // The end value divides by the new slider value, with 0 treated as 1. Moving from 3 to
            // 4 shares animates 4.0 down to 3.0, and moving to 0 animates up to the full 12.0.
            values[1] = price / (value != 0.0F ? value : 1.0);
            // ValueAnimator uses DoubleEvaluator for the values between the two ends, over
            // dialog.duration, and AnimationUpdateListener with tag 1 receives each update.
            ValueAnimator animator = ValueAnimator.ofObject(evaluator, values);
            animator.setDuration(dialog.duration);
            animator.addUpdateListener(new AnimationUpdateListener(dialog, 1));
            animator.start();
            SliderRowBinding binding = dialog.getBinding();
            // The count is truncated from the float and stored back on the dialog, so the next
            // move's start value is computed from it.
            int newCount = (int)value;
            String countText = String.valueOf(newCount);
            binding.periodLabel.setText(countText);
            dialog.shareCount = newCount;
            CustomSubViewBinder subscriptionListener = dialog.listener;
            if (subscriptionListener != null) {
               subscriptionListener.setSharedCount(newCount);
            }

            ServicesSummaryUpdater dismissListener = dialog.summaryUpdater;
            if (dismissListener != null) {
               dismissListener.updateShared(newCount);
            }
            return;
         }
      }
   }

   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      // Every action takes the same path and fromUser is never read, so programmatic value changes
      // update the screens just as touches do.
      switch (this.action) {
         default:
            this.onValueChange((Slider)slider, value);
            return;
      }
   }
}
