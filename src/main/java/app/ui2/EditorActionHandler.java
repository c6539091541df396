/*
 * Reacts when the keyboard's next or done key is pressed on a transaction form field by clicking
 * another icon of the same form. Which icon depends on the action code and on
 * CommonUtils.textEquals applied to the amount input; code 0 and any code other than 1 behave the
 * same. It returns true when it clicked an icon, telling the text view the action was handled, and
 * false for every other IME action.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.advices.CommonUtils;
import app.databinding.TransactionFormBinding;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int action;
    public final TransactionFormBinding binding;

    public EditorActionHandler(TransactionFormBinding transactionFormBinding, int i) {
        this.action = i;
        this.binding = transactionFormBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.action;
        TransactionFormBinding transactionFormBinding = this.binding;
        boolean z = true;
        // 5 and 6 are the "next" and "done" IME actions
        switch (i2) {
            case 0:
                i9.c_2.r(transactionFormBinding, "$this_run");
                // If the test on the amount input is false, the colour icon is clicked; otherwise
                // the reminder icon is clicked.
                if (i == 5 || i == 6) {
                    if (!CommonUtils.textEquals(transactionFormBinding.amountInput, "")) {
                        transactionFormBinding.colorIcon.performClick();
                        break;
                    } else {
                        transactionFormBinding.reminderIcon.performClick();
                        break;
                    }
                }
                z = false;
                break;
            case 1:
                i9.c_2.r(transactionFormBinding, "$this_run");
                if (i == 5 || i == 6) {
                    if (!CommonUtils.textEquals(transactionFormBinding.amountInput, "")) {
                        // Code 1 uses a different pair: the repeat icon when the test is false,
                        // the time icon when it is true.
                        transactionFormBinding.repeatIcon.performClick();
                        break;
                    } else {
                        transactionFormBinding.timeIcon.performClick();
                        break;
                    }
                }
                z = false;
                break;
            default:
                i9.c_2.r(transactionFormBinding, "$this_run");
                if (i == 5 || i == 6) {
                    if (!CommonUtils.textEquals(transactionFormBinding.amountInput, "")) {
                        transactionFormBinding.colorIcon.performClick();
                        break;
                    } else {
                        transactionFormBinding.reminderIcon.performClick();
                        break;
                    }
                }
                z = false;
                break;
        }
        return z;
    }
}
