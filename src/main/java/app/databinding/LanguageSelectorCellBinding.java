/*
 * Holds the views of one row in the language selector. It has no binding variables, so
 * executeBindings only clears the pending flag. The constructor resolves five slots, gives the
 * card, check mark, icon and title to the parent, and stores the binding in the root view's tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

public final class LanguageSelectorCellBinding extends MaterialCardBinding3 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the card, icon, title and check ids to slots 1 to 4. Slot 0 is the root
        // LinearLayout, whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_selector_cell_card, 1);
        sViewsWithIds.put(R.id.language_selector_cell_icon, 2);
        sViewsWithIds.put(R.id.language_selector_cell_title, 3);
        sViewsWithIds.put(R.id.language_selector_cell_check, 4);
    }

    public long dirtyFlags = -1L;

    public LanguageSelectorCellBinding(View view) {
        this(view, androidx.databinding.p_2.j(view, 5, null, sViewsWithIds));
    }

    private LanguageSelectorCellBinding(View view, Object[] bindings) {
        // The parent receives the card, then the check image from slot 4, then the icon from slot
        // 2, then the title. The order is not the same as the slot order.
        super(null, view, (MaterialCardView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It stands for "bind everything", and that has no effect
            // here beyond clearing it.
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
        // Clearing the flag is the whole pass, because nothing in the row is bound to a variable.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
