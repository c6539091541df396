/*
 * Builds the binding for one row of an increases list. The public constructor passes 12 and the id
 * table to p_2.j. The private constructor casts the returned slots, gives only slot 0 to
 * LinearLayoutBinding, clears rootLayout's plain tag, stores this binding on the root and marks it
 * dirty. One long dirty flag is set by invalidateAll, reported by hasPendingBindings and reset by
 * executeBindings, each inside synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

public final class HomeIncreasesCellBinding2 extends LinearLayoutBinding {
  /**
   * Maps ids to slots 1 through 11. Slot 0 is read as well, hence the 12 passed to j.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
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

  /**
   * Trace: -1 at creation, 1 after the constructor's invalidateAll, 0 after executeBindings. Only
   * 0 makes hasPendingBindings return false.
   */
  public long mDirtyFlags = -1L;

  public HomeIncreasesCellBinding2(@NonNull View root) {
    this(root, androidx.databinding.p_2.j(root, 12, null, sViewsWithIds));
  }
  private HomeIncreasesCellBinding2(View root, Object[] bindings) {
    // Only slot 0 reaches the super constructor. If that slot holds anything other than a
    // LinearLayout, the cast throws ClassCastException.
    super(null, root, (android.widget.LinearLayout) bindings[0]
        );
    ImageView addIcon = (ImageView) bindings[11];
    CardView card = (CardView) bindings[1];
    ImageView icon = (ImageView) bindings[3];
    ImageView iconMore = (ImageView) bindings[4];
    TextView nameText = (TextView) bindings[5];
    TextView nameMoreText = (TextView) bindings[8];
    ImageView newIcon = (ImageView) bindings[2];
    TextView percentageText = (TextView) bindings[10];
    LinearLayout percentageLayout = (LinearLayout) bindings[9];
    TextView planText = (TextView) bindings[7];
    ImageView regionIcon = (ImageView) bindings[6];
    rootLayout.setTag(null);
    // The keyed tag leaves the plain tag cleared just above alone, and lets the binding be found
    // from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after the casts and both tags, so the flag is set on a fully built binding.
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
  public final boolean k(int localFieldId, int fieldId, Object variable) {
        // Returns false for every field id and value.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
