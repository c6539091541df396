/*
 * Handles the keyboard's next and done actions on a form's search field by clicking one of two
 * icon views: one when the search text is empty, the other when it is not. The mode chooses which
 * pair of icon views is used.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import app.advices.CommonUtils;
import app.databinding.AbstractFormBinding;

/**
 * On the keyboard's next or done action, clicks one of two buttons depending on whether the input is empty.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    
    /**
     * 0 selects the fourth and fifth icon views; every other value selects the sixth and seventh.
     */
    public final int mode;
    public final AbstractFormBinding binding;

    public EditorActionHandler(AbstractFormBinding abstractFormBinding, int mode) {
        this.mode = mode;
        this.binding = abstractFormBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int mode = this.mode;
        AbstractFormBinding abstractFormBinding = this.binding;
        switch (mode) {
            case 0:
                i9.c_2.r(abstractFormBinding, "$this_run");
                // 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE; any other action
                // returns false so the editor's default handling runs.
                if (actionId == 5 || actionId == 6) {
                    // Non-empty text clicks the fifth icon view, empty text the fourth.
                    if (!CommonUtils.textEquals(abstractFormBinding.searchEdit, "")) {
                        abstractFormBinding.fifthIconView.performClick();
                        break;
                    } else {
                        abstractFormBinding.fourthIconView.performClick();
                        break;
                    }
                } else {
                    return false;
                }
            case 1:
                i9.c_2.r(abstractFormBinding, "$this_run");
                if (actionId == 5 || actionId == 6) {
                    if (!CommonUtils.textEquals(abstractFormBinding.searchEdit, "")) {
                        abstractFormBinding.seventhIconView.performClick();
                        break;
                    } else {
                        abstractFormBinding.sixthIconView.performClick();
                        break;
                    }
                } else {
                    return false;
                }
            default:
                i9.c_2.r(abstractFormBinding, "$this_run");
                if (actionId == 5 || actionId == 6) {
                    if (!CommonUtils.textEquals(abstractFormBinding.searchEdit, "")) {
                        abstractFormBinding.seventhIconView.performClick();
                        break;
                    } else {
                        abstractFormBinding.sixthIconView.performClick();
                        break;
                    }
                } else {
                    return false;
                }
        }
        // Reached only after a click, reporting the action as handled.
        return true;
    }
}
