/*
 * Handles every button of a CustomSubStatusDialog with one class, using the action code given at
 * construction to pick what a click does. Code 0 only closes the dialog. Codes 1 and 2 set the
 * status to ACTIVE and CANCELLED, and any other code sets it to INACTIVE; each sets it on the
 * owner's callback and listener fields and then closes the dialog. The owner's fields are read at
 * click time, not when the listener is built.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.SubscriptionStatus;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * 0 only dismisses, 1 sets ACTIVE, 2 sets CANCELLED and any other value sets INACTIVE.
     */
    public final int action;
    public final CustomSubStatusDialog owner;

    public DialogButtonListener(CustomSubStatusDialog customSubStatusDialog, int i) {
        this.action = i;
        this.owner = customSubStatusDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CustomSubStatusDialog customSubStatusDialog = this.owner;
        switch (i) {
            // Close-only button: no status is changed.
            case 0:
                kotlin.reflect.KProperty[] properties = CustomSubStatusDialog.bindingProperties;
                i9.c_2.r(customSubStatusDialog, "this$0");
                Dialog dialog = customSubStatusDialog.w0;
                // Dismissal is skipped when the Dialog in w0 is null.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                kotlin.reflect.KProperty[] properties2 = CustomSubStatusDialog.bindingProperties;
                i9.c_2.r(customSubStatusDialog, "this$0");
                CustomSubViewBinder customSubViewBinder = customSubStatusDialog.callback;
                // Each collaborator is checked on its own, so a null CustomSubViewBinder still
                // lets the CustomIncomeRenderer get the status.
                if (customSubViewBinder != null) {
                    customSubViewBinder.setStatus(SubscriptionStatus.ACTIVE);
                }
                CustomIncomeRenderer customIncomeRenderer = customSubStatusDialog.listener;
                if (customIncomeRenderer != null) {
                    customIncomeRenderer.setStatus(SubscriptionStatus.ACTIVE);
                }
                Dialog dialog2 = customSubStatusDialog.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            // The same steps as case 1 with CANCELLED.
            case 2:
                kotlin.reflect.KProperty[] properties3 = CustomSubStatusDialog.bindingProperties;
                i9.c_2.r(customSubStatusDialog, "this$0");
                CustomSubViewBinder customSubViewBinder2 = customSubStatusDialog.callback;
                if (customSubViewBinder2 != null) {
                    customSubViewBinder2.setStatus(SubscriptionStatus.CANCELLED);
                }
                CustomIncomeRenderer customIncomeRenderer2 = customSubStatusDialog.listener;
                if (customIncomeRenderer2 != null) {
                    customIncomeRenderer2.setStatus(SubscriptionStatus.CANCELLED);
                }
                Dialog dialog3 = customSubStatusDialog.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            // Every code other than 0, 1 and 2 ends here and sets INACTIVE.
            default:
                kotlin.reflect.KProperty[] properties4 = CustomSubStatusDialog.bindingProperties;
                i9.c_2.r(customSubStatusDialog, "this$0");
                CustomSubViewBinder customSubViewBinder3 = customSubStatusDialog.callback;
                if (customSubViewBinder3 != null) {
                    customSubViewBinder3.setStatus(SubscriptionStatus.INACTIVE);
                }
                CustomIncomeRenderer customIncomeRenderer3 = customSubStatusDialog.listener;
                if (customIncomeRenderer3 != null) {
                    customIncomeRenderer3.setStatus(SubscriptionStatus.INACTIVE);
                }
                Dialog dialog4 = customSubStatusDialog.w0;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
        }
    }
}
