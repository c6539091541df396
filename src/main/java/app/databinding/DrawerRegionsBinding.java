/*
 * Binding for a drawer's region search layout with no bound variables: the superclass receives the
 * close icon, root layout, list and search field, and five public fields expose those same views
 * under more names. The rebind cycle only sets and clears one pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class DrawerRegionsBinding extends RegionSearchListBinding  {

    /**
     * Ids fill slots 1 to 5 around the root at slot 0, so the array has 6 slots.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    /** The views under the names the regions dialog reads (the same views as the fields above). */
    public final ImageView imageViewClose;
    public final TextInputEditText editTextSearch;
    public final TextInputEditText searchInput;
    public final ConstraintLayout constraintLayout3;
    public final RecyclerView regionsListView;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.drawer_regions_close, 1);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.drawer_regions_title, 2);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.drawer_regions_search_layout, 3);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.drawer_regions_search_edit, 4);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.drawer_regions_list, 5);
    }

    
    public DrawerRegionsBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 6, null, VIEW_INDEXES));
    }

    private DrawerRegionsBinding(View root, Object[] views) {
        // Order: close icon 1, root layout 0, list 5, search edit 4.
        super((Object)null, root, ((ImageView)views[1]), ((ConstraintLayout)views[0]), ((RecyclerView)views[5]), ((TextInputEditText)views[4]));
        
        // The aliases copy references the superclass has just stored, so each one is the same view
        // object as its source; editTextSearch and searchInput both point to the one search field.
        this.imageViewClose = this.icon;
        this.editTextSearch = this.searchEdit;
        this.searchInput = this.searchEdit;
        this.constraintLayout3 = this.container;
        this.regionsListView = this.list;
        this.container.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing depends on data, so a rebind only clears the flag.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
