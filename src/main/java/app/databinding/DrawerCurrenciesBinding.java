/*
 * Builds the binding for a currency drawer from an inflated root. The public constructor passes 6
 * and the id table to p_2.j and hands the Object[] it returns to the private constructor. That
 * constructor casts the slots, gives four of them to BaseRecyclerBinding, clears the container's
 * plain tag, stores this binding on the root and marks it dirty. The dirty flag declared here is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DrawerCurrenciesBinding extends BaseRecyclerBinding {
  /**
   * Gives the drawer's ids slots 1 to 5. Slot 0 is read too, so the count passed to j is one more
   * than the highest slot.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.drawer_currencies_close, 1);
    sViewsWithIds.put(R.id.drawer_currencies_title, 2);
    sViewsWithIds.put(R.id.drawer_currencies_search_layout, 3);
    sViewsWithIds.put(R.id.drawer_currencies_search_edit, 4);
    sViewsWithIds.put(R.id.drawer_currencies_list, 5);
  }

  /**
   * -1 is nonzero, so hasPendingBindings is already true before the constructor's invalidateAll
   * sets the flag to 1.
   */
  public long mDirtyFlags = -1L;

  public DrawerCurrenciesBinding(@NonNull View root) {
    this(root, androidx.databinding.p_2.j(root, 6, null, sViewsWithIds));
  }
  private DrawerCurrenciesBinding(View root, Object[] bindings) {
    // Arguments follow the super constructor's parameter order, not slot order: slots 1, 0, 5 and
    // 4. A slot that holds another view type throws ClassCastException here.
    super(null, root, (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      );
    TextInputLayout searchLayout = (TextInputLayout) bindings[3];
    TextView title = (TextView) bindings[2];
    container.setTag(null);
    // Uses the keyed form of setTag, which leaves the plain tag cleared on the line before
    // untouched. getTag(R.id.dataBinding) on the root then returns this binding.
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
  public final boolean k(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only resets the flag to 0, which makes hasPendingBindings return false; no view is
        // written.
        mDirtyFlags = 0;
    }
  }
}
