/*
 * Binds the services regions layout. The recycler view, search card and search edit text go to the
 * superclass, and the root ConstraintLayout's tag is cleared. Nothing is bound from data, so
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class ServicesRegionsBinding extends RecyclerCardBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.services_regions_search_card, 1);
        sViewsWithIds.put(R.id.services_regions_search_icon, 2);
        sViewsWithIds.put(R.id.services_regions_search_layout, 3);
        sViewsWithIds.put(R.id.services_regions_search_edit, 4);
        sViewsWithIds.put(R.id.services_regions_recycler_view, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;


    public ServicesRegionsBinding(View rootView) {
        // Six slots cover indices 0 through 5, with index 0 as the root. The search icon at 2 and
        // the search layout at 3 are mapped but not passed on.
        this(rootView, androidx.databinding.p_2.j(rootView, 6, null, sViewsWithIds));
    }

    private ServicesRegionsBinding(View rootView, Object[] bindings) {
        // The arguments run 5, 1, 4 to match the superclass parameters rather than index order.
        super(null, rootView
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked to see flag writes made on other threads by invalidateAll or executeBindings.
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
        // Only resets the flags, so hasPendingBindings turns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
