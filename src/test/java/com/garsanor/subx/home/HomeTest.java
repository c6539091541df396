package com.garsanor.subx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.advices.AdvicesFragment;
import app.di.AppInjector;
import app.home.HomeSettingsSheet;
import app.home.HomeTipFragment;
import app.home.HomeTotalDetailedBottomSheet;
import app.news.NewsFilterBottomSheet;
import app.news.NewsFragment;
import app.ui.CloudNotificationsFragment;
import app.ui.ManagePaymentMethodDialog;
import app.ui.RegistrationMessageDialog;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.pro.ProTest;
import com.garsanor.subx.vo.*;
import com.garsanor.subx.ui.home.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab: two stored subscriptions' and an income's next bills and the month's totals show; its sections are shown
 * or hidden from the settings sheet, and stay so after a restart; the month totals open; a start tip opens its target;
 * the news header opens the news, its "more" their filter; the toolbar opens the drawer, its bell the inbox; the PRO
 * sections open the promo, and with PRO the advice card its screen; the start section's "more" unfolds its tips.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppStart {

  @Test
  public void settingsSheetHidesTheSpendingSection() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeSpendingGroup.getVisibility() == View.VISIBLE));

    HomeSettingsSheet sheet = tap(activity, home.getBinding().homeSettings, HomeSettingsSheet.class);
    AppStart.userTap(sheet.getBinding().cardSeven);
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeSpendingGroup.getVisibility() == View.GONE));

    // A restart on the same stored data: once the home has loaded, the section is still hidden.
    HomeFragment restarted = home(AppStart.start());
    AppStart.waitFor(() -> false);
    assertEquals(View.GONE, restarted.getBinding().homeSpendingGroup.getVisibility());
  }

  @Test
  public void dashboardShowsUpcomingPaymentAndMonthTotal() {
    MainActivity activity = AppStart.start();
    storeTwoSubscriptionsAndAnIncome();
    HomeFragment home = home(activity);
    // Each one's next bill (the 1st of next month), with its amount: expenses with a minus.
    List<String> upcoming = List.of("Streamly", "-$9.99", "Cloudbox", "-$4.01", "Salary", "$2,500.00");
    AppStart.waitFor(() -> AppStart.texts(home.getBinding().homeUpcomingRecyclerView).containsAll(upcoming));
    assertTrue(AppStart.texts(home.getBinding().homeUpcomingRecyclerView).toString(),
        AppStart.texts(home.getBinding().homeUpcomingRecyclerView).containsAll(upcoming));
    // The month's expenses (this month's two bills), income and balance, in the default currency:
    // USD under the test locale.
    AppStart.waitFor(() -> home.getBinding().footerSubtitle.getText().toString().equals("USD14.00"));
    assertEquals("USD14.00", home.getBinding().footerSubtitle.getText().toString());
    AppStart.waitFor(() -> home.getBinding().footerTitle.getText().toString().equals("$2,500.00"));
    assertEquals("$2,500.00", home.getBinding().footerTitle.getText().toString());
    AppStart.waitFor(() -> home.getBinding().alertText.getText().toString().equals("USD2,486.00"));
    assertEquals("USD2,486.00", home.getBinding().alertText.getText().toString());
    // The month's chart shows with these amounts and draws through the home's own renderers: bars
    // as rounded paths, the month's label on a rounded box.
    assertTrue(AppStart.waitFor(() -> home.getBinding().getShowMonthChart()));
    List<String> drawn = new ArrayList<>();
    home.getBinding().homeMonthSpendBarChart.draw(new Canvas() {
      @Override public void drawPath(Path path, Paint paint) { drawn.add("bar"); }
      @Override public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) { drawn.add("label"); }
    });
    assertTrue(drawn.toString(), drawn.contains("bar") && drawn.contains("label"));
  }

  /** With nothing stored, the upcoming section shows its no-bills card instead of the list. */
  @Test
  public void noBillsCardWithoutSubscriptions() {
    HomeFragment home = home(AppStart.start());
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeUpcomingRecyclerView.getVisibility() == View.GONE));
    assertEquals(View.VISIBLE, home.getBinding().homeUpcomingNoBillsCard.getVisibility());
  }

  /** Two monthly subscriptions and a monthly income, all billed on the 1st. */
  private static void storeTwoSubscriptionsAndAnIncome() {
    Calendar first = Calendar.getInstance();
    first.set(Calendar.DAY_OF_MONTH, 1);
    AppStart.storeMonthlySubscription("Streamly", 9.99, "USD", first);
    AppStart.storeMonthlySubscription("Cloudbox", 4.01, "USD", first);
    storeMonthlyIncome("Salary", 2500, first);
  }

  /** Stores an active monthly income in USD, paid and started on this day, the way the income form's save does (IncomeSaveCoroutine). */
  private static void storeMonthlyIncome(String name, double amount, Calendar payDay) {
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    long usd = AppStart.onBackground(() -> db.getCurrencyDao().findByName("USD")).getCurrencyId();
    AppStart.onBackground(() -> db.getIncomeDao().insertIncomeSync(new Income(0L, name, amount, usd,
        RecurrenceInterval.MONTHLY, payDay, SubscriptionStatus.ACTIVE, CountryCode.NOREGION, null, false, 1,
        payDay, null, NotificationType.ONE_DAY_BEFORE, null, "", true, null)));
  }

  @Test
  public void monthSpendOpensItsBreakdown() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    storeTwoSubscriptionsAndAnIncome();
    AppStart.waitFor(() -> home.getViewModel().getUpcomingPayments().size() > 3);
    // The month's chart, which opens the breakdown, shows once the month has bills.
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeMonthSpendDetails.isShown()));
    HomeTotalDetailedBottomSheet sheet = tap(activity, home.getBinding().homeMonthSpendDetails, HomeTotalDetailedBottomSheet.class);
    // Expenses (with a minus) and incomes with this month's bills, and their signed total: 2500 - 14.
    List<String> shown = List.of("Streamly", "-$9.99", "Cloudbox", "-$4.01", "Salary", "$2,500.00", "$2,486.00");
    AppStart.waitFor(() -> AppStart.texts(sheet.requireView()).containsAll(shown));
    assertTrue(AppStart.texts(sheet.requireView()).toString(), AppStart.texts(sheet.requireView()).containsAll(shown));
  }

  @Test
  public void startTipOpensItsTargetAndIsMarkedDone() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    String title = activity.getString(R.string.HOME_START_PAYMENT_METHODS_TITLE);
    View[] cell = {null};
    assertTrue(AppStart.waitFor(() -> (cell[0] = withText(home.getBinding().homeStartRecyclerView, title)) != null
        || (cell[0] = withText(home.getBinding().homeStartRecyclerViewMore, title)) != null));
    HomeTipFragment tip = tap(activity, clickable(cell[0]), HomeTipFragment.class);
    tap(activity, tip.getBinding().firstCard, ManagePaymentMethodDialog.class);
    assertTrue(activity.getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
        .getBoolean("start_payment_methods", false));
  }

  @Test
  public void newsHeaderOpensTheNewsAndMoreTheirFilter() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    tap(activity, home.getBinding().homeNewsHeader, NewsFragment.class).dismissNow();
    tap(activity, home.getBinding().homeNewsMore, NewsFilterBottomSheet.class);
  }

  /** Without PRO, the discounts and region score cards and the advice title answer with the promo. */
  @Test
  public void proSectionsOpenThePromo() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    // The region score card shows the PRO description in place of a score.
    String description = activity.getString(R.string.PRO_REGION_SCORE_DESC);
    assertTrue(AppStart.waitFor(() -> description.equals(home.getBinding().homeRegionAverageText.getText().toString())));
    for (View section : new View[] {home.getBinding().homeDiscounts, home.getBinding().homeRegionCard,
        home.getBinding().homeAdviceTitle}) {
      RegistrationMessageDialog promo = tap(activity, section, RegistrationMessageDialog.class);
      assertEquals(com.garsanor.subx.billing.BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO,
          promo.registrationResultType);
      promo.dismissNow();
    }
  }

  /** With PRO, the advice section's card opens the advice screen, which fills its status from its view model. */
  @Test
  public void adviceCardOpensTheAdviceScreen() {
    MainActivity activity = ProTest.startPaid();
    HomeFragment home = home(activity);
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeAdviceRecyclerView.getChildCount() > 0));
    AdvicesFragment advices = tap(activity, clickable(home.getBinding().homeAdviceRecyclerView.getChildAt(0)), AdvicesFragment.class);
    assertTrue(AppStart.waitFor(() -> AppStart.texts(advices.requireView())
        .contains(activity.getString(R.string.ADVICES_STATUS_NO_DATA_TITLE))));
  }

  /**
   * With PRO, the region score card scores the month's spending rate against the global percentiles (the seeded region has
   * none): 20 of 2,500 is 0.8, first reached by percentile 2 (1.0), so the score is 100 - 1.
   */
  @Test
  public void regionScoreCardScoresThePayingUser() {
    MainActivity activity = ProTest.startPaid();
    HomeFragment home = home(activity);
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    AppStart.onBackground(() -> {
      for (int p = 0; p <= 100; p++) {
        db.getRegionPercentileDao().insert(new RegionScorePercentile(0L, CountryCode.NOREGION, p, p * 0.5));
      }
      return null;
    });
    Calendar first = Calendar.getInstance();
    first.set(Calendar.DAY_OF_MONTH, 1);
    AppStart.storeMonthlySubscription("Cloud", 20, "USD", first);
    storeMonthlyIncome("Salary", 2500, first);
    String message = activity.getString(R.string.ADVICES_OK_SPENDING_RATE_MESSAGE_GLOBAL, "99%");
    assertTrue(AppStart.waitFor(() -> message.equals(home.getBinding().homeRegionScoreMessage.getText().toString())));
    assertEquals(View.VISIBLE, home.getBinding().homeRegionScoreIcon.getVisibility());
  }

  /** The start section's "more" card unfolds the tips past the first four and then reads "less". */
  @Test
  public void startMoreUnfoldsTheTips() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    assertTrue(AppStart.waitFor(() -> home.getStartListHeight() != 0));
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    AppStart.userTap(home.getBinding().homeStartMore);
    assertEquals(activity.getString(R.string.HOME_START_LESS), home.getBinding().trialTitle.getText().toString());
  }

  @Test
  public void toolbarOpensTheDrawerAndTheBellTheInbox() {
    MainActivity activity = AppStart.start();
    // The inbox waits for the seeded time it was last seen.
    assertTrue(AppStart.waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    HomeFragment home = home(activity);
    View drawerButton = ReflectionHelpers.getField(home.getBinding().homeToolbar, "mNavButtonView");
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    AppStart.userTap(drawerButton);
    DrawerLayout drawer = activity.findViewById(R.id.activity_drawerLayout);
    // Frames are held: each poll moves the sliding drawer on, as a frame's draw would.
    assertTrue(AppStart.waitFor(() -> {
      drawer.computeScroll();
      return drawer.isOpen();
    }));
    drawer.closeDrawers();
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    AppStart.userTap(home.getBinding().homeToolbar, R.id.notifications);
    assertTrue(AppStart.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
        .anyMatch(CloudNotificationsFragment.class::isInstance)));
  }

  /** The list row that shows this text. */
  private static View withText(ViewGroup list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (AppStart.texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** The first view under this one that has a click listener. */
  private static View clickable(View view) {
    if (view.hasOnClickListeners()) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = clickable(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static HomeFragment home(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps a view (after the half second that double taps need) and waits for the dialog it opens. */
  private static <T extends Fragment> T tap(MainActivity activity, View view, Class<T> dialog) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    AppStart.userTap(view);
    Fragment[] found = {null};
    AppStart.waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(dialog::isInstance).findFirst().orElse(null)) != null);
    assertEquals(dialog, found[0] == null ? null : found[0].getClass());
    return dialog.cast(found[0]);
  }
}
