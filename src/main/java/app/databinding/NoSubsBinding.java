/*
 * Drives the root ConstraintLayout from mEnabled: executeBindings passes !mEnabled to setGone.
 * Assigning mEnabled marks nothing dirty. A change is applied only after a dirty bit is set, as
 * invalidateAll does with 0x2, and executeBindings then runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;

public final class NoSubsBinding extends FlagBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six layout ids take slots 1 to 6 of the array from p_2.j; only slot 0 is kept, as root.
        sViewsWithIds.put(R.id.no_subs_barrier, 1);
        sViewsWithIds.put(R.id.no_subs_guideline_percent, 2);
        sViewsWithIds.put(R.id.no_subs_guideline_fab, 3);
        sViewsWithIds.put(R.id.no_subs_subX_logo, 4);
        sViewsWithIds.put(R.id.no_subs_title, 5);
        sViewsWithIds.put(R.id.no_subs_description, 6);
    }

    /**
     * Stays -1 only until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1;

    public final ConstraintLayout root;

    public NoSubsBinding(View root$) {
        this(root$, androidx.databinding.p_2.j(root$, 7, null, sViewsWithIds));
    }

    // Maps the child views once before the superclass constructor runs
    private NoSubsBinding(View root$, Object[] views) {
        super(null, root$);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        root$.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags$ = 0;
        synchronized (this) {
            dirtyFlags$ = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindEnabled$ = mEnabled;

        // Worked case: with mEnabled false and flags 0x2, 0x2 & 0x3 is nonzero, so B3Flags$ is
        // true and setGone gets true. With mEnabled true it gets false.
        boolean B3Flags$ = (dirtyFlags$ & 0x3L) != 0 ? !bindEnabled$ : false;

        if ((dirtyFlags$ & 0x3L) != 0) {
            ViewBindingsKt.setGone(this.root, B3Flags$);
        }
    }

    @Override
    public final boolean k(int localFieldId$, int fieldId$, java.lang.Object obj$) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

}
