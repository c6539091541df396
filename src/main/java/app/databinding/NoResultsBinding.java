/*
 * Binds the no-results layout and ties its root ConstraintLayout to the selected value held by the
 * superclass. invalidateAll sets bit 2 and requests a rebind. executeBindings then takes and
 * clears the flags, reads selected, and passes its negation to setGone for the root layout. The
 * other six mapped slots (barrier, guidelines, logo, title, description) are not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;

public final class NoResultsBinding extends SelectableBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_results_barrier, 1);
        sViewsWithIds.put(R.id.no_results_guideline_percent, 2);
        sViewsWithIds.put(R.id.no_results_guideline_fab, 3);
        sViewsWithIds.put(R.id.no_results_subX_logo, 4);
        sViewsWithIds.put(R.id.no_results_title, 5);
        sViewsWithIds.put(R.id.no_results_description, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public NoResultsBinding(View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 7, null, sViewsWithIds));
    }

    private NoResultsBinding(View rootView, Object[] bindings) {
        super(null, rootView);
        // Slot 0 is kept in a field because executeBindings needs it on every pass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting in one locked step keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are never used for a view: when neither low bit is set, setGone is not
        // called.
        boolean selectedVal = false;
        boolean selectedValDemorgan1 = false;
        // Mask 0x3 covers the two low bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so
        // selected is read.
        if ((dirtyFlags & 0x3L) != 0) {

            selectedVal = this.selected;

            // Example: selected true gives false, and selected false gives true.
            selectedValDemorgan1 = !selectedVal;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setGone(this.rootLayout, selectedValDemorgan1);
        }
    }
}
