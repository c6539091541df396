/*
 * Binding for a region search layout with no bound variables: it gives the close icon, root
 * layout, result list and search field to the superclass and exposes the search field a second
 * time as searchInput. Rebinding only sets and clears a pending flag; executeBindings updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class CustomSubRegionsBinding extends RegionSearchBinding  {

    /**
     * Ids fill slots 1 to 5 and slot 0 is the root, hence an array of 6.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;
    /** The search field under the name the focus listener reads. */
    public final TextInputEditText searchInput;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_regions_close, 1);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_regions_title, 2);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_regions_search_layout, 3);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_regions_search_edit, 4);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_regions_list, 5);
    }

    
    public CustomSubRegionsBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 6, null, VIEW_INDEXES));
    }

    private CustomSubRegionsBinding(View root, Object[] views) {
        // Order: close icon 1, root layout 0, list 5, search edit 4.
        super((Object)null, root, ((ImageView)views[1]), ((ConstraintLayout)views[0]), ((RecyclerView)views[5]), ((TextInputEditText)views[4]));
        
        // This is the same object as the TextInputEditText passed to the superclass, read again
        // from slot 4.
        this.searchInput = (TextInputEditText)views[4];
        this.container.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
