/*
 * Binds a status picker layout with active, cancelled and inactive options to
 * DiscountPeriodsCardsBaseBinding. The constructor reads a 24-slot array, passes up the root, the
 * close image and each option's card and check, tags the parent view with this binding and calls
 * h(). Pending work lives in one synchronized flag word: h() sets it to 1 before calling m(), f()
 * tests it for non-zero, and c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSubStatusBinding extends DiscountPeriodsCardsBaseBinding {

    public static final SparseIntArray STATUS_VIEW_IDS;
    /**
     * All bits are set at first; it is assigned once the super constructor returns, then set to 1
     * by h() in the constructor.
     */
    public long dirtyFlags = -1L;

    public CustomSubStatusBinding(View parent) {
        // The layout's views are mapped once and handed on to the real constructor.
        this(parent, androidx.databinding.p_2.j(parent, 24, null, CustomSubStatusBinding.STATUS_VIEW_IDS));
    }

    /**
     * Each option takes seven slots, and only its first (card) and last (check) are passed: 3 and
     * 9 for active, 10 and 16 for cancelled, 17 and 23 for inactive; 24 is the highest slot plus
     * one.
     */
    private CustomSubStatusBinding(View parent, Object[] bindings) {
        super(null, parent, (MaterialCardView) bindings[3], (ImageView) bindings[9], (MaterialCardView) bindings[10], (ImageView) bindings[16], (ImageView) bindings[1], (MaterialCardView) bindings[17], (ImageView) bindings[23], (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        parent.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void c() {
        // Clears pending work without updating any view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Views with ids, mapped to their slot in the bindings array.
    static {
        // Close and title take slots 1 and 2, and slot 0 is left for the root, which has no entry
        // in this map.
        SparseIntArray statusIds = new SparseIntArray();
        STATUS_VIEW_IDS = statusIds;
        statusIds.put(R.id.custom_sub_status_close, 1);
        statusIds.put(R.id.custom_sub_status_title, 2);
        statusIds.put(R.id.custom_sub_status_active_card, 3);
        statusIds.put(R.id.custom_sub_status_active_cell, 4);
        statusIds.put(R.id.custom_sub_status_active_icon, 5);
        statusIds.put(R.id.custom_sub_status_active_color, 6);
        statusIds.put(R.id.custom_sub_status_active_title, 7);
        statusIds.put(R.id.custom_sub_status_active_desc, 8);
        statusIds.put(R.id.custom_sub_status_active_check, 9);
        statusIds.put(R.id.custom_sub_status_cancelled_card, 10);
        statusIds.put(R.id.custom_sub_status_cancelled_cell, 11);
        statusIds.put(R.id.custom_sub_status_cancelled_icon, 12);
        statusIds.put(R.id.custom_sub_status_cancelled_color, 13);
        statusIds.put(R.id.custom_sub_status_cancelled_title, 14);
        statusIds.put(R.id.custom_sub_status_cancelled_desc, 15);
        statusIds.put(R.id.custom_sub_status_cancelled_check, 16);
        statusIds.put(R.id.custom_sub_status_inactive_card, 17);
        statusIds.put(R.id.custom_sub_status_inactive_cell, 18);
        statusIds.put(R.id.custom_sub_status_inactive_icon, 19);
        statusIds.put(R.id.custom_sub_status_inactive_color, 20);
        statusIds.put(R.id.custom_sub_status_inactive_title, 21);
        statusIds.put(R.id.custom_sub_status_inactive_desc, 22);
        statusIds.put(R.id.custom_sub_status_inactive_check, 23);
    }
}
