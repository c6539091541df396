/*
 * Binds the home increases cell. It gathers twelve view slots, passes only the root LinearLayout
 * at index 0 to the superclass, and stores itself on the root view. There is no bound expression,
 * so invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flags so
 * that hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class HomeIncreasesCellBinding3 extends LinearLayoutBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_increases_cell_card, 1);
        sViewsWithIds.put(R.id.home_increases_cell_new, 2);
        sViewsWithIds.put(R.id.home_increases_cell_icon, 3);
        sViewsWithIds.put(R.id.home_increases_cell_icon_more, 4);
        sViewsWithIds.put(R.id.home_increases_cell_name, 5);
        sViewsWithIds.put(R.id.home_increases_cell_region, 6);
        sViewsWithIds.put(R.id.home_increases_cell_plan, 7);
        sViewsWithIds.put(R.id.home_increases_cell_name_more, 8);
        sViewsWithIds.put(R.id.home_increases_cell_percentage_layout, 9);
        sViewsWithIds.put(R.id.home_increases_cell_percentage, 10);
        sViewsWithIds.put(R.id.home_increases_cell_add, 11);
    }

    public long dirtyFlags = -1L;


    public HomeIncreasesCellBinding3(View rootView) {
        // Index 0 is the root and is not a key in sViewsWithIds. Slots 1 to 11 (card, name, plan,
        // percentage and the rest) are mapped but not handed on.
        this(rootView, androidx.databinding.p_2.j(rootView, 12, null, sViewsWithIds));
    }

    private HomeIncreasesCellBinding3(View rootView, Object[] bindings) {
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        super(null, rootView
                , (android.widget.LinearLayout) bindings[0]);
        // mboundView0 is the superclass field. Its tag is cleared before this binding takes the
        // dataBinding key on the root.
        this.mboundView0.setTag(null);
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
        // Only resets the flags, because no values are bound into the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
