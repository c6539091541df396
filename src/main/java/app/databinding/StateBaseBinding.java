/*
 * Abstract base that forwards the root view and binding component to the superclass and holds
 * three mutable references: a BottomSheetDialog, a BillsListener and a BillsModeSource. All three
 * start null because the constructor does not set them.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.bills.BillsModeSource;
import app.bills.BillsListener;

public abstract class StateBaseBinding extends androidx.databinding.p_2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public BottomSheetDialog viewModel;

    public BillsListener formStore;

    public BillsModeSource formState;

    // ===========================================================
    // Constructors
    // ===========================================================

    public StateBaseBinding(final View root, final Object _bindingComponent)
    {
        super(0, root, _bindingComponent);
    }
}
