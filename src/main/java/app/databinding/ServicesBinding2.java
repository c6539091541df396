/*
 * Holds the views of the services list screen: search card, filter cards, recycler and
 * last-updated text. It has no binding variables. The constructor resolves eleven slots, passes
 * six views to the parent in the order that the parent expects, and stores the binding in the root
 * view's tag. invalidateAll and executeBindings only set and clear a single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.services.ConstantPaddingRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ServicesBinding2 extends ServicesListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ten layout ids to slots 1 to 10. Slot 0 is the root ConstraintLayout. The
        // constructor reads slots 0, 1, 4, 5, 7, 8 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.services_services_search_card, 1);
        sViewsWithIds.put(R.id.services_services_search_icon, 2);
        sViewsWithIds.put(R.id.services_services_search_layout, 3);
        sViewsWithIds.put(R.id.services_services_search_edit, 4);
        sViewsWithIds.put(R.id.services_services_filter_card, 5);
        sViewsWithIds.put(R.id.services_services_filter_icon, 6);
        sViewsWithIds.put(R.id.services_services_filter_on, 7);
        sViewsWithIds.put(R.id.services_services_recycler_view, 8);
        sViewsWithIds.put(R.id.services_services_last_updated_card, 9);
        sViewsWithIds.put(R.id.services_services_last_updated_text, 10);
    }

    public long dirtyFlags = -1L;

    public ServicesBinding2(View view) {
        this(view, androidx.databinding.p_2.j(view, 11, null, sViewsWithIds));
    }

    private ServicesBinding2(View view, Object[] bindings) {
        // Order for the parent: filter card from slot 5, filter-on image from slot 7, last-updated
        // text from slot 10, recycler from slot 8, search card from slot 1, search field from slot
        // 4.
        super(null, view, (MaterialCardView) bindings[5], (ImageView) bindings[7], (TextView) bindings[10],
                (ConstantPaddingRecyclerView) bindings[8], (MaterialCardView) bindings[1],
                (TextInputEditText) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after the tag is set, so a rebind is requested only once the binding is reachable
        // from its view.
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
            return false;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work is clearing the flag, so hasPendingBindings becomes false after one pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
