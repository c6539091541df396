/*
 * Shows or hides the compact empty-bills layout according to the selected field. The constructor
 * fills a two-slot view array, registers the binding on the root and calls invalidateAll.
 * invalidateAll sets the full-rebind bit and asks for a rebind. executeBindings then takes and
 * clears the dirty bits under the lock and sets the root's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsanor.subx.R;

/**
 * Binding for the compact empty-bills layout that the bills screen shows under its calendar. Like
 * NoBillsBinding, the root is hidden while not selected.
 */
public final class BillsFragmentNoBillsMiniBinding extends GuidelineLayoutBinding {

    /**
     * Maps the guideline id to slot 1 of the array that j builds; slot 0 is the root, which the
     * constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_bills_mini_guideline, 1);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public boolean selected;

    public BillsFragmentNoBillsMiniBinding(View root) {
        this(root, j(root, 2, null, sViewsWithIds));
    }

    private BillsFragmentNoBillsMiniBinding(View root, Object[] bindings) {
        super(null, root, (Guideline) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is selected, 0x2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so the hidden layout takes up no space.
            this.rootLayout.setVisibility(this.selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
