/*
 * Maps a pie chart cell's views into SummaryBaseBinding without binding any data; executeBindings
 * only clears the dirty flags. invalidateAll sets 0x1, so hasPendingBindings is true from
 * construction until that first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class PieChartCellBinding extends SummaryBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Layout ids take slots 1 to 6. The constructor passes 7 and this table to p_2.j and reads
        // slot 0 as a ConstraintLayout.
        sViewsWithIds.put(R.id.pie_chart_cell_icon, 1);
        sViewsWithIds.put(R.id.pie_chart_cell_name, 2);
        sViewsWithIds.put(R.id.pie_chart_cell_percentage, 3);
        sViewsWithIds.put(R.id.pie_chart_cell_amount, 4);
        sViewsWithIds.put(R.id.pie_chart_cell_cycle, 5);
        sViewsWithIds.put(R.id.pie_chart_cell_bottom_bar, 6);
    }

    public long mDirtyFlags = -1;

    public PieChartCellBinding(View root$) {
        this(root$, androidx.databinding.p_2.j(root$, 7, null, sViewsWithIds));
    }

    // Maps the child views once and hands them to the superclass constructor
    private PieChartCellBinding(View root$, Object[] views) {
        // Slots are passed in the order 4, 5, 1, 0, 2, 3. The four TextViews are interchangeable
        // to the compiler, so this order alone decides which text view each base field holds.
        super(null, root$, (TextView) views[4], (TextView) views[5], (ImageView) views[1], (ConstraintLayout) views[0], (TextView) views[2], (TextView) views[3]);
        this.rootLayout.setTag(null);
        root$.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean k(int localFieldId$, int fieldId$, java.lang.Object obj$) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

}
