/*
 * Binds a services list cell. The constructor hands ten of the eleven slots to
 * AbstractCardBinding, clears the root's tag, registers the binding and calls invalidateAll. There
 * are no variables, and executeBindings only clears dirtyFlags, so the views keep whatever other
 * code sets on them.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class ServicesCellBinding extends AbstractCardBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public ServicesCellBinding(android.view.View itemView) {
        // Mapping Bindings
        // Views and their constant Ids
        // Arguments follow the superclass parameter order, not the slot numbers. Slot 9, the
        // arrow, goes first and slot 1, the card, goes second.
        this(itemView, androidx.databinding.p_2.j(itemView, 11, null, sViewsWithIds));
    }

    private ServicesCellBinding(android.view.View itemView, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(null, itemView,
            (android.widget.ImageView) bindings[9],
            (com.google.android.material.card.MaterialCardView) bindings[1],
            (android.widget.TextView) bindings[7],
            (android.widget.ImageView) bindings[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[3],
            (android.widget.TextView) bindings[6]
        );
        // Slot 5, the barrier, is only cast into a local and is not passed to the superclass.
        androidx.constraintlayout.widget.Barrier servicesCellBarrier = (androidx.constraintlayout.widget.Barrier) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        itemView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 0x1, so a rebind stays pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean k(int localFieldId, int fieldId, Object _sender) {
        // Returns false for any arguments.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The whole pass: clear the flags under the lock without touching any view.
            this.dirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 each get one id; the root in slot 0 has none.
        sViewsWithIds.put(R.id.services_services_cell_card, 1);
        sViewsWithIds.put(R.id.services_services_cell_layout, 2);
        sViewsWithIds.put(R.id.services_services_cell_request_icon, 3);
        sViewsWithIds.put(R.id.services_services_cell_icon, 4);
        sViewsWithIds.put(R.id.services_services_cell_barrier, 5);
        sViewsWithIds.put(R.id.services_services_cell_title, 6);
        sViewsWithIds.put(R.id.services_services_cell_category, 7);
        sViewsWithIds.put(R.id.services_services_cell_priceIncreaseActive, 8);
        sViewsWithIds.put(R.id.services_services_cell_arrow, 9);
        sViewsWithIds.put(R.id.services_services_cell_new, 10);
    }
}
