/*
 * Connects a HomeFragment to home-screen callbacks by working directly on the fragment and its
 * view model. The bar-animation invoke copies the chart entries into the shown entries, and
 * getVisibleItems reads incomeTotalsLive. isClickTooFast debounces through the fragment's shared
 * lastRefreshTime field. setHomeSettingVisible saves one section's visibility flag to shared
 * preferences, then reapplies the settings and refreshes the fragment.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.vo.HomeSetting;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class HomeFragmentCallback implements HomeDataCallback, BarAnimationListener {

   public final HomeFragment fragment;

   /** 0: the home screen's actions; 3: the month chart's bar animation listener. */
   public final int kind;

   public HomeFragmentCallback(HomeFragment fragment) {
      this(fragment, 0);
   }

   public HomeFragmentCallback(HomeFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   /** The bars now on screen are the ones the next chart update animates from. */
   @Override
   public final kotlin.Unit invoke(List<?> bars) {
      // The bars argument is not read; the copy comes from the view model's chart entries, expense
      // before income.
      this.fragment.getViewModel().setShownExpenseEntries(this.fragment.getViewModel().getChartExpenseEntries());
      this.fragment.getViewModel().setShownIncomeEntries(this.fragment.getViewModel().getChartIncomeEntries());
      return kotlin.Unit.INSTANCE;
   }

   public final List getVisibleItems() {
      // Null until incomeTotalsLive has a value.
      return (List) this.fragment.getViewModel().incomeTotalsLive.getValue();
   }

   // clicks within 500 ms of the last accepted one are ignored
   public final boolean isClickTooFast() {
      long now = SystemClock.elapsedRealtime();
      HomeFragment fragment = this.fragment;
      // Example: an accepted click at 10,000 ms and another at 10,300 ms gives 300 < 500, so the
      // second is rejected without moving lastRefreshTime; a click at 10,500 ms passes.
      // elapsedRealtime is monotonic, so wall-clock changes do not shift the window.
      if (now - fragment.lastRefreshTime < 500L) {
         return true;
      }
      fragment.lastRefreshTime = SystemClock.elapsedRealtime();
      return false;
   }

   public final void setHomeSettingVisible(HomeSetting homeSetting, boolean visible) {
      HomeFragment fragment = this.fragment;
      String key;
      switch (homeSetting) {
         case SPENDING:
            key = "home_settings_spending_visible";
            break;
         case SERVICES:
            key = "home_settings_services_visible";
            break;
         case NEWS:
            key = "home_settings_news_visible";
            break;
         case PRICE_INCREASES:
            key = "home_settings_increases_visible";
            break;
         case DISCOUNTS:
            key = "home_settings_discounts_visible";
            break;
         case REGION_SCORE:
            key = "home_settings_score_visible";
            break;
         case ADVICE:
            key = "home_settings_advice_visible";
            break;
         case GET_STARTED_TIPS:
            key = "home_settings_start_visible";
            break;
         default:
            // Reached only for a HomeSetting constant with no case above; it throws before
            // anything is written.
            throw new NoWhenBranchMatchedException();
      }
      SharedPreferences.Editor editor = fragment.V().getSharedPreferences("SubXSharedPreferences", 0).edit();
      editor.putBoolean(key, visible);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      try {
         fragment.applyHomeSettings();
         fragment.refreshHome();
      } catch (Exception e) {
         // a failed refresh leaves the saved setting in place
      }
   }
}
