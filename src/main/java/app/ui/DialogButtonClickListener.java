/*
 * Handles a dialog button tap by calling refreshData on the owner's callback as DrawerActions,
 * then dismissing owner.w0 if it is non-null. Both switch branches run the same steps, so the id
 * passed to the constructor does not change the result.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 takes the first case and any other value takes the default, which
     * does the same work.
     */
    public final int $r8$classId;
    public final DialogFragmentOwner owner;

    public DialogButtonClickListener(DialogFragmentOwner owner, int i) {
        this.$r8$classId = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int i = this.$r8$classId;
        DialogFragmentOwner owner = this.owner;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] delegatedProperties = DialogFragmentOwner.$$delegatedProperties;
                i9.c_2.r(owner, "this$0");
                ActionCallback actionCallback = owner.callback;
                i9.c_2.p(actionCallback);
                ((DrawerActions)actionCallback).refreshData();
                Dialog dialog = owner.w0;
                // Dismissal is skipped when w0 is null, but refreshData has already run by then.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                kotlin.reflect.KProperty[] delegatedProperties2 = DialogFragmentOwner.$$delegatedProperties;
                i9.c_2.r(owner, "this$0");
                ActionCallback actionCallback2 = owner.callback;
                i9.c_2.p(actionCallback2);
                ((DrawerActions)actionCallback2).refreshData();
                Dialog dialog2 = owner.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
        }
    }
}
