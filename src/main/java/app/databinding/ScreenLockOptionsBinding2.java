/*
 * Binds the screen-lock options layout, which has no bound values. The constructor takes 19 views
 * from the mapped array and passes sixteen of them to ScreenLockOptionsMainBinding in that class's
 * parameter order. It keeps the title, toggle icon and toggle label only as locals, clears
 * container2's tag and tags the root with this binding. h() marks a pass as pending, and c()
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class ScreenLockOptionsBinding2 extends com.garsanor.subx.databinding.ScreenLockOptionsMainBinding {

    /**
     * Slots 1 to 18 cover the close icon, the toggle group (3 to 6), the passcode group (7 to 12)
     * and the frequency group (13 to 18); slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ScreenLockOptionsBinding2(View view) {
        // 19 is one past the highest slot, 18.
        this(view, androidx.databinding.p_2.j(view, 19, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private ScreenLockOptionsBinding2(View view, Object[] allBindings) {
        // Slot 0 goes in as the eighth argument; within each group the label (17, 11) is passed
        // before the no-value label (16, 10), the reverse of slot order.
        super(null, view,
                (ImageView) allBindings[1],
                (CardView) allBindings[13],
                (ConstraintLayout) allBindings[14],
                (ImageView) allBindings[15],
                (TextView) allBindings[17],
                (TextView) allBindings[16],
                (TextView) allBindings[18],
                (ConstraintLayout) allBindings[0],
                (CardView) allBindings[7],
                (ConstraintLayout) allBindings[8],
                (ImageView) allBindings[9],
                (TextView) allBindings[11],
                (TextView) allBindings[10],
                (LinearLayout) allBindings[12],
                (CardView) allBindings[3],
                (ImageView) allBindings[6]);
        // Replaced by 1 in h() before the constructor returns.
        this.mDirtyFlags = -1L;
        // The title, toggle icon and toggle label have no field in the base binding.
        TextView titleView = (TextView) allBindings[2];
        ImageView toggleIconView = (ImageView) allBindings[4];
        TextView toggleLabelView = (TextView) allBindings[5];
        container2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    // Nothing in this layout is bound, so only the dirty flags are cleared.
    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // True from construction until c() first runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object ref) {
        // Always false, since no field of the layout is observed.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.screen_lock_options_main_close, 1);
        sparseIntArray.put(R.id.screen_lock_options_main_title, 2);
        sparseIntArray.put(R.id.screen_lock_options_main_toggle_card, 3);
        sparseIntArray.put(R.id.screen_lock_options_main_toggle_icon, 4);
        sparseIntArray.put(R.id.screen_lock_options_main_toggle_label, 5);
        sparseIntArray.put(R.id.screen_lock_options_main_toggle_switch, 6);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_card, 7);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_card_layout, 8);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_icon, 9);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_label_no_value, 10);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_label, 11);
        sparseIntArray.put(R.id.screen_lock_options_main_passcode_value, 12);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_card, 13);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_card_layout, 14);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_icon, 15);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_label_no_value, 16);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_label, 17);
        sparseIntArray.put(R.id.screen_lock_options_main_frequency_value, 18);
    }
}
