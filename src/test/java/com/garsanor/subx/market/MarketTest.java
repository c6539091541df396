/*
 * Each test starts the app under Robolectric, either standard or as a paying user, and seeds the
 * shared database from db() with raw SQL or DAO calls run through onBackground. It then opens a
 * screen from a drawer row with tap(), acts on it, and polls with waitFor until the views, the
 * stored system parameters or a view model show the result. tap() and tapText() move the shadow
 * clock on before each tap so that consecutive taps are not merged. Several tests first wait for
 * the seeded preset plan 1, because their SQL copies or updates that row.
 */
package com.garsanor.subx.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.advices.AdvicesFragment;
import app.advices.RecommendationBuilder;
import app.advices.SummaryViewModel;
import app.dao.NewsBatchWriter;
import app.dao.SubscriptionWriteCallable;
import app.di.AppInjector;
import app.news.NewsFilterBottomSheet;
import app.news.NewsFilterLanguagesFragment;
import app.subscription2.ProFragment;
import app.ui.AddDiscountNotificationFragment;
import app.ui.DiscountsAdapter;
import app.ui.DiscountsFilterBottomSheet;
import app.ui.DiscountsFragment;
import app.ui.PriceIncreasesFilterBottomSheet;
import app.ui.RecommendationsFragment;
import app.ui.RegistrationMessageDialog;
import app.ui.SignInDialogFragment;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.pro.ProTest;
import com.garsanor.subx.service.SubXFirebaseMessagingService;
import com.garsanor.subx.vo.*;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Market information and the PRO offer: price increases (badge cleared), news and their language filter, a news
 * item opening its page, the inbox and its clear-all, the advice rules, the PRO screen without payment, the home's
 * PRO cards answering with the promo, the recommendations dialog, a paying user's discount alerts (manage tab).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest extends AppStart {

  /**
   * These are the presetPlans columns that the INSERT ... SELECT statements below copy verbatim
   * from plan 1, so a clone shares its region, currency, dates, URLs, billing and discount fields
   * and differs only in presetPlanId and amount; any column not listed here takes its table
   * default or null in the clone, so a field the clones must share has to be added here.
   */
  private static final String REST = "presetRegionFKId,presetPlanName,currencyFKId,validFromDate,validUntilDate,lastUpdate,"
      + "currentRegionMatchId,otherRegionMatchId,lastUpdateDiscount,upgradeFromDate,upgradeToDate,"
      + "subscribeUrl,cancelUrl,discountUrl,billingType,billingPeriod,billingPolicy,cancellationPolicy,"
      + "commonBillingDate,custom,customValue,discountType,discountValue,discountPeriod,discountBillingCycle";

  /**
   * Fetches the database from the injector on every call; tests only query it inside onBackground.
   */
  private static SubXDatabase db() {
    return (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
  }

  /** Taps a view (after the half second that double taps need) and waits for the dialog it opens. */
  private static <T extends Fragment> T tap(MainActivity activity, View view, Class<T> dialog) {
    // 600 ms is more than the half-second guard, so this tap never counts as the second half of a
    // double tap, even when the previous tap came just before it.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
    Fragment[] found = {null};
    // found is a one-element array so that the lambda can hand the match out; only the activity's
    // top-level fragment manager is searched, which is where these screens and dialogs are added.
    waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(dialog::isInstance).findFirst().orElse(null)) != null);
    // On a timeout found[0] stays null and this fails with the expected class against null instead
    // of failing later in cast; comparing exact classes also rejects a subclass that isInstance
    // accepted.
    assertEquals(dialog, found[0] == null ? null : found[0].getClass());
    return dialog.cast(found[0]);
  }

  /** A row of the drawer, which a user opens first. */
  private static View drawerRow(MainActivity activity, int id) {
    ((DrawerLayout) activity.findViewById(R.id.activity_drawerLayout)).openDrawer(GravityCompat.START, false);
    // The drawer was opened without animation, and flushing the main looper lays out its rows
    // before the lookup.
    idle();
    return activity.findViewById(id);
  }

  /** Taps the innermost clickable view that holds a text. */
  private static void tapText(View root, String text) {
    // Same 600 ms step as in tap(), so that successive text taps are treated as separate.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(clickable(root, text));
  }

  /** Whether a text view with this text is on screen. */
  private static boolean shown(View view, String text) {
    // Depth-first: any descendant that matches wins before the view itself is checked.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (shown(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    // The text must match exactly, and isShown also requires this view and all its ancestors to be
    // visible and attached, so a row that is still bound but hidden does not count.
    return view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown();
  }

  /**
   * Returns the deepest view with a click listener whose subtree holds the text: it descends into
   * the first child that contains the text and has such a view, and only when no child qualifies
   * does it fall back to this view; for example, a card with a listener around a plain TextView
   * yields the card, because the TextView has no listener.
   */
  private static View clickable(View view, String text) {
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View child = ((ViewGroup) view).getChildAt(i);
      // Checking texts(child) first prunes the branches without the text before the recursive
      // search.
      if (texts(child).contains(text) && clickable(child, text) != null) {
        return clickable(child, text);
      }
    }
    // Returns null when neither a child nor this view qualifies, so the caller moves on to its
    // next sibling.
    return view.hasOnClickListeners() && texts(view).contains(text) ? view : null;
  }

  /**
   * Seeds one price increase, checks that the drawer badge counts it, then checks that opening the
   * screen clears the badge, that search filters the list, and that each filter toggle stores and
   * reads back its value.
   */
  @Test
  public void priceIncreasesAreListedAndTheBadgeClears() {
    MainActivity activity = start();
    // Waits for plan 1, because the INSERT ... SELECT below copies no row while plan 1 is absent.
    waitFor(() -> onBackground(() -> db().getPresetDao().hasPresetPlan(1)));
    // The seeded plan 1 (9.99) is followed by a plan at 12.99, changed after the last visit.
    onBackground(() -> db().runInTransaction(() -> {
      // Clones plan 1 as plan 2 with the amount 12.99.
      db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO presetPlans (presetPlanId,amount,"
          + REST + ") SELECT ?, ?, " + REST + " FROM presetPlans WHERE presetPlanId = 1", new Object[] {2, 12.99});
      // Links plan 1 to plan 2 as its next plan and sets its price-increase stamp, which gives the
      // badge the one increase counted below.
      db().getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET nextPresetPlanFKId = ?, "
          + "lastUpdatePriceIncrease = ? WHERE presetPlanId = 1", new Object[] {2, 4_000_000_000_000L});
      return null;
    }));
    TextView badge = activity.getBinding().activityDrawerMorePriceIncreasesNew;
    // The badge shows the count of increases as text, here "1".
    assertTrue(waitFor(() -> "1".equals(badge.getText().toString())));

    // The price increases row is found only after drawerRow has opened the drawer.
    app.ui.PriceIncreasesFragment screen = tap(activity,
        drawerRow(activity, R.id.activity_drawer_more_price_increases), app.ui.PriceIncreasesFragment.class);
    assertTrue(waitFor(() -> texts(screen.getView()).contains("Music Stream")));
    // Opening the screen is what hides the badge, so this waits for GONE after the list has shown.
    assertTrue(waitFor(() -> badge.getVisibility() == View.GONE));
    // A search that matches no plan, region or service empties the list.
    screen.getBinding().searchEdit.setText("zzz");
    // No plan, region or service contains "zzz", so the adapter's list ends up empty.
    assertTrue(waitFor(() -> screen.getAdapter().getCurrentList().isEmpty()));
    // Each filter of the sheet turns on and, tapped again, off: stored, and read back by the sheet's toggle.
    PriceIncreasesFilterBottomSheet sheet = tap(activity, screen.getBinding().filterCard, PriceIncreasesFilterBottomSheet.class);
    // toggles, keys and read are paired by index: the toggle at index i is checked against the
    // stored key and the LiveData at the same index.
    View[] toggles = {sheet.getBinding().thirdCard, sheet.getBinding().fifthCard};
    String[] keys = {"PRICE_INCREASES_FILTER_BY_MY_SUBSCRIPTIONS", "PRICE_INCREASES_FILTER_BY_PENDING_INCREASES"};
    List<androidx.lifecycle.MutableLiveData> read = List.of(screen.getViewModel().monthlyFilter, screen.getViewModel().compactMode);
    for (int i = 0; i < 2; i++) {
      // Each toggle is tapped twice, first storing "true" and then "false", so each filter is
      // checked both turned on and turned back off; four taps in all.
      for (String value : new String[] {"true", "false"}) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        userTap(toggles[i]);
        // An effectively final copy of i, so that the lambda below can capture it.
        int toggle = i;
        // The stored value is a string, and Boolean.valueOf turns it into the value that the view
        // model's LiveData must hold at the same moment.
        assertTrue(waitFor(() -> value.equals(onBackground(() -> db().getSystemParameterDao().findByKey(keys[toggle])).getValue())
            && Boolean.valueOf(value).equals(read.get(toggle).getValue())));
      }
    }
  }

  /**
   * Seeds one English and one Spanish news item and checks that the language filter narrows the
   * list, that clearing it shows both, and that the my-subscriptions option is stored.
   */
  @Test
  public void newsAreListedAndTheLanguageFilterNarrowsThem() {
    MainActivity activity = start();
    Calendar date = Calendar.getInstance();
    News english = new News(1, "Prices go up", "Daily", "https://example.org/1", date, "en", null, null, true, 1);
    News spanish = new News(2, "Suben los precios", "Diario", "https://example.org/2", date, "es", null, null, true, 1);
    // Writes both news items in a single batch on a background thread.
    onBackground(() -> new NewsBatchWriter(db().getNewsDao(), Arrays.asList(english, spanish), 0).execute());

    app.news.NewsFragment screen = tap(activity, drawerRow(activity, R.id.activity_drawer_more_news),
        app.news.NewsFragment.class);
    // The first visit filters by the device language.
    assertTrue(waitFor(() -> texts(screen.getView()).contains("Prices go up")
        && !texts(screen.getView()).contains("Suben los precios")));
    // The filter sheet is opened from the news screen's card.
    NewsFilterBottomSheet sheet = tap(activity, screen.getBinding().cardView, NewsFilterBottomSheet.class);
    // Clearing the filter shows every language; then only Spanish is chosen.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // The sheet's icon clears the language filter, after which the Spanish item joins the list.
    userTap(sheet.getBinding().iconView);
    assertTrue(waitFor(() -> texts(screen.getView()).contains("Suben los precios")));
    // The language picker is a further dialog opened from the sheet's card.
    NewsFilterLanguagesFragment languages = tap(activity, sheet.getBinding().cardView, NewsFilterLanguagesFragment.class);
    // Its result is not asserted: this only waits until the language rows are present, and the tap
    // below needs them.
    waitFor(() -> texts(languages.getView()).contains("Spanish"));
    tapText(languages.getView(), "Spanish");
    assertTrue(waitFor(() -> texts(screen.getView()).contains("Suben los precios")
        && !texts(screen.getView()).contains("Prices go up")));
    // Only the news of my subscriptions: stored.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // The sheet's container row turns on the filter by my subscriptions, which is checked through
    // its stored system parameter.
    userTap(sheet.getBinding().cardContainer);
    assertTrue(waitFor(() -> "true".equals(onBackground(
        () -> db().getSystemParameterDao().findByKey("NEWS_FILTER_BY_MY_SUBSCRIPTIONS")).getValue())));
  }

  /**
   * Delivers a push message straight to the messaging service and checks that it is stored, listed
   * in the inbox, and removed from both storage and screen by the delete-all action.
   */
  @Test
  public void inboxListsPushMessagesAndClears() {
    MainActivity activity = start();
    // The inbox relies on the seen time having loaded, so this waits before any message arrives.
    assertTrue(waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    // A real service instance built by Robolectric; calling onMessageReceived directly stands in
    // for a delivered push.
    SubXFirebaseMessagingService service = Robolectric.buildService(SubXFirebaseMessagingService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
        .addData("customNotificationTitle", "Spring sale").addData("customNotificationDescription", "Half price").build());
    // The message is first checked in the service's repository, before the inbox screen is opened.
    assertTrue(waitFor(() -> !onBackground(() -> service.getUserRepository().getAll()).isEmpty()));

    app.ui.CloudNotificationsFragment inbox = tap(activity,
        drawerRow(activity, R.id.activity_drawer_more_notifications), app.ui.CloudNotificationsFragment.class);
    assertTrue(waitFor(() -> texts(inbox.getView()).contains("Spring sale")));
    // The delete-all action is found by its localized text and tapped.
    tapText(inbox.getView(), activity.getString(R.string.menu_delete_all_notifications));
    // Both the stored messages and the row on screen have to go; shown() also checks visibility.
    assertTrue(waitFor(() -> onBackground(() -> service.getUserRepository().getAll()).isEmpty()));
    assertTrue(waitFor(() -> !shown(inbox.getView(), "Spring sale")));
  }

  /**
   * Without PRO the advice row opens the promo, the promo leads to the PRO screen, and buying as
   * an anonymous user asks for sign-in instead of paying.
   */
  @Test
  public void proOfferAsksAnAnonymousBuyerToSignIn() {
    MainActivity activity = start();
    // Without PRO, the advice row answers with the promo; its button opens the offer.
    RegistrationMessageDialog promo = tap(activity, drawerRow(activity, R.id.activity_drawer_more_advice),
        RegistrationMessageDialog.class);
    // The promo's action button opens the PRO offer screen.
    ProFragment pro = tap(activity, promo.getBinding().actionButton, ProFragment.class);
    assertEquals(activity.getString(R.string.PRO_GET_SUBX_PRO), pro.getBinding().detailView.getText().toString());

    // The user is not signed in, so tapping the buy card opens the sign-in dialog.
    tap(activity, pro.getBinding().mainCard, SignInDialogFragment.class);
    // Billing records that sign-in was requested as the last purchase validation status.
    assertEquals(BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED,
        activity.getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue());
    // Billing answers unpaid: the edition stays standard.
    assertFalse(Edition.PRO == activity.getViewModel().edition.getValue());
  }

  /** Job 68, PRO: a service and its region picked from the manage tab's service card, Notify me stores the region notified. */
  @Test
  public void aPayingUserPicksAServiceAndRegionAndIsNotifiedOfItsDiscounts() {
    // A paying user picks a service and its region in the manage tab and turns on discount
    // notifications for that region.
    MainActivity activity = ProTest.startPaid();
    // Waits for the discounts seen time and the seeded plan before opening the screen that uses
    // them.
    assertTrue(waitFor(() -> activity.getViewModel().discountsLastSeen.getValue() != null));
    waitFor(() -> onBackground(() -> db().getPresetDao().hasPresetPlan(1)));
    DiscountsFragment screen = tap(activity, drawerRow(activity, R.id.activity_drawer_more_discounts), DiscountsFragment.class);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // Tab 1 is the manage tab.
    userTap(screen.getBinding().tabs.getTabAt(1).view);
    // The seeded service and its one region, picked in the dialog that the service card opens.
    AddDiscountNotificationFragment picker = tap(activity, screen.getBinding().balanceCard, AddDiscountNotificationFragment.class);
    // The label is obtained from CountryCode.getName with the activity, so it matches the
    // localized text the picker shows.
    String region = CountryCode.values()[188].getName(activity);
    // The service is picked first and the region second; each row is waited for until it is shown,
    // because the region rows only appear after the service has been picked.
    for (String pick : new String[] {"Music Stream", region}) {
      assertTrue(pick, waitFor(() -> shown(picker.requireView(), pick)));
      tapText(picker.requireView(), pick);
    }
    // Picking the region closes the picker and writes its name onto the screen.
    assertEquals(region, screen.getBinding().regionName.getText().toString());
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // The add button stores the notification for preset region 1.
    userTap(screen.getBinding().addButton);
    assertTrue(waitFor(() -> Boolean.TRUE.equals(
        onBackground(() -> db().getPresetDao().getPresetRegion(1)).getPresetRegion().getNotifyDiscounts())));
  }

  /**
   * Job 67, PRO: the seeded plan discounted, a free trial "Duo" of an older date beside it, their region notified. The list
   * loads as the screen opens and follows the search, the free-trial and my-discounts filters and the order; the manage
   * tab lists the notified region, whose unsubscribe stores it.
   */
  @Test
  public void aPayingUserFiltersTheDiscountsAndUnsubscribesARegion() {
    // Seeds a discounted plan, a free-trial Duo plan dated a day earlier, and a notified region,
    // then checks the list order, search, manage-tab unsubscribe, and each filter in turn.
    MainActivity activity = ProTest.startPaid();
    waitFor(() -> onBackground(() -> db().getPresetDao().hasPresetPlan(1)));
    onBackground(() -> db().runInTransaction(() -> {
      // Gives plan 1 a discount.
      db().getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET discountType = ?, discountValue = ?, "
          + "discountPeriod = ? WHERE presetPlanId = 1", new Object[] {0, 20, 3});
      // Clones the discounted plan 1 as plan 2.
      db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO presetPlans (presetPlanId,amount,"
          + REST + ") SELECT ?, ?, " + REST + " FROM presetPlans WHERE presetPlanId = 1", new Object[] {2, 12.99});
      // Renames plan 2 to Duo, zeroes its discount value and moves its valid-from date back by
      // 86,400,000 ms, which is one day, so that it sorts after Individual when newest come first.
      db().getOpenHelper().getWritableDatabase().execSQL("UPDATE presetPlans SET presetPlanName = ?, discountValue = ?, "
          + "validFromDate = validFromDate - ? WHERE presetPlanId = 2", new Object[] {"Duo", 0, 86_400_000L});
      // Marks region 1 as notified, which puts it in the manage tab.
      db().getOpenHelper().getWritableDatabase().execSQL("UPDATE presetRegions SET notifyDiscounts = ? WHERE presetRegionId = 1",
          new Object[] {1});
      return null;
    }));
    DiscountsFragment screen = tap(activity, drawerRow(activity, R.id.activity_drawer_more_discounts), DiscountsFragment.class);
    // Joins the plan names in the adapter's current order, for example "Individual,Duo", so that
    // one string comparison checks both content and order.
    Supplier<String> plans = () -> ((List<?>) ((DiscountsAdapter) screen.getBinding().getDiscountsList().getAdapter())
        .getCurrentList()).stream().map(plan -> ((PresetPlanWithRelations) plan).getPresetPlan().getName())
        .collect(Collectors.joining(","));
    // Shown as the screen opens, newest first (the default order); the fold item is in the toolbar from the start.
    assertTrue(waitFor(() -> "Individual,Duo".equals(plans.get()) && shown(screen.getView(), "Music Stream")));
    // Taps the toolbar's fold item, which is present from the moment the screen opens.
    userTap(screen.getBinding().toolbar, R.id.discounts_fold_unfold_cards);
    // The search matches regardless of case: "duo" leaves only Duo.
    screen.getBinding().searchInput.setText("duo");
    assertTrue(waitFor(() -> "Duo".equals(plans.get())));
    // Clearing the search brings both plans back before the tab changes.
    screen.getBinding().searchInput.setText("");
    // The manage tab lists the notified service; its unsubscribe stores the region.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // Tab 1 is the manage tab; the region notified above is its single row.
    userTap(screen.getBinding().tabs.getTabAt(1).view);
    RecyclerView manage = screen.getBinding().list;
    assertTrue(waitFor(() -> manage.getChildCount() == 1 && texts(manage).contains("Music Stream")));
    // Back on the list tab and to manage again, its rows keep their room.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // Leaving and re-entering the tab rebinds the rows before the delete button is tapped.
    userTap(screen.getBinding().tabs.getTabAt(0).view);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(screen.getBinding().tabs.getTabAt(1).view);
    // The delete button is looked up inside the first row by its id.
    userTap(manage.getChildAt(0).findViewById(R.id.discounts_cell_manage_delete));
    // Unsubscribing stores false for region 1, and the row then leaves the list.
    assertTrue(waitFor(() -> Boolean.FALSE.equals(
        onBackground(() -> db().getPresetDao().getPresetRegion(1)).getPresetRegion().getNotifyDiscounts())));
    assertTrue(waitFor(() -> manage.getChildCount() == 0));
    // My discounts (none now) on and off, free trial on and off, then the order by name.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(screen.getBinding().tabs.getTabAt(0).view);
    // The filter sheet is opened from the view that the binding exposes as getCurrencyButton.
    DiscountsFilterBottomSheet sheet = tap(activity, screen.getBinding().getCurrencyButton(), DiscountsFilterBottomSheet.class);
    // The first filter row and the second are each tapped twice, once on and once off, then the
    // sheet closes and the order changes to by name; expected holds the list after each tap.
    View[] rows = {sheet.getBinding().firstFilterRow, sheet.getBinding().firstFilterRow, sheet.getBinding().secondFilterRow,
        sheet.getBinding().secondFilterRow, sheet.getBinding().closeButton, sheet.getBinding().orderByNameRow};
    // With no region notified any more, my discounts gives ""; free trial alone gives "Duo";
    // closing leaves the order as it was; ordering by name gives "Duo,Individual".
    String[] expected = {"", "Individual,Duo", "Duo", "Individual,Duo", "Individual,Duo", "Duo,Individual"};
    // The 600 ms step comes before each tap, so that successive taps on the same row both count.
    for (int i = 0; i < rows.length; i++) {
      ShadowSystemClock.advanceBy(Duration.ofMillis(600));
      userTap(rows[i]);
      // An effectively final copy of the expected string, for the lambda and the failure message.
      String list = expected[i];
      assertTrue(list, waitFor(() -> list.equals(plans.get())));
    }
  }

  /** Job 70, PRO: a paying user with a monthly subscription sees the advice cards and the alert and insight counts. */
  @Test
  public void aPayingUserSeesTheAdviceCardsAndTheirCounts() {
    // A paying user with one EUR subscription and no income opens the advice screen.
    MainActivity activity = ProTest.startPaid();
    // The subscription is billed from today.
    storeMonthlySubscription("Gym", 9.99, "EUR", Calendar.getInstance());
    AdvicesFragment screen = tap(activity, drawerRow(activity, R.id.activity_drawer_more_advice), AdvicesFragment.class);
    // No income: each of the twelve months ahead is an alert of a negative balance, and no insight.
    assertTrue(waitFor(() -> "12".equals(screen.getBinding().dateText.getText().toString())));
    // titleText holds the insight count, which is zero.
    assertEquals("0", screen.getBinding().titleText.getText().toString());
    RecyclerView cards = screen.getBinding().recycler;
    wholeInWindow(cards);
    assertTrue(cards.isShown() && texts(cards).contains(activity.getString(R.string.ADVICES_NEGATIVE_BALANCE)));
  }

  /**
   * Opening the recommendations dialog from the drawer and tapping learn more stores that they
   * were seen, and the drawer's new label hides.
   */
  @Test
  public void learnMoreMarksTheRecommendationsSeen() {
    MainActivity activity = start();
    // The drawer's new label is shown until RECOMMENDATIONS_SEEN is stored as "true".
    View newLabel = activity.getBinding().activityDrawerAboutRecommendationsNew;
    assertTrue(waitFor(() -> newLabel.getVisibility() == View.VISIBLE));
    RecommendationsFragment dialog = tap(activity,
        drawerRow(activity, R.id.activity_drawer_about_recommendations), RecommendationsFragment.class);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    // The secondary button is the learn more action.
    userTap(dialog.getBinding().secondaryButton);
    assertTrue(waitFor(() -> "true".equals(onBackground(
        () -> db().getSystemParameterDao().findByKey("RECOMMENDATIONS_SEEN")).getValue())));
    assertTrue(waitFor(() -> newLabel.getVisibility() == View.GONE));
  }

  /**
   * Runs the recommendation builder directly on a subscription to plan 1's service, priced like
   * plan 1, while a matching plan costs half as much.
   */
  @Test
  public void adviceFindsACheaperPlanOfTheSameService() {
    MainActivity activity = start();
    waitFor(() -> onBackground(() -> db().getPresetDao().hasPresetPlan(1)));
    // Plan 3 matches the seeded plan 1 (9.99) at half its price.
    onBackground(() -> db().runInTransaction(() -> {
      // Clones plan 1 as plan 3 at 4.99.
      db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO presetPlans (presetPlanId,amount,"
          + REST + ") SELECT ?, ?, " + REST + " FROM presetPlans WHERE presetPlanId = 1", new Object[] {3, 4.99});
      // Giving both plans the same currentRegionMatchId is what makes the builder treat them as
      // matching plans.
      db().getOpenHelper().getWritableDatabase().execSQL(
          "UPDATE presetPlans SET currentRegionMatchId = ? WHERE presetPlanId IN (1, 3)", new Object[] {7});
      return null;
    }));
    BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.MONTHLY,
        CycleBoundary.START_OF_CYCLE, CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    // Names the seeded service and plan and uses plan 1's price of 9.99.
    Subscription sub = new Subscription(0L, null, "Music Stream", "Individual", SubscriptionStatus.ACTIVE, 9.99,
        cycle, CountryCode.values()[188], 2L, false, null, null, "", null, Calendar.getInstance(), null, false,
        NotificationType.ONE_DAY_BEFORE, 1L, false, null, null, null, null, null);
    // Stores the subscription on a background thread.
    onBackground(new SubscriptionWriteCallable(db().getSubscriptionDao(), sub, 0));

    // The view model comes from the injector's factory and is scoped to the activity.
    SummaryViewModel vm = new ViewModelProvider(activity,
        (ViewModelProvider.Factory) AppInjector.appComponent.multiMapProvider.get()).get(SummaryViewModel.class);
    // Room LiveData only runs its query while it has an active observer, so these empty observers
    // are what make the values load.
    vm.subscriptionsLive.observe(activity, value -> { });
    vm.presetsLive.observe(activity, value -> { });
    assertTrue(waitFor(() -> vm.subscriptionsLive.getValue() != null && !vm.subscriptionsLive.getValue().isEmpty()
        && vm.presetsLive.getValue() != null && !vm.presetsLive.getValue().isEmpty()));

    // The builder runs synchronously on the loaded values of the view model.
    List<AdviceItem> advices = new RecommendationBuilder(vm).build();
    assertEquals(1, advices.size());
    assertEquals(InsightType.BETTER_PLAN_AVAILABLE, advices.get(0).getType());
    // (9.99 - 4.99) / 9.99 is about 50.05 %, reported as 50.
    assertEquals(Integer.valueOf(50), advices.get(0).getPercentLess());
    // The optimal plan is the cheaper clone, plan 3.
    assertEquals(3L, advices.get(0).getOptimalPlan().getPresetPlan().getPresetPlanId());
  }

  /**
   * Tapping a listed news item starts a view intent on its URL.
   */
  @Test
  public void tappingANewsItemOpensItsPage() {
    MainActivity activity = start();
    // Seeds one English news item.
    News news = new News(3, "Prices go up", "Daily", "https://example.org/3", Calendar.getInstance(), "en", null, null, true, 1);
    onBackground(() -> new NewsBatchWriter(db().getNewsDao(), Arrays.asList(news), 0).execute());
    app.news.NewsFragment screen = tap(activity, drawerRow(activity, R.id.activity_drawer_more_news),
        app.news.NewsFragment.class);
    assertTrue(waitFor(() -> texts(screen.getView()).contains("Prices go up")));
    tapText(screen.getView(), "Prices go up");
    // Robolectric records the intents the activity starts; this takes the next one.
    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    // The intent carries the item's URL as its data, under ACTION_VIEW.
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("https://example.org/3", started.getDataString());
  }

  /**
   * Stores a new-bill notification through the subscription repository and checks that the inbox
   * lists it under its localized new-bill title.
   */
  @Test
  public void inboxListsAStoredNewBill() {
    MainActivity activity = start();
    // Waits for the seen time before storing the notification, as the inbox test above does.
    assertTrue(waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    CloudNotification bill = new CloudNotification(0L, CloudNotificationType.NEW_BILL, System.currentTimeMillis(),
        "Gym", CountryCode.NOREGION, null, 9.5, "$", NotificationType.ONE_DAY_BEFORE, null, null,
        null, CountryCode.NOREGION, null, null, null, RecurrenceInterval.MONTHLY, null, null,
        null, CountryCode.NOREGION, null, BillingCycleMode.BILLED_FIRST_CYCLE, null, null, RecurrenceInterval.MONTHLY, null, null,
        null, null);
    onBackground(() -> { db().getSubscriptionRepository().subscriptionWriter.B(bill); return null; });
    app.ui.CloudNotificationsFragment inbox = tap(activity,
        drawerRow(activity, R.id.activity_drawer_more_notifications), app.ui.CloudNotificationsFragment.class);
    // The row shows the localized new-bill text, not the subscription name.
    assertTrue(waitFor(() -> texts(inbox.getView()).contains(activity.getString(R.string.NEW_BILL))));
  }
}
