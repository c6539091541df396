/*
 * Runs the action of a subscription dialog, with actionId chosen at construction picking what
 * happens to the given subscription; the index of the pressed button is ignored. Action 0 hands a
 * new DeleteItemTask for the view model to ac.r_2.X and, when a preset plan id exists, calls
 * subscribeToPlanExisting on the main activity's deepLinkHandler. Action 2 schedules reminders,
 * then awaits the preset plan through TaskAwaiter when the subscription has one. Action 1 and any
 * other value only schedule reminders.
 */
package app.ui2;

import android.content.DialogInterface;

import app.tasks.TaskAwaiter;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final SubscriptionsFragment fragment;
    public final SubscriptionIncomeWithRelations subscription;

    public SubscriptionDialogClickListener(SubscriptionsFragment subscriptionsFragment, SubscriptionIncomeWithRelations subscriptionIncomeWithRelations, int i10) {
        this.actionId = i10;
        this.fragment = subscriptionsFragment;
        this.subscription = subscriptionIncomeWithRelations;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        SubscriptionsFragment subscriptionsFragment = this.fragment;
        SubscriptionIncomeWithRelations subscriptionIncomeWithRelations = this.subscription;
        switch (this.actionId) {
            case 0:
                SubscriptionsViewModel viewModel = subscriptionsFragment.getViewModel();
                ac.r_2.X(x4.i_2.t(viewModel), null, 0, new DeleteItemTask(viewModel, subscriptionIncomeWithRelations, null), 3);
                // Action 0 reads presetPlanId from the wrapper, while action 2 reads
                // getPresetPlanFKId from the inner subscription; a null id in either case ends the
                // click after the first step.
                Long presetPlanId = subscriptionIncomeWithRelations.getPresetPlanId();
                if (presetPlanId != null) {
                    ((MainActivity) subscriptionsFragment.V()).deepLinkHandler.subscribeToPlanExisting(presetPlanId.longValue(), 0L);
                    return;
                }
                return;
            case 1:
                subscriptionsFragment.getViewModel().scheduleReminders(subscriptionIncomeWithRelations, null);
                return;
            case 2:
                subscriptionsFragment.getViewModel().scheduleReminders(subscriptionIncomeWithRelations, null);
                Long presetPlanFKId = subscriptionIncomeWithRelations.getSubscription().getPresetPlanFKId();
                if (presetPlanFKId != null) {
                    TaskAwaiter.awaitPresetPlan(((MainActivity) subscriptionsFragment.V()).deepLinkHandler, presetPlanFKId.longValue());
                    return;
                }
                return;
            default:
                subscriptionsFragment.getViewModel().scheduleReminders(subscriptionIncomeWithRelations, null);
                return;
        }
    }
}
