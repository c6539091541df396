/*
 * Handles clicks on the buttons of a CustomSubTypesFragment, with one listener instance per button
 * and the action chosen by the type fixed at construction. Type 0 only closes the fragment's
 * dialog. Type 1 and every other value first report RECURRENT or IRREGULAR to the fragment's two
 * optional listeners, then close the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.SubscriptionKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogButtonListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch taken in onClick.
     */
    public final int type;
    public final CustomSubTypesFragment fragment;

    public DialogButtonListener2(CustomSubTypesFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomSubTypesFragment customSubTypesFragment;
        // 0 closes the dialog, 1 picks a recurrent type, otherwise an irregular one
        switch (this.type) {
            case 0:
                customSubTypesFragment = this.fragment;
                KProperty[] kPropertyArr = CustomSubTypesFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(customSubTypesFragment, "this$0");
                // w0 may be null, in which case this click does nothing.
                Dialog dialog2 = customSubTypesFragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 1:
                customSubTypesFragment = this.fragment;
                KProperty[] kPropertyArr2 = CustomSubTypesFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(customSubTypesFragment, "this$0");
                // Either listener may be null and is then skipped; both receive the same
                // SubscriptionKind.
                CustomSubViewBinder customSubViewBinder = customSubTypesFragment.intervalListener;
                if (customSubViewBinder != null) {
                    customSubViewBinder.setSubscriptionType(SubscriptionKind.RECURRENT);
                }
                CustomIncomeRenderer customIncomeRenderer = customSubTypesFragment.typeListener;
                if (customIncomeRenderer != null) {
                    customIncomeRenderer.setSubscriptionType(SubscriptionKind.RECURRENT);
                }
                // Dismissal comes after both listeners are told; with w0 null the choice is still
                // reported but no dialog is closed.
                Dialog dialog3 = customSubTypesFragment.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            // Any type other than 0 or 1, negative values included, reports IRREGULAR.
            default:
                customSubTypesFragment = this.fragment;
                KProperty[] kPropertyArr3 = CustomSubTypesFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(customSubTypesFragment, "this$0");
                CustomSubViewBinder customSubViewBinder2 = customSubTypesFragment.intervalListener;
                if (customSubViewBinder2 != null) {
                    customSubViewBinder2.setSubscriptionType(SubscriptionKind.IRREGULAR);
                }
                CustomIncomeRenderer customIncomeRenderer2 = customSubTypesFragment.typeListener;
                if (customIncomeRenderer2 != null) {
                    customIncomeRenderer2.setSubscriptionType(SubscriptionKind.IRREGULAR);
                }
                Dialog dialog4 = customSubTypesFragment.w0;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
        }
    }
}
