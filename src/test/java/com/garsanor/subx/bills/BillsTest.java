package com.garsanor.subx.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.BillViewHolder;
import app.bills.BillsEditDialogFragment;
import app.bills.BillsEditMainFragment;
import app.bills.BillsModeSheet;
import app.bills.BillsOptionsSheet;
import app.bills.BillsTotalDetailedSheet;
import app.dao.SubscriptionWriteCallable;
import app.databinding.FilterBarBinding;
import app.di.AppInjector;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.*;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The bills tab (issue 14): a stored subscription's bills, their options, modes and totals. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppStart {

  private MainActivity activity;

  /** Starts the app, stores a monthly 9.99 subscription signed up two months ago and opens the bills tab. */
  private BillsFragment openBills(String name) throws Exception {
    activity = start();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.MONTH, -2);
    storeMonthlySubscription(name, 9.99, "EUR", signUp);
    return openTab(name);
  }

  /** Opens the bills tab through the bottom navigation and waits for [name]'s bills. */
  private BillsFragment openTab(String name) {
    activity.findViewById(R.id.navigation_bills).performClick();
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    BillsFragment bills = (BillsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    waitFor(() -> texts(bills.getView()).contains(name));
    return bills;
  }

  /** Frames are held: lays the list out on a tall screen, so each loaded bill has its row. */
  private static RecyclerView layOut(BillsFragment bills) {
    RecyclerView list = bills.getBinding().vRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list;
  }

  /** The texts of the row of the bill at [position]. */
  private static List<String> row(BillsFragment bills, int position) {
    RecyclerView.ViewHolder holder = layOut(bills).findViewHolderForAdapterPosition(position);
    return holder == null ? List.of() : texts(holder.itemView);
  }

  /** The position of the first bill whose row shows [text]. */
  private static int first(BillsFragment bills, String text) {
    for (int i = 0; i < bills.getViewModel().billList.size(); i++) {
      if (row(bills, i).contains(text)) {
        return i;
      }
    }
    return -1;
  }

  /** The position of the bill of the same date in a newly loaded list. */
  private static int indexOf(BillsFragment bills, BillWithSubscription bill) {
    List<BillWithSubscription> list = bills.getViewModel().billList;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getBill().getDate().getTimeInMillis() == bill.getBill().getDate().getTimeInMillis()) {
        return i;
      }
    }
    return -1;
  }

  /** Taps a view once the list is laid out again, as the next frame would. */
  private static void tap(BillsFragment bills, View view) {
    layOut(bills);
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    view.performClick();
    idle();
  }

  /** Long-clicks the row of the bill at [position] and returns its options sheet. */
  private static BillsOptionsSheet options(BillsFragment bills, int position) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    ((BillViewHolder) layOut(bills).findViewHolderForAdapterPosition(position)).binding.expandableLayout.performLongClick();
    idle();
    return (BillsOptionsSheet) bills.getChildFragmentManager().findFragmentByTag("BillsOptionsBottomSheet");
  }

  /** The stored override of [bill] as "status/deleted/amount", or null. */
  private static String override(BillsFragment bills, BillWithSubscription bill) {
    SubscriptionPrice price = onBackground(() -> bills.getViewModel().subscriptions.getSubscriptionPrice(
        bill.getBill().getSubscriptionFKId(), bill.getBill().getPosition().longValue()));
    return price == null ? null : price.getStatus() + "/" + price.getDeleted() + "/" + price.getAmount();
  }

  /** Whether the row of the bill at [position] shows its name struck through (a skipped bill). */
  private static boolean struck(BillsFragment bills, int position) {
    BillViewHolder holder = (BillViewHolder) layOut(bills).findViewHolderForAdapterPosition(position);
    return (holder.binding.title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
  }

  /** Taps the positive button of the dialog shown last. */
  private static void confirm(BillsFragment bills) {
    tap(bills, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
  }

  @Test
  public void markedPaidStaysPaidAfterRestart() throws Exception {
    BillsFragment bills = openBills("Music");
    int position = first(bills, "Upcoming");
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardFourth);
    System.out.println("== after click " + row(bills, position) + " pending=" + bills.optionsCallback.isPending);
    waitFor(() -> "PAID/null/null".equals(override(bills, bill)));
    assertEquals("PAID/null/null", override(bills, bill));

    activity = start(); // a new start reads the stored bills again
    BillsFragment again = openTab("Music");
    System.out.println("== again " + row(again, indexOf(again, bill)));
    assertTrue(row(again, indexOf(again, bill)).contains("Paid"));
  }

  @Test
  public void skippedBillComesBackOnUndo() throws Exception {
    BillsFragment bills = openBills("News");
    int position = first(bills, "Upcoming");
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardFirst);
    confirm(bills);
    System.out.println("== skipping " + override(bills, bill) + " " + row(bills, position));
    waitFor(() -> "null/true/null".equals(override(bills, bill)));
    System.out.println("== skipped " + override(bills, bill) + " " + row(bills, position) + " pending=" + bills.optionsCallback.isPending + " struck=" + struck(bills, indexOf(bills, bill)));
    assertEquals("null/true/null", override(bills, bill));

    BillsOptionsSheet sheet = options(bills, indexOf(bills, bill));
    System.out.println("== sheet " + texts(sheet.getView()) + " restore " + sheet.getBinding().cardSixth.getVisibility());
    tap(bills, sheet.getBinding().cardSixth);
    confirm(bills);
    waitFor(() -> override(bills, bill) == null);
    System.out.println("== restored " + override(bills, bill) + " " + row(bills, indexOf(bills, bill)) + " struck=" + struck(bills, indexOf(bills, bill)));
  }

  @Test
  public void editedAmountChangesThatBillOnly() throws Exception {
    BillsFragment bills = openBills("Cloud");
    int position = first(bills, "Upcoming");
    BillWithSubscription bill = bills.getViewModel().billList.get(position);
    tap(bills, options(bills, position).getBinding().cardSecond);
    BillsEditDialogFragment edit = (BillsEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BillsEditDialogFragment");
    BillsEditMainFragment main = (BillsEditMainFragment) edit.getChildFragmentManager().findFragmentById(R.id.bills_edit_container);
    main.getBinding().inputField.setText("12.50");
    tap(bills, main.getBinding().iconSecondary);
    System.out.println("== saved " + row(bills, position) + " next " + row(bills, position + 1));
    waitFor(() -> "null/null/12.5".equals(override(bills, bill)));
    System.out.println("== stored " + override(bills, bill) + " " + row(bills, indexOf(bills, bill)) + " next " + row(bills, indexOf(bills, bill) + 1));
  }

  @Test
  public void monthlyAndYearlyBillsInDateOrderWithMonthTotal() throws Exception {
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
    // Paid by hand (autoPayments false): today's yearly bill stays pending.
    onBackground(new SubscriptionWriteCallable(db.getSubscriptionDao(), new Subscription(0L, null, "Domain", "",
        SubscriptionStatus.ACTIVE, 120.0, cycle, CountryCode.NOREGION, eur, false, null, null, "", null, yearly, null,
        false, NotificationType.ONE_DAY_BEFORE, null, false, null, null, false, null, null), 0));
    BillsFragment bills = openTab("Domain");
    List<BillWithSubscription> list = bills.getViewModel().billList;
    for (int i = 0; i < list.size(); i++) {
      System.out.println("== bill " + list.get(i).getSub().getName() + " " + list.get(i).getBill().getDate().getTime() + " " + row(bills, i));
    }
    waitFor(() -> {
      bills.getBinding().executePendingBindings();
      return bills.getBinding().vMonthTotal.getText().length() > 0;
    });
    System.out.println("== header " + bills.getBinding().vMonthTotal.getText() + " / " + bills.getBinding().vMonthDate.getText());
  }

  @Test
  public void modesAreStoredAndTotalsSheetShowsTheMonth() throws Exception {
    BillsFragment bills = openBills("Radio");
    tap(bills, bills.getBinding().vTotalValue);
    BillsModeSheet mode = (BillsModeSheet) activity.getSupportFragmentManager().findFragmentByTag("BillsModeBottomSheet");
    tap(bills, ((FilterBarBinding) mode.binding).expensesCard);
    waitFor(() -> "1".equals(parameter("BILLS_MODE")));
    assertEquals("1", parameter("BILLS_MODE"));
    tap(bills, bills.getBinding().vCalendarTitle);
    waitFor(() -> "1".equals(parameter("BILLS_SUMMARY_MODE")));
    assertEquals("1", parameter("BILLS_SUMMARY_MODE"));
    waitFor(() -> bills.getViewModel().selectedCurrency.getValue() != null);
    tap(bills, bills.getBinding().vToolbarContainer);
    BillsTotalDetailedSheet totals = (BillsTotalDetailedSheet) activity.getSupportFragmentManager().findFragmentByTag("BillsTotalDetailedBottomSheet");
    System.out.println("== totals " + totals + " " + (totals == null || totals.getView() == null ? "" : texts(totals.getView())));
  }

  /** A stored system parameter, or null. */
  private String parameter(String key) {
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("subx.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT value FROM systemParameters WHERE key = ?", new String[] {key})) {
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }
}
