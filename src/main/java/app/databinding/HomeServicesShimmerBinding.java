/*
 * Binds a placeholder row for a services list whose root is a LinearLayout with three children
 * listed in the id table. None of those children is kept or updated. The constructor clears the
 * root's tag, stores the binding on it and calls h(), and c() only zeroes the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class HomeServicesShimmerBinding extends SingleViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_services_cell_icon_shimmer, 1);
        sViewsWithIds.put(R.id.home_services_cell_name_shimmer, 2);
        sViewsWithIds.put(R.id.home_services_cell_add_shimmer, 3);
    }
    public long mDirtyFlags = -1L;

    public HomeServicesShimmerBinding(View root) {
        // Four slots: slot 0 is the root LinearLayout, and slots 1 to 3 come from the table above.
        this(root, p_2.j(root, 4, null, sViewsWithIds));
    }

    private HomeServicesShimmerBinding(View root, Object[] bindings) {
        super(null, root
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Returns false for any input, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
