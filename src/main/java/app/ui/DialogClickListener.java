/*
 * Handles clicks for a RegistrationMessageDialog, with the action chosen by the classId fixed at
 * construction. A classId of 0 only dismisses the dialog. Any other value first calls
 * showProFragment on the host MainActivity's deepLinkHandler and then dismisses.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int classId;
    public final RegistrationMessageDialog fragment;

    public DialogClickListener(RegistrationMessageDialog fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        RegistrationMessageDialog fragment = this.fragment;
        switch (i) {
            case 0:
                // When w0 is null, the click has no visible effect.
                Dialog dialog = fragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    return;
                }
            default:
                ((MainActivity) fragment.V()).deepLinkHandler.showProFragment();
                Dialog dialog2 = fragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    return;
                }
        }
    }
}
