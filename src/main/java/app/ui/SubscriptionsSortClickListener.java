/*
 * Handles taps inside a DiscountsFilterBottomSheet, with classId picking the action. A classId of
 * 0 switches the sheet between filter and order modes, 1 and 2 sort by name or by date, 3 toggles
 * notifications, and any other id toggles auto-renew. Every branch reads fragment.listener, throws
 * NullPointerException through checkNotNull when it is null, and does nothing when isDebounced()
 * returns true. The new state goes to the DrawerController, or for the mode switch straight to the
 * host DiscountsFragment's view model. The sheet's rows, check marks and toggle icons are then
 * updated to match.
 */
package app.ui;

import android.view.View;

import app.services.FilterMode;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsSortClickListener implements View.OnClickListener {
    public final int classId;
    public final DiscountsFilterBottomSheet fragment;

    public SubscriptionsSortClickListener(DiscountsFilterBottomSheet fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        DiscountsFilterBottomSheet fragment = this.fragment;
        switch (i) {
            case 0:
                DrawerController controller = fragment.listener;
                Intrinsics.checkNotNull(controller);
                if (!controller.isDebounced()) {
                    DiscountsFragment subscriptionsFragment = controller.host;
                    // Flips filterTab. From FILTER it goes to ORDER, showing the name and date
                    // rows and hiding the notification and auto-renew rows. From any other value,
                    // ORDER or null included, it goes to FILTER with the reverse visibility (0 is
                    // View.VISIBLE, 8 is View.GONE).
                    if (subscriptionsFragment.getViewModel().filterTab == FilterMode.FILTER) {
                        subscriptionsFragment.getViewModel().filterTab = FilterMode.ORDER;
                        fragment.getBinding().titleText.setText(fragment.p(R.string.SUBSCRIPTIONS_ORDER_BY));
                        fragment.getBinding().nameRow.setVisibility(0);
                        fragment.getBinding().dateRow.setVisibility(0);
                        fragment.getBinding().notificationsRow.setVisibility(8);
                        fragment.getBinding().autoRenewRow.setVisibility(8);
                        return;
                    }
                    subscriptionsFragment.getViewModel().filterTab = FilterMode.FILTER;
                    fragment.getBinding().titleText.setText(fragment.p(R.string.SUBSCRIPTIONS_FILTER_BY));
                    fragment.getBinding().nameRow.setVisibility(8);
                    fragment.getBinding().dateRow.setVisibility(8);
                    fragment.getBinding().notificationsRow.setVisibility(0);
                    fragment.getBinding().autoRenewRow.setVisibility(0);
                    return;
                }
                return;
            case 1:
                DrawerController controller2 = fragment.listener;
                Intrinsics.checkNotNull(controller2);
                if (!controller2.isDebounced()) {
                    // Name and date sorting are exclusive, so the chosen check mark is shown and
                    // the other is hidden.
                    controller2.setSortOrder(ExchangeRateCompanion.NAME);
                    fragment.getBinding().nameCheck.setVisibility(0);
                    fragment.getBinding().dateCheck.setVisibility(8);
                    return;
                }
                return;
            case 2:
                DrawerController controller3 = fragment.listener;
                Intrinsics.checkNotNull(controller3);
                if (!controller3.isDebounced()) {
                    controller3.setSortOrder(ExchangeRateCompanion.DATE);
                    fragment.getBinding().nameCheck.setVisibility(8);
                    fragment.getBinding().dateCheck.setVisibility(0);
                    return;
                }
                return;
            case 3:
                DrawerController controller4 = fragment.listener;
                Intrinsics.checkNotNull(controller4);
                if (!controller4.isDebounced()) {
                    // Haptic feedback fires only for taps that get past the debounce check, and
                    // before the toggle is applied.
                    view.performHapticFeedback(1);
                    // The new state is the opposite of freeTrialOnLive's current value. An exact
                    // TRUE turns notifications off and shows the off icon tinted colorFont. FALSE
                    // or null turns them on and shows the on icon tinted colorPrimaryDarkAlt.
                    if (Intrinsics.areEqual(controller4.host.getViewModel().freeTrialOnLive.getValue(), Boolean.TRUE)) {
                        controller4.setNotifications(false);
                        fragment.getBinding().notificationsToggle.setImageDrawable(ContextCompat.getDrawable(fragment.W(), R.drawable.toggle_off_black_24dp));
                        fragment.getBinding().notificationsToggle.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorFont));
                        return;
                    }
                    controller4.setNotifications(true);
                    fragment.getBinding().notificationsToggle.setImageDrawable(ContextCompat.getDrawable(fragment.W(), R.drawable.toggle_on_black_24dp));
                    fragment.getBinding().notificationsToggle.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
            default:
                DrawerController controller5 = fragment.listener;
                Intrinsics.checkNotNull(controller5);
                if (!controller5.isDebounced()) {
                    view.performHapticFeedback(1);
                    // This is the same toggle for auto-renew, keyed on subscriptionsSelectedLive:
                    // only an exact TRUE switches it off, while FALSE or null switch it on.
                    if (Intrinsics.areEqual(controller5.host.getViewModel().subscriptionsSelectedLive.getValue(), Boolean.TRUE)) {
                        controller5.setAutoRenew(false);
                        fragment.getBinding().autoRenewToggle.setImageDrawable(ContextCompat.getDrawable(fragment.W(), R.drawable.toggle_off_black_24dp));
                        fragment.getBinding().autoRenewToggle.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorFont));
                        return;
                    }
                    controller5.setAutoRenew(true);
                    fragment.getBinding().autoRenewToggle.setImageDrawable(ContextCompat.getDrawable(fragment.W(), R.drawable.toggle_on_black_24dp));
                    fragment.getBinding().autoRenewToggle.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
                    return;
                }
                return;
        }
    }
}
