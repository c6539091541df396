/*
 * Handles clicks in RecommendationsFragment's dialog, and $id picks the action. Id 0 only
 * dismisses the dialog held in w0. Any other id hands a RecommendationsSeenCoroutine for the
 * presenter's view model to ac.r_2.X, opens the recommendations_learn_more remote-config URL
 * through the activity's deep-link handler, and then dismisses the same dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garsanor.subx.MainActivity;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.drawer.MainViewModel;
import app.drawer.RecommendationsSeenCoroutine;

public final class DialogClickListener6 implements View.OnClickListener {
    public final int $id;
    public final RecommendationsFragment owner;

    public DialogClickListener6(RecommendationsFragment fragment, int i) {
        this.$id = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecommendationsFragment owner = this.owner;
        switch (this.$id) {
            case 0: {
                Dialog dialog = owner.w0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                ActionCallback presenter = owner.presenter;
                if (presenter != null) {
                    MainViewModel viewModel = ((DrawerActions) presenter).getViewModel();
                    if (viewModel != null) {
                        // Skipped without error when there is no presenter or view model; the
                        // dialog still closes below.
                        ac.r_2.X(x4.i_2.t(viewModel), null, 0, new RecommendationsSeenCoroutine(viewModel, null), 3);
                    }
                }
                // The host returned by V() must be a MainActivity, or the cast throws
                // ClassCastException.
                String url = RemoteConfigKt.get(((MainActivity) owner.V()).getRemoteConfig(), "recommendations_learn_more").asString();
                // The URL is opened only when gd.m_2.Q0 returns false for it.
                if (!gd.m_2.Q0(url)) {
                    ((MainActivity) owner.V()).deepLinkHandler.openUrl(url);
                }
                Dialog dialog = owner.w0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
