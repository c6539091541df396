/*
 * Holds the shimmer placeholder for a home advice cell, a layout with no bound values. The
 * constructor clears the root's tag, tags the root with this binding and marks it dirty.
 * executeBindings only clears the dirty flag, after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garsanor.subx.R;

public final class HomeAdviceShimmerBinding extends BaseContentBinding {

    /**
     * Slots 1 to 4 name the shimmer views; slot 0 is the LinearLayout root, which the constructor
     * casts and has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_advice_cell_icon_shimmer, 1);
        sViewsWithIds.put(R.id.home_advice_cell_name_shimmer, 2);
        sViewsWithIds.put(R.id.home_advice_cell_name_bottom_shimmer, 3);
        sViewsWithIds.put(R.id.home_advice_cell_info_shimmer, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeAdviceShimmerBinding(View root) {
        this(root, j(root, 5, null, sViewsWithIds));
    }

    private HomeAdviceShimmerBinding(View root, Object[] bindings) {
        super(null, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because executeBindings tests none; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
