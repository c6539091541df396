/*
 * Binds the home upcoming cell placeholder. Five slots cover the root LinearLayout and four
 * shimmer views, but the superclass receives only the root view. Nothing is bound, so
 * executeBindings only clears the flags set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class HomeUpcomingCellBinding2 extends EmptyStateBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_upcoming_cell_icon_shimmer, 1);
        sViewsWithIds.put(R.id.home_upcoming_cell_name_shimmer, 2);
        sViewsWithIds.put(R.id.home_upcoming_cell_price_shimmer, 3);
        sViewsWithIds.put(R.id.home_upcoming_cell_when_shimmer, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;


    public HomeUpcomingCellBinding2(View rootView) {
        // Index 0 is the root and is not a key in sViewsWithIds; the shimmer views take 1 to 4.
        this(rootView, androidx.databinding.p_2.j(rootView, 5, null, sViewsWithIds));
    }

    private HomeUpcomingCellBinding2(View rootView, Object[] bindings) {
        // Slot 0 is read only to clear its tag, and that cast throws if the root is not a
        // LinearLayout.
        super(null, rootView);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flags to 0 makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
