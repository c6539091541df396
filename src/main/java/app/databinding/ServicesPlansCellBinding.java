/*
 * Builds the binding for one plan cell in a services list. The public constructor passes 19 and
 * the id table to p_2.j. The private constructor casts fifteen of the returned slots into
 * MaterialCardBinding2's constructor, clears slot 0's plain tag, stores this binding on the root
 * and marks it dirty. One dirty flag, guarded by the instance lock, is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.garsanor.subx.R;

public final class ServicesPlansCellBinding extends MaterialCardBinding2 {
  /**
   * Ids take slots 1 to 18, and slot 0 is read too, so the count passed to j is 19.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.services_plans_cell_card, 1);
    sViewsWithIds.put(R.id.services_plans_cell_layout, 2);
    sViewsWithIds.put(R.id.services_plans_cell_request_icon, 3);
    sViewsWithIds.put(R.id.services_plans_cell_other_icon, 4);
    sViewsWithIds.put(R.id.services_plans_cell_barrier, 5);
    sViewsWithIds.put(R.id.services_plans_cell_title, 6);
    sViewsWithIds.put(R.id.services_plans_cell_desc, 7);
    sViewsWithIds.put(R.id.services_plans_cell_arrow, 8);
    sViewsWithIds.put(R.id.services_plans_cell_new, 9);
    sViewsWithIds.put(R.id.services_plans_cell_discount_layout, 10);
    sViewsWithIds.put(R.id.services_plans_cell_discount_icon, 11);
    sViewsWithIds.put(R.id.services_plans_cell_discount_text, 12);
    sViewsWithIds.put(R.id.services_plans_cell_old_icon, 13);
    sViewsWithIds.put(R.id.services_plans_cell_guideline, 14);
    sViewsWithIds.put(R.id.services_plans_cell_barrier_top, 15);
    sViewsWithIds.put(R.id.services_plans_cell_name, 16);
    sViewsWithIds.put(R.id.services_plans_cell_amount, 17);
    sViewsWithIds.put(R.id.services_plans_cell_cycle, 18);
  }

  /**
   * Nonzero from the start, so hasPendingBindings is true both before and after the constructor's
   * invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ServicesPlansCellBinding(@NonNull View root) {
    this(root, androidx.databinding.p_2.j(root, 19, null, sViewsWithIds));
  }
  private ServicesPlansCellBinding(View root, Object[] bindings) {
    // The fifteen arguments follow the alphabetical order of the id suffixes, from amount, arrow,
    // card and cycle through to title, giving slots 17, 8, 1, 18 and onward, not slot order. Many
    // share TextView or ImageView, so a misplaced slot compiles and binds the wrong view.
    super(null, root, (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    Barrier barrier = (Barrier) bindings[5];
    Barrier barrierTop = (Barrier) bindings[15];
    Guideline guideline = (Guideline) bindings[14];
    ((LinearLayout) bindings[0]).setTag(null);
    // The keyed setTag leaves slot 0's plain tag, cleared just before, untouched.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Last step, so the dirty flag is set only after every cast and tag has succeeded.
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
        // Ignores its three arguments and returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag; after this call hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
