/*
 * Binds a conflict layout. The constructor reads a slot array, hands the root, the close image and
 * the keep and delete buttons to ConfirmButtonsBinding, tags the parent view with this binding and
 * calls h(). Pending work is one synchronized flag word: h() sets it to 1 before calling m(), f()
 * reports whether it is non-zero, and c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class CloudSyncingConflictBinding extends ConfirmButtonsBinding {

    public static final SparseIntArray CONFLICT_VIEW_IDS;
    /**
     * Starts with every bit set; it is assigned after the super constructor returns, and h() then
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public CloudSyncingConflictBinding(View parent) {
        // The layout's views are mapped once and handed on to the real constructor.
        this(parent, androidx.databinding.p_2.j(parent, 8, null, CloudSyncingConflictBinding.CONFLICT_VIEW_IDS));
    }

    /**
     * Slot 0 is the root and slots 1 to 7 come from the static map, so the 8 passed above is the
     * highest slot plus one; the buttons go up delete (7) before keep (6).
     */
    private CloudSyncingConflictBinding(View parent, Object[] bindings) {
        super(null, parent, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (Button) bindings[7], (Button) bindings[6]);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Views with ids, mapped to their slot in the bindings array.
    static {
        SparseIntArray conflictIds = new SparseIntArray();
        CONFLICT_VIEW_IDS = conflictIds;
        conflictIds.put(R.id.cloud_syncing_conflict_close, 1);
        conflictIds.put(R.id.cloud_syncing_conflict_picture, 2);
        conflictIds.put(R.id.cloud_syncing_conflict_title, 3);
        conflictIds.put(R.id.cloud_syncing_conflict_desc_1, 4);
        conflictIds.put(R.id.cloud_syncing_conflict_desc_2, 5);
        conflictIds.put(R.id.cloud_syncing_conflict_keep_button, 6);
        conflictIds.put(R.id.cloud_syncing_conflict_delete_button, 7);
    }
}
