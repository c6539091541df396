/*
 * Turns a click on one of a sync-conflict dialog's buttons into an action, chosen by the mode
 * given at construction. Modes 0 and 1 close the fragment's dialog. Any other mode opens a
 * confirmation for deleting subscriptions, with a cancel listener and a delete listener bound to
 * the same fragment.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.R;

import app.bills.SettingsDialogClickListener;

public final class ConflictDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final SyncConflictDialogFragment dialog;

    public ConflictDialogClickListener(SyncConflictDialogFragment syncConflictDialogFragment, int i) {
        this.mode = i;
        this.dialog = syncConflictDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        SyncConflictDialogFragment syncConflictDialogFragment = dialog;
        // Modes 0 and 1 run identical code, so either closes the dialog.
        switch (i) {
            case 0: {
                Dialog w0 = syncConflictDialogFragment.w0;
                // w0 may be null, and then the click does nothing.
                if (w0 != null) {
                    w0.dismiss();
                }
                return;
            }
            case 1: {
                Dialog w0 = syncConflictDialogFragment.w0;
                if (w0 != null) {
                    w0.dismiss();
                }
                return;
            }
            // Mode 2, or any value above 1, lands here: cancel gets SettingsDialogClickListener(3)
            // and delete gets DialogClickListener7 with this fragment and mode 1.
            default:
                h8.b_2 alertDialogBuilder = new h8.b_2(syncConflictDialogFragment.W());
                alertDialogBuilder.i(syncConflictDialogFragment.p(R.string.DRAWER_CLOUD_SYNC_CONFLICT_DELETE_SUBS));
                alertDialogBuilder.e(syncConflictDialogFragment.p(R.string.DRAWER_CLOUD_SYNC_CONFLICT_DELETE_SUBS_MESSAGE));
                alertDialogBuilder.g(syncConflictDialogFragment.p(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(3));
                alertDialogBuilder.h(syncConflictDialogFragment.p(R.string.DRAWER_CLOUD_SYNC_CONFLICT_DELETE_THEM), new DialogClickListener7(syncConflictDialogFragment, 1));
                alertDialogBuilder.d();
                return;
        }
    }
}
