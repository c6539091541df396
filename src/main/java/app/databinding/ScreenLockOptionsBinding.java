/*
 * Binds a three-choice screen for screen-lock timing. The constructor gives the card-grid parent
 * the back image and, for the 0, 1 and 5 minute choices, each card with its check image. Slot 0 is
 * the root ConstraintLayout, and the choice icons and titles listed in the table reach no field.
 * h() flags the binding and calls m(), and c() later only clears the flags, since nothing is bound
 * from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class ScreenLockOptionsBinding extends CardGridBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_lock_options_frequency_back, 1);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_title, 2);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_0_min_card, 3);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_0_min_icon, 4);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_0_min_title, 5);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_0_min_check, 6);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_1_min_card, 7);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_1_min_icon, 8);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_1_min_title, 9);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_1_min_check, 10);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_5_min_card, 11);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_5_min_icon, 12);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_5_min_title, 13);
        sViewsWithIds.put(R.id.screen_lock_options_frequency_5_min_check, 14);
    }
    public long mDirtyFlags = -1L;

    public ScreenLockOptionsBinding(View root) {
        // Fifteen slots: index 0 is the root, and 1 to 14 come from the table above.
        this(root, p_2.j(root, 15, null, sViewsWithIds));
    }

    private ScreenLockOptionsBinding(View root, Object[] bindings) {
        // Arguments come as card and check pairs ordered 0, 1 and 5 minutes, with the back image
        // last, so reordering these casts changes which view each parent field holds.
        super(null, root, 
            (CardView) bindings[3], (ImageView) bindings[6], (CardView) bindings[7], (ImageView) bindings[10], (CardView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Returns false whatever is passed, so no field change starts another pass.
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
