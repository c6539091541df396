/*
 * Binds a dialog layout for editing an interval's dates and price, keeping two ObservableField
 * values in step with two text views in both directions. executeBindings copies mBindingA into
 * mAmountText and mBindingB into mDetailView. The two StringChangeListener watchers write edited
 * text back into those fields. k records which field changed as a bit in mDirtyFlags, and
 * invalidateAll sets the bit that forces a full pass. executeBindings reads and clears the bits
 * under the same lock that k and invalidateAll use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public final class AddIntervalEditBinding extends FragmentAddIntervalEditBinding {
   /**
    * Maps each layout id to its slot in the views array; slots 0, 1 and 2 have no entry here.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Index 0 makes the listener copy mDetailView's text into mBindingB, and index 1 copies
    * mAmountText into mBindingA.
    */
   public final StringChangeListener startDateListener = new StringChangeListener(this, 0);
   public final StringChangeListener endDateListener = new StringChangeListener(this, 1);
   /**
    * Bit 1 marks mBindingA changed, bit 2 marks mBindingB changed and bit 4 marks a full rebind;
    * every read and write is inside synchronized(this).
    */
   public long mDirtyFlags;
   /** The start and end date fields under the names the date callbacks read. */
   public final TextView addIntervalEditStartDateValue;
   public final TextView addIntervalEditEndDateValue;
   /**
    * Holds slot 8, which VIEW_IDS maps from the start date no-value label id.
    */
   public final TextView addIntervalEditStartDateTitle;
   public final ImageView addIntervalEditStartDateIcon;

   static {
      VIEW_IDS.put(R.id.add_interval_edit_close, 3);
      VIEW_IDS.put(R.id.add_interval_edit_title, 4);
      VIEW_IDS.put(R.id.add_interval_edit_confirm, 5);
      VIEW_IDS.put(R.id.add_interval_edit_start_date_card, 6);
      VIEW_IDS.put(R.id.add_interval_edit_start_date_icon, 7);
      VIEW_IDS.put(R.id.add_interval_edit_start_date_label_no_value, 8);
      VIEW_IDS.put(R.id.add_interval_edit_start_date_label, 9);
      VIEW_IDS.put(R.id.add_interval_edit_end_date_card, 10);
      VIEW_IDS.put(R.id.add_interval_edit_end_date_icon, 11);
      VIEW_IDS.put(R.id.add_interval_edit_end_date_label_no_value, 12);
      VIEW_IDS.put(R.id.add_interval_edit_end_date_label, 13);
      VIEW_IDS.put(R.id.add_interval_edit_price_card, 14);
      VIEW_IDS.put(R.id.add_interval_edit_price_icon, 15);
      VIEW_IDS.put(R.id.add_interval_edit_price_label, 16);
      VIEW_IDS.put(R.id.add_interval_edit_price_currency_start, 17);
      VIEW_IDS.put(R.id.add_interval_edit_price_layout, 18);
      VIEW_IDS.put(R.id.add_interval_edit_price_edit_text, 19);
      VIEW_IDS.put(R.id.add_interval_edit_price_currency_end, 20);
   }

   public AddIntervalEditBinding(View root) {
      // 21 is one more than the highest slot, 20, used in VIEW_IDS.
      this(root, androidx.databinding.p_2.j(root, 21, null, VIEW_IDS));
   }

   private AddIntervalEditBinding(View root, Object[] views) {
      // Each argument's position must match the superclass constructor; a cast throws
      // ClassCastException if a slot holds another view type.
      super(null, root, (ImageView)views[3], (ImageView)views[5], (CardView)views[10], (ImageView)views[11], (TextView)views[13], (TextView)views[12], (TextView)views[2], (ConstraintLayout)views[0], (CardView)views[14], (TextView)views[20], (TextView)views[17], (TextInputEditText)views[19], (ImageView)views[15], (CardView)views[6], (ImageView)views[7], (TextView)views[9], (TextView)views[8], (TextView)views[1], (TextView)views[4], views);
      this.addIntervalEditStartDateValue = (TextView)views[1];
      this.addIntervalEditEndDateValue = (TextView)views[2];
      this.addIntervalEditStartDateTitle = (TextView)views[8];
      this.addIntervalEditStartDateIcon = (ImageView)views[7];
      TextView priceLabel = (TextView)views[16];
      TextInputLayout priceLayout = (TextInputLayout)views[18];
      this.mDirtyFlags = -1L;
      this.mDetailView.setTag(null);
      this.mContainer.setTag(null);
      this.mAmountText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Replaces the -1 flags with 4, so the first pass binds both texts and attaches the
      // watchers.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and clearing the flags in one locked step means a bit that k sets during this pass
      // survives for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ObservableField bindingA = this.mBindingA;
      ObservableField bindingB = this.mBindingB;
      // Example: flags 1 (only mBindingA changed) give amountDirty 1 and detailDirty 0, so only
      // mAmountText is rewritten; flags 4 after invalidateAll make both nonzero.
      long amountDirty = 5L & dirtyFlags;
      String detailText = null;
      // A null mBindingA leaves amountText null, and that null is still passed to setText whenever
      // amountDirty is set.
      String amountText = amountDirty != 0L && bindingA != null ? (String)bindingA.get() : null;
      long detailDirty = 6L & dirtyFlags;
      if (detailDirty != 0L && bindingB != null) {
         detailText = (String)bindingB.get();
      }
      if (detailDirty != 0L) {
         TextBindingAdapter.setText(this.mDetailView, detailText);
      }
      // text watchers are attached only after invalidateAll
      if ((dirtyFlags & 4L) != 0L) {
         TextBindingAdapter.setTextWatcher(this.mDetailView, this.startDateListener);
         TextBindingAdapter.setTextWatcher(this.mAmountText, this.endDateListener);
      }
      if (amountDirty != 0L) {
         TextBindingAdapter.setText(this.mAmountText, amountText);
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
         // Overwrites rather than ORs, dropping pending bits 1 and 2; bit 4 already makes both
         // texts dirty.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      switch(localFieldId) {
      case 0: {
         ObservableField field = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
      case 1: {
         ObservableField field = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }
      default:
         return false;
      }
   }
}
