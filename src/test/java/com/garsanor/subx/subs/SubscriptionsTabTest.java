package com.garsanor.subx.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.dao.SubscriptionWriteCallable;
import app.di.AppInjector;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.*;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Issue 11: the subscriptions tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTabTest extends AppStart {

  private MainActivity activity;

  private SubscriptionsFragment openTab() {
    activity = start();
    activity.findViewById(R.id.navigation_subscriptions).performClick();
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    return (SubscriptionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Lays the list out (frames are held) and looks for the text among the shown texts. */
  private static boolean shows(View view, String text) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
    return texts(view).stream().anyMatch(t -> t.contains(text));
  }

  /** One app start a class: WorkManager stays initialised across the tests of one JVM. */
  @Test
  public void tabListsStoredSubscriptionWithTotalsByPeriod() throws Exception {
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
    fragment.getBinding().statusFilter.performClick();
    waitFor(() -> total.getText().toString().contains("119"));
    assertEquals("-$119.88", total.getText().toString());

    // The order selector opens the sort sheet.
    fragment.getBinding().listContainer.performClick();
    idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SubscriptionsOrderByBottomSheet").isAdded());
  }
}
