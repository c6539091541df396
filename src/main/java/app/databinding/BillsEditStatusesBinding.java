/*
 * Binds the bills status editing layout: a back view, a title, and a pending and a paid card that
 * each hold an icon, a colour, a title and a check. The public constructor passes the root, a slot
 * count and VIEW_IDS to p_2.j, and the private one reads the returned array by slot and hands five
 * views up to SubscriptionIconBinding. No data expressions are bound, so h, f and c only set,
 * report and clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.R;

public final class BillsEditStatusesBinding extends SubscriptionIconBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is not listed and is read as the
     * ConstraintLayout. A new view needs a slot here and a larger count in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, so f reports pending work even before the constructor's h call sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.bills_edit_statuses_back, 1);
        VIEW_IDS.put(R.id.bills_edit_statuses_title, 2);
        VIEW_IDS.put(R.id.bills_edit_statuses_pending_card, 3);
        VIEW_IDS.put(R.id.bills_edit_statuses_pending_icon, 4);
        VIEW_IDS.put(R.id.bills_edit_statuses_pending_color, 5);
        VIEW_IDS.put(R.id.bills_edit_statuses_pending_title, 6);
        VIEW_IDS.put(R.id.bills_edit_statuses_pending_check, 7);
        VIEW_IDS.put(R.id.bills_edit_statuses_paid_card, 8);
        VIEW_IDS.put(R.id.bills_edit_statuses_paid_icon, 9);
        VIEW_IDS.put(R.id.bills_edit_statuses_paid_color, 10);
        VIEW_IDS.put(R.id.bills_edit_statuses_paid_title, 11);
        VIEW_IDS.put(R.id.bills_edit_statuses_paid_check, 12);
    }

    public BillsEditStatusesBinding(@NonNull View root) {
        // 13 is one past the highest slot, 12, that VIEW_IDS uses.
        this(root,
                p_2.j(root,
                        13,
                        null,
                        VIEW_IDS));
    }

    private BillsEditStatusesBinding(View root, Object[] bindings) {
        // The order decides which parent field gets which view: back 1, paid card 8, paid check
        // 12, pending card 3, pending check 7. Neighbours of one type would swap silently if
        // reordered.
        super(null, root,
                (ImageView) bindings[1],
                (CardView) bindings[8],
                (ImageView) bindings[12],
                (CardView) bindings[3],
                (ImageView) bindings[7]);
        // Views without a field; the casts still check their types.
        ImageView paidColor = (ImageView) bindings[10];
        ImageView paidIcon = (ImageView) bindings[9];
        TextView paidTitle = (TextView) bindings[11];
        ImageView pendingColor = (ImageView) bindings[5];
        ImageView pendingIcon = (ImageView) bindings[4];
        TextView pendingTitle = (TextView) bindings[6];
        TextView title = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data binding library's key, so getTag with
        // that key on the root returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    // Applies the pending bindings.
    @Override
    public final void c() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is all c does; f then reports false
            // until h runs again.
            mDirtyFlags = 0L;
        }
    }

    // Whether any bindings are pending.
    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    // No observable fields are bound.
    @Override
    public final boolean k(
            int localFieldId,
            int fieldId,
            Object object) {
        return false;
    }

}
