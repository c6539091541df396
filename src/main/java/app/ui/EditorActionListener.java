/*
 * Maps the keyboard's next and done actions on an edit row to a click on one of its icons, so
 * pressing the key acts like tapping the matching button. The type picks the pair of icons, and
 * the input's text picks which icon in that pair is clicked.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.advices.CommonUtils;
import app.databinding.EditItemBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final EditItemBinding binding;

    public EditorActionListener(EditItemBinding editItemBinding, int i) {
        this.type = i;
        this.binding = editItemBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Type 0 uses iconFive and iconFour; type 1 and every other type use iconSeven and
        // iconSix.
        int i = this.type;
        // Stays true when the action is handled, which tells the editor the event was consumed;
        // any other action returns false so default handling still runs.
        boolean z = true;
        EditItemBinding binding = this.binding;
        // Only IME actions "next" (5) and "done" (6) are handled
        switch (i) {
            case 0:
                if (actionId != 5 && actionId != 6) {
                    z = false;
                } else if (!CommonUtils.textEquals(binding.input, "")) {
                    binding.iconFive.performClick();
                } else {
                    binding.iconFour.performClick();
                }
                return z;
            case 1:
                if (actionId != 5 && actionId != 6) {
                    z = false;
                } else if (!CommonUtils.textEquals(binding.input, "")) {
                    binding.iconSeven.performClick();
                } else {
                    binding.iconSix.performClick();
                }
                return z;
            default:
                if (actionId != 5 && actionId != 6) {
                    z = false;
                } else if (!CommonUtils.textEquals(binding.input, "")) {
                    binding.iconSeven.performClick();
                } else {
                    binding.iconSix.performClick();
                }
                return z;
        }
    }
}
