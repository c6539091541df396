/*
 * Binds a shared-subscription layout with a price card and a number card that holds a Slider; it
 * binds no expressions. The constructor gathers thirteen slots. It hands the slider, the close
 * icon, slot 0 and two amount texts to the superclass and keeps the other views only as locals.
 * executeBindings just clears the single bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.google.android.material.slider.Slider;

public final class SharedSubscriptionBinding extends SliderRowBinding {
   /**
    * Slots 1 to 12 come from these ids; slot 0 has no entry.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_close, 1);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_title, 2);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_price_card, 3);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_price_icon, 4);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_price_label, 5);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_price_amount, 6);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_number_card, 7);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_number_icon, 8);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_number_label, 9);
      VIEW_IDS.put(R.id.add_sub_shared_subscription_number_slider, 10);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_number_amount_layout, 11);
      VIEW_IDS.put(R.id.custom_sub_shared_subscription_number_amount, 12);
   }

   public SharedSubscriptionBinding(View root) {
      // 13 is one more than the highest slot, 12, in VIEW_IDS.
      this(root, androidx.databinding.p_2.j(root, 13, null, VIEW_IDS));
   }

   private SharedSubscriptionBinding(View root, Object[] views) {
      // Arguments follow the superclass parameter order: slot 10 is cast to Slider, slot 0 to
      // ConstraintLayout, and slots 12 and 6 to TextView; a mismatched view type throws
      // ClassCastException.
      super(null, root, (Slider)views[10], (ImageView)views[1], (ConstraintLayout)views[0], (TextView)views[12], (TextView)views[6]);
      LinearLayout numberAmountLayout = (LinearLayout)views[11];
      CardView numberCard = (CardView)views[7];
      ImageView numberIcon = (ImageView)views[8];
      TextView numberLabel = (TextView)views[9];
      CardView priceCard = (CardView)views[3];
      ImageView priceIcon = (ImageView)views[4];
      TextView priceLabel = (TextView)views[5];
      TextView title = (TextView)views[2];
      // invalidateAll below replaces this -1 with bit 1 and requests the first pass.
      this.mDirtyFlags = -1L;
      this.periodLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There is nothing to bind, so a pass only clears the flags and hasPendingBindings then
         // returns false.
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
      // No observable fields are tracked, so this never reports a change.
      return false;
   }
}
