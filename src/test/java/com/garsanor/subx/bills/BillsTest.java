package com.garsanor.subx.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.navigation.fragment.NavHostFragment;

import app.dao.SubscriptionWriteCallable;
import app.di.AppInjector;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.*;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The bills tab (issue 14): a stored subscription's bills, their options, modes and totals. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppStart {

  private MainActivity activity;

  /** Starts the app, stores a monthly 9.99 subscription signed up [monthsAgo] months ago and opens the bills tab. */
  private BillsFragment openBills(String name) throws Exception {
    activity = start();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.MONTH, -2);
    storeMonthlySubscription(name, 9.99, "EUR", signUp);
    activity.findViewById(R.id.navigation_bills).performClick();
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    BillsFragment bills = (BillsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    waitFor(() -> texts(bills.getView()).contains(name));
    return bills;
  }

  @Test
  public void billsTabListsStoredSubscription() throws Exception {
    BillsFragment bills = openBills("Music");
    assertTrue(texts(bills.getView()).contains("Music"));
  }
}
