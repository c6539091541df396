package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

/**
 * Binding with no dynamic values. It only wires the row views into the superclass.
 */
public final class BillsTotalCellBinding extends SummaryRowBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bills_total_cell_subscription, 1);
        sViewsWithIds.put(R.id.bills_total_cell_number_bills, 2);
        sViewsWithIds.put(R.id.bills_total_cell_subtotal, 3);
        sViewsWithIds.put(R.id.bills_total_cell_subtotal_default, 4);
    }

    public long dirtyFlags = -1L;


    public BillsTotalCellBinding(View rootView) {
        // Five slots cover indices 0 through 4; index 0 is the row layout, not listed in
        // sViewsWithIds.
        // Index 2 is passed before index 1 to match the superclass parameters. These are
        // same-typed TextViews, so a swap would compile but wire the wrong views.
        this(rootView, androidx.databinding.p_2.j(rootView, 5, null, sViewsWithIds));
    }

    private BillsTotalCellBinding(View rootView, Object[] bindings) {
        super(null, rootView
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        this.rowLayout.setTag(null);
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
            // Bit 0x1 only; executeBindings has nothing to apply, so it just clears it.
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
        // Clearing the flags is the whole pass, which makes hasPendingBindings false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
