/*
 * Binding for an advice cell layout that only looks up its views and hands the root LinearLayout
 * to LinearBinding2. It binds no data, so c just clears the dirty flags. The constructor reads ten
 * slots, tags the root with this binding and calls h, which sets flag 1; f reports whether any
 * flag is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class HomeAdviceCellBinding3 extends LinearBinding2 {
   /**
    * Pairs R.id values with slots 1 to 9; slot 0 is the root passed to the superclass.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.home_advice_cell_card, 1);
      sViewsWithIds.put(R.id.home_advice_cell_icon, 2);
      sViewsWithIds.put(R.id.home_advice_cell_name, 3);
      sViewsWithIds.put(R.id.home_advice_cell_secondary, 4);
      sViewsWithIds.put(R.id.home_advice_cell_value_layout, 5);
      sViewsWithIds.put(R.id.home_advice_cell_value, 6);
      sViewsWithIds.put(R.id.home_advice_cell_info_layout, 7);
      sViewsWithIds.put(R.id.home_advice_cell_info, 8);
      sViewsWithIds.put(R.id.home_advice_cell_expand_more, 9);
   }

   public HomeAdviceCellBinding3(View view) {
       this(view, p_2.j(view, 10, null, sViewsWithIds));
   }

   private HomeAdviceCellBinding3(View view, Object[] bindings) {
       super(null, view, (LinearLayout) bindings[0]);
       // The casts check each slot's view type and throw ClassCastException on a mismatch.
       CardView card = (CardView) bindings[1];
       ImageView expandMore = (ImageView) bindings[9];
       ImageView icon = (ImageView) bindings[2];
       TextView info = (TextView) bindings[8];
       LinearLayout infoLayout = (LinearLayout) bindings[7];
       TextView name = (TextView) bindings[3];
       TextView secondary = (TextView) bindings[4];
       TextView value = (TextView) bindings[6];
       LinearLayout valueLayout = (LinearLayout) bindings[5];
      this.mDirtyFlags = -1L;
      super.linearLayout.setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.h();
   }

   @Override
   public final void c() {
      // Nothing is bound here, so clearing the bits under the lock is the whole update, whatever
      // their value was.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void h() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
