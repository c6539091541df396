/*
 * Binds a material card cell that has no bound variables: the constructor captures the card, an
 * image and a title, and executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSubIconsServicesCellBinding extends MaterialCardBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 get registered ids and slot 0 is the card, so 4 is the array size passed below.
    sViewsWithIds.put(R.id.custom_sub_icons_services_cell, 1);
    sViewsWithIds.put(R.id.custom_sub_icons_services_cell_icon, 2);
    sViewsWithIds.put(R.id.custom_sub_icons_services_cell_title, 3);
  }

  public long mDirtyFlags = -1L;

  public CustomSubIconsServicesCellBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 4, null, sViewsWithIds));
  }

  private CustomSubIconsServicesCellBinding(View root, Object[] bindings) {
    super(null, root, ((MaterialCardView) bindings[0]), ((ImageView) bindings[2]), ((TextView) bindings[3]));
    // Only the card's tag is cleared; the image and title keep whatever tag they already have.
    this.cardView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 only keeps hasPendingBindings true until the next executeBindings
        // resets the mask.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
