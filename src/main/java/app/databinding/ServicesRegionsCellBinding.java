/*
 * Binds a services region cell in which nine view ids map to slots 1 to 9. The private constructor
 * passes seven of them to CardItemBaseBinding in the order amount, arrow, card, icon, new, request
 * icon, title, which follows neither slot nor id order. The LinearLayout at slot 0 loses its plain
 * tag, the root view gets this binding as a keyed tag, and c() only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

public final class ServicesRegionsCellBinding extends CardItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.services_regions_cell_card, 1);
        sViewsWithIds.put(R.id.services_regions_cell_layout, 2);
        sViewsWithIds.put(R.id.services_regions_cell_request_icon, 3);
        sViewsWithIds.put(R.id.services_regions_cell_icon, 4);
        sViewsWithIds.put(R.id.services_regions_cell_barrier, 5);
        sViewsWithIds.put(R.id.services_regions_cell_title, 6);
        sViewsWithIds.put(R.id.services_regions_cell_amount, 7);
        sViewsWithIds.put(R.id.services_regions_cell_arrow, 8);
        sViewsWithIds.put(R.id.services_regions_cell_new, 9);
    }

    public long dirtyFlags = -1L;

    public ServicesRegionsCellBinding(android.view.View root_) {
        // 10 is one more than the highest slot, 9.
        this(root_, androidx.databinding.p_2.j(root_, 10, null, sViewsWithIds));
    }

    private ServicesRegionsCellBinding(android.view.View root_, Object[] bindings) {
        // Four ImageViews sit among these arguments, at slots 8, 4, 9 and 3, so exchanging two of
        // them still compiles and shows one icon in another's place.
        super(null, root_, (TextView) bindings[7], (ImageView) bindings[8], (MaterialCardView) bindings[1],
                (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[3], (TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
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
