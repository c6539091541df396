/*
 * Handles the clicks of the CancellationOptionsFragment dialog, with type choosing the action.
 * Type 0 dismisses the dialog, and type 1 opens a feedback dialog for the subscription's preset.
 * Any other type hands the subscription to the fragment's listener and then dismisses. Type 1
 * reads and updates the fragment's timestamp field, so every listener of one fragment shares that
 * debounce state.
 */
package app.ui2;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.FeedbackDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 falls through to the confirm branch.
     */
    public final int type;
    public final CancellationOptionsFragment fragment;

    public DialogClickListener(CancellationOptionsFragment cancellationOptionsFragment, int i) {
        this.type = i;
        this.fragment = cancellationOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                KProperty[] properties = CancellationOptionsFragment.bindingProperties;
                Dialog dialog = this.fragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                KProperty[] properties = CancellationOptionsFragment.bindingProperties;
                // Ignore clicks that follow the previous one within 500 ms
                boolean tooSoon;
                // For example, a tap at 10300 ms after one accepted at 10000 ms gives 300, which
                // is under 500, so it is dropped and timestamp stays at 10000; only accepted taps
                // move it.
                if (SystemClock.elapsedRealtime() - this.fragment.timestamp < 500L) {
                    tooSoon = true;
                } else {
                    this.fragment.timestamp = SystemClock.elapsedRealtime();
                    tooSoon = false;
                }
                if (!tooSoon) {
                    DialogFragment feedbackDialog = new FeedbackDialogFragment(this.fragment.subscription.getPreset(), Boolean.TRUE, new ResultCallback(this.fragment, 9));
                    FragmentActivity host = this.fragment.host;
                    // The new feedback dialog is shown only when the fragment still has a host
                    // activity with a fragment manager; otherwise it is dropped unshown.
                    if (host != null) {
                        FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            feedbackDialog.show(supportFragmentManager, "FeedbackFragment");
                        }
                    }
                }
                return;
            }
            default: {
                KProperty[] properties = CancellationOptionsFragment.bindingProperties;
                // The listener gets the subscription before the dialog is dismissed, so it runs
                // while the dialog is still open.
                Function1 onConfirm = this.fragment.listener;
                onConfirm.invoke(this.fragment.subscription);
                Dialog dialog2 = this.fragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            }
        }
    }
}
