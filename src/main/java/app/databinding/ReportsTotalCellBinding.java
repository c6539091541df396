/*
 * Binding for a reports total cell with no bound variables: it gives the root layout and four text
 * views (subscription, bill count, subtotal and default subtotal) to the superclass and tags the
 * root with itself. The rebind cycle only sets and clears a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ReportsTotalCellBinding extends SummaryBinding2  {

    /**
     * Slots 1 to 4 plus the root at slot 0 give the array size of 5.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.reports_total_cell_subscription, 1);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.reports_total_cell_number_bills, 2);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.reports_total_cell_subtotal, 3);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.reports_total_cell_subtotal_default, 4);
    }

    
    public ReportsTotalCellBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 5, null, VIEW_INDEXES));
    }

    private ReportsTotalCellBinding(View root, Object[] views) {
        // The text views go in the order bill count 2, subscription 1, subtotal 3, default
        // subtotal 4.
        super((Object)null, root, ((ConstraintLayout)views[0]), ((TextView)views[2]), ((TextView)views[1]), ((TextView)views[3]), ((TextView)views[4]));
        
        // this.root is the superclass field, not the constructor parameter of the same name.
        this.root.setTag((Object)null);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
