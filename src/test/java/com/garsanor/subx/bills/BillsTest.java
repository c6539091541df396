package com.garsanor.subx.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.dao.SubscriptionWriteCallable;
import app.bills.BillsOptionsSheet;
import app.di.AppInjector;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The bills tab (issue 14): a stored subscription's bills, their options, modes and totals. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

  @BeforeClass
  public static void quietBackgroundAndFrames() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { System.out.println("== Uncaught " + error); error.printStackTrace(System.out); });
    ShadowChoreographer.setPaused(true);
  }

  /** Each test starts a new app, whose onCreate initialises WorkManager again: forget the last one. */
  @After
  public void forgetWorkManager() throws Exception {
    for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
      Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    }
  }

  private MainActivity activity;
  private SubXDatabase db;

  private static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(50);
    }
  }

  /** Starts the app, stores a monthly 9.99 subscription signed up [monthsAgo] months ago and opens the bills tab. */
  private BillsFragment openBills(String name) throws Exception {
    // Robolectric leaves the process name of the application info empty; WorkManager then takes the
    // app for a secondary process and never runs the seed worker of the first start.
    org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().processName = android.app.Application.getProcessName();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> bg(() -> db.getCurrencyDao().findByName("EUR")) != null);
    long eur = bg(() -> db.getCurrencyDao().findByName("EUR")).getCurrencyId();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.MONTH, -2);
    BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.MONTHLY, CycleBoundary.START_OF_CYCLE,
        CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    Subscription sub = new Subscription(0L, null, name, "", SubscriptionStatus.ACTIVE, 9.99, cycle, CountryCode.NOREGION, eur,
        false, null, null, "", null, signUp, null, false, NotificationType.ONE_DAY_BEFORE, null, false, null, null, null, null, null);
    bg(new SubscriptionWriteCallable(db.getSubscriptionDao(), sub, 0));
    activity.findViewById(R.id.navigation_bills).performClick();
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    BillsFragment bills = (BillsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    waitFor(() -> texts(bills.getView()).contains(name));
    return bills;
  }

  /** Runs a database call off the main thread, as Room requires. */
  static <T> T bg(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** Long-clicks the first shown bill row and returns its options sheet. */
  private static BillsOptionsSheet options(BillsFragment bills) {
    bills.getBinding().vRecycler.getChildAt(0).performLongClick();
    idle();
    return (BillsOptionsSheet) bills.getChildFragmentManager().findFragmentByTag("BillsOptionsBottomSheet");
  }

  /** The stored override rows of the bills, as "status/deleted". */
  private List<String> overrides() {
    return bg(() -> {
      List<String> out = new ArrayList<>();
      try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT status, deleted FROM subscriptionprices")) {
        while (c.moveToNext()) {
          out.add(c.getString(0) + "/" + c.getString(1));
        }
      }
      return out;
    });
  }

  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  @Test(timeout = 60000)
  public void billsTabListsStoredSubscription() throws Exception {
    BillsFragment bills = openBills("Music");
    List<String> row = texts(bills.getBinding().vRecycler.getChildAt(0));
    assertTrue(row.contains("Music"));
    assertTrue(row.contains("€9.99"));
  }

  @Test(timeout = 60000)
  public void markBillPendingThenPaid() throws Exception {
    BillsFragment bills = openBills("Video");
    assertTrue(texts(bills.getBinding().vRecycler.getChildAt(0)).contains("Paid"));
    options(bills).getBinding().cardFourth.performClick();
    waitFor(() -> overrides().size() == 1);
    System.out.println("== mark " + overrides() + " " + texts(bills.getBinding().vRecycler.getChildAt(0)));
    assertTrue(texts(bills.getBinding().vRecycler.getChildAt(0)).contains("Pending"));
    bills.optionsCallback.isPending = false;
    options(bills).getBinding().cardFourth.performClick();
    waitFor(() -> texts(bills.getBinding().vRecycler.getChildAt(0)).contains("Paid"));
    assertTrue(texts(bills.getBinding().vRecycler.getChildAt(0)).contains("Paid"));
  }

  @Test(timeout = 60000)
  public void skipBillAndUndo() throws Exception {
    BillsFragment bills = openBills("News");
    options(bills).getBinding().cardFirst.performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> overrides().size() == 1);
    System.out.println("== skip " + overrides());
    assertEquals(List.of("null/1"), overrides());
    bills.optionsCallback.isPending = false;
    options(bills).getBinding().cardSixth.performClick();
    waitFor(() -> !overrides().contains("null/1"));
    System.out.println("== undo " + overrides());
    assertTrue(!overrides().contains("null/1"));
  }
}
