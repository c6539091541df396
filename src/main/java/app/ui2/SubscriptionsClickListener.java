/*
 * Handles the clicks on SubscriptionsFragment's controls with one class, with the action code
 * picking the behaviour. Code 0 opens the navigation drawer and code 1 resets the bottom sheet.
 * Codes 2, 3, 5 and 6 open the order-by, filter, totals and mode bottom sheets. Code 4 clears the
 * filters, and any other code steps the billing period shown by the view model. The sheet-opening
 * codes first return early when isClickThrottled reports a throttled click, then show the sheet
 * through the fragment manager of the fragment's callbacks activity. Codes 2, 3 and 6 give their
 * sheet a new SubscriptionsMenuHandler wrapping the fragment.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.RecurrenceInterval;

public final class SubscriptionsClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionsFragment fragment;

    public SubscriptionsClickListener(SubscriptionsFragment subscriptionsFragment, int i) {
        this.action = i;
        this.fragment = subscriptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionsFragment subscriptionsFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] featureFlagsArr = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                Activity activity = subscriptionsFragment.getActivity();
                // The drawer is looked up in the activity by its id; with no activity or no such
                // view the click does nothing. Otherwise the drawer opens from the start edge,
                // which is the left side in left-to-right layouts.
                DrawerLayout drawerLayout = activity != null ? (DrawerLayout) activity.findViewById(R.id.activity_drawerLayout) : null;
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
                    return;
                }
                return;
            case 1:
                kotlin.reflect.KProperty[] featureFlagsArr2 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                subscriptionsFragment.resetBottomSheet();
                return;
            case 2:
                kotlin.reflect.KProperty[] featureFlagsArr3 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                if (subscriptionsFragment.isClickThrottled()) {
                    return;
                }
                // The sheet starts from the view model's current orderBy value.
                DialogFragment orderBySheet = new SubscriptionsOrderBySheet(subscriptionsFragment.getViewModel().orderBy, new SubscriptionsMenuHandler(subscriptionsFragment));
                FragmentActivity homeMode = subscriptionsFragment.callbacks;
                FragmentManager mgr;
                // Without the callbacks activity or its fragment manager, the sheet is created but
                // not shown; each sheet is added under its own tag.
                if (homeMode != null && (mgr = homeMode.getSupportFragmentManager()) != null) {
                    orderBySheet.show(mgr, "SubscriptionsOrderByBottomSheet");
                    return;
                }
                return;
            case 3:
                kotlin.reflect.KProperty[] featureFlagsArr4 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                if (subscriptionsFragment.isClickThrottled()) {
                    return;
                }
                // The filter sheet is seeded with the view model's isFirstIncomeLoad and
                // isFirstRateLoad flags, boxed as Boolean.
                DialogFragment filterSheet = new SubscriptionsFilterBottomSheet(Boolean.valueOf(subscriptionsFragment.getViewModel().isFirstIncomeLoad), Boolean.valueOf(subscriptionsFragment.getViewModel().isFirstRateLoad), new SubscriptionsMenuHandler(subscriptionsFragment));
                FragmentActivity homeMode2 = subscriptionsFragment.callbacks;
                FragmentManager mgr2;
                if (homeMode2 != null && (mgr2 = homeMode2.getSupportFragmentManager()) != null) {
                    filterSheet.show(mgr2, "SubscriptionsFilterOptionsBottomSheet");
                    return;
                }
                return;
            case 4:
                kotlin.reflect.KProperty[] featureFlagsArr5 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                subscriptionsFragment.clearAllFilters();
                subscriptionsFragment.clearPendingFilters();
                return;
            case 5:
                kotlin.reflect.KProperty[] featureFlagsArr6 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                if (subscriptionsFragment.isClickThrottled()) {
                    return;
                }
                // Unlike the other sheets, the totals sheet receives the whole view model and the
                // fragment's labelListener rather than a menu handler.
                DialogFragment totalSheet = new TotalDetailedBottomSheet(subscriptionsFragment.getViewModel(), subscriptionsFragment.labelListener);
                FragmentActivity homeMode3 = subscriptionsFragment.callbacks;
                FragmentManager mgr3;
                if (homeMode3 != null && (mgr3 = homeMode3.getSupportFragmentManager()) != null) {
                    totalSheet.show(mgr3, "SubscriptionsTotalDetailedBottomSheet");
                    return;
                }
                return;
            case 6:
                kotlin.reflect.KProperty[] featureFlagsArr7 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                if (subscriptionsFragment.isClickThrottled()) {
                    return;
                }
                // The mode sheet starts from the view model's current listFilter.
                DialogFragment modeSheet = new SubscriptionsModeSheet(subscriptionsFragment.getViewModel().listFilter, new SubscriptionsMenuHandler(subscriptionsFragment));
                FragmentActivity homeMode4 = subscriptionsFragment.callbacks;
                FragmentManager mgr4;
                if (homeMode4 != null && (mgr4 = homeMode4.getSupportFragmentManager()) != null) {
                    modeSheet.show(mgr4, "SubscriptionsModeBottomSheet");
                    return;
                }
                return;
            default:
                kotlin.reflect.KProperty[] featureFlagsArr8 = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                SubscriptionsViewModel viewModel = subscriptionsFragment.getViewModel();
                // The switch map turns the current interval into a case number from 1 to 4, and
                // each case sets a different next interval: YEARLY, DAILY, WEEKLY or MONTHLY. An
                // interval that the map gives any other number keeps the current period.
                RecurrenceInterval recurrenceInterval = viewModel.billingPeriodFilter;
                // Cycles the billing period shown
                switch (SubscriptionPeriodSwitchMap.$EnumSwitchMapping$0[recurrenceInterval.ordinal()]) {
                    case 1:
                        viewModel.setBillingPeriod(RecurrenceInterval.YEARLY);
                        return;
                    case 2:
                        viewModel.setBillingPeriod(RecurrenceInterval.DAILY);
                        return;
                    case 3:
                        viewModel.setBillingPeriod(RecurrenceInterval.WEEKLY);
                        return;
                    case 4:
                        viewModel.setBillingPeriod(RecurrenceInterval.MONTHLY);
                        return;
                    default:
                        return;
                }
        }
    }
}
