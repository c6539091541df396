/*
 * Binds a card cell for one currency: a trailing icon loaded from the currency's icon reference, a
 * caption built from the currency itself, and a lead icon set only on full refresh. Changes are
 * tracked in a two-bit mask, where 0x2 is the full refresh set by invalidateAll and 0x1 is the
 * other bit executeBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;

public final class CustomSubCurrenciesCellBinding extends CardBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 4 has a registered id; the constructor reads slots 0 to 3, and the size 5 covers
    // all five.
    sViewsWithIds.put(R.id.custom_sub_currencies_cell, 4);
  }

  public long mDirtyFlags = -1L;

  public CustomSubCurrenciesCellBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 5, null, sViewsWithIds));
  }

  private CustomSubCurrenciesCellBinding(View root, Object[] bindings) {
    super(null, root, ((CardView) bindings[0]), ((ImageView) bindings[3]), ((ImageView) bindings[1]), ((TextView) bindings[2]));
    this.container.setTag(null);
    this.leadIcon.setTag(null);
    this.trailIcon.setTag(null);
    this.caption.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Currency serviceValue = service;
    String serviceCurrencyIcon = null;
    // Mask 0x3 matches either bit. With a null service the icon stays null, and both the null icon
    // and the null service are passed on unchanged to the calls below.
    if ((dirtyFlags & 0x3L) != 0) {
            if (serviceValue != null) {
                // read service.getCurrencyIcon()
                serviceCurrencyIcon = serviceValue.getCurrencyIcon();
            }
    }
    // The lead icon depends on no variable, so it is set only when the full-refresh bit 0x2 is
    // present.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindingsKt.setGone(this.leadIcon, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingsKt.loadIconImage(this.trailIcon, serviceCurrencyIcon, false, false);
        ViewBindingsKt.setCurrencyLabel(this.caption, serviceValue);
    }
  }
}
