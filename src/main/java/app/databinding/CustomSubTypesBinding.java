/*
 * Binds the custom subscription types layout, where a recurrent card and an irregular card each
 * hold an icon, a title and a description, and shows or hides two marker icons depending on the
 * current SubscriptionKind item. The constructor passes the close icon, two unlisted slots, both
 * cards and the root to the superclass, then marks itself dirty through h(). c() takes and clears
 * the dirty flags under the lock and reads item. When bit 0x1 or 0x2 is set, it calls setGone on
 * checkIcon and chevronIcon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionKind;

import app.ui.common.ViewBindingsKt;

/**
 * Binding for the views of the custom subscription types layout.
 */
public final class CustomSubTypesBinding extends CardBindingBase
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    /**
     * h() sets 0x2 here, and c() treats any bit inside the mask 0x3 as a reason to update the
     * icons.
     */
    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        // Slots 1 and 2 are not listed, yet the constructor casts them to ImageView, and slot 0 to
        // ConstraintLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.custom_sub_types_close, 3);
        viewIndexMap.put(R.id.custom_sub_types_title, 4);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_card, 5);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_cell, 6);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_icon, 7);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_title, 8);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_desc, 9);
        viewIndexMap.put(R.id.custom_sub_types_recurrent_guideline, 10);
        viewIndexMap.put(R.id.custom_sub_types_irregular_card, 11);
        viewIndexMap.put(R.id.custom_sub_types_irregular_cell, 12);
        viewIndexMap.put(R.id.custom_sub_types_irregular_icon, 13);
        viewIndexMap.put(R.id.custom_sub_types_irregular_title, 14);
        viewIndexMap.put(R.id.custom_sub_types_irregular_desc, 15);
        viewIndexMap.put(R.id.custom_sub_types_irregular_guideline, 16);
    }

    public CustomSubTypesBinding(final View view)
    {
        // 17 slots cover indexes 0 to 16, the highest being the irregular guideline.
        this(view, j(view, 17, null, viewIndexMap));
    }

    private CustomSubTypesBinding(final View view, final Object[] bindings)
    {
        // The close icon (slot 3) goes first, and the irregular card (slot 11) is passed before
        // the recurrent card (slot 5).
        super(view, (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[1],
                (CardView)bindings[11], (CardView)bindings[5], (ConstraintLayout)bindings[0],
                null);

        // Views without a field of their own are still checked for their type.
        final ConstraintLayout irregularCell = (ConstraintLayout)bindings[12];
        final TextView irregularDesc = (TextView)bindings[15];
        final Guideline irregularGuideline = (Guideline)bindings[16];
        final ImageView irregularIcon = (ImageView)bindings[13];
        final TextView irregularTitle = (TextView)bindings[14];
        final ConstraintLayout recurrentCell = (ConstraintLayout)bindings[6];
        final TextView recurrentDesc = (TextView)bindings[9];
        final Guideline recurrentGuideline = (Guideline)bindings[10];
        final ImageView recurrentIcon = (ImageView)bindings[7];
        final TextView recurrentTitle = (TextView)bindings[8];
        final TextView title = (TextView)bindings[4];

        this.dirtyFlags = -1L;
        this.layoutRoot.setTag(null);
        this.checkIcon.setTag(null);
        this.chevronIcon.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 0x2, which lies inside the 0x3 mask tested by c(), so the first c()
        // call applies item to the icons.
        h();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void h()
    {

        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public final boolean f()
    {

        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object)
    {
        return false;
    }

    @Override
    public final void c()
    {

        long dirtyFlags;
        SubscriptionKind item;
        // The flags are copied and cleared in one synchronized step, so an h() that arrives after
        // this block sets them again for the next pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item is read once, outside the lock, so both flags below are computed from the same
        // value.
        item = this.item;

        // Example: with the flags dirty, item RECURRENT gives irregular true and recurrent false,
        // and IRREGULAR gives the reverse; a null item makes both true because it equals neither
        // constant.
        final boolean irregular = (dirtyFlags & 0x3L) != 0 && item != SubscriptionKind.IRREGULAR;
        final boolean recurrent = (dirtyFlags & 0x3L) != 0 && item != SubscriptionKind.RECURRENT;
        // With no bit of 0x3 set, the icons keep whatever visibility they already have.
        if ((dirtyFlags & 0x3L) != 0)
        {

            ViewBindingsKt.setGone(this.checkIcon, irregular);
            ViewBindingsKt.setGone(this.chevronIcon, recurrent);
        }
    }
}
