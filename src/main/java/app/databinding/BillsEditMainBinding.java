/*
 * Wires the bill edit form's views into EditFormBinding. A static table gives each view id a slot.
 * The constructor hands the root and table to j(), casts chosen slots of the returned array to the
 * expected types, and then calls h(). Since k() ignores every change and c() only resets the
 * flags, no value is ever pushed into a view.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class BillsEditMainBinding extends EditFormBinding {

    /**
     * Maps each view id to its slot, 1 to 19. Slot 0 is not in the table and is read as a
     * ConstraintLayout, so j() is asked for 20 entries.
     */
    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    /**
     * Starts with every bit set; the constructor's call to h() replaces this with 1.
     */
    public long mDirtyFlags = -1L;    static {
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_close, 1);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_title, 2);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_confirm, 3);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_date_card, 4);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_date_icon, 5);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_date_label, 6);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_date_value, 7);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_card, 8);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_icon, 9);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_label, 10);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_currency_start, 11);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_layout, 12);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_edit_text, 13);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_price_currency_end, 14);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_status_card, 15);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_status_icon, 16);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_status_label, 17);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_status_color, 18);
        sIdIndexes.put(com.garsanor.subx.R.id.bills_edit_main_status_value, 19);
    }
    public BillsEditMainBinding(android.view.View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 20, null, sIdIndexes));
    }

    private BillsEditMainBinding(android.view.View rootView, Object[] bindings) {
        // Slots 5, 6, 10, 12, 16 and 17 are not passed on, and slot 14 precedes slot 11. The
        // superclass parameter order, not slot order, decides which view each argument becomes.
        super(null, rootView
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (androidx.cardview.widget.CardView) bindings[4], (android.widget.TextView) bindings[7], (androidx.cardview.widget.CardView) bindings[8], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[13], (android.widget.ImageView) bindings[9], (androidx.cardview.widget.CardView) bindings[15], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    /**
     * Sets the single flag under the lock, then calls m(); the lock orders this write with the
     * read in f() and the reset in c().
     */
    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Clears the flags under the lock and binds nothing; afterwards f() reports false until h()
     * runs again.
     */
    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
