/*
 * Binds a region row held in a card. An item of type CountryCode drives a flag image and a name
 * label, and a second image is passed to setGone with true. The constructor casts the slots to
 * CardItemBinding3's views, clears their tags and calls h(), so the first c() pass applies both
 * the fixed image setting and the item.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class CustomSubRegionsBinding2 extends CardItemBinding3 {

    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    public long mDirtyFlags = -1L;    static {
        // Only the cell view needs the id table; it takes slot 4, so j() is asked for 5 entries,
        // and it is not passed to the superclass.
        sIdIndexes.put(com.garsanor.subx.R.id.custom_sub_regions_cell, 4);
    }
    public CustomSubRegionsBinding2(android.view.View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 5, null, sIdIndexes));
    }

    private CustomSubRegionsBinding2(android.view.View rootView, Object[] bindings) {
        super(null, rootView
            , (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        ((android.widget.ImageView) bindings[3]).setTag(null);
        ((android.widget.ImageView) bindings[1]).setTag(null);
        ((android.widget.TextView) bindings[2]).setTag(null);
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
        // A flag value containing 2, as set by h(), runs both blocks, while a value of 1 alone
        // runs only the item block. A null item is handed to the setters as is.
        com.garsanor.subx.vo.CountryCode itemVar = item;
        if ((dirtyFlags & 2L) != 0) {
            app.ui.common.ViewBindingsKt.setGone(this.image, true);
        }
        if ((dirtyFlags & 3L) != 0) {
            app.ui.common.ViewBindingsKt.setRegionFlag(this.badge, itemVar);
            app.ui.common.ViewBindingsKt.setRegionName(this.label, itemVar);
        }
    }
}
