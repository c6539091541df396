/*
 * Binds the discount-notification presets layout and gives its close icon a click listener that
 * dismisses the dialog of the fragment held by currencyAdapter. The constructor gathers six view
 * slots, passes the icon, list and search field to the superclass, and ends with invalidateAll,
 * which sets bit 2 and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock and, when bit 2 was set, attaches mCallback0 to closeIcon. hasPendingBindings reports
 * any nonzero flags.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui.AddDiscountNotificationRouter;

import com.garsanor.subx.R;

public final class AddDiscountNotificationPresetsBinding extends SearchResultsBinding implements ClickHandler {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_discount_notification_presets_title, 2);
        sViewsWithIds.put(R.id.add_discount_notification_presets_search_layout, 3);
        sViewsWithIds.put(R.id.add_discount_notification_presets_search_edit, 4);
        sViewsWithIds.put(R.id.add_discount_notification_presets_list, 5);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor overwrites
     * it with 2 before construction finishes.
     */
    public long dirtyFlags = -1L;
    public final ClickListener mCallback0;


    public AddDiscountNotificationPresetsBinding(View rootView) {
        // Six slots cover indices 0 through 5. Index 1, the close icon, is not a key in
        // sViewsWithIds, and indices 2 and 3 are mapped but not passed on.
        this(rootView, androidx.databinding.p_2.j(rootView, 6, null, sViewsWithIds));
    }

    private AddDiscountNotificationPresetsBinding(View rootView, Object[] bindings) {
        super(null, rootView, (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]);
        this.closeIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once and reused on every rebind, with this binding as its ClickHandler. It is
        // assigned before invalidateAll, so a rebind requested there never sees it null.
        mCallback0 = new ClickListener(1, 0, this);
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
        // Copying and clearing under the lock means an invalidateAll that arrives during the view
        // work below stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, and 2 & 0x2 = 2, so the listener is
        // attached. A later pass with flags 0 does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not read. Nothing happens if no currencyAdapter is set or if its fragment
        // has no dialog at that moment.
        AddDiscountNotificationRouter currencyAdapter = this.currencyAdapter;
        if (currencyAdapter != null) {
            Dialog dialog = currencyAdapter.fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
