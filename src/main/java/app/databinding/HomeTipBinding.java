/*
 * Holds the home tip card, whose views carry no bound values. The private constructor hands
 * ItemCellBinding the two action cards with their texts, the close image, the root layout, the
 * description, the picture, the picture widget and the title. It then tags the root with this
 * binding and marks it dirty. executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

public final class HomeTipBinding extends ItemCellBinding {

    /**
     * Each id's number is the slot the constructor casts it from, so home_tip_action_a at 6
     * arrives as the first MaterialCardView argument; slot 0, the root, has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tip_close, 1);
        sViewsWithIds.put(R.id.home_tip_picture_widget, 2);
        sViewsWithIds.put(R.id.home_tip_picture, 3);
        sViewsWithIds.put(R.id.home_tip_title, 4);
        sViewsWithIds.put(R.id.home_tip_description, 5);
        sViewsWithIds.put(R.id.home_tip_action_a, 6);
        sViewsWithIds.put(R.id.home_tip_action_a_text, 7);
        sViewsWithIds.put(R.id.home_tip_action_b, 8);
        sViewsWithIds.put(R.id.home_tip_action_b_text, 9);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeTipBinding(View root) {
        this(root, j(root, 10, null, sViewsWithIds));
    }

    private HomeTipBinding(View root, Object[] bindings) {
        // ItemCellBinding receives the slots in the order 6, 7, 8, 9, 1, 0, 5, 3, 2, 4. Reordering
        // them would put views into the wrong parameters, and swaps between views of the same type
        // would still compile.
        super(null, root, (MaterialCardView) bindings[6], (TextView) bindings[7], (MaterialCardView) bindings[8], (TextView) bindings[9], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            // The flag stays nonzero, and hasPendingBindings stays true, until the next
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
