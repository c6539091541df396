/*
 * Reacts when a list row is expanded or collapsed. It records the row's list index in the
 * adapter's expandedPositions set and then animates the row: the arrow rotates, a FadeAnimation
 * runs on the detail view, the ellipsis mode changes and the title and subtitle shift. Last, it
 * notifies the adapter's listener so that it can refresh its fold state. Kind 0 pairs a
 * DiscountsAdapter with PresetPlanWithRelations items and ExpandableRowHolder rows. Any other kind
 * pairs a PriceIncreasesAdapter with PriceIncreaseItem items and PurchaseRequestTask rows. All of
 * these objects are supplied at construction and cast on each call.
 */
package app.ui;

import android.text.TextUtils;
import android.view.animation.Animation;

import java.util.HashSet;

import app.advices.FadeAnimation;
import app.databinding.ExpandableItemBinding2;
import app.databinding.ExpandableServiceBinding;
import expandable.OnExpandListener;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PriceIncreaseItem;

public final class ExpandAnimationCallback implements OnExpandListener {
   public final BaseViewHolder holder;
   public final androidx.recyclerview.widget.RecyclerView.Adapter target;
   public final Object item;
   /**
    * This value selects the adapter, item and holder types that onExpandChanged casts to. If they
    * don't match, the call throws ClassCastException when the row is toggled.
    */
   public final int kind;

   public ExpandAnimationCallback(androidx.recyclerview.widget.RecyclerView.Adapter target, Object item, BaseViewHolder holder, int kind) {
      this.kind = kind;
      this.target = target;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onExpandChanged(boolean expanded) {
      int kind = this.kind;
      BaseViewHolder holder = this.holder;
      Object item = this.item;
      androidx.recyclerview.widget.RecyclerView.Adapter target = this.target;
      switch(kind) {
      case 0: {
         DiscountsAdapter adapter = (DiscountsAdapter)target;
         // The index is looked up by equality in the adapter's current list, not taken from the
         // holder's position. It is -1 when the item is no longer in the list, and then the set is
         // left unchanged while the animations still run.
         int index = adapter.getCurrentList().indexOf((PresetPlanWithRelations)item);
         HashSet expandedPositions = adapter.expandedPositions;
         long duration = adapter.animationDuration;
         if (expanded) {
            // The index is added only when it is valid and not already present, so expanding twice
            // records it once.
            if (index != -1 && !expandedPositions.contains(index)) {
               expandedPositions.add(index);
            }

            ExpandableRowHolder row = (ExpandableRowHolder)holder;
            // An expanded title scrolls as a marquee, and a collapsed one is cut off with an
            // ellipsis at the end.
            row.binding.textView10.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ExpandableItemBinding2 binding = row.binding;
            // The rotations are absolute angles, 180 when expanded and 0 when collapsed, so
            // repeated toggles always land on one of the two positions instead of adding up.
            binding.expandIcon.animate().rotation(180.0F).setDuration(duration).start();
            // Each branch passes its own code to FadeAnimation: 2 to expand and 3 to collapse
            // here, and 4 and 5 in the price-increase branch. The adapter's animationDuration is
            // applied to it, as to every other animation in the branch.
            Animation animation = new FadeAnimation(holder, 2);
            animation.setDuration(duration);
            binding.expandLayout.startAnimation(animation);
            // The title and subtitle move by the same titleYTranslation so that they stay aligned.
            // Collapsing sets both back to 0, their laid-out position.
            binding.textView10.animate().translationY(adapter.titleYTranslation).setDuration(duration).start();
            binding.subtitleText.animate().translationY(adapter.titleYTranslation).setDuration(duration).start();
         } else {
            if (index != -1 && expandedPositions.contains(index)) {
               // The raw HashSet receives the int as a boxed Integer, so this removes the stored
               // index value, not an element at a position.
               expandedPositions.remove(index);
            }

            ExpandableRowHolder row = (ExpandableRowHolder)holder;
            row.binding.textView10.setEllipsize(TextUtils.TruncateAt.END);
            ExpandableItemBinding2 binding = row.binding;
            binding.expandIcon.animate().rotation(0.0F).setDuration(duration).start();
            Animation animation = new FadeAnimation(holder, 3);
            animation.setDuration(duration);
            binding.expandLayout.startAnimation(animation);
            binding.textView10.animate().translationY(0.0F).setDuration(duration).start();
            binding.subtitleText.animate().translationY(0.0F).setDuration(duration).start();
         }

         // The listener is called after the set has been updated, so it sees the new expanded
         // state.
         adapter.listener.updateFoldState();
         return;
      }
      // This mirrors the discount branch on the price-increase row binding: the arrow is
      // iconPrimary, statusText takes the fade, and hintText and badgeIcon take the vertical
      // shift.
      default: {
         PriceIncreasesAdapter adapter = (PriceIncreasesAdapter)target;
         int index = adapter.getCurrentList().indexOf((PriceIncreaseItem)item);
         HashSet expandedPositions = adapter.expandedPositions;
         long duration = adapter.animationDuration;
         if (expanded) {
            if (index != -1 && !expandedPositions.contains(index)) {
               expandedPositions.add(index);
            }

            PurchaseRequestTask row = (PurchaseRequestTask)holder;
            row.request.hintText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ExpandableServiceBinding binding = row.request;
            binding.iconPrimary.animate().rotation(180.0F).setDuration(duration).start();
            Animation animation = new FadeAnimation(holder, 4);
            animation.setDuration(duration);
            binding.statusText.startAnimation(animation);
            binding.hintText.animate().translationY(adapter.titleYTranslation).setDuration(duration).start();
            binding.badgeIcon.animate().translationY(adapter.titleYTranslation).setDuration(duration).start();
         } else {
            if (index != -1 && expandedPositions.contains(index)) {
               expandedPositions.remove(index);
            }

            PurchaseRequestTask row = (PurchaseRequestTask)holder;
            row.request.hintText.setEllipsize(TextUtils.TruncateAt.END);
            ExpandableServiceBinding binding = row.request;
            binding.iconPrimary.animate().rotation(0.0F).setDuration(duration).start();
            Animation animation = new FadeAnimation(holder, 5);
            animation.setDuration(duration);
            binding.statusText.startAnimation(animation);
            binding.hintText.animate().translationY(0.0F).setDuration(duration).start();
            binding.badgeIcon.animate().translationY(0.0F).setDuration(duration).start();
         }

         // This branch notifies the adapter's host field, where the discount branch notifies its
         // listener field.
         adapter.host.updateFoldState();
         return;
      }
      }
   }
}
