/*
 * Routes a click to one of four handlers on a ServicesFragment2, chosen by the action code fixed
 * at construction. Each handler first asks the fragment's navigator whether the tap was too rapid
 * and does nothing if so. Back dismisses the fragment's w0 dialog. The three navigation handlers
 * also skip the open call when the fragment's currentStep is one of the steps they exclude.
 */
package app.services;

import android.app.Dialog;
import android.view.View;

public final class ServicesFilterClickListener implements View.OnClickListener {

    public final int action;
    public final ServicesFragment2 fragment;

    public ServicesFilterClickListener(ServicesFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases match by value, so the default listed first still runs only for codes other than
        // 0, 1 and 2; both 3 and -1 reach ForwardClickHandler.
        switch (action) {
            default:
                ForwardClickHandler(fragment, view);
                break;
            case 2:
                RegionsClickHandler(fragment, view);
                break;
            case 1:
                ServicesClickHandler(fragment, view);
                break;
            case 0:
                BackClickHandler(fragment, view);
                break;
        }
    }

    public final void BackClickHandler(ServicesFragment2 thiss, View it) {
        // A null w0 leaves nothing to dismiss, so the click is then a no-op even when it is not a
        // rapid tap.
        if (!thiss.navigator.isRapidTap()) {
            Dialog dialog = thiss.w0;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    public final void ServicesClickHandler(ServicesFragment2 thiss, View it) {
        if (!thiss.navigator.isRapidTap() && thiss.currentStep != FlowStep.SERVICES) {
            thiss.navigator.openServices();
        }

    }

    public final void RegionsClickHandler(ServicesFragment2 thiss, View it) {
        // Each later target excludes one more step: regions is skipped on SERVICES or REGIONS, and
        // plans also on PLANS, so a forward tap at PLANS does nothing.
        if (!thiss.navigator.isRapidTap() && thiss.currentStep != FlowStep.SERVICES && thiss.currentStep != FlowStep.REGIONS) {
            thiss.navigator.openRegions();
        }

    }

    public final void ForwardClickHandler(ServicesFragment2 thiss, View it) {
        if (!thiss.navigator.isRapidTap() && thiss.currentStep != FlowStep.SERVICES && thiss.currentStep != FlowStep.REGIONS && thiss.currentStep != FlowStep.PLANS) {
            thiss.navigator.openPlans();
        }

    }
}
