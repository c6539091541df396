/*
 * Binds a linear-layout cell with no bound variables. Only the root layout in slot 0 is handed to
 * the superclass, and executeBindings does nothing but reset the dirty mask under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class HomeIncreasesCellBinding extends LinearLayoutBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven layout ids fill slots 1 to 11; together with slot 0 they make up the array size of 12
    // passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_increases_cell_card, 1);
    sViewsWithIds.put(R.id.home_increases_cell_new, 2);
    sViewsWithIds.put(R.id.home_increases_cell_icon, 3);
    sViewsWithIds.put(R.id.home_increases_cell_icon_more, 4);
    sViewsWithIds.put(R.id.home_increases_cell_name, 5);
    sViewsWithIds.put(R.id.home_increases_cell_region, 6);
    sViewsWithIds.put(R.id.home_increases_cell_plan, 7);
    sViewsWithIds.put(R.id.home_increases_cell_name_more, 8);
    sViewsWithIds.put(R.id.home_increases_cell_percentage_layout, 9);
    sViewsWithIds.put(R.id.home_increases_cell_percentage, 10);
    sViewsWithIds.put(R.id.home_increases_cell_add, 11);
  }

  public long mDirtyFlags = -1L;

  public HomeIncreasesCellBinding(View root) {
    this(root, androidx.databinding.p_2.j(root, 12, null, sViewsWithIds));
  }

  private HomeIncreasesCellBinding(View root, Object[] bindings) {
    super(null, root, ((LinearLayout) bindings[0]));
    this.container.setTag(null);
    // Stores this binding on the root view under the library's dataBinding key before the first
    // invalidation.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings runs
        // and resets the mask to zero.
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
