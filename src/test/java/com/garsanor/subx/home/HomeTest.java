package com.garsanor.subx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.home.HomeSettingsSheet;
import app.home.HomeTotalDetailedBottomSheet;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.home.HomeFragment;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The home tab: a stored subscription's next bill and the month total show; its sections are shown
 * or hidden from the settings sheet; the month totals open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppStart {

  @Test
  public void settingsSheetHidesTheSpendingSection() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeSpendingGroup.getVisibility() == View.VISIBLE));

    HomeSettingsSheet sheet = tap(activity, home.getBinding().homeSettings, HomeSettingsSheet.class);
    sheet.getBinding().cardSeven.performClick();
    assertTrue(AppStart.waitFor(() -> home.getBinding().homeSpendingGroup.getVisibility() == View.GONE));
  }

  @Test
  public void dashboardShowsUpcomingPaymentAndMonthTotal() {
    MainActivity activity = AppStart.start();
    Calendar signUp = Calendar.getInstance();
    signUp.set(Calendar.DAY_OF_MONTH, 1);
    AppStart.storeMonthlySubscription("Streamly", 9.99, "USD", signUp);
    HomeFragment home = home(activity);
    assertTrue(AppStart.waitFor(() -> AppStart.texts(home.getBinding().homeUpcomingRecyclerView).contains("Streamly")));
    // The month's expenses (this month's bill), in the default currency: USD under the test locale.
    assertTrue(AppStart.waitFor(() -> home.getBinding().footerSubtitle.getText().toString().equals("USD9.99")));
  }

  @Test
  public void monthSpendOpensItsBreakdown() {
    MainActivity activity = AppStart.start();
    HomeFragment home = home(activity);
    tap(activity, home.getBinding().homeMonthSpendDetails, HomeTotalDetailedBottomSheet.class);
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
    view.performClick();
    Fragment[] found = {null};
    AppStart.waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
        .filter(dialog::isInstance).findFirst().orElse(null)) != null);
    assertEquals(dialog, found[0] == null ? null : found[0].getClass());
    return dialog.cast(found[0]);
  }
}
