/*
 * Click handler shared by three views of BillingPoliciesDialogFragment, with action choosing the
 * effect. Action 0 only closes the dialog. Action 1 sets START_OF_CYCLE on the fragment's
 * CustomSubViewBinder, and any other value sets END_OF_CYCLE, each then closing the dialog. The
 * fragment's dialog field is read at click time, and if it is null the dismissal is skipped.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.vo.CycleBoundary;

public final class BillingPolicyClickListener implements View.OnClickListener {
    public final BillingPoliciesDialogFragment fragment;
    public final int action;

    public BillingPolicyClickListener(BillingPoliciesDialogFragment billingPoliciesDialogFragment, int action) {
        this.action = action;
        this.fragment = billingPoliciesDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BillingPoliciesDialogFragment billingPoliciesDialogFragment = this.fragment;
        switch (this.action) {
            case 0:
                kotlin.reflect.KProperty[] properties = BillingPoliciesDialogFragment.BINDING_PROPERTIES;
                i9.c_2.r(billingPoliciesDialogFragment, "this$0");
                Dialog dialog = billingPoliciesDialogFragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                kotlin.reflect.KProperty[] properties2 = BillingPoliciesDialogFragment.BINDING_PROPERTIES;
                i9.c_2.r(billingPoliciesDialogFragment, "this$0");
                CustomSubViewBinder customSubViewBinder = billingPoliciesDialogFragment.cycleListener;
                i9.c_2.p(customSubViewBinder);
                // The policy is set before the dismissal, so the binder gets the value even when
                // no dialog is present.
                customSubViewBinder.setBillingPolicy(CycleBoundary.START_OF_CYCLE);
                Dialog dialog2 = billingPoliciesDialogFragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            // Reached for action 2 and for any value other than 0 or 1.
            default:
                kotlin.reflect.KProperty[] properties3 = BillingPoliciesDialogFragment.BINDING_PROPERTIES;
                i9.c_2.r(billingPoliciesDialogFragment, "this$0");
                CustomSubViewBinder customSubViewBinder2 = billingPoliciesDialogFragment.cycleListener;
                i9.c_2.p(customSubViewBinder2);
                customSubViewBinder2.setBillingPolicy(CycleBoundary.END_OF_CYCLE);
                Dialog dialog3 = billingPoliciesDialogFragment.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
