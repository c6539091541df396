/*
 * Binds the custom-period picker dialog layout. Nine view slots are gathered; the back and confirm
 * icons, the two number pickers and the info text go to the superclass, and the root
 * ConstraintLayout's tag is cleared. No expression is bound, so invalidateAll only sets bit 1 and
 * requests a rebind, and executeBindings only clears the flags. The binding is stored on the root
 * view under the dataBinding key, so code holding the view can look it up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class CustomSubCycleCustomPeriodBinding extends NumberPickerDialogBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_back, 1);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_title, 2);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_confirm, 3);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_info_layout, 4);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_info_icon, 5);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_info_text, 6);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_duration, 7);
        sViewsWithIds.put(R.id.custom_sub_cycle_custom_period_unit, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;


    public CustomSubCycleCustomPeriodBinding(View rootView) {
        // Nine slots cover indices 0 through 8. Indices 2, 4 and 5 are mapped but never passed on.
        // Unlike the sibling bindings, this superclass takes the root view first, with a trailing
        // null argument.
        this(rootView, androidx.databinding.p_2.j(rootView, 9, null, sViewsWithIds));
    }

    private CustomSubCycleCustomPeriodBinding(View rootView, Object[] bindings) {
        // The ImageViews at 1 and 3 and the NumberPickers at 7 and 8 are same-typed pairs.
        // Swapping either pair compiles but wires the wrong view.
        super(rootView, (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.NumberPicker) bindings[7]
                , (android.widget.NumberPicker) bindings[8]
                , (android.widget.TextView) bindings[6]
                , null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with the locked writes in invalidateAll and executeBindings, so a write
        // from another thread is seen here.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the only work here. After it, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
