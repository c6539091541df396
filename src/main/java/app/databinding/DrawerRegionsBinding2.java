/*
 * Binds a region row inside a Material card for CountryCode items. The item drives a flag image
 * and a name label, and another image is passed to setGone with true. Here the root is a
 * LinearLayout in slot 0. The card comes from the id table as slot 4 and becomes the superclass's
 * first view.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class DrawerRegionsBinding2 extends MaterialCardItemBinding {

    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    public long mDirtyFlags = -1L;    static {
        // Slot 5 (cell) is looked up but not passed on; with slots up to 5, j() is asked for 6
        // entries.
        sIdIndexes.put(com.garsanor.subx.R.id.drawer_regions_card, 4);
        sIdIndexes.put(com.garsanor.subx.R.id.drawer_regions_cell, 5);
    }
    public DrawerRegionsBinding2(android.view.View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 6, null, sIdIndexes));
    }

    private DrawerRegionsBinding2(android.view.View rootView, Object[] bindings) {
        super(null, rootView
            , (com.google.android.material.card.MaterialCardView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        ((android.widget.ImageView) bindings[3]).setTag(null);
        ((android.widget.ImageView) bindings[1]).setTag(null);
        ((android.widget.TextView) bindings[2]).setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags were cleared on slots 0 to 3 only; the card in slot 4 keeps its tag.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsanor.subx.vo.CountryCode itemVar = item;
        if ((dirtyFlags & 2L) != 0) {
            app.ui.common.ViewBindingsKt.setGone(this.image, true);
        }
        // Runs for flag values 1, 2 or 3. The image call above runs only when value 2 is present,
        // which the constructor's h() guarantees on the first pass.
        if ((dirtyFlags & 3L) != 0) {
            app.ui.common.ViewBindingsKt.setRegionFlag(this.badge, itemVar);
            app.ui.common.ViewBindingsKt.setRegionName(this.label, itemVar);
        }
    }
}
