/*
 * Turns a keyboard action in the add-item input into a click on one of the binding's icons. Mode 1
 * targets closeIcon or checkIcon; mode 0 and every other mode target helpIcon or refreshIcon.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.advices.CommonUtils;
import app.databinding.AddItemBinding;

public final class EditorActionListener
implements TextView.OnEditorActionListener {
    /**
     * Selects the branch; the keyboard's action id arrives separately as n.
     */
    public final int actionId;
    public final AddItemBinding binding;

    public EditorActionListener(AddItemBinding addItemBinding, int n) {
        this.actionId = n;
        this.binding = addItemBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        int actionId = this.actionId;
        boolean handled = true;
        AddItemBinding addItemBinding = this.binding;
        switch (actionId) {
            case 0:
                // Action ids 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE, and other
                // actions return false so default handling goes on. When textEquals(input, "") is
                // false the first icon is clicked, otherwise the second.
                if (n != 5 && n != 6) {
                    handled = false;
                } else if (!CommonUtils.textEquals(addItemBinding.input, "")) {
                    addItemBinding.helpIcon.performClick();
                } else {
                    addItemBinding.refreshIcon.performClick();
                }
                return handled;
            case 1:
                if (n != 5 && n != 6) {
                    handled = false;
                } else if (!CommonUtils.textEquals(addItemBinding.input, "")) {
                    addItemBinding.closeIcon.performClick();
                } else {
                    addItemBinding.checkIcon.performClick();
                }
                return handled;
            default:
                if (n != 5 && n != 6) {
                    handled = false;
                } else if (!CommonUtils.textEquals(addItemBinding.input, "")) {
                    addItemBinding.helpIcon.performClick();
                } else {
                    addItemBinding.refreshIcon.performClick();
                }
                return handled;
        }
    }
}
