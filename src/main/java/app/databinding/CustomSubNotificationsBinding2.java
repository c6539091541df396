/*
 * Binds a custom notifications layout in which eight view ids map to slots 1 to 8. The private
 * constructor passes the back and confirm icons, the two NumberPickers and the info text to
 * NumberPickerDialogBinding2, then tags the root with this binding. c() only clears dirtyFlags and
 * applies nothing to the views, while h() sets the flags to 1L and calls m().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

public final class CustomSubNotificationsBinding2 extends NumberPickerDialogBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_back, 1);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_title, 2);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_confirm, 3);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_info_layout, 4);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_info_icon, 5);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_info_text, 6);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_value, 7);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_period, 8);
    }

    /**
     * Starts with all bits set; the constructor's h() replaces this with 1L.
     */
    public long dirtyFlags = -1L;

    public CustomSubNotificationsBinding2(android.view.View root_) {
        // 9 is one more than the highest slot, 8.
        this(root_, androidx.databinding.p_2.j(root_, 9, null, sViewsWithIds));
    }

    private CustomSubNotificationsBinding2(android.view.View root_, Object[] bindings) {
        // The pickers go period first, slot 8, then value, slot 7, so the parent's first picker
        // parameter receives the period picker. The final argument is null.
        super(root_, (ImageView) bindings[1], (ImageView) bindings[3], (NumberPicker) bindings[8],
                (NumberPicker) bindings[7], (TextView) bindings[6], null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this){dirtyFlags = 1L;}
        m();
    }

    @Override
    public final boolean k(int LIVE_DATA_FIELD_ID, int fieldId, Object obj) { return false; }

}
