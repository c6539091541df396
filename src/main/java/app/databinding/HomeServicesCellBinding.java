/*
 * Binds a home services cell that holds views only. The constructor casts slots 0 to 8 of the
 * array from j into the superclass fields, and the dirty-flag methods just set or clear a single
 * bit because no data variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

public final class HomeServicesCellBinding extends AbstractListBinding {
   /**
    * Gives slots 1 to 8 to the card, ribbon, popularity text, icons, names and add button; slot 0,
    * cast to the LinearLayout, has no entry.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   public HomeServicesCellBinding(View root) {
      this(root, j(root, 9, null, sViewsWithIds));
   }

   private HomeServicesCellBinding(View root, Object[] bindings) {
      // The cast order must match AbstractListBinding's constructor, because a wrong slot type
      // fails at run time with a ClassCastException.
      super((Object)null, root, (ImageView)bindings[8], (CardView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[5], (LinearLayout)bindings[0], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[3], (ImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.contentLayout.setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 1, so f() reports pending work until the first c().
      this.h();
   }

   /**
    * Only clears the flags, since no view depends on bound data.
    */
   @Override
   public final void c() {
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

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.home_services_cell_card, 1);
      viewsWithIds.put(R.id.home_services_cell_popularity_ribbon, 2);
      viewsWithIds.put(R.id.home_services_cell_popularity, 3);
      viewsWithIds.put(R.id.home_services_cell_icon, 4);
      viewsWithIds.put(R.id.home_services_cell_icon_more, 5);
      viewsWithIds.put(R.id.home_services_cell_name, 6);
      viewsWithIds.put(R.id.home_services_cell_name_more, 7);
      viewsWithIds.put(R.id.home_services_cell_add, 8);
   }
}
