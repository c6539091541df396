/*
 * Binding for a promotional layout with no data. It passes the root, two texts and an image to
 * ItemBaseBinding, tags the root with itself and calls h. c only clears the flags, h sets flag 1
 * and k returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class ProRegistrationPromoBinding extends ItemBaseBinding {
   /**
    * Pairs R.id values with slots 1 to 5; slot 0, the root, is not listed.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.pro_registration_promo_image, 1);
      sViewsWithIds.put(R.id.pro_registration_promo_image_view, 2);
      sViewsWithIds.put(R.id.pro_registration_promo_bar, 3);
      sViewsWithIds.put(R.id.pro_registration_promo_title, 4);
      sViewsWithIds.put(R.id.pro_registration_promo_desc, 5);
   }

   public ProRegistrationPromoBinding(View view) {
       this(view, p_2.j(view, 6, null, sViewsWithIds));
   }

   private ProRegistrationPromoBinding(View view, Object[] bindings) {
       // The superclass receives the root (slot 0), the desc text (slot 5), the image view (slot
       // 2) and the title (slot 4); the bar and image card slots stay local.
       super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4]);
       View bar = (View) bindings[3];
       CardView imageCard = (CardView) bindings[1];
      this.mDirtyFlags = -1L;
      super.rootLayout.setTag(null);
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
