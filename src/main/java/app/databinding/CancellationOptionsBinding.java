/*
 * Binding for a cancellation options layout with no bound variables: it maps the layout's view ids
 * to array slots, gives seven of those views to the superclass and tags the root with itself. Its
 * rebind cycle only tracks whether a refresh is pending: invalidateAll sets a single flag, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class CancellationOptionsBinding extends ItemCardBinding  {

    /**
     * Ids map to slots 1 to 17 and slot 0 is the root, so the array size passed below is 18, one
     * more than the highest slot.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_close, 1);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_title, 2);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_feedback, 3);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_info_layout, 4);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_info_icon, 5);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_info_desc, 6);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_card, 7);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_cell, 8);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_icon, 9);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_title, 10);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_link_icon, 11);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_instructions_desc, 12);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_mark_card, 13);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_mark_cell, 14);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_mark_icon, 15);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_mark_title, 16);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.cancellation_options_mark_desc, 17);
    }

    
    public CancellationOptionsBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 18, null, VIEW_INDEXES));
    }

    private CancellationOptionsBinding(View root, Object[] views) {
        // Seven slots reach the superclass in this order: close icon 1, root layout 0, feedback 3,
        // info description 6, info layout 4, instructions card 7 and mark card 13. The other
        // mapped views get no field here.
        super((Object)null, root, ((ImageView)views[1]), ((ConstraintLayout)views[0]), ((ImageView)views[3]), ((TextView)views[6]), ((ConstraintLayout)views[4]), ((CardView)views[7]), ((CardView)views[13]));
        
        this.container.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clearing the flag is the whole rebind, since no expression depends on data.
     */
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
