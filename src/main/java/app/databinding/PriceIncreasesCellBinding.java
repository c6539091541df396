/*
 * Binds a price increase cell: a collapsed row with icon, service text, region, plan and date,
 * plus an expandable block. That block holds previous and new plan details, descriptions and a
 * score card. The constructor casts 23 slots to ExpandableServiceBinding's views and clears tags
 * on slots 0 and 1. c() only configures the ExpandableLayout in slot 1, turning off three of its
 * behaviours; nothing in this class fills the texts or images.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class PriceIncreasesCellBinding extends ExpandableServiceBinding {

    /**
     * Slots 2 to 33 are each mapped to one id; only slots 0 and 1 come from outside this table.
     */
    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    /**
     * Starts with every bit set; the constructor's h() narrows it to 1, the only flag c() tests.
     */
    public long mDirtyFlags = -1L;    static {
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_card_layout, 2);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_minimized_layout, 3);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_icon, 4);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_text, 5);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_region, 6);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_plan, 7);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_interpunct, 8);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_date, 9);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_expand_icon, 10);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new, 11);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_expanded_layout, 12);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_previous_layout, 13);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_previous_label, 14);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_previous_plan, 15);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_previous_cycle, 16);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_previous_amount, 17);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_arrow_tail, 18);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_arrow_head, 19);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new_layout, 20);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new_label, 21);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new_plan, 22);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new_cycle, 23);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_new_amount, 24);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_date_desc, 25);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_increase_desc, 26);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score, 27);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score_card, 28);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score_layout, 29);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score_icon, 30);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score_text, 31);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_score_more, 32);
        sIdIndexes.put(com.garsanor.subx.R.id.price_increases_cell_barrier_bottom, 33);
    }
    public PriceIncreasesCellBinding(android.view.View rootView) {
        // 34 is the highest mapped slot (33) plus one.
        // Slots 2, 3, 12, 13, 14, 18, 19, 20, 21 and 33 are looked up but never passed to super,
        // so their views are reachable only through the layout. The argument order does not follow
        // slot order: slot 9 (date) comes first and slot 1 (expandable) comes last.
        this(rootView, androidx.databinding.p_2.j(rootView, 34, null, sIdIndexes));
    }

    private PriceIncreasesCellBinding(android.view.View rootView, Object[] bindings) {
        // Same-typed arguments sit side by side, such as the TextViews from slots 24, 23 and 22
        // for new amount, cycle and plan, so a swapped slot compiles but shows data in the wrong
        // view. Slot 6 (region) is cast to ImageView and slots 27 and 29 to LinearLayout. A layout
        // declaring other types fails with a ClassCastException when the binding is built.
        super(null, rootView
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[25], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[27], (androidx.cardview.widget.CardView) bindings[28], (android.widget.ImageView) bindings[30], (android.widget.LinearLayout) bindings[29], (android.widget.ImageView) bindings[32], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[5], (com.garsanor.subx.ui.common.ExpandableLayout) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((com.garsanor.subx.ui.common.ExpandableLayout) bindings[1]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                // 1 is the only flag this class uses, so each h() call schedules one reapplication
                // of the expandable settings.
                mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Ignores every change and returns false, so within this class only h() sets the flag.
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three settings are fixed to false, so repeating them after another h() leaves the
        // layout as it was.
        if ((dirtyFlags & 1L) != 0) {
            this.expandable.setLockExpansion(false);
            this.expandable.setCollapseAllExpanded(false);
            this.expandable.setExpandWithParentScroll(false);
        }
    }
}
