/*
 * Binds the empty-bills screen, which shows its root layout only while the inherited selected flag
 * is true. The private constructor keeps the root as mboundView0, tags it with this binding and
 * requests a full rebind. executeBindings then sets the root gone when selected is false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

import app.ui.common.ViewBindingsKt;

public final class NoBillsBinding extends ObservableFlagBinding {

    /**
     * Slot 0, the root, has no id entry and is the only slot the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_bills_barrier, 1);
        sViewsWithIds.put(R.id.no_bills_guideline_percent, 2);
        sViewsWithIds.put(R.id.no_bills_guideline_fab, 3);
        sViewsWithIds.put(R.id.no_bills_subX_logo, 4);
        sViewsWithIds.put(R.id.no_bills_title, 5);
        sViewsWithIds.put(R.id.no_bills_description, 6);
    }
    /**
     * The constructor's invalidateAll sets this to 0x2, a bit inside the 0x3 mask that
     * executeBindings tests.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    public NoBillsBinding(View root) {
        this(root, j(root, 7, null, sViewsWithIds));
    }

    private NoBillsBinding(View root, Object[] bindings) {
        super(null, root);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once before the tests, so both blocks use the same value.
        boolean selected = this.selected;
        boolean androidDatabindingSelectedItemViewsGoneBoolean0 = false;
        // the root is hidden while not selected
        if ((dirtyFlags & 0x3L) != 0) {
            androidDatabindingSelectedItemViewsGoneBoolean0 = !selected;
        }
        // For example, after the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // nonzero. With selected false, setGone receives true for the root; with selected true, it
        // receives false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setGone(this.mboundView0, androidDatabindingSelectedItemViewsGoneBoolean0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Asked for after the flag is set, so the rebind sees the dirty bit.
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
