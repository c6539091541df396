/*
 * Binding for a shimmer placeholder layout with three plain View slots and a ConstraintLayout
 * root. It binds no data, so c only clears the flags and h sets flag 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class HomeStartCellShimmerBinding extends ViewBaseBinding {
   /**
    * Pairs R.id values with slots 1 to 3; slot 0 is the root, cast to ConstraintLayout and
    * untagged in the constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.home_start_cell_icon_shimmer, 1);
      sViewsWithIds.put(R.id.home_start_cell_title_shimmer, 2);
      sViewsWithIds.put(R.id.home_start_cell_bottom_bar_shimmer, 3);
   }

   public HomeStartCellShimmerBinding(View view) {
       this(view, p_2.j(view, 4, null, sViewsWithIds));
   }

   private HomeStartCellShimmerBinding(View view, Object[] bindings) {
       super(null, view);
       // These slots are cast to View, so any View subclass at those ids passes the cast.
       View bottomBarShimmer = (View) bindings[3];
       View iconShimmer = (View) bindings[1];
       View titleShimmer = (View) bindings[2];
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.h();
   }

   @Override
   public final void c() {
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
