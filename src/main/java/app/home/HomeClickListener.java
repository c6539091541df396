/*
 * Click handler shared by many views on the home screen, where the action code given at
 * construction picks which branch runs: opening the drawer, Pro-only dialogs, the start-section
 * toggle, scroll to top, the FAB menu, settings and news sheets. Most branches first ask the
 * fragment's homeActions whether the click came too fast, and drop it if so. Dialogs are shown
 * through the support fragment manager of the fragment's activityCallbacks and are silently
 * skipped when that activity or manager is null. Users who are not Pro get a promo registration
 * result posted to the billing lifecycle instead of a Pro-only dialog.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.news.NewsFilterBottomSheet;
import app.news.NewsFragment;
import app.overview.RegionScoreFragment;
import app.ui.DiscountsFragment;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.SystemParameter;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 9 each have their own case, and any other value
     * falls to the news dialog.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = fragment.getActivity();
                // With no attached activity, or no drawer with that id in its layout, the click
                // does nothing.
                DrawerLayout drawerLayout = activity != null ? (DrawerLayout) activity.findViewById(R.id.activity_drawerLayout) : null;
                if (drawerLayout != null) {
                    drawerLayout.open();
                    return;
                }
                return;
            }
            case 1: {
                // Debounce: a click the fragment reports as too fast is ignored entirely.
                if (!fragment.homeActions.isClickTooFast()) {
                    // Pro users get the discounts dialog; any other edition, including a null
                    // value, falls through to the promo result below.
                    if (((MainActivity) fragment.requireActivity()).getViewModel().edition.getValue() == Edition.PRO) {
                        SystemParameter value = fragment.getViewModel().systemParameter.getValue();
                        // While no system parameter is loaded, a Pro click does nothing, not even
                        // the promo.
                        if (value != null) {
                            // The parameter's string value is parsed as a long, so a non-numeric
                            // value makes parseLong throw NumberFormatException out of onClick.
                            DialogFragment dialog = new DiscountsFragment(Long.valueOf(Long.parseLong(value.getValue())));
                            FragmentActivity hostActivity = fragment.activityCallbacks;
                            if (hostActivity != null) {
                                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    dialog.show(supportFragmentManager, "DiscountsFragment");
                                }
                            }
                            return;
                        }
                        return;
                    }
                    ((MainActivity) fragment.requireActivity()).getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                    return;
                }
                return;
            }
            case 2: {
                if (!fragment.homeActions.isClickTooFast()) {
                    // Same Pro gate as case 1, but the region score dialog needs no loaded
                    // parameter.
                    if (((MainActivity) fragment.requireActivity()).getViewModel().edition.getValue() == Edition.PRO) {
                        DialogFragment dialog = new RegionScoreFragment();
                        FragmentActivity hostActivity = fragment.activityCallbacks;
                        if (hostActivity != null) {
                            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                dialog.show(supportFragmentManager, "RegionScoreFragment");
                            }
                        }
                        return;
                    }
                    ((MainActivity) fragment.requireActivity()).getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                    return;
                }
                return;
            }
            case 3: {
                // Unlike cases 1 and 2 there is no edition check; every user who passes the
                // debounce gets the promo result posted.
                if (!fragment.homeActions.isClickTooFast()) {
                    ((MainActivity) fragment.requireActivity()).getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                    return;
                }
                return;
            }
            case 4: {
                // No debounce here; the toggle runs only when sectionsExpanded is still false and
                // a nonzero expanded offset has been measured, and this class never sets the flag
                // back to false, so later taps are ignored until something else clears it.
                if (!fragment.sectionsExpanded && fragment.expandedStartOffset != 0) {
                    fragment.sectionsExpanded = true;
                    // From COLLAPSED the title switches to the "less" text and the offset animates
                    // from 0 up to expandedStartOffset, e.g. 0 to 240; from any other state it
                    // shows "more" and animates from 240 back to 0.
                    if (fragment.startSectionState == SheetState.COLLAPSED) {
                        fragment.getBinding().trialTitle.setText(fragment.getString(R.string.HOME_START_LESS));
                        HomeFragment homeFragment = fragment;
                        homeFragment.animateStartOffset(0, homeFragment.expandedStartOffset);
                        return;
                    }
                    fragment.getBinding().trialTitle.setText(fragment.getString(R.string.HOME_START_MORE));
                    HomeFragment homeFragment2 = fragment;
                    homeFragment2.animateStartOffset(homeFragment2.expandedStartOffset, 0);
                    return;
                }
                return;
            }
            case 5: {
                HomeFragmentCallback homeActions = fragment.homeActions;
                if (!homeActions.isClickTooFast()) {
                    // The settings sheet receives the same homeActions object that is used for the
                    // debounce check.
                    DialogFragment dialog = new HomeSettingsSheet(homeActions);
                    FragmentActivity hostActivity = fragment.activityCallbacks;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "HomeSettingsBottomSheet");
                        }
                    }
                    return;
                }
                return;
            }
            case 6: {
                // No debounce; the scroll is posted to the scroll view's queue so it runs later on
                // the UI thread, where HomeDelayedTask action 8 performs the smooth scroll.
                fragment.getBinding().scrollView.post(new HomeDelayedTask(fragment, 8));
                return;
            }
            case 7: {
                // After the debounce check, the FAB menu is expanded through the host
                // MainActivity, which requireActivity demands is attached.
                if (!fragment.homeActions.isClickTooFast()) {
                    ((MainActivity) fragment.requireActivity()).expandFabMenu();
                    return;
                }
                return;
            }
            case 8: {
                if (!fragment.homeActions.isClickTooFast()) {
                    // The detailed totals sheet is given the fragment's view model directly.
                    DialogFragment dialog = new HomeTotalDetailedBottomSheet(fragment.getViewModel());
                    FragmentActivity hostActivity = fragment.activityCallbacks;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "HomeTotalDetailedBottomSheet");
                        }
                    }
                    return;
                }
                return;
            }
            case 9: {
                if (!fragment.homeActions.isClickTooFast()) {
                    // The news filter sheet starts from the current query and flagged values in
                    // the view model and gets the fragment's refresh listener.
                    DialogFragment dialog = new NewsFilterBottomSheet(fragment.getViewModel().newsQuery.getValue(), fragment.getViewModel().newsFlagged.getValue(), fragment.getRefreshListener());
                    FragmentActivity hostActivity = fragment.activityCallbacks;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "NewsFilterBottomSheet");
                        }
                    }
                    return;
                }
                return;
            }
            // Any action code outside 0 to 9, including negatives, lands here and opens the news
            // dialog.
            default: {
                if (!fragment.homeActions.isClickTooFast()) {
                    DialogFragment dialog = new NewsFragment();
                    FragmentActivity hostActivity = fragment.activityCallbacks;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "NewsFragment");
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
