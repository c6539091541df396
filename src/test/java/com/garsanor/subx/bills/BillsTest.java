package com.garsanor.subx.bills;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.*;
import app.dao.SubscriptionWriteCallable;
import app.databinding.FilterBarBinding;
import app.di.AppInjector;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.*;

import android.os.Bundle;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.robolectric.Shadows;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The bills tab: the generated bills, their options, modes and totals. Subscription bills are expenses: amounts show with a minus. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppStart {

  private MainActivity activity;

  /** Starts the app, stores a monthly 9.99 subscription signed up two months ago, opens the tab. */
  private BillsFragment openBills(String name) {
    activity = start();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.MONTH, -2);
    storeMonthlySubscription(name, 9.99, "EUR", signUp);
    BillsFragment bills = openTab(name);
    waitFor(() -> find(bills, "Upcoming", null) >= 0); // the list's later pages load after its first rows
    return bills;
  }

  private BillsFragment openTab(String name) {
    userTap(activity.findViewById(R.id.navigation_bills));
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    BillsFragment bills = (BillsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    waitFor(() -> texts(bills.getView()).contains(name));
    return bills;
  }

  /** Frames are held: lays the list out on a tall screen, as a frame would, and gives the bill's row (scrolled to). */
  private static BillViewHolder holder(BillsFragment bills, int position) {
    RecyclerView list = bills.getBinding().vRecycler;
    if (list.findViewHolderForAdapterPosition(position) == null) {
      list.scrollToPosition(position); // as a user scrolls to it
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 60000);
    return (BillViewHolder) list.findViewHolderForAdapterPosition(position);
  }

  private static List<String> row(BillsFragment bills, int position) {
    return texts(holder(bills, position).itemView);
  }

  /** The position of the first bill whose row shows [text], or of [bill] (same date) when text is null. */
  private static int find(BillsFragment bills, String text, BillWithSubscription bill) {
    List<BillWithSubscription> list = bills.getViewModel().billList;
    for (int i = 0; i < list.size(); i++) {
      if (text != null ? row(bills, i).contains(text) : list.get(i).getBill().getDate().getTimeInMillis() == bill.getBill().getDate().getTimeInMillis()) {
        return i;
      }
    }
    return -1;
  }

  private static void tap(BillsFragment bills, View view) {
    holder(bills, 0);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    userTap(view);
  }

  /** Long-clicks the bill's row: its options sheet. */
  private static BillsOptionsSheet options(BillsFragment bills, int position) {
    return options(bills, position, true);
  }

  /** Long-clicks the bill's row, or taps its card, scrolled to the top of the list: its options sheet. */
  private static BillsOptionsSheet options(BillsFragment bills, int position, boolean longTap) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    BillViewHolder row = holder(bills, position);
    bills.layoutManager.scrollToPositionWithOffset(position, 0);
    if (longTap) {
      userLongTap(row.binding.expandableLayout);
    } else {
      userTap(row.itemView.findViewById(R.id.bill_container));
    }
    return (BillsOptionsSheet) bills.getChildFragmentManager().findFragmentByTag("BillsOptionsBottomSheet");
  }

  private static void confirm(BillsFragment bills) {
    tap(bills, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /** The stored override of [bill] as "status/deleted/amount", or null. */
  private static String override(BillsFragment bills, BillWithSubscription bill) {
    SubscriptionPrice price = onBackground(() -> bills.getViewModel().subscriptions.getSubscriptionPrice(
        bill.getBill().getSubscriptionFKId(), bill.getBill().getPosition()));
    return price == null ? null : price.getStatus() + "/" + price.getDeleted() + "/" + price.getAmount();
  }

  @Test
  public void markedPaidStaysPaidAfterRestart() {
    BillsFragment bills = openBills("Music");
    int position = find(bills, "Upcoming", null);
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardFourth);
    assertTrue(row(bills, position).contains("Paid"));
    waitFor(() -> "PAID/null/null".equals(override(bills, bill)));
    assertEquals("PAID/null/null", override(bills, bill));

    activity = start(); // a new start reads the stored bills again
    BillsFragment again = openTab("Music");
    waitFor(() -> find(again, null, bill) >= 0); // the list's later pages load after its first rows
    assertTrue(row(again, find(again, null, bill)).contains("Paid"));
  }

  /** An income's bill marked paid is stored as its own price row (job 59 for incomes). */
  @Test
  public void incomeBillMarkedPaidIsStored() {
    activity = start();
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> onBackground(() -> db.getCurrencyDao().findByName("USD")) != null);
    long usd = onBackground(() -> db.getCurrencyDao().findByName("USD")).getCurrencyId();
    Calendar payDay = Calendar.getInstance();
    payDay.add(Calendar.MONTH, -2);
    onBackground(() -> db.getIncomeDao().insertIncomeSync(new Income(0L, "Salary", 2500.0, usd,
        RecurrenceInterval.MONTHLY, payDay, SubscriptionStatus.ACTIVE, CountryCode.NOREGION, null, false, 1,
        payDay, null, NotificationType.ONE_DAY_BEFORE, null, "", true, null)));
    BillsFragment bills = openTab("Salary");
    waitFor(() -> find(bills, "Upcoming", null) >= 0); // the list's later pages load after its first rows
    int position = find(bills, "Upcoming", null);
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardFourth);
    assertTrue(waitFor(() -> {
      IncomePrice price = onBackground(() -> bills.getViewModel().incomes.getIncomePrice(
          bill.getBill().getSubscriptionFKId(), bill.getBill().getPosition()));
      return price != null && price.getStatus() == PaymentStatus.PAID;
    }));
    assertTrue(row(bills, position).contains("Paid"));
  }

  @Test
  public void skippedBillComesBackOnUndo() {
    BillsFragment bills = openBills("News");
    int position = find(bills, "Upcoming", null);
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardFirst);
    confirm(bills);
    assertTrue(row(bills, position).contains("Deleted"));
    waitFor(() -> "null/true/null".equals(override(bills, bill)));
    assertEquals("null/true/null", override(bills, bill));

    BillsOptionsSheet sheet = options(bills, find(bills, null, bill), false); // a tap on the row's card
    assertEquals(View.VISIBLE, sheet.getBinding().cardSixth.getVisibility()); // restore
    tap(bills, sheet.getBinding().cardSixth);
    confirm(bills);
    waitFor(() -> override(bills, bill) == null);
    assertNull(override(bills, bill));
    assertTrue(row(bills, find(bills, null, bill)).contains("Upcoming"));
  }

  /** Types [amount] into the edit dialog of the bill at [position] (Paid picked on its status page first when [paid]) and saves: the dialog. */
  private BillsEditDialogFragment editAmount(BillsFragment bills, int position, String amount, boolean paid) {
    tap(bills, options(bills, position).getBinding().cardSecond);
    BillsEditDialogFragment edit = (BillsEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BillsEditDialogFragment");
    BillsEditMainFragment main = (BillsEditMainFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container);
    if (paid) {
      tap(bills, main.getBinding().trailingCard);
      edit.getChildFragmentManager().executePendingTransactions();
      tap(bills, ((BillsEditStatusesFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container)).getBinding().primaryCard);
      edit.getChildFragmentManager().executePendingTransactions();
      main = (BillsEditMainFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container);
    }
    main.getBinding().inputField.setText(amount);
    tap(bills, main.getBinding().iconSecondary);
    return edit;
  }

  /** Job 58: one bill's amount and, on the dialog's status page, its status edited; the next bill keeps its own. */
  @Test
  public void editedAmountChangesThatBillOnly() {
    BillsFragment bills = openBills("Cloud");
    int position = find(bills, "Upcoming", null);
    waitFor(() -> bills.getViewModel().billList.size() > position + 1); // the next bill may be on a later page
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    BillWithSubscription next = bills.getViewModel().billList.get(position + 1);
    editAmount(bills, position, "12.50", true);
    waitFor(() -> "PAID/null/12.5".equals(override(bills, bill)));
    assertEquals("PAID/null/12.5", override(bills, bill));
    assertNull(override(bills, next));
    assertTrue(row(bills, find(bills, null, bill)).contains("-€12.50"));
    assertTrue(row(bills, find(bills, null, next)).contains("-€9.99"));
    // The options' reset card brings back the bill's own price.
    tap(bills, options(bills, find(bills, null, bill)).getBinding().cardFifth);
    assertTrue(waitFor(() -> row(bills, find(bills, null, bill)).contains("-€9.99")));
  }

  /** Job 57: the options' filter card lists one item's bills alone, and then, on that list, all bills again. */
  @Test
  public void filterCardListsOneItemThenAll() {
    activity = start();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.MONTH, -2);
    storeMonthlySubscription("Music", 9.99, "EUR", signUp);
    storeMonthlySubscription("News", 4.99, "EUR", signUp);
    BillsFragment bills = openTab("News");
    tap(bills, options(bills, find(bills, "Music", null)).getBinding().cardThird);
    assertTrue(waitFor(() -> names(bills).equals(java.util.Set.of("Music"))));
    tap(bills, options(bills, 0).getBinding().cardThird);
    assertTrue(waitFor(() -> names(bills).equals(java.util.Set.of("Music", "News"))));
  }

  private static java.util.Set<String> names(BillsFragment bills) {
    java.util.Set<String> names = new java.util.HashSet<>();
    bills.getViewModel().billList.forEach(b -> names.add(b.getSub().getName()));
    return names;
  }

  /** The main page of the edit dialog of the bill at [position]. */
  private BillsEditMainFragment editPage(BillsFragment bills, int position) {
    tap(bills, options(bills, position).getBinding().cardSecond);
    BillsEditDialogFragment edit = (BillsEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BillsEditDialogFragment");
    return (BillsEditMainFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container);
  }

  /** A value with a decimal separator pasted into an amount that has one is refused, like a typed second separator. */
  @Test
  public void pastedSecondSeparatorIsRefused() {
    BillsFragment bills = openBills("Rent");
    BillsEditMainFragment main = editPage(bills, find(bills, "Upcoming", null));
    main.getBinding().inputField.setText("1234.5");
    main.getBinding().inputField.setSelection(7);
    main.getBinding().inputField.getText().insert(7, "6.7");
    assertEquals("1,234.5", main.getBinding().inputField.getText().toString());
    assertEquals(1234.5, main.amount, 0);
  }

  /** Backspace over a grouping separator removes the digit in front of it, also with a separator after the caret. */
  @Test
  public void backspaceOverSeparatorRemovesDigitBeforeIt() {
    BillsFragment bills = openBills("Loan");
    BillsEditMainFragment main = editPage(bills, find(bills, "Upcoming", null));
    main.getBinding().inputField.setText("12345678");
    main.getBinding().inputField.setSelection(3);
    main.getBinding().inputField.getText().delete(2, 3);
    assertEquals("1,345,678", main.getBinding().inputField.getText().toString());
    assertEquals(1345678, main.amount, 0);
  }

  /** A zero amount is refused: the dialog stays open and nothing is stored. */
  @Test
  public void zeroAmountIsRefused() {
    BillsFragment bills = openBills("Games");
    int position = find(bills, "Upcoming", null);
    BillsEditDialogFragment edit = editAmount(bills, position, "0", false);
    assertTrue(edit.getDialog().isShowing());
    assertNull(override(bills, bills.getViewModel().billList.get(position)));
    assertTrue(row(bills, position).contains("-€9.99"));
  }

  @Test
  public void monthlyAndYearlyBillsInDateOrderWithMonthTotal() {
    activity = start();
    Calendar monthly = Calendar.getInstance();
    monthly.add(Calendar.MONTH, -2);
    storeMonthlySubscription("Music", 9.99, "EUR", monthly);
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    long eur = onBackground(() -> db.getCurrencyDao().findByName("EUR")).getCurrencyId();
    Calendar yearly = Calendar.getInstance();
    yearly.add(Calendar.YEAR, -1);
    BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.YEARLY,
        CycleBoundary.START_OF_CYCLE, CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    // autoPayments false: today's yearly bill stays pending (the monthly one is paid).
    onBackground(new SubscriptionWriteCallable(db.getSubscriptionDao(), new Subscription(0L, null, "Domain", "",
        SubscriptionStatus.ACTIVE, 120.0, cycle, CountryCode.NOREGION, eur, false, null, null, "", null, yearly, null,
        false, NotificationType.ONE_DAY_BEFORE, null, false, null, null, false, null, null), 0));
    BillsFragment bills = openTab("Domain");
    List<BillWithSubscription> list = bills.getViewModel().billList;
    int domain = -1;
    for (int i = 1; i < list.size(); i++) {
      assertFalse(list.get(i).getBill().getDate().before(list.get(i - 1).getBill().getDate()));
      if (list.get(i).getSub().getName().equals("Domain")) {
        assertTrue(row(bills, i).contains("-€120.00"));
        if (domain >= 0) { // next year's bill, on the same day
          Calendar first = (Calendar) list.get(domain).getBill().getDate().clone();
          first.add(Calendar.YEAR, 1);
          assertEquals(first.getTimeInMillis(), list.get(i).getBill().getDate().getTimeInMillis());
        }
        domain = i;
      }
    }
    // The month's pending total and count, in the default currency (USD here).
    waitFor(() -> {
      bills.getBinding().executePendingBindings();
      return bills.getBinding().vMonthTotal.getText().length() > 0;
    });
    assertEquals("-$129.60", bills.getBinding().vMonthTotal.getText().toString());
    assertEquals("1", bills.getBinding().vMonthDate.getText().toString());
  }

  @Test
  public void modesAreStoredAndTotalsSheetShowsTheMonth() {
    BillsFragment bills = openBills("Radio");
    waitFor(() -> bills.getViewModel().selectedCurrency.getValue() != null);
    tap(bills, bills.getBinding().vToolbarContainer);
    BillsTotalDetailedSheet totals = (BillsTotalDetailedSheet) activity.getSupportFragmentManager().findFragmentByTag("BillsTotalDetailedBottomSheet");
    // Today's paid bill: in its own currency and in the default one.
    assertTrue(texts(totals.getView()).containsAll(List.of("Radio", "Total bills: 1", "-€9.99", "-$10.79")));
    // The sheet's period card switches the summary from the month to the year.
    tap(bills, totals.getBinding().summaryCard);
    waitFor(() -> "1".equals(parameter("BILLS_SUMMARY_MODE")));
    assertEquals("1", parameter("BILLS_SUMMARY_MODE"));
    assertTrue(waitFor(() -> texts(bills.getView()).contains(activity.getString(R.string.BINDING_BILLS_CURRENT_MODE_YEAR))));
    totals.dismiss();

    tap(bills, bills.getBinding().vTotalValue);
    BillsModeSheet mode = (BillsModeSheet) activity.getSupportFragmentManager().findFragmentByTag("BillsModeBottomSheet");
    tap(bills, ((FilterBarBinding) mode.binding).expensesCard);
    waitFor(() -> bills.getViewModel().filter == BillsModeSource.EXPENSES);
    assertEquals("1", parameter("BILLS_MODE"));
    assertEquals(BillsModeSource.EXPENSES, bills.getViewModel().filter);
    tap(bills, bills.getBinding().vCalendarTitle); // year to month
    waitFor(() -> "0".equals(parameter("BILLS_SUMMARY_MODE")));
    assertEquals("0", parameter("BILLS_SUMMARY_MODE"));
    assertTrue(waitFor(() -> texts(bills.getView()).contains(activity.getString(R.string.BINDING_BILLS_CURRENT_MODE_MONTH))));
  }

  private String parameter(String key) {
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT value FROM systemParameters WHERE key = ?", new String[] {key})) {
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }

  /** Frames are held: one frame of the list on a phone-sized screen. */
  private static void frame(BillsFragment bills) {
    RecyclerView list = bills.getBinding().vRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
  }

  /** Job 4: the app's own link to a bill, as the reminder builds it, opens the tab with that bill on top, its row opened. */
  @Test
  public void deepLinkShowsItsBillOpen() {
    BillsFragment bills = openBills("Music");
    BillWithSubscription bill = bills.getViewModel().billList.get(1);
    Bundle args = new Bundle();
    args.putLong("subscriptionId", bill.getSub().getId());
    args.putString("billDate", new SimpleDateFormat("dd/MM/yy", Locale.US).format(bill.getBill().getDate().getTime()));
    activity = start(Shadows.shadowOf(m.g_2.g(new m.g_2(activity).f().h(), R.id.navigation_bills).e(args).b()).getSavedIntent());
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    BillsFragment linked = (BillsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    waitFor(() -> { frame(linked); return false; });
    assertEquals(1, linked.layoutManager.findFirstVisibleItemPosition());
    assertTrue(((BillViewHolder) linked.getBinding().vRecycler.findViewHolderForAdapterPosition(1)).binding.expandableLayout.isExpanded());
  }

  /** Job 54: scrolled far down, the round button brings today's bill to the top. */
  @Test
  public void todayButtonScrollsToTodaysBill() {
    BillsFragment bills = openBills("Music");
    int today = 0;
    while (bills.getViewModel().billList.get(today).getBill().getDate().get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
      today++;
    }
    // A user scrolls once the list has loaded: within 100 ms of its first scroll, the next page's bills scroll it to the upcoming bill again.
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    bills.layoutManager.scrollToPositionWithOffset(10, 0);
    frame(bills);
    userTap(bills.getBinding().vAdd);
    frame(bills);
    assertEquals(today, bills.layoutManager.findFirstVisibleItemPosition());
  }

  /** Job 54: the calendar's day cells mark the days of bills, with two bill rows or more whole below it; a tap on a marked day selects it. */
  @Test
  public void calendarMarksTheDaysOfBills() {
    BillsFragment bills = openBills("Music");
    RecyclerView rows = bills.getBinding().vRecycler;
    wholeInWindow(rows); // the window laid out, as a frame would
    assertTrue(java.util.stream.IntStream.range(0, rows.getChildCount()).filter(i -> wholeInWindow(rows.getChildAt(i))).count() >= 2);
    List<String> marked = new java.util.ArrayList<>();
    View today = null;
    android.view.ViewGroup calendar = bills.getBinding().billsCalendar;
    for (int w = 0; w < calendar.getChildCount(); w++) {
      for (int d = 0; d < 7; d++) {
        View cell = ((android.view.ViewGroup) calendar.getChildAt(w)).getChildAt(d);
        if (cell.findViewById(R.id.calendar_day_bill).getVisibility() == View.VISIBLE) {
          marked.add(((android.widget.TextView) cell.findViewById(R.id.calendar_day_text)).getText().toString());
          today = cell;
        }
      }
    }
    assertEquals(List.of(String.valueOf(LocalDate.now().getDayOfMonth())), marked);
    userTap(today);
    assertEquals(LocalDate.now(), bills.getViewModel().selectedDate);
    assertTrue(bills.getBinding().vCalendarTitle.getText().toString().endsWith(String.valueOf(LocalDate.now().getYear())));
  }

  /** Job 55: the toolbar's calendar item hides the calendar, and the choice is stored; its button opens the drawer. */
  @Test
  public void calendarHiddenFromTheToolbarIsStored() {
    BillsFragment bills = openBills("Music");
    waitFor(() -> "true".equals(parameter("SHOW_BILL_CALENDAR")));
    userTap(bills.getBinding().vToolbar, R.id.bills_menu_calendar);
    assertTrue(waitFor(() -> "false".equals(parameter("SHOW_BILL_CALENDAR"))));
    assertTrue(waitFor(() -> bills.getBinding().billsCalendar.getVisibility() == View.GONE));
    // The toolbar's button opens the drawer; frames are held, so each poll moves the drawer on.
    userTap((View) ReflectionHelpers.getField(bills.getBinding().vToolbar, "mNavButtonView"));
    DrawerLayout drawer = activity.findViewById(R.id.activity_drawerLayout);
    assertTrue(waitFor(() -> {
      drawer.computeScroll();
      return drawer.isOpen();
    }));
  }
}
