/*
 * Binding for a home advice cell that writes nothing to its views. It maps nine child ids to slots
 * 1 to 9 of a ten-slot array, passes slot 0 up as the root linear layout, and each pass only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garsanor.subx.R;

public final class HomeAdviceCellBinding extends LinearBinding2 {

    /**
     * Slot numbers must stay within the ten-slot array built in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts all-ones; h() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.home_advice_cell_card, 1);
        sparseIntArray.put(R.id.home_advice_cell_icon, 2);
        sparseIntArray.put(R.id.home_advice_cell_name, 3);
        sparseIntArray.put(R.id.home_advice_cell_secondary, 4);
        sparseIntArray.put(R.id.home_advice_cell_value_layout, 5);
        sparseIntArray.put(R.id.home_advice_cell_value, 6);
        sparseIntArray.put(R.id.home_advice_cell_info_layout, 7);
        sparseIntArray.put(R.id.home_advice_cell_info, 8);
        sparseIntArray.put(R.id.home_advice_cell_expand_more, 9);
    }

    public HomeAdviceCellBinding(View root) {
        // Maps the tree into ten slots with no includes; only slot 0, the root LinearLayout, is
        // handed to the superclass.
        super(null, root, (LinearLayout) androidx.databinding.p_2.j(root, 10, null, sViewsWithIds)[0]);

        this.linearLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    /**
     * There are no expressions to evaluate, so a pass just clears the flag that h() set.
     */
    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Pending work exists only between h() and the next c().
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Sets the single bit 0x1 so that f() reports pending work, then requests a rebind.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        m();
    }

    /**
     * No fields are observed, so no change is ever handled.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
