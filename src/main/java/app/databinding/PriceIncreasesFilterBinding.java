/*
 * Binds a filter layout with a mode selector, two cards with switches, and name and date cards
 * with ticks; it binds no expressions. The constructor gathers the views into eleven slots and
 * passes them to the superclass. executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class PriceIncreasesFilterBinding extends HomeServicesGridBinding {
   /**
    * Slots 1 to 10 come from these ids; slot 0 has no entry.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.price_increases_filter_mode_selector, 1);
      VIEW_IDS.put(R.id.price_increases_filter_mode_selector_title, 2);
      VIEW_IDS.put(R.id.price_increases_filter_my_subscriptions_card, 3);
      VIEW_IDS.put(R.id.price_increases_filter_my_subscriptions_switch, 4);
      VIEW_IDS.put(R.id.price_increases_filter_pending_card, 5);
      VIEW_IDS.put(R.id.price_increases_filter_pending_switch, 6);
      VIEW_IDS.put(R.id.price_increases_filter_name_card, 7);
      VIEW_IDS.put(R.id.price_increases_filter_name_tick, 8);
      VIEW_IDS.put(R.id.price_increases_filter_date_card, 9);
      VIEW_IDS.put(R.id.price_increases_filter_date_tick, 10);
   }

   public PriceIncreasesFilterBinding(View root) {
      // 11 is one more than the highest slot, 10, in VIEW_IDS.
      this(root, androidx.databinding.p_2.j(root, 11, null, VIEW_IDS));
   }

   private PriceIncreasesFilterBinding(View root, Object[] views) {
      // Arguments follow the superclass parameter order, not slot order, and the last one is
      // passed as null.
      super(root, (ImageView)views[10], (ImageView)views[4], (ImageView)views[8], (ImageView)views[6], (LinearLayout)views[0], (TextView)views[2], (CardView)views[9], (CardView)views[1], (CardView)views[3], (CardView)views[7], (CardView)views[5], null);
      this.mDirtyFlags = -1L;
      this.contentLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // With nothing to bind, a pass only clears the bit that invalidateAll set, so
         // hasPendingBindings then returns false.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      // No observable fields are tracked, so no field change ever marks this binding dirty.
      return false;
   }
}
