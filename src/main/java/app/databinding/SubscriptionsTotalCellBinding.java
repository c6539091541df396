/*
 * Binds the subscriptions total cell, a layout with no bound values. The constructor gives
 * SummaryBinding3 the root ConstraintLayout and four TextViews (currency, number of subscriptions,
 * subtotal and default subtotal), clears container1's tag and tags the root with this binding. The
 * dirty flag only marks that a first pass is pending, and c() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class SubscriptionsTotalCellBinding extends SummaryBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Nothing in this layout is bound, so only the dirty flags are cleared.
    @Override
    public final void c() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 0L;
            } finally {
            }
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            try {
                return this.mDirtyFlags != 0;
            } finally {
            }
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object ref) {
        // Always false, since nothing here is observed.
        return false;
    }

    public SubscriptionsTotalCellBinding(View view) {
        // 5 is one past the highest slot, 4; slot 0 is the root and has no entry in sViewsWithIds.
        this(view, androidx.databinding.p_2.j(view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private SubscriptionsTotalCellBinding(View view, Object[] allBindings) {
        super(null, view,
                (ConstraintLayout) allBindings[0],
                (TextView) allBindings[1],
                (TextView) allBindings[2],
                (TextView) allBindings[3],
                (TextView) allBindings[4]);
        // h() below replaces this with 1.
        this.mDirtyFlags = -1L;
        this.container1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.h();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.subscriptions_total_cell_currency, 1);
        SubscriptionsTotalCellBinding.sViewsWithIds.put(R.id.subscriptions_total_cell_number_subs, 2);
        SubscriptionsTotalCellBinding.sViewsWithIds.put(R.id.subscriptions_total_cell_subtotal, 3);
        SubscriptionsTotalCellBinding.sViewsWithIds.put(R.id.subscriptions_total_cell_subtotal_default, 4);
    }
}
