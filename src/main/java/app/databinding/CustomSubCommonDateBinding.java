/*
 * Binds the common date picker layout, which takes no bound values. The constructor gathers the
 * root and nine tagged views into a ten-slot array and hands slots 1 to 9 to the superclass. It
 * then clears each view's tag, registers the binding on the root and calls h, which sets one dirty
 * bit and calls m. c only clears that bit, since there is nothing to write, and f reports whether
 * the bit is still set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds custom_sub_common_date, the pickers of the form's common billing date. No view takes a
 * bound value: the page's fragment fills the pickers itself.
 */
public final class CustomSubCommonDateBinding extends NumberPickerBinding {
    public long mDirtyFlags = -1L;

    public CustomSubCommonDateBinding(View root) {
        // Slot 0 is the root, slots 1 to 9 the tagged views passed to the superclass.
        this(root, androidx.databinding.p_2.j(root, 10, null, null));
    }

    private CustomSubCommonDateBinding(View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects at that position; a slot holding
        // another view type fails here with ClassCastException.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3],
                (NumberPicker) bindings[4], (NumberPicker) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (NumberPicker) bindings[8], (TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.increaseButton.setTag(null);
        this.decreaseButton.setTag(null);
        this.pickerLayout.setTag(null);
        this.firstPicker.setTag(null);
        this.secondPicker.setTag(null);
        this.pickerTitle.setTag(null);
        this.pickerIcon.setTag(null);
        this.thirdPicker.setTag(null);
        this.pickerAction.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
