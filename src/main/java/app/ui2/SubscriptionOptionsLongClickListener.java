/*
 * A long press opens an options bottom sheet for the pressed item, allowing only one sheet at a
 * time. It also flashes the item's expandable layout to a ripple color and back while the sheet is
 * shown.
 */
package app.ui2;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode;

public final class SubscriptionOptionsLongClickListener implements View.OnLongClickListener {
   public final InputDebounceState owner;
   public final SubscriptionIncomeWithRelationsAndMode subscription;

   public SubscriptionOptionsLongClickListener(InputDebounceState owner, SubscriptionIncomeWithRelationsAndMode subscription) {
      this.owner = owner;
      this.subscription = subscription;
   }

   @Override
   public final boolean onLongClick(View v) {
      final InputDebounceState holder = this.owner;
      // selected stops a second sheet from opening while one is showing. It is set only when a
      // fragment manager exists, so without one the press is not consumed and the method returns
      // false.
      if (!holder.optionsCallback.selected) {
         final SubscriptionOptionsSheet sheet = new SubscriptionOptionsSheet(this.subscription.getSubscriptionIncome(), holder.optionsCallback);
         if (holder.fragmentManager != null) {
            holder.optionsCallback.selected = true;
            // The flash starts from white, or from the expanded color if the layout is open, so
            // the animation returns to the colour the layout already had.
            int from = holder.model.expandable.getContext().getColor(R.color.colorWhite);
            if (holder.model.expandable.isExpanded()) {
               from = holder.model.expandable.getContext().getColor(R.color.colorExpandLayoutExpanded);
            }

            int to = holder.model.expandable.getContext().getColor(R.color.colorExpandLayoutRipple);
            // ArgbEvaluator blends the two colours channel by channel. Expand and collapse each
            // last 150 ms and are played in sequence, about 300 ms in all.
            ValueAnimator expand = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{from, to});
            ValueAnimator collapse = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{to, from});
            expand.setDuration(150L);
            collapse.setDuration(150L);
            // Each animator gets its own update listener, told apart by ids 1 and 2.
            expand.addUpdateListener(new ExpandColorUpdateListener(holder, 1));
            collapse.addUpdateListener(new ExpandColorUpdateListener(holder, 2));
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(expand, collapse);
            set.start();
            // The sheet is shown with a tag on the holder's fragment manager, which was checked
            // non-null just above.
            sheet.show(holder.fragmentManager, "SubscriptionsOptionsBottomSheet");
            (new Handler(Looper.getMainLooper())).postDelayed(new SheetDelayedRunnable(1, holder, sheet), 100L);
            // Returning true consumes the long press, so no normal click follows it.
            return true;
         }
      }

      return false;
   }
}
