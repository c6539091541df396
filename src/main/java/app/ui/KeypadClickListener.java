/*
 * Handles taps on a lock-screen keypad by editing the code that the view model holds in a
 * LiveData. The type fixed at construction picks the key: 0 dismisses the fragment's dialog, 2
 * passes the current code through n_2.p1, and every other value appends a digit. Every key except
 * type 0 first gives haptic feedback and then does nothing more while the view model's inputLocked
 * flag is set. Each accepted key writes a new string back through setValue, so observers of
 * enteredCode see every change.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import gd.n_2;
import kotlin.reflect.KProperty;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Key index from the layout: 1 maps to digit 0, 3 through 10 map to digits 1 to 8 (digit =
     * type - 2), and any other value maps to 9.
     */
    public final int type;
    /**
     * Fragment whose dialog and view model the keys act on; the listener holds it for as long as
     * the listener lives.
     */
    public final ScreenLockFragment fragment;

    public KeypadClickListener(ScreenLockFragment ScreenLockFragment, int i) {
        this.type = i;
        this.fragment = ScreenLockFragment;
    }

    @Override
    public final void onClick(View view) {
        String value;
        int i = this.type;
        ScreenLockFragment this$0 = this.fragment;
        // Fallback for a code that has never been set: a null LiveData value counts as no digits
        // yet, so the first key press gives a one-digit code.
        String str2 = "";
        switch (i) {
            // Closes the keypad dialog without touching the code; when the fragment has no dialog,
            // the tap is ignored.
            case 0:
                KProperty[] ScreenLockFragmentArr = ScreenLockFragment.bindingProperties;
                Dialog dialog = this$0.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                KProperty[] ScreenLockFragmentArr2 = ScreenLockFragment.bindingProperties;
                // Feedback comes before the lock check, so a locked keypad still responds to touch
                // while it ignores input.
                view.performHapticFeedback(1);
                // inputLocked blocks every edit, including the type 2 key, so the entered digits
                // stay fixed while it is set.
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    // Example: code "12" becomes "120". Reading and writing are separate steps, so
                    // this relies on clicks arriving one at a time on the main thread, where
                    // setValue has to be called.
                    mutableLiveData.setValue(str2.concat("0"));
                    return;
                }
                return;
            case 2:
                KProperty[] ScreenLockFragmentArr3 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData2 = this$0.getViewModel().enteredCode;
                    String value2 = (String) this$0.getViewModel().enteredCode.getValue();
                    // A null code is written back as an empty value instead of being passed to
                    // n_2.p1.
                    mutableLiveData2.setValue(value2 != null ? n_2.p1(value2) : str2);
                    return;
                }
                return;
            case 3:
                KProperty[] ScreenLockFragmentArr4 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData3 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    // Example: type 3 on "7" gives "71", which matches digit = type - 2.
                    mutableLiveData3.setValue(str2.concat("1"));
                    return;
                }
                return;
            case 4:
                KProperty[] ScreenLockFragmentArr5 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData4 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData4.setValue(str2.concat("2"));
                    return;
                }
                return;
            case 5:
                KProperty[] ScreenLockFragmentArr6 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData5 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    // Example: with a null code, type 5 writes "3".
                    mutableLiveData5.setValue(str2.concat("3"));
                    return;
                }
                return;
            case 6:
                KProperty[] ScreenLockFragmentArr7 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData6 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData6.setValue(str2.concat("4"));
                    return;
                }
                return;
            case 7:
                KProperty[] ScreenLockFragmentArr8 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData7 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData7.setValue(str2.concat("5"));
                    return;
                }
                return;
            case 8:
                KProperty[] ScreenLockFragmentArr9 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData8 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData8.setValue(str2.concat("6"));
                    return;
                }
                return;
            case 9:
                KProperty[] ScreenLockFragmentArr10 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData9 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData9.setValue(str2.concat("7"));
                    return;
                }
                return;
            case 10:
                KProperty[] ScreenLockFragmentArr11 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData10 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    mutableLiveData10.setValue(str2.concat("8"));
                    return;
                }
                return;
            // Reached by type 11 and by any value not listed above; all of them append "9".
            default:
                KProperty[] ScreenLockFragmentArr12 = ScreenLockFragment.bindingProperties;
                view.performHapticFeedback(1);
                if (!this$0.getViewModel().inputLocked) {
                    MutableLiveData mutableLiveData11 = this$0.getViewModel().enteredCode;
                    value = (String) this$0.getViewModel().enteredCode.getValue();
                    if (value != null) {
                        str2 = value;
                    }
                    // This listener applies no length check, so the code can keep growing.
                    mutableLiveData11.setValue(str2.concat("9"));
                    return;
                }
                return;
        }
    }
}
