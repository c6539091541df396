/*
 * Handles taps on an income interval row. Kind 0 opens the interval in an AddIntervalEditFragment
 * dialog, and any other kind asks for confirmation before deleting it. Both paths reach the owning
 * AddIntervalFragment through holder.callback.viewModel and do nothing when
 * AddIntervalFragment.isRapidClick returns true for that fragment. The deletion itself is left to
 * the DialogClickListener2 attached to the positive button.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.bills.SettingsDialogClickListener;
import app.ui.DialogClickListener2;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class IntervalActionListener implements View.OnClickListener {
    public final CallbackViewHolder holder;
    public final SubscriptionIncomeInterval interval;
    /**
     * Kind 0 means edit; any other value means delete.
     */
    public final int kind;

    public IntervalActionListener(CallbackViewHolder callbackViewHolder, SubscriptionIncomeInterval subscriptionIncomeInterval, int kind) {
        this.kind = kind;
        this.holder = callbackViewHolder;
        this.interval = subscriptionIncomeInterval;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Ask for confirmation before deleting the interval
            final SubscriptionIncomeInterval subscriptionIncomeInterval = this.interval;
            final CallbackViewHolder callbackViewHolder = this.holder;
            final ViewModelHolder billingType = callbackViewHolder.callback;
            final AddIntervalFragment billingPolicy = billingType.viewModel;
            if (!AddIntervalFragment.isRapidClick(billingPolicy)) {
                Context context = billingPolicy.requireContext();
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
                alertDialogBuilder.setTitle(billingPolicy.getString(R.string.ADD_INTERVAL_DELETE_INTERVAL));
                alertDialogBuilder.setMessage(billingPolicy.getString(R.string.ADD_INTERVAL_DELETE_INTERVAL_MESSAGE));
                alertDialogBuilder.setNegativeButton(billingPolicy.getString(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(8));
                // The positive listener receives both the fragment and this row's interval, while
                // the cancel listener receives neither.
                alertDialogBuilder.setPositiveButton(billingPolicy.getString(R.string.COMMON_STRING_DELETE), new DialogClickListener2(2, billingPolicy, subscriptionIncomeInterval));
                alertDialogBuilder.show();
                return;
            }
            return;
        }
        // Open the editor for the interval
        SubscriptionIncomeInterval subscriptionIncomeInterval2 = this.interval;
        final CallbackViewHolder callbackViewHolder2 = this.holder;
        final ViewModelHolder billingType2 = callbackViewHolder2.callback;
        final AddIntervalFragment billingPolicy2 = billingType2.viewModel;
        if (!AddIntervalFragment.isRapidClick(billingPolicy2)) {
            Object billingPeriod = billingPolicy2.intervalsSource;
            // The currency is read from the fragment's selection at tap time, so the editor uses
            // whichever currency is selected then. intervalsSource must be a ListenerAdapter, or
            // this cast throws ClassCastException.
            Currency currency = ((ListenerAdapter) billingPeriod).getSelectedItem();
            DialogFragment dialogFragment = new AddIntervalEditFragment(subscriptionIncomeInterval2, currency, billingType2);
            FragmentActivity hostActivity = billingPolicy2.hostListener;
            // With no host activity or no fragment manager, the tap is dropped without showing
            // anything. The tag lets the dialog be looked up again through the fragment manager.
            if (hostActivity != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    dialogFragment.show(supportFragmentManager, "AddIntervalEditFragment");
                }
            }
        }
    }
}
