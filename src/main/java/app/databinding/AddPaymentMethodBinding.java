/*
 * Binds the add-payment-method screen and gives emptyIcon a click listener that asks the
 * planAdapter presenter to hide the keyboard and dismiss. The constructor gathers eight view slots
 * and hands seven of them to the superclass, leaving out index 4. It then clears the tags on
 * bodyLayout and emptyIcon and calls invalidateAll, which sets bit 2 and requests a rebind.
 * executeBindings swaps the flags to zero under the lock and, if bit 2 was set, attaches
 * mCallback0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.AddPaymentMethodActions;
import app.ui2.AddPaymentMethodPresenter;

import com.garsanor.subx.R;

public final class AddPaymentMethodBinding extends PlanListScreenBinding implements ClickHandler {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_payment_method_base_coordinator, 2);
        sViewsWithIds.put(R.id.add_payment_method_container, 3);
        sViewsWithIds.put(R.id.add_payment_method_title, 4);
        sViewsWithIds.put(R.id.add_payment_method_list, 5);
        sViewsWithIds.put(R.id.add_payment_method_manage, 6);
        sViewsWithIds.put(R.id.add_payment_method_add, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before
     * construction ends.
     */
    public long dirtyFlags = -1L;
    public final ClickListener mCallback0;


    public AddPaymentMethodBinding(View rootView) {
        // Eight slots cover indices 0 through 7. Indices 0 and 1 are read below but are not keys
        // in sViewsWithIds.
        // Arguments follow the superclass parameter order, not index order (7, 0, 2, 1, 3, 5, 6).
        // Same-typed Buttons at 7 and 6 would still compile if swapped.
        this(rootView, androidx.databinding.p_2.j(rootView, 8, null, sViewsWithIds));
    }

    private AddPaymentMethodBinding(View rootView, Object[] bindings) {
        super(null, rootView
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.Button) bindings[6]);
        this.bodyLayout.setTag(null);
        this.emptyIcon.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll, so a rebind requested there always finds the listener in
        // place. The same instance is reattached on each full rebind.
        mCallback0 = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked so that a flag written by invalidateAll on another thread is seen here. A value
        // of -1, 2 or any other nonzero value counts as pending.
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
        // Returns false for every input.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a concurrent invalidateAll is
        // either included in this pass or left for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags 2 gives 2 & 0x2 = 2, so the listener is set. Flags 0, after a pass has
        // already run, skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyIcon.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId) {
        final AddPaymentMethodActions planAdapter = this.planAdapter;
        // A click does nothing while planAdapter is null. The cast expects an
        // AddPaymentMethodPresenter, and any other AddPaymentMethodActions implementation raises
        // ClassCastException here.
        if (planAdapter != null) {
            ((AddPaymentMethodPresenter) planAdapter).hideKeyboardAndDismiss();
        }
    }
}
