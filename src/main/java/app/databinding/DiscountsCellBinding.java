/*
 * Binds one discount list cell. The constructor wires its views into the base binding, copies them
 * into adapter-facing fields, tags root and marks everything dirty. The only data-driven work is
 * in executeBindings, which on a rebind after an invalidation sets three ExpandableLayout options
 * to false; all text and icons are left for other code to fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;

public final class DiscountsCellBinding extends ExpandableItemBinding2 {

    /**
     * Maps view ids to slots 2 to 24. Slot 0, read as a LinearLayout, and slot 1, the
     * ExpandableLayout, have no entry here, and the 25 passed to j is one above the top slot.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.discounts_cell_card_layout, 2);
        viewIdIndex.put(R.id.discounts_minimized_layout, 3);
        viewIdIndex.put(R.id.discounts_cell_icon, 4);
        viewIdIndex.put(R.id.discounts_cell_text, 5);
        viewIdIndex.put(R.id.discounts_cell_region, 6);
        viewIdIndex.put(R.id.discounts_cell_plan, 7);
        viewIdIndex.put(R.id.discounts_cell_interpunct, 8);
        viewIdIndex.put(R.id.discounts_cell_date, 9);
        viewIdIndex.put(R.id.discounts_cell_expand_icon, 10);
        viewIdIndex.put(R.id.discounts_cell_new, 11);
        viewIdIndex.put(R.id.discounts_expanded_layout, 12);
        viewIdIndex.put(R.id.discounts_cell_discount_layout, 13);
        viewIdIndex.put(R.id.discounts_cell_discount_info_layout, 14);
        viewIdIndex.put(R.id.discounts_cell_discount_info_icon, 15);
        viewIdIndex.put(R.id.discounts_cell_discount_info_text, 16);
        viewIdIndex.put(R.id.discounts_cell_claim, 17);
        viewIdIndex.put(R.id.discounts_cell_claim_icon, 18);
        viewIdIndex.put(R.id.discounts_cell_new_plan, 19);
        viewIdIndex.put(R.id.discounts_cell_new_cycle, 20);
        viewIdIndex.put(R.id.discounts_cell_new_amount, 21);
        viewIdIndex.put(R.id.discounts_cell_date_desc, 22);
        viewIdIndex.put(R.id.discounts_cell_type_desc, 23);
        viewIdIndex.put(R.id.discounts_cell_barrier_bottom, 24);
    }

    /**
     * Starts as all ones, so bit 0x1 is set and the first executeBindings applies the layout
     * options even without invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /** The cell's views under the names the discounts adapter reads them by. */
    public final TextView discountsCellName;
    public final TextView discountsCellDiscount;
    public final TextView discountsCellNewPlan;
    public final ImageView discountsCellNewBadge;
    public final ImageView discountsCellIcon;
    public final ImageView discountsCellRegion;
    public final TextView discountsCellPlan;
    public final TextView discountsCellDate;
    public final MaterialCardView discountsCellHeader;
    public final TextView discountsCellClaim;
    public final ImageView discountsCellClaimIcon;
    public final TextView discountsCellNewAmount;
    public final TextView discountsCellNewCycle;
    public final TextView discountsCellStartDate;
    public final TextView discountsCellDescription;
    public final ExpandableLayout discountsCellExpandableLayout;

    public DiscountsCellBinding(View root) {
        this(root, j(root, 25, null, viewIdIndex));
    }

    // The views are looked up once and handed on to the base binding.
    private DiscountsCellBinding(View root, Object[] bindings) {
        // The base takes its views by position, and many neighbours are TextViews or ImageViews,
        // so reordering these casts would still compile yet bind, for example, the date view where
        // the claim view belongs.
        super(null, root,
                (TextView) bindings[17],
                (ImageView) bindings[18],
                (TextView) bindings[9],
                (TextView) bindings[22],
                (TextView) bindings[16],
                (MaterialCardView) bindings[13],
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (TextView) bindings[8],
                (ImageView) bindings[11],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[19],
                (TextView) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[23],
                (ExpandableLayout) bindings[1]
        );
        // Each named field points at the same view object as the base field it copies, so a change
        // made through either name shows on one view. These copies must come after super, because
        // super is what sets the base fields.
        discountsCellName = textView10;
        discountsCellDiscount = textView4;
        discountsCellNewPlan = textView8;
        discountsCellNewBadge = imageView4;
        discountsCellIcon = imageView3;
        discountsCellRegion = imageView5;
        discountsCellPlan = textView9;
        discountsCellDate = textView2;
        discountsCellHeader = card;
        discountsCellClaim = textView;
        discountsCellClaimIcon = imageView;
        discountsCellNewAmount = textView6;
        discountsCellNewCycle = textView7;
        discountsCellStartDate = textView3;
        discountsCellDescription = textView11;
        discountsCellExpandableLayout = expandableContent;
        // The expandable layout and the slot 0 LinearLayout have their tags cleared. Root then
        // carries this binding under the library's dataBinding key, so code that has only the root
        // view can get the binding back.
        this.expandableContent.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, once every field is set, because the rebind it asks for reads
        // expandableContent.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit executeBindings tests.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int index, int what, Object localObject) {
        // Reports false whatever the arguments.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidation that races with this pass
            // stays queued for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll sets 1, and 1 & 1 = 1, so all three options are written as false.
        // A later pass with flags 0 writes nothing and leaves any value another caller set in
        // between.
        if ((dirtyFlags & 0x1L) != 0) {
            this.expandableContent.setLockExpansion(false);
            this.expandableContent.setCollapseAllExpanded(false);
            this.expandableContent.setExpandWithParentScroll(false);
        }
    }
}
