/*
 * Binds a shimmer placeholder row whose four view ids map to slots 1 to 4. Only slot 0, a
 * LinearLayout, is read here, to clear its plain tag before the root view gets this binding as a
 * keyed tag. EmptyBaseBinding's constructor gets null and the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garsanor.subx.R;

public final class HomeIncreasesShimmerBinding extends EmptyBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_increases_cell_icon_shimmer, 1);
        sViewsWithIds.put(R.id.home_increases_cell_name_shimmer, 2);
        sViewsWithIds.put(R.id.home_increases_cell_plan_shimmer, 3);
        sViewsWithIds.put(R.id.home_increases_cell_percentage_shimmer, 4);
    }

    public long dirtyFlags = -1L;

    public HomeIncreasesShimmerBinding(android.view.View root_) {
        // 5 is one more than the highest slot, 4.
        this(root_, androidx.databinding.p_2.j(root_, 5, null, sViewsWithIds));
    }

    private HomeIncreasesShimmerBinding(android.view.View root_, Object[] bindings) {
        super(null, root_);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        // There is nothing to apply here; clearing the flags only changes what f() returns.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this){dirtyFlags = 1L;}
        m();
    }

    @Override
    public final boolean k(int LIVE_DATA_FIELD_ID, int fieldId, Object obj) { return false; }

}
