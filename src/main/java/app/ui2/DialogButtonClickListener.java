/*
 * Handles the three buttons of CustomSubCycleTypesDialog with one class, chosen by the action
 * code. Code 0 only closes the dialog; code 1 reports SIGN_UP_DATE to the dialog's listener and
 * any other code reports COMMON_DATE, both then closing it.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.BillingDateType;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final CustomSubCycleTypesDialog dialog;

    public DialogButtonClickListener(CustomSubCycleTypesDialog customSubCycleTypesDialog, int i) {
        this.action = i;
        this.dialog = customSubCycleTypesDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CustomSubCycleTypesDialog customSubCycleTypesDialog = this.dialog;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] featureFlagsArr = CustomSubCycleTypesDialog.delegatedProperties;
                i9.c_2.r(customSubCycleTypesDialog, "this$0");
                // getDialog returns null when no dialog is attached, and then nothing is
                // dismissed.
                Dialog dialog = customSubCycleTypesDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                kotlin.reflect.KProperty[] featureFlagsArr2 = CustomSubCycleTypesDialog.delegatedProperties;
                i9.c_2.r(customSubCycleTypesDialog, "this$0");
                // The listener is read from the dialog at click time, not when this click listener
                // was created.
                CustomSubViewBinder customSubViewBinder = customSubCycleTypesDialog.listener;
                i9.c_2.p(customSubViewBinder);
                customSubViewBinder.setCycleType(BillingDateType.SIGN_UP_DATE);
                Dialog dialog2 = customSubCycleTypesDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            // Every code other than 0 and 1, for example 2, ends here and selects COMMON_DATE.
            default:
                kotlin.reflect.KProperty[] featureFlagsArr3 = CustomSubCycleTypesDialog.delegatedProperties;
                i9.c_2.r(customSubCycleTypesDialog, "this$0");
                CustomSubViewBinder customSubViewBinder2 = customSubCycleTypesDialog.listener;
                i9.c_2.p(customSubViewBinder2);
                customSubViewBinder2.setCycleType(BillingDateType.COMMON_DATE);
                Dialog dialog3 = customSubCycleTypesDialog.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
