/*
 * Key listener for a ServicesFragment2 dialog that turns a released back key into one step back
 * through the flow, closing the dialog at the first step.
 */
package app.services;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SubscriptionDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ServicesFragment2 fragment;

    public SubscriptionDialogKeyListener(ServicesFragment2 servicesFragment2) {
        this.fragment = servicesFragment2;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        ServicesFragment2 servicesFragment2 = this.fragment;
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the back key's release is
        // handled; anything else returns false.
        if (i != 4 || keyEvent == null || keyEvent.getAction() != 1) {
            return false;
        }
        // Steps 1 to 3 go one step back, to services, regions and plans; the key is consumed.
        int ordinal = servicesFragment2.currentStep.ordinal();
        if (ordinal == 0) {
            // At step 0 the dialog w0 is dismissed if one is set.
            Dialog dialog = servicesFragment2.w0;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (ordinal == 1) {
            servicesFragment2.navigator.openServices();
        } else if (ordinal == 2) {
            servicesFragment2.navigator.openRegions();
        } else if (ordinal == 3) {
            servicesFragment2.navigator.openPlans();
        }
        // Any ordinal past 3 still consumes the key, with no action.
        return true;
    }
}
