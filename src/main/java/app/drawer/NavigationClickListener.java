/*
 * Turns a click on one of MainActivity's drawer entries or floating-action-menu buttons into its
 * action, chosen by the actionId fixed at construction. onClick switches on that id. Most branches
 * first ask the activity's isDebounced and do nothing while it is true, then open a dialog
 * fragment, launch an intent or call back into the activity. Pro-only entries read the view
 * model's edition, and for anything but PRO they post a promo result to the billing lifecycle
 * instead. The listener keeps no state of its own; everything it reads or changes lives on the
 * activity, its view model and its binding.
 */
package app.drawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.billing.BillingClientLifecycle.ProRegistrationResultType;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import app.advices.AdvicesFragment;
import app.news.NewsFragment;
import app.overview.RegionScoreFragment;
import app.ui.CloudNotificationsFragment;
import app.ui.CurrencyDrawerFragment;
import app.ui.DiscountsFragment;
import app.ui.DrawerRegionsFragment;
import app.ui.LanguageSelectorFragment;
import app.ui.ManageLabelFragment;
import app.ui.ManagePaymentMethodDialog;
import app.ui.PriceIncreasesFragment;
import app.ui.RateAppDialog;
import app.ui.RecommendationsFragment;
import app.ui.SignInDialogFragment;
import app.ui.ThemeSelectorDialog;
import app.ui.UserDetailsDialogFragment;

import gd.m_2;
import i9.c_2;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: ids 0 to 26 each have their own case, and any other value,
     * negatives included, falls to the default branch that opens the cloud notifications list.
     */
    public final int actionId;
    /**
     * Activity the listener acts on; every branch reads its view model, fragment manager, binding
     * or deepLinkHandler, so one listener serves exactly one activity.
     */
    public final MainActivity activity;

    /**
     * Both values are stored unchecked, so an unknown id only shows up at click time, where it
     * lands in the default branch.
     */
    public NavigationClickListener(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    /**
     * The view argument is never read: the outcome depends only on actionId and the activity's
     * current state, and every branch returns right after its action, so no case falls through
     * into the next.
     */
    @Override
    public final void onClick(View view) {
        final int action = this.actionId;
        // Read only by the rating branch; it starts true and is cleared when incomeDialog is null
        // or its y() call returns false.
        boolean dialogActive = true;
        // Never reassigned; it is the null passed as the deletion flag to the account dialog when
        // the view model holds no cloud data.
        Boolean fallbackDeletionRequested = null;
        final MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                c_2.r(mainActivity, "this$0");
                // A click while isDebounced is true is swallowed with no feedback, as in most
                // branches below.
                if (!mainActivity.isDebounced()) {
                    Edition editionD = mainActivity.getViewModel().edition.d();
                    // Pro gate: a null edition counts as not PRO, so until the edition is known
                    // the click posts PRO_REGISTRATION_PROMO to the billing lifecycle and opens
                    // nothing.
                    if (editionD == null || editionD != Edition.PRO) {
                        mainActivity.getBillingClientLifecycle().getLastProRegistrationResult().setValue(ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                        return;
                    }
                    // The drawer is closed only on the PRO path, so a rejected click leaves it
                    // open behind the promo.
                    mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                    RegionScoreFragment regionScoreFragment = new RegionScoreFragment();
                    regionScoreFragment.show(mainActivity.getSupportFragmentManager(), "RegionScoreFragment");
                    return;
                }
                return;
            case 1:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    Edition editionD2 = mainActivity.getViewModel().edition.d();
                    // Same gate as the region score entry; the advices dialog opens only for PRO.
                    if (editionD2 == null || editionD2 != Edition.PRO) {
                        mainActivity.getBillingClientLifecycle().getLastProRegistrationResult().setValue(ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                        return;
                    }
                    mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                    AdvicesFragment advicesFragment = new AdvicesFragment(null);
                    advicesFragment.show(mainActivity.getSupportFragmentManager(), "AdvicesFragment");
                    return;
                }
                return;
            case 2:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // Payment methods and labels open over the still-open drawer, because these
                    // branches never call closeDrawers.
                    ManagePaymentMethodDialog managePaymentMethodDialog = new ManagePaymentMethodDialog();
                    managePaymentMethodDialog.show(mainActivity.getSupportFragmentManager(), "ManagePaymentMethodFragment");
                    return;
                }
                return;
            case 3:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    ManageLabelFragment manageLabelFragment = new ManageLabelFragment();
                    manageLabelFragment.show(mainActivity.getSupportFragmentManager(), "ManageLabelFragment");
                    return;
                }
                return;
            case 4:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // showPresetsOrAdd runs before the drawer closes; case 23 makes the same call
                    // from the FAB menu, followed there by resetFabMenu instead.
                    mainActivity.showPresetsOrAdd();
                    mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                    return;
                }
                return;
            case 5:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                    NewsFragment newsFragment = new NewsFragment();
                    newsFragment.k0(mainActivity.getSupportFragmentManager(), "NewsFragment");
                    return;
                }
                return;
            case 6:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // The last-seen setting gates this entry: while the view model has no value
                    // the click does nothing. The value's text is parsed as a long, so a
                    // non-numeric value makes Long.parseLong throw NumberFormatException out of
                    // onClick.
                    SystemParameter settingEntryD = (SystemParameter) mainActivity.getViewModel().priceIncreasesLastSeen.getValue();
                    if (settingEntryD != null) {
                        mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                        // The parsed number is boxed and passed with a null second argument; for
                        // example the text "42" becomes 42L.
                        PriceIncreasesFragment priceIncreasesFragment = new PriceIncreasesFragment(Long.valueOf(Long.parseLong(settingEntryD.getValue())), null);
                        priceIncreasesFragment.k0(mainActivity.getSupportFragmentManager(), "PriceIncreasesFragment");
                        return;
                    }
                    return;
                }
                return;
            case 7:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    Edition editionD3 = mainActivity.getViewModel().edition.d();
                    if (editionD3 == null || editionD3 != Edition.PRO) {
                        mainActivity.getBillingClientLifecycle().getLastProRegistrationResult().setValue(ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                        return;
                    }
                    // Discounts need both the PRO edition and a discountsLastSeen value. With PRO
                    // but no value the click is silently ignored, and the same Long.parseLong rule
                    // applies.
                    SystemParameter settingEntryD2 = (SystemParameter) mainActivity.getViewModel().discountsLastSeen.getValue();
                    if (settingEntryD2 != null) {
                        mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                        DiscountsFragment discountsFragment = new DiscountsFragment(Long.valueOf(Long.parseLong(settingEntryD2.getValue())));
                        discountsFragment.show(mainActivity.getSupportFragmentManager(), "DiscountsFragment");
                        return;
                    }
                    return;
                }
                return;
            case 8:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // The theme, language, region and currency pickers each receive the activity's
                    // deepLinkHandler; the region and currency pickers also receive the view
                    // model's selectedRegion and selectedCurrency.
                    ThemeSelectorDialog themeSelectorDialog = new ThemeSelectorDialog(mainActivity.deepLinkHandler);
                    themeSelectorDialog.k0(mainActivity.getSupportFragmentManager(), "ThemeSelectorFragment");
                    return;
                }
                return;
            case 9:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    LanguageSelectorFragment languageSelectorFragment = new LanguageSelectorFragment(mainActivity.deepLinkHandler);
                    languageSelectorFragment.k0(mainActivity.getSupportFragmentManager(), "LanguageSelectorFragment");
                    return;
                }
                return;
            case 10:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    DrawerRegionsFragment drawerRegionsFragment = new DrawerRegionsFragment(mainActivity.getViewModel().selectedRegion, mainActivity.deepLinkHandler);
                    drawerRegionsFragment.show(mainActivity.getSupportFragmentManager(), "DrawerRegionsFragment");
                    return;
                }
                return;
            case 11:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    CurrencyDrawerFragment currencyDrawerFragment = new CurrencyDrawerFragment(mainActivity.getViewModel().selectedCurrency, mainActivity.deepLinkHandler);
                    currencyDrawerFragment.k0(mainActivity.getSupportFragmentManager(), "DrawerCurrenciesFragment");
                    return;
                }
                return;
            case 12:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    mainActivity.checkScreenLock();
                    return;
                }
                return;
            case 13:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // incomeDialog lives on the activity and is shared across clicks. On a first
                    // click it is null, so dialogActive becomes false and the dialog opens. On a
                    // later click, if the stored dialog's y() returns true, dialogActive stays
                    // true and nothing happens.
                    androidx.fragment.app.o_2 v_2Var = mainActivity.incomeDialog;
                    if (!(v_2Var != null) || !v_2Var.y()) {
                        dialogActive = false;
                    }
                    // Only open the rating dialog when no earlier one is still active
                    if (!dialogActive) {
                        RateAppDialog rateAppDialog = new RateAppDialog(mainActivity.deepLinkHandler);
                        FragmentManager supportFragmentManager12 = mainActivity.getSupportFragmentManager();
                        c_2.q(supportFragmentManager12, "getSupportFragmentManager(...)");
                        rateAppDialog.k0(supportFragmentManager12, "RateAppFragment");
                        // Storing the new dialog is what the check above reads on the next click,
                        // and the promo date is updated only when a dialog is actually shown.
                        mainActivity.incomeDialog = rateAppDialog;
                        mainActivity.getViewModel().updateLastPromoShownDate();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // markScreenLockResume is called before the app hands off to the system share
                    // sheet.
                    mainActivity.markScreenLockResume();
                    Bundle bundle = new Bundle();
                    // The share event is logged with empty method, item and content type values
                    // before the chooser opens, so it counts taps rather than completed shares.
                    bundle.putString("method", "");
                    bundle.putString("item_id", "");
                    bundle.putString("content_type", "");
                    FirebaseAnalytics firebaseAnalyticsInstance = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    firebaseAnalyticsInstance.logEvent("share", bundle);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    intent.setType("text/plain");
                    // The chooser gets a null title, and the shared text is a store listing link
                    // built from this app's package name.
                    mainActivity.startActivity(Intent.createChooser(intent, null));
                    return;
                }
                return;
            case 15:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // The profile link comes from remote config; when m_2.Q0 returns true for the
                    // string, the click does nothing, and case 18 treats the privacy policy link
                    // the same way.
                    String string = RemoteConfigKt.get(mainActivity.getRemoteConfig(), "twitter_profile").asString();
                    c_2.q(string, "asString(...)");
                    if (!m_2.Q0(string)) {
                        mainActivity.deepLinkHandler.openUrl(string);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    String string2 = RemoteConfigKt.get(mainActivity.getRemoteConfig(), "support_email").asString();
                    c_2.q(string2, "asString(...)");
                    if (!m_2.Q0(string2)) {
                        // A SENDTO intent with a mailto: URI and the address in EXTRA_EMAIL
                        // targets mail apps. If resolveActivity finds no handler, nothing starts
                        // and the contacts_support event is not logged either.
                        Intent intent2 = new Intent("android.intent.action.SENDTO");
                        intent2.setData(Uri.parse("mailto:"));
                        intent2.putExtra("android.intent.extra.EMAIL", new String[]{string2});
                        if (intent2.resolveActivity(mainActivity.getPackageManager()) != null) {
                            FirebaseAnalytics firebaseAnalyticsInstance2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                            firebaseAnalyticsInstance2.logEvent("contacts_support", new ParametersBuilder().getBundle());
                            mainActivity.startActivity(intent2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 17:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    RecommendationsFragment recommendationsFragment = new RecommendationsFragment(mainActivity.deepLinkHandler);
                    recommendationsFragment.k0(mainActivity.getSupportFragmentManager(), "RecommendationsFragment");
                    return;
                }
                return;
            case 18:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    String string3 = RemoteConfigKt.get(mainActivity.getRemoteConfig(), "privacy_policy").asString();
                    c_2.q(string3, "asString(...)");
                    if (!m_2.Q0(string3)) {
                        mainActivity.deepLinkHandler.openUrl(string3);
                        return;
                    }
                    return;
                }
                return;
            case 19:
                c_2.r(mainActivity, "this$0");
                // Opens the system app-details settings screen for this package, with a data URI
                // such as package:com.example.app. This branch skips the debounce check, so each
                // tap calls startActivity.
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.addFlags(268435456);
                Uri uriFromParts = Uri.fromParts("package", mainActivity.getPackageName(), null);
                c_2.q(uriFromParts, "fromParts(...)");
                intent3.setData(uriFromParts);
                mainActivity.startActivity(intent3);
                return;
            case 20:
                c_2.r(mainActivity, "this$0");
                // The main FAB toggles on the activity's fabExpanded flag without debouncing; case
                // 21 only collapses, and does nothing while the menu is already closed.
                if (mainActivity.fabExpanded) {
                    mainActivity.collapseFabMenu();
                    return;
                } else {
                    mainActivity.expandFabMenu();
                    return;
                }
            case 21:
                c_2.r(mainActivity, "this$0");
                if (mainActivity.fabExpanded) {
                    mainActivity.collapseFabMenu();
                    return;
                }
                return;
            case 22:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // Each of the three FAB menu actions opens its screen first and only then
                    // calls resetFabMenu.
                    mainActivity.openCustomSubscription();
                    mainActivity.resetFabMenu();
                    return;
                }
                return;
            case 23:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    mainActivity.showPresetsOrAdd();
                    mainActivity.resetFabMenu();
                    return;
                }
                return;
            case 24:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    mainActivity.openCustomIncome();
                    mainActivity.resetFabMenu();
                    return;
                }
                return;
            case 25:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // The auth field must be set before a click reaches here. When it is null, the
                    // branch calls c_2.k0 with the field name and then executes throw null, which
                    // raises NullPointerException.
                    FirebaseAuth firebaseAuth = mainActivity.auth;
                    if (firebaseAuth == null) {
                        c_2.k0("auth");
                        throw null;
                    }
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                    DrawerActions drawerActions = mainActivity.deepLinkHandler;
                    // Signed-in users see their account details, others get the sign-in dialog
                    if (currentUser != null && !currentUser.isAnonymous()) {
                        // A signed-in, non-anonymous user whose userDetails are not loaded yet
                        // gets nothing. When userCloudData is missing, the deletion flag passed is
                        // null rather than false.
                        if (mainActivity.getViewModel().userDetails != null) {
                            UserDetailsDialogFragment userDetailsDialogFragment = new UserDetailsDialogFragment(drawerActions, currentUser, mainActivity.getViewModel().userDetails, mainActivity.getViewModel().userCloudData != null ? mainActivity.getViewModel().userCloudData.getDeletionRequested() : fallbackDeletionRequested);
                            userDetailsDialogFragment.k0(mainActivity.getSupportFragmentManager(), "UserDetailsFragment");
                            return;
                        }
                        return;
                    }
                    // Both a null user and an anonymous one fall through to the sign-in dialog.
                    SignInDialogFragment signInDialogFragment = new SignInDialogFragment(drawerActions, 2);
                    signInDialogFragment.k0(mainActivity.getSupportFragmentManager(), "SignInDialogFragment");
                    return;
                }
                return;
            case 26:
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    // The Pro screen is opened through deepLinkHandler, not by this listener
                    // directly.
                    mainActivity.deepLinkHandler.showProFragment();
                    return;
                }
                return;
            default:
                // Any id above 26 or below 0 lands here. The notifications list opens only once
                // notificationsLastSeen has a value, and that value goes through the same
                // Long.parseLong as the price increase and discount entries.
                c_2.r(mainActivity, "this$0");
                if (!mainActivity.isDebounced()) {
                    SystemParameter settingEntryD3 = (SystemParameter) mainActivity.getViewModel().notificationsLastSeen.getValue();
                    if (settingEntryD3 != null) {
                        mainActivity.getBinding().activityDrawerLayout.closeDrawers();
                        Long settingValue = Long.valueOf(Long.parseLong(settingEntryD3.getValue()));
                        CloudNotificationsFragment cloudNotificationsFragment = new CloudNotificationsFragment(settingValue);
                        cloudNotificationsFragment.k0(mainActivity.getSupportFragmentManager(), "CloudNotificationsFragment");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
