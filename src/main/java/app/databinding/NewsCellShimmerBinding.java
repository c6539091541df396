/*
 * Binds a news cell placeholder made of six shimmer views and a root ConstraintLayout, with no
 * data variables. The constructor casts the slots, clears the root's tag, registers the binding on
 * the item view and calls invalidateAll. executeBindings then only clears dirtyFlags, since there
 * is nothing to push into the views.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class NewsCellShimmerBinding extends SimpleBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public NewsCellShimmerBinding(android.view.View itemView) {
        // Mapping Bindings
        // Views and their constant Ids
        this(itemView, androidx.databinding.p_2.j(itemView, 7, null, sViewsWithIds));
    }

    private NewsCellShimmerBinding(android.view.View itemView, Object[] bindings) {
        // SimpleBinding gets only the item view; the shimmer views stay local to this constructor.
        super(null, itemView);
        android.view.View homeNewsCellBottomBarShimmer = (android.view.View) bindings[6];
        android.view.View homeNewsCellDateShimmer = (android.view.View) bindings[5];
        android.view.View homeNewsCellIconShimmer = (android.view.View) bindings[1];
        android.view.View homeNewsCellSourceShimmer = (android.view.View) bindings[4];
        android.view.View homeNewsCellTitleBottomShimmer = (android.view.View) bindings[3];
        android.view.View homeNewsCellTitleShimmer = (android.view.View) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object _sender) {
        // Returns false for any arguments.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass; no view changes.
            this.dirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_news_cell_icon_shimmer, 1);
        sViewsWithIds.put(R.id.home_news_cell_title_shimmer, 2);
        sViewsWithIds.put(R.id.home_news_cell_title_bottom_shimmer, 3);
        sViewsWithIds.put(R.id.home_news_cell_source_shimmer, 4);
        sViewsWithIds.put(R.id.home_news_cell_date_shimmer, 5);
        sViewsWithIds.put(R.id.home_news_cell_bottom_bar_shimmer, 6);
    }
}
