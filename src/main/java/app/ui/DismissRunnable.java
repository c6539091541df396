/*
 * Runnable that closes a screen-lock flow on its fragment: it saves the screen-lock execution
 * date, runs the fragment's optional callback, then dismisses the Dialog read from the fragment's
 * w0 field. Both branches on kind do the same work, so the value of kind does not change the
 * outcome.
 */
package app.ui;

import android.app.Dialog;

public final class DismissRunnable implements Runnable {
    public final int kind;
    public final ScreenLockFragment fragment;

    public DismissRunnable(ScreenLockFragment screenLockFragment, int i) {
        this.kind = i;
        this.fragment = screenLockFragment;
    }

    @Override
    public final void run() {
        Dialog hostDialog;
        switch (this.kind) {
            case 0: {
                kotlin.reflect.KProperty[] bindingProperties = ScreenLockFragment.bindingProperties;
                i9.c_2.r(this.fragment, "this$0");
                // Order matters to anything reading the fragment: the date is saved first, and the
                // callback runs before the dialog goes away.
                this.fragment.saveScreenLockExecDate();
                kotlin.jvm.functions.Function0 callback = this.fragment.callback;
                // A null callback is skipped, and the dismiss step still runs.
                if (callback != null) {
                    callback.invoke();
                }
                hostDialog = this.fragment.w0;
                if (hostDialog != null) {
                    hostDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                kotlin.reflect.KProperty[] bindingProperties = ScreenLockFragment.bindingProperties;
                i9.c_2.r(this.fragment, "this$0");
                this.fragment.saveScreenLockExecDate();
                kotlin.jvm.functions.Function0 callback = this.fragment.callback;
                if (callback != null) {
                    callback.invoke();
                }
                hostDialog = this.fragment.w0;
                if (hostDialog != null) {
                    hostDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
