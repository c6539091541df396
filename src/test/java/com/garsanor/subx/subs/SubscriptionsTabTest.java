/*
 * Robolectric tests that start the app, seed subscriptions and related rows straight into the
 * subx.db SQLite file or through the app's DAOs, open the subscriptions tab through its
 * bottom-navigation item, and then drive rows, option sheets, dialogs and date pickers as a user
 * would. Results are checked on screen, by laying views out at 1080x1920 and reading their texts,
 * and in the database, by querying the same file with raw SQL. Each test sets the activity field
 * before any helper that reads it; openTab(false) reuses that activity, while openTab() starts a
 * fresh one. Most taps go through tap, which first moves the clock 600 ms.
 */
package com.garsanor.subx.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionsSheetBindingImpl;
import androidx.fragment.app.Fragment;
import app.ui2.CancellationOptionsFragment;
import app.ui2.InputDebounceState;
import app.ui2.SubscriptionAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;
import app.ui2.SubscriptionOptionsSheet;
import app.ui2.SubscriptionsFilterBottomSheet;
import app.ui2.SubscriptionsModeSheet;
import app.ui2.TotalDetailedBottomSheet;
import app.databinding.TypeFilterBinding;
import com.google.android.material.chip.ChipGroup;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.navigation.fragment.NavHostFragment;


import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.*;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subscriptions tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTabTest extends AppStart {

  /**
   * This is the activity under test. The database path and the fragment manager used by the
   * helpers come from it, so each test must set it first.
   */
  private MainActivity activity;

  private SubscriptionsFragment openTab() {
    return openTab(true);
  }

  /**
   * With start false the tab opens in the activity already held, so a test can seed data after
   * start() and before the list first loads.
   */
  private SubscriptionsFragment openTab(boolean start) {
    if (start) {
      activity = start();
    }
    userTap(activity.findViewById(R.id.navigation_subscriptions));
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // This runs the navigation transaction now, so the primary navigation fragment is the
    // subscriptions fragment when it is read on the next line.
    host.getChildFragmentManager().executePendingTransactions();
    return (SubscriptionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Lays the list out (frames are held) and looks for the text among the shown texts. */
  private static boolean shows(View view, String text) {
    // The view is measured and laid out by hand because frames are held; without this pass a
    // RecyclerView binds no rows and texts finds nothing.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
    return texts(view).stream().anyMatch(t -> t.contains(text));
  }

  /** A value of the stored subscription of that name, null when there is none. */
  private String stored(String column, String name) {
    // The name is bound as an argument, but the column is concatenated into the SQL, so it must be
    // a real column of subscriptions. Only the first matching row is read.
    return value("SELECT " + column + " FROM subscriptions WHERE name = ?", name);
  }

  private String value(String sql, String arg) {
    // Each query opens its own connection to the app's database file, and try-with-resources
    // closes the cursor and then the database. getString returns the value as text, so numbers are
    // compared as strings like "0".
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        Cursor c = db.rawQuery(sql, new String[] {arg})) {
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }

  /** Long-presses the row at that position (the list is sorted by name) and returns its options sheet. */
  private OptionsSheetBindingImpl options(SubscriptionsFragment fragment, int position) {
    RecyclerView list = fragment.getBinding().recyclerView;
    // The wait looks for Beta, so every caller stores a row named Beta. Because the list is sorted
    // by name, position 0 is the alphabetically first item, for example Alpha before Beta.
    waitFor(() -> shows(list, "Beta") && list.findViewHolderForAdapterPosition(position) != null);
    // The long press lands on the row's expandable view, and the options sheet it opens is then
    // found by its fixed tag.
    userLongTap(((InputDebounceState) list.findViewHolderForAdapterPosition(position)).model.expandable);
    SubscriptionOptionsSheet sheet = (SubscriptionOptionsSheet) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsOptionsBottomSheet");
    OptionsSheetBindingImpl binding = (OptionsSheetBindingImpl) sheet.getBinding();
    // The wait lets data binding apply, so the sheet's cards carry the item's state before a test
    // taps them.
    waitFor(() -> !binding.hasPendingBindings());
    return binding;
  }

  private static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
  }

  /** Item options: reminders off for one item, then delete another after confirming. */
  @Test
  public void optionsSheetStopsRemindersAndDeletes() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    storeMonthlySubscription("Beta", 7, "USD", Calendar.getInstance());
    exec("UPDATE subscriptions SET notify = 1 WHERE name = ?", "Alpha");
    SubscriptionsFragment fragment = openTab(false);

    // Alpha sorts first at position 0, and its notify flag was set to 1 above; the notifications
    // card must store it as 0.
    tap(options(fragment, 0).getNotificationsCard());
    assertTrue(waitFor(() -> "0".equals(stored("notify", "Alpha"))));

    // Beta is at position 1. Delete asks for confirmation in an AlertDialog, and only its positive
    // button removes the row from both the table and the list.
    tap(options(fragment, 1).getDeleteCard());
    userTap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(waitFor(() -> stored("name", "Beta") == null));
    assertTrue(waitFor(() -> !shows(fragment.getBinding().recyclerView, "Beta")));
    assertTrue(shows(fragment.getBinding().recyclerView, "Alpha"));
  }

  /**
   * The animation that the list starts on a row's bottom bar when the row below closes or goes: halfway
   * through, the bar's side margins are half of the list's (the bar is the view it moves).
   */
  @Test
  public void marginAnimationMovesTheBottomBar() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    RecyclerView list = openTab(false).getBinding().recyclerView;
    waitFor(() -> shows(list, "Alpha") && list.findViewHolderForAdapterPosition(0) != null);
    SubscriptionAdapter rows = (SubscriptionAdapter) list.getAdapter();
    InputDebounceState row = (InputDebounceState) list.findViewHolderForAdapterPosition(0);
    // The animation is built directly on row 0 with index 1, outside any real close.
    // setStartTime(0) with a 300 ms duration puts time 150 at the halfway point.
    android.view.animation.Animation animation = new app.ui2.MarginAnimation(row, rows, 1);
    animation.setDuration(300);
    animation.setStartTime(0);
    // At time 150 the elapsed fraction is 0.5, and Animation's default accelerate-decelerate
    // interpolator also maps 0.5 to 0.5. A list start margin of 48 px would therefore give 24.
    animation.getTransformation(150, new android.view.animation.Transformation());
    int half = (int) (rows.getStartMarginPx() * 0.5f);
    // This check rejects a zero margin, which would make the equality below pass without any
    // movement.
    assertTrue(half > 0);
    assertEquals(half, ((android.widget.LinearLayout.LayoutParams) row.model.getBottomBar().getLayoutParams()).getMarginStart());
  }

  /** Mark cancelled with a date, then active again, from the item's options. */
  @Test
  public void cancellingWithADateThenReactivating() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    storeMonthlySubscription("Beta", 7, "USD", Calendar.getInstance());
    SubscriptionsFragment fragment = openTab(false);
    // For an active item the status card opens the cancellation options fragment instead of
    // changing the status at once.
    tap(options(fragment, 0).card);
    CancellationOptionsFragment cancel = (CancellationOptionsFragment) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsCancellationOptionsFragment");
    // The right card asks for a cancellation date. Its picker lives in the tab's parent fragment
    // manager and is confirmed with its preselected day.
    tap(cancel.getBinding().rightCard);
    Fragment picker = fragment.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get();
    tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button));
    // Status is stored as an integer: 1 once cancelled, then 0 after reactivation, which must also
    // clear the cancellation date.
    assertTrue(waitFor(() -> "1".equals(stored("status", "Alpha"))));
    assertTrue(stored("cancellationDate", "Alpha") != null);

    // The list shows it cancelled: its options now offer to mark it active.
    SubscriptionAdapter rows = (SubscriptionAdapter) fragment.getBinding().recyclerView.getAdapter();
    // The wait on the adapter's current list makes sure the options are reopened from the
    // refreshed, cancelled item.
    assertTrue(waitFor(() -> rows.getCurrentList().get(0).getSubscriptionIncome().getStatus() == SubscriptionStatus.CANCELLED));
    OptionsSheetBindingImpl again = options(fragment, 0);
    assertEquals(activity.getString(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE), again.getStatusText().getText().toString());
    tap(again.card);
    assertTrue(waitFor(() -> "0".equals(stored("status", "Alpha"))));
    assertEquals(null, stored("cancellationDate", "Alpha"));
  }

  /** A row without a sign-up date: the date picked from its expanded part is stored, and the item stays active. */
  @Test
  public void signUpDatePickedInARowIsStored() {
    activity = start();
    // The item is stored with a null date so its row has no sign-up date yet.
    storeMonthlySubscription("Alpha", 5, "USD", null);
    SubscriptionsFragment fragment = openTab(false);
    RecyclerView list = fragment.getBinding().recyclerView;
    waitFor(() -> shows(list, "Alpha") && list.findViewHolderForAdapterPosition(0) != null);
    InputDebounceState row = (InputDebounceState) list.findViewHolderForAdapterPosition(0);
    // The row is expanded first, and the additional-details part inside it then opens the date
    // picker.
    tap(row.model.expandable);
    tap(row.model.additionalDetailsLayout);
    Fragment picker = fragment.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get();
    tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button));
    assertTrue(waitFor(() -> stored("signUpDate", "Alpha") != null));
    assertEquals("0", stored("status", "Alpha"));
    assertEquals(null, stored("cancellationDate", "Alpha"));
  }

  /** Job 45: an income is cancelled from its options: its end date picked, its status stored. */
  @Test
  public void cancellingAnIncome() {
    activity = start();
    storeMonthlySubscription("Gamma", 5, "USD", Calendar.getInstance());
    // The database comes from the app's dependency graph, so the income can be written with its
    // DAO instead of raw SQL.
    com.garsanor.subx.db.SubXDatabase db = (com.garsanor.subx.db.SubXDatabase) app.di.AppInjector.appComponent.cacheProviderSecondary.get();
    // The currency id is looked up on a background thread, and the income below refers to it.
    long usd = onBackground(() -> db.getCurrencyDao().findByName("USD")).getCurrencyId();
    Calendar day = Calendar.getInstance();
    // Beta sorts before Gamma, so position 0 in the list is this income and position 0's options
    // belong to it.
    onBackground(() -> db.getIncomeDao().insertIncomeSync(new Income(0L, "Beta", 2500, usd, RecurrenceInterval.MONTHLY, day,
        SubscriptionStatus.ACTIVE, CountryCode.NOREGION, null, false, 1, day, null, NotificationType.ONE_DAY_BEFORE, null, "", true, null)));
    SubscriptionsFragment fragment = openTab(false);
    tap(options(fragment, 0).card); // an income's end date is asked at once
    // Unlike in the subscription flow, this picker is a child of the tab fragment, not of its
    // parent manager.
    Fragment picker = fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get();
    tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button));
    assertTrue(waitFor(() -> "1".equals(value("SELECT status FROM incomes WHERE incomeName = ?", "Beta"))));
    // Gamma's status stays 0, so only the income was changed.
    assertEquals("0", stored("status", "Gamma"));
  }

  /** A row whose item has a payment method shows it, without the prompt for a missing one; a row without one keeps the prompt. */
  @Test
  public void rowWithPaymentMethodHidesNoMethodPrompt() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    storeMonthlySubscription("Beta", 7, "USD", Calendar.getInstance());
    // The wait lasts until the app has seeded at least one payment method, because the update
    // below picks the lowest method id.
    waitFor(() -> !"0".equals(value("SELECT COUNT(*) FROM paymentMethods WHERE paymentMethodId > ?", "0")));
    exec("UPDATE subscriptions SET paymentMethodFKId = (SELECT MIN(paymentMethodId) FROM paymentMethods) WHERE name = ?", "Alpha");
    RecyclerView list = openTab(false).getBinding().recyclerView;
    assertTrue(waitFor(() -> shows(list, "Beta") && list.findViewHolderForAdapterPosition(1) != null));
    app.databinding.SubscriptionDetailBinding2 alpha = ((InputDebounceState) list.findViewHolderForAdapterPosition(0)).model;
    // Row 0 is Alpha, which is now linked to a method: its plan chip shows and its notice chip is
    // gone. Row 1, Beta, has no method and keeps the notice chip.
    assertEquals(View.VISIBLE, alpha.planChip.getVisibility());
    assertEquals(View.GONE, alpha.upgradeScheduleNoticeChip.getVisibility());
    assertEquals(View.VISIBLE, ((InputDebounceState) list.findViewHolderForAdapterPosition(1)).model.upgradeScheduleNoticeChip.getVisibility());
  }

  /** A stored system parameter, null while there is none. */
  private String parameter(String key) {
    // Values in systemParameters are read as text, such as "1" or "false".
    return value("SELECT value FROM systemParameters WHERE key = ?", key);
  }

  private void exec(String sql, Object... args) {
    // A fresh connection is opened for each statement and closed afterwards; args are bound to the
    // ? placeholders in order.
    SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    db.execSQL(sql, args);
    db.close();
  }

  /** List mode, with an item stored (its chips lay the backdrop out again): expenses only is stored and named in the mode title. */
  @Test
  public void modeSheetStoresExpensesMode() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    SubscriptionsFragment fragment = openTab(false);
    assertTrue(waitFor(() -> shows(fragment.getBinding().recyclerView, "Alpha")));
    // The summary card opens the mode sheet. Choosing expenses must store SUBSCRIPTIONS_MODE as
    // "1" and rename the mode title.
    tap(fragment.getBinding().summaryCard);
    SubscriptionsModeSheet sheet = (SubscriptionsModeSheet) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsModeBottomSheet");
    tap(((TypeFilterBinding) sheet.binding).expensesCard);
    assertTrue(waitFor(() -> "1".equals(parameter("SUBSCRIPTIONS_MODE"))));
    assertTrue(waitFor(() -> activity.getString(R.string.SUBSCRIPTIONS_EXPENSES).equals(fragment.getBinding().modeTitle.getText().toString())));
  }

  /** Two currencies: the total opens the totals by currency; label, region and currency chips narrow the list. */
  @Test
  public void totalsByCurrencyAndChipFilters() {
    activity = start();
    storeMonthlySubscription("Streamy", 10, "USD", Calendar.getInstance());
    storeMonthlySubscription("Euro", 20, "EUR", Calendar.getInstance());
    // The region column holds the enum ordinal, and the region chips use that same ordinal as
    // their view id; the chip taps below rely on this.
    exec("UPDATE subscriptions SET region = ? WHERE name = ?", CountryCode.AF.ordinal(), "Euro");
    // The label gets a fixed id of 100 so its chip can be found by that id, and the join row links
    // the label to Streamy only.
    exec("INSERT INTO labels(labelId, labelName) VALUES (100, ?)", "Gym");
    exec("INSERT INTO subscriptionlabels SELECT subscriptionId, 100 FROM subscriptions WHERE name = ?", "Streamy");
    SubscriptionsFragment fragment = openTab(false);
    RecyclerView list = fragment.getBinding().recyclerView;
    assertTrue(waitFor(() -> shows(list, "Euro") && shows(list, "Streamy")));
    tap(fragment.getBinding().subscriptionBillingCycle);
    TotalDetailedBottomSheet sheet = (TotalDetailedBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsTotalDetailedBottomSheet");
    RecyclerView rows = sheet.getBinding().list;
    // The sheet must hold two rows, one per currency.
    assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
    // This call is made only for its layout pass, so the sheet's rows are bound before texts reads
    // them; the empty string always matches.
    shows(rows, "");
    // Expense totals carry a minus sign and their currency symbol: 20 EUR gives -€20.00 and 10 USD
    // gives -$10.00.
    assertTrue(texts(rows).containsAll(Arrays.asList("-€20.00", "-$10.00")));
    sheet.dismiss();

    ChipGroup labels = fragment.getBinding().labelChipGroup;
    assertTrue(waitFor(() -> labels.findViewById(100) != null));
    // Each chip is tapped twice. The first tap narrows the list and the second clears the filter,
    // so the next filter starts from the full list.
    tap(labels.findViewById(100));
    assertTrue(waitFor(() -> !shows(list, "Euro")));
    assertTrue(shows(list, "Streamy"));
    tap(labels.findViewById(100));
    assertTrue(waitFor(() -> shows(list, "Euro")));
    tap(fragment.getBinding().regionChipGroup.findViewById(CountryCode.AF.ordinal()));
    assertTrue(waitFor(() -> !shows(list, "Streamy")));
    tap(fragment.getBinding().regionChipGroup.findViewById(CountryCode.AF.ordinal()));
    assertTrue(waitFor(() -> shows(list, "Streamy")));
    // Currency chips use the currency's database id as their view id.
    int usd = Integer.parseInt(value("SELECT currencyId FROM currencies WHERE currencyName = ?", "USD"));
    tap(fragment.getBinding().currencyChipGroup.findViewById(usd));
    assertTrue(waitFor(() -> !shows(list, "Euro")));
    assertTrue(shows(list, "Streamy"));
  }

  /** The filter sheet's toggles: inactive items hidden, then full prices, both stored. */
  @Test
  public void filterSheetHidesInactiveAndShowsFullPrice() {
    activity = start();
    storeMonthlySubscription("Shared", 10, "USD", Calendar.getInstance());
    storeMonthlySubscription("Old", 3, "USD", Calendar.getInstance());
    // Shared between 2, the 10 USD item first shows as $5.00; once full price is toggled it shows
    // $10.00.
    exec("UPDATE subscriptions SET shared = 1, numberShared = 2 WHERE name = ?", "Shared");
    // Status 2 makes the item inactive. It stays listed until the sheet hides inactive items.
    exec("UPDATE subscriptions SET status = 2 WHERE name = ?", "Old");
    SubscriptionsFragment fragment = openTab(false);
    RecyclerView list = fragment.getBinding().recyclerView;
    assertTrue(waitFor(() -> shows(list, "Old") && shows(list, "$5.00")));
    tap(fragment.getBinding().footer);
    SubscriptionsFilterBottomSheet sheet = (SubscriptionsFilterBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsFilterOptionsBottomSheet");
    // cardSecond must store SHOW_INACTIVE_SUBS as "false" and drop Old from the list. cardFirst
    // then stores SHOW_FULL_PRICE as "false", and the shared row shows $10.00.
    tap(sheet.getBinding().cardSecond);
    assertTrue(waitFor(() -> "false".equals(parameter("SHOW_INACTIVE_SUBS"))));
    assertTrue(waitFor(() -> !shows(list, "Old")));
    tap(sheet.getBinding().cardFirst);
    assertTrue(waitFor(() -> "false".equals(parameter("SHOW_FULL_PRICE"))));
    assertTrue(waitFor(() -> shows(list, "$10.00")));
  }

  /** An inactive item is made active again only once the user confirms it. */
  @Test
  public void reactivatingAnInactiveItemAsksFirst() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    storeMonthlySubscription("Beta", 7, "USD", Calendar.getInstance());
    exec("UPDATE subscriptions SET status = 2 WHERE name = ?", "Alpha");
    SubscriptionsFragment fragment = openTab(false);
    tap(options(fragment, 0).card);
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    // While the dialog is showing, the status is still 2, so nothing is written before the user
    // answers.
    assertTrue(ask.isShowing());
    assertEquals("2", stored("status", "Alpha"));
    userTap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(waitFor(() -> "0".equals(stored("status", "Alpha"))));
  }

  /** The names shown in the list, in layout order. */
  private static java.util.List<String> names(RecyclerView list) {
    // The list is laid out first. texts returns the shown texts in layout order, and retainAll
    // keeps only the three known names in that order, dropping amounts and dates.
    shows(list, "");
    java.util.List<String> out = new java.util.ArrayList<>(texts(list));
    out.retainAll(Arrays.asList("Alpha", "Beta", "Gamma"));
    return out;
  }

  /** The sort sheet: by price lists the larger amounts first, and the order is stored. */
  @Test
  public void sortSheetOrdersByPrice() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    storeMonthlySubscription("Beta", 9, "USD", Calendar.getInstance());
    storeMonthlySubscription("Gamma", 7, "USD", Calendar.getInstance());
    SubscriptionsFragment fragment = openTab(false);
    RecyclerView list = fragment.getBinding().recyclerView;
    // The default order is by name.
    assertTrue(waitFor(() -> names(list).equals(Arrays.asList("Alpha", "Beta", "Gamma"))));
    tap(fragment.getBinding().listContainer);
    app.ui2.SubscriptionsOrderBySheet sheet = (app.ui2.SubscriptionsOrderBySheet) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsOrderByBottomSheet");
    tap(((app.databinding.OrderOptionsBinding) sheet.binding).priceCard);
    // DEFAULT_ORDER_BY becomes "1". By price, the amounts 9, 7 and 5 give Beta, Gamma, Alpha.
    assertTrue(waitFor(() -> "1".equals(parameter("DEFAULT_ORDER_BY"))));
    assertTrue(waitFor(() -> names(list).equals(Arrays.asList("Beta", "Gamma", "Alpha"))));
  }

  /** One app start a class: WorkManager stays initialised across the tests of one JVM. */
  @Test
  public void tabListsStoredSubscriptionWithTotalsByPeriod() throws Exception {
    // The item is stored after the tab is already showing, so the list and the total must update
    // while the tab is open.
    SubscriptionsFragment fragment = openTab();
    assertEquals(R.id.navigation_subscriptions, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
    storeMonthlySubscription("Streamy", 9.99, "USD", Calendar.getInstance());
    View list = fragment.getBinding().recyclerView;
    waitFor(() -> shows(list, "Streamy"));
    assertTrue(shows(list, "Streamy"));
    TextView total = fragment.getBinding().subscriptionBillingCycle;
    waitFor(() -> total.getText().toString().contains("$9.99"));
    assertEquals("-$9.99", total.getText().toString()); // in the default currency (USD here)

    // Tapping the period selector cycles the total's period: monthly to yearly.
    userTap(fragment.getBinding().statusFilter);
    // The yearly total is the monthly price times twelve: 9.99 × 12 = 119.88.
    waitFor(() -> total.getText().toString().contains("119"));
    assertEquals("-$119.88", total.getText().toString());

    // The order selector opens the sort sheet.
    userTap(fragment.getBinding().listContainer);
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsOrderByBottomSheet").isAdded());
  }

  /**
   * The tab laid out in the window (1080x1920): the three stored rows show whole in it, a row's name beside its amount;
   * a row billed in 26 days reads so with its date, not "Tomorrow".
   */
  @Test
  public void listRowsHaveRoomOnScreen() {
    activity = start();
    storeMonthlySubscription("Alpha", 5, "USD", Calendar.getInstance());
    Calendar inDays = Calendar.getInstance();
    // A date 26 days ahead must read as "In 26 days" together with its date, and not as tomorrow.
    inDays.add(Calendar.DATE, 26);
    storeMonthlySubscription("Bravo", 7, "USD", inDays);
    storeMonthlySubscription("Cello", 7.25, "USD", Calendar.getInstance());
    RecyclerView list = openTab(false).getBinding().recyclerView;
    View window = activity.getWindow().getDecorView();
    assertTrue(waitFor(() -> {
      // On each poll the whole decor view is laid out at 1080x1920, so the list gets its size from
      // the real window layout.
      window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      window.layout(0, 0, 1080, 1920);
      return list.getChildCount() == 3 && list.getChildAt(0).getHeight() > 0;
    }));
    for (int i = 0; i < 3; i++) {
      // Each of the three child rows must lie whole inside the window.
      assertTrue(wholeInWindow(list.getChildAt(i)));
    }
    app.databinding.SubscriptionDetailBinding2 row = ((InputDebounceState) list.findViewHolderForAdapterPosition(0)).model;
    // In row 0 the date text ends at or before the point where the title text starts, so the two
    // sit side by side without overlapping.
    assertTrue(row.dateText.getRight() <= row.titleText.getLeft());
    java.util.Locale locale = app.locale.LocaleUtils.currentLocale();
    // The expected date follows the year rule: the locale's short DateFormat when the date falls
    // in another year, otherwise the app's shortDateFormat.
    String date = inDays.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)
        ? java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale).format(inDays.getTime())
        : app.util.CalendarUtils.shortDateFormat(locale).format(inDays.getTime());
    assertTrue(waitFor(() -> shows(list, "Bravo")));
    assertTrue(texts(list).containsAll(Arrays.asList("In 26 days", date)));
    assertTrue(!texts(list).contains(activity.getString(R.string.BILLS_TOMORROW)));
  }

  /** Job 18: with a label chip narrowing the list, the count's total resets all filters. */
  @Test
  public void resetAllFiltersShowsEveryItemAgain() {
    activity = start();
    storeMonthlySubscription("Streamy", 10, "USD", Calendar.getInstance());
    storeMonthlySubscription("Euro", 20, "USD", Calendar.getInstance());
    exec("INSERT INTO labels(labelId, labelName) VALUES (100, ?)", "Gym");
    exec("INSERT INTO subscriptionlabels SELECT subscriptionId, 100 FROM subscriptions WHERE name = ?", "Streamy");
    SubscriptionsFragment fragment = openTab(false);
    RecyclerView list = fragment.getBinding().recyclerView;
    ChipGroup labels = fragment.getBinding().labelChipGroup;
    assertTrue(waitFor(() -> shows(list, "Euro") && labels.findViewById(100) != null));
    tap(labels.findViewById(100));
    assertTrue(waitFor(() -> !shows(list, "Euro")));
    // While the label chip narrows the list, this label becomes visible, and tapping it must clear
    // the filter so both items show again.
    TextView reset = fragment.getBinding().noResultsLabel;
    assertTrue(waitFor(() -> reset.getVisibility() == View.VISIBLE));
    tap(reset);
    assertTrue(waitFor(() -> shows(list, "Euro")));
    assertTrue(shows(list, "Streamy"));
  }

  /**
   * Job 43: a subscription saved from the form with a price interval (two stored), notes typed into its
   * expanded cell: stored after the pause, and the two price intervals stay.
   */
  @Test
  public void notesAutoSaveKeepsPriceIntervals() {
    activity = start();
    // The test waits until payment methods have been seeded before it opens the form.
    waitFor(() -> !"0".equals(value("SELECT COUNT(*) FROM paymentMethods WHERE paymentMethodId > ?", "0")));
    // The floating button opens the add menu, and its expenses entry opens the custom subscription
    // form under the CustomSubFragment tag.
    tap(activity.findViewById(R.id.activity_fab));
    tap(activity.findViewById(R.id.activity_add_expenses));
    waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomSubFragment") != null);
    app.ui2.CustomSubFragment form = (app.ui2.CustomSubFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomSubFragment");
    // Pending bindings are applied before the fields are filled in.
    form.getBinding().executePendingBindings();
    form.getBinding().customSubNameValueText.setText("Beta");
    form.getBinding().amount.setText("10");
    tap(form.getBinding().customSubCycle);
    Fragment cycle = activity.getSupportFragmentManager().findFragmentByTag("CustomSubCycleDialogFragment");
    // The cycle dialog's periods page is a child fragment of the dialog, and its fifth card picks
    // the billing cycle.
    tap(((app.databinding.CustomSubCycleBinding) cycle.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof app.ui2.CustomSubCyclePeriodsFragment).map(f -> (app.ui2.CustomSubCyclePeriodsFragment) f).findFirst().get().getBinding6()).fifthCard);
    confirmDate(form, form.getBinding().customSubSignup);
    // A second price interval is added here: the add row of the dialog's list opens the edit
    // fragment, which takes amount 20 and a date, and mIconRight saves the interval.
    tap(form.getBinding().addFirstCustomPrice);
    RecyclerView dialogList = ((app.ui2.AddIntervalFragment) activity.getSupportFragmentManager().findFragmentByTag("AddIntervalFragment")).getBinding().recyclerList;
    shows(dialogList, "");
    tap(addRow(dialogList));
    app.ui2.AddIntervalEditFragment edit = (app.ui2.AddIntervalEditFragment) activity.getSupportFragmentManager().findFragmentByTag("AddIntervalEditFragment");
    edit.getBinding().mInputField.setText("20");
    confirmDate(edit, edit.getBinding().mActionCard);
    tap(edit.getBinding().mIconRight);
    ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddIntervalFragment")).dismiss();
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(form.getBinding().appBarLayout, R.id.custom_sub_save);
    // Two intervals with a positive amount must be stored: the form's price of 10 and the added
    // 20.
    assertTrue(waitFor(() -> "2".equals(value("SELECT COUNT(*) FROM subscriptionintervals WHERE amount > ?", "0"))));
    RecyclerView list = openTab(false).getBinding().recyclerView;
    waitFor(() -> shows(list, "Beta") && list.findViewHolderForAdapterPosition(0) != null);
    InputDebounceState row = (InputDebounceState) list.findViewHolderForAdapterPosition(0);
    tap(row.model.expandable);
    row.model.nameInput.requestFocus();
    // The text is appended one character at a time, so each keystroke passes through the field's
    // text handling. The 1800 ms on the clock afterwards let the delayed save run.
    for (char c : "Shared with Ana".toCharArray()) ((android.widget.EditText) row.model.nameInput).append(String.valueOf(c));
    ShadowSystemClock.advanceBy(Duration.ofMillis(1800));
    assertTrue(waitFor(() -> "Shared with Ana".equals(stored("notes", "Beta"))));
    // Saving the notes must leave both price intervals in place.
    assertEquals("2", value("SELECT COUNT(*) FROM subscriptionintervals WHERE amount > ?", "0"));
  }

  /** The date picker (a child of the form) takes its preselected day. */
  private static void confirmDate(Fragment form, View dateRow) {
    // Both taps go through tap, so each one is preceded by 600 ms on the clock.
    tap(dateRow);
    tap(form.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get()
        .requireView().findViewById(com.google.android.material.R.id.confirm_button));
  }
}
