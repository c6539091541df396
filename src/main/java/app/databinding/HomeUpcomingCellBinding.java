/*
 * Binds an upcoming-item cell with no bound variables. Ten views are handed by position to the
 * superclass constructor, only the outer layout's tag is cleared, and each binding pass just
 * resets the dirty mask.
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

public final class HomeUpcomingCellBinding extends CardLayoutBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Nine ids fill slots 1 to 9; slot 0 is the outer LinearLayout, so the array size passed below
    // is 10.
    sViewsWithIds.put(R.id.home_upcoming_cell_card, 1);
    sViewsWithIds.put(R.id.home_upcoming_cell_icon, 2);
    sViewsWithIds.put(R.id.home_upcoming_cell_icon_more, 3);
    sViewsWithIds.put(R.id.home_upcoming_cell_name, 4);
    sViewsWithIds.put(R.id.home_upcoming_cell_name_more, 5);
    sViewsWithIds.put(R.id.home_upcoming_cell_price_layout, 6);
    sViewsWithIds.put(R.id.home_upcoming_cell_price, 7);
    sViewsWithIds.put(R.id.home_upcoming_cell_when, 8);
    sViewsWithIds.put(R.id.home_upcoming_cell_expand_more, 9);
  }

  public long mDirtyFlags = -1L;

  public HomeUpcomingCellBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 10, null, sViewsWithIds));
  }

  private HomeUpcomingCellBinding(View root, Object[] bindings) {
    // Argument order is not slot order: the card comes from slot 1, the expand icon from slot 9,
    // the outer layout from slot 0 and the price layout from slot 6. Reordering either the id map
    // or this list changes which view each superclass parameter receives.
    super(null, root, ((CardView) bindings[1]), ((ImageView) bindings[9]), ((ImageView) bindings[2]), ((ImageView) bindings[3]), ((LinearLayout) bindings[0]), ((TextView) bindings[4]), ((TextView) bindings[5]), ((TextView) bindings[7]), ((LinearLayout) bindings[6]), ((TextView) bindings[8]));
    this.firstLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
        // With nothing to bind, a pass only resets the mask so that hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
}
