/*
 * Binds a calendar day cell. Three view ids map to slots 1 to 3, and the private constructor
 * passes the bill icon, the LinearLayouts at slots 0 and 1, and the day text to
 * SettingsCellBinding, after which the root gets this binding as a keyed tag. c() only clears
 * dirtyFlags and applies nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.subx.R;

public final class CalendarDayBinding extends SettingsCellBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_day_sublayout, 1);
        sViewsWithIds.put(R.id.calendar_day_text, 2);
        sViewsWithIds.put(R.id.calendar_day_bill, 3);
    }

    public long dirtyFlags = -1L;

    public CalendarDayBinding(android.view.View root_) {
        this(root_, androidx.databinding.p_2.j(root_, 4, null, sViewsWithIds));
    }

    private CalendarDayBinding(android.view.View root_, Object[] bindings) {
        // The parent receives slots in the order 3, 0, 1, 2, not in slot order.
        super(null, root_, (ImageView) bindings[3], (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (TextView) bindings[2]);
        this.startLayout.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Clearing under the lock makes f() return false until h() runs again.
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
