/*
 * Builds the binding for a news list screen with a toolbar, search and filter. The public
 * constructor passes 12 and the id table to p_2.j. The private constructor casts eight of the
 * returned slots into ToolbarRecyclerBinding's constructor, clears the coordinator's plain tag,
 * stores this binding on the root and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag guarded by the instance lock, and executeBindings writes to
 * no view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;
import com.google.android.material.textfield.TextInputLayout;

public final class NewsBinding extends ToolbarRecyclerBinding {
  /**
   * Maps ids to slots 1 to 11, with slot 0 read too, which is why j receives 12.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.news_toolbar, 1);
    sViewsWithIds.put(R.id.news_search_card, 2);
    sViewsWithIds.put(R.id.news_search_icon, 3);
    sViewsWithIds.put(R.id.news_search_layout, 4);
    sViewsWithIds.put(R.id.news_search_edit, 5);
    sViewsWithIds.put(R.id.news_filter_card, 6);
    sViewsWithIds.put(R.id.news_filter_icon, 7);
    sViewsWithIds.put(R.id.news_filter_on, 8);
    sViewsWithIds.put(R.id.news_list_card, 9);
    sViewsWithIds.put(R.id.news_list_no_entries, 10);
    sViewsWithIds.put(R.id.news_list, 11);
  }

  public long mDirtyFlags = -1L;

  public NewsBinding(@NonNull View root) {
    this(root, androidx.databinding.p_2.j(root, 12, null, sViewsWithIds));
  }
  private NewsBinding(View root, Object[] bindings) {
    // Slots go in the order 0, 6, 8, 11, 10, 2, 5, 1 to match the super constructor's parameters.
    // Slots 6 and 2 are both MaterialCardView, so swapping them compiles and binds the filter and
    // search cards the wrong way round.
    super(null, root, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    ImageView filterIcon = (ImageView) bindings[7];
    CardView listCard = (CardView) bindings[9];
    TextInputLayout searchLayout = (TextInputLayout) bindings[4];
    ImageView searchIcon = (ImageView) bindings[3];
    coordinator.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called after the super call and both setTag calls, so the flag is set once the binding is
    // complete.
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
        // Returns false whatever id or value it is given.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
