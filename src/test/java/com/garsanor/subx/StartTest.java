package com.garsanor.subx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app starts: Robolectric creates SubXApp (the manifest's application) and launches
 * MainActivity; the home tab shows HomeFragment; each drawer row opens its screen, the PRO promo
 * or another app, and each action of the add button its form or the catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppStart {

  @Test
  public void startShowsHome() {
    MainActivity activity = AppStart.start();
    assertEquals(SubXApp.class, activity.getApplication().getClass());

    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    NavController nav = host.getNavController();
    assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
    assertEquals("HomeFragment", shown(host).getClass().getSimpleName());
  }

  @Test
  public void eachDrawerRowOpensItsScreenOrThePromo() throws Exception {
    ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
    app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    MainActivity activity = AppStart.start();
    // The first start seeds the database; the notifications row waits for a seeded setting.
    assertTrue(AppStart.waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    // Without PRO, region score, advice and discounts answer with the promo message.
    Object[][] rows = {
        {R.id.activity_drawer_more_notifications, "CloudNotificationsFragment"},
        {R.id.activity_drawer_more_region_score, "RegistrationMessageDialog"},
        {R.id.activity_drawer_more_advice, "RegistrationMessageDialog"},
        {R.id.activity_drawer_more_payment_methods, "ManagePaymentMethodDialog"},
        {R.id.activity_drawer_more_labels, "ManageLabelFragment"},
        {R.id.activity_drawer_more_services, "ServicesFragment2"},
        {R.id.activity_drawer_more_news, "NewsFragment"},
        {R.id.activity_drawer_more_price_increases, "PriceIncreasesFragment"},
        {R.id.activity_drawer_more_discounts, "RegistrationMessageDialog"},
        {R.id.activity_drawer_options_theme, "ThemeSelectorDialog"},
        {R.id.activity_drawer_options_language, "LanguageSelectorFragment"},
        {R.id.activity_drawer_options_region, "DrawerRegionsFragment"},
        {R.id.activity_drawer_options_currency, "CurrencyDrawerFragment"},
        {R.id.activity_drawer_options_screen_lock, "ScreenLockOptionsFragment2"},
        {R.id.activity_drawer_about_rate, "RateAppDialog"},
        {R.id.activity_drawer_about_recommendations, "RecommendationsFragment"},
        {R.id.activity_drawer_user_icon, "SignInDialogFragment"},
        {R.id.activity_drawer_about_share, Intent.ACTION_CHOOSER},
        {R.id.activity_drawer_about_twitter, Intent.ACTION_VIEW},
        {R.id.activity_drawer_about_support, Intent.ACTION_SENDTO},
        {R.id.activity_drawer_about_privacy, Intent.ACTION_VIEW}};
    // A mail app, which the support row's mail needs.
    ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
    IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
    mailto.addCategory(Intent.CATEGORY_DEFAULT);
    mailto.addDataScheme("mailto");
    Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
    Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, mailto);
    DrawerLayout drawer = activity.findViewById(R.id.activity_drawerLayout);
    for (Object[] row : rows) {
      // A user opens the drawer before tapping one of its rows.
      drawer.openDrawer(GravityCompat.START, false);
      assertEquals(activity.getResources().getResourceEntryName((Integer) row[0]), row[1],
          tap(activity, (Integer) row[0]));
    }
    // The FAB's menu: a new subscription, a service from the catalog, a new income.
    Object[][] actions = {{R.id.activity_add_expenses, "CustomSubFragment"},
        {R.id.activity_add_services, "ServicesFragment2"},
        {R.id.activity_add_incomes, "CustomIncomeFragment"}};
    for (Object[] action : actions) {
      tap(activity, R.id.activity_fab);
      assertEquals(action[1], tap(activity, (Integer) action[0]));
    }
  }

  /** Taps a view (taps closer than half a second apart are ignored) and says what it opened. */
  private static String tap(MainActivity activity, int id) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    AppStart.userTap(activity.findViewById(id));
    return id == R.id.activity_fab ? null : opened(activity);
  }

  /** Waits for what a tap opened: a dialog (then dismissed) or another app's screen. */
  private static String opened(MainActivity activity) {
    String[] opened = {null};
    AppStart.waitFor(() -> {
      Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
      opened[0] = started != null ? started.getAction() : null;
      for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
        if (fragment instanceof DialogFragment) {
          ((DialogFragment) fragment).dismissNow();
          opened[0] = fragment.getClass().getSimpleName();
        }
      }
      return opened[0] != null;
    });
    return opened[0];
  }

  private static Fragment shown(NavHostFragment host) {
    host.getChildFragmentManager().executePendingTransactions();
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
