package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the custom discount form with no bound expressions. Views are reached only through
 * the superclass fields.
 */
public final class CustomSubDiscountBinding extends AbstractFormBinding2 {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Only one value is used: h() sets bit 1, and c() clears everything.
    */
   public long mDirtyFlags;
   /** The price input, under the name its focus listener reads (the superclass's priceEdit). */
   public final TextInputEditText customSubDiscountMainPriceEditText;

   public CustomSubDiscountBinding(View root) {
      this(root, j(root, 42, null, sViewsWithIds));
   }

   private CustomSubDiscountBinding(View root, Object[] bindings) {
      // Slots are read out of numeric order (4, 1, 5, 28, ...) to match the superclass parameter
      // order. Reordering an argument wires views to the wrong fields or fails a cast at run time.
      super((Object)null, root, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[5], (CardView)bindings[28], (ConstraintLayout)bindings[29], (ImageView)bindings[30], (TextView)bindings[32], (TextView)bindings[31], (TextView)bindings[33], (LinearLayout)bindings[6], (TextView)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[41], (LinearLayout)bindings[40], (CardView)bindings[34], (ConstraintLayout)bindings[35], (ImageView)bindings[36], (TextView)bindings[38], (TextView)bindings[37], (Slider)bindings[39], (CardView)bindings[19], (ConstraintLayout)bindings[20], (TextView)bindings[27], (TextView)bindings[24], (TextInputEditText)bindings[26], (ImageView)bindings[21], (TextView)bindings[23], (TextView)bindings[22], (TextInputLayout)bindings[25], (ImageView)bindings[3], (CardView)bindings[13], (ConstraintLayout)bindings[14], (ImageView)bindings[15], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[18], (CardView)bindings[9], (ImageView)bindings[10], (TextView)bindings[11], (ImageView)bindings[12]);
      this.customSubDiscountMainPriceEditText = (TextInputEditText)bindings[26];
      this.mDirtyFlags = -1L;
      this.newLayout.setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Kept last, so the dirty flag is set only after every field exists.
      this.h();
   }

   @Override
   public final void c() {
      // There is nothing to write to the views. A rebind just clears the pending state under the
      // lock shared with f() and h().
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.m();
   }

   /**
    * Always false; no field change marks the form dirty through here.
    */
   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   static {
      // Keys are view ids and values are bindings-array slots. Insertion order does not matter
      // because SparseIntArray keeps keys sorted. That is why putting the period label (38) before
      // its no-value label (37) has no effect. Each slot must be unique, or two ids map to the
      // same slot.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.custom_sub_discount_main_close, 1);
      viewsWithIds.put(R.id.custom_sub_discount_main_title, 2);
      viewsWithIds.put(R.id.custom_sub_discount_main_reset, 3);
      viewsWithIds.put(R.id.custom_sub_discount_main_amount, 4);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle, 5);
      viewsWithIds.put(R.id.custom_sub_discount_main_discount, 6);
      viewsWithIds.put(R.id.custom_sub_discount_main_discount_icon, 7);
      viewsWithIds.put(R.id.custom_sub_discount_main_discount_text, 8);
      viewsWithIds.put(R.id.custom_sub_discount_main_use_discount_card, 9);
      viewsWithIds.put(R.id.custom_sub_discount_main_use_discount_icon, 10);
      viewsWithIds.put(R.id.custom_sub_discount_main_use_discount_label, 11);
      viewsWithIds.put(R.id.custom_sub_discount_main_use_discount_switch, 12);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_card, 13);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_card_layout, 14);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_icon, 15);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_label_no_value, 16);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_label, 17);
      viewsWithIds.put(R.id.custom_sub_discount_main_type_value, 18);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_card, 19);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_card_layout, 20);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_icon, 21);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_label_no_value, 22);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_label, 23);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_currency_start, 24);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_layout, 25);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_edit_text, 26);
      viewsWithIds.put(R.id.custom_sub_discount_main_price_currency_end, 27);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_card, 28);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_card_layout, 29);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_icon, 30);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_label_no_value, 31);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_label, 32);
      viewsWithIds.put(R.id.custom_sub_discount_main_cycle_value, 33);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_card, 34);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_card_layout, 35);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_icon, 36);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_label, 38);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_label_no_value, 37);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_slider, 39);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_amount_layout, 40);
      viewsWithIds.put(R.id.custom_sub_discount_main_period_amount, 41);
   }
}
