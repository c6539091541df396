package com.garsanor.subx;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app starts: Robolectric creates SubXApp (the manifest's application) and launches
 * MainActivity; the home tab shows HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /** See Launch: Firebase Sessions fails on a background thread here, and frames hold the clock. */
  @BeforeClass
  public static void quietBackgroundAndFrames() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    ShadowChoreographer.setPaused(true);
  }

  @Test
  public void startShowsHome() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertEquals(SubXApp.class, activity.getApplication().getClass());

    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    NavController nav = host.getNavController();
    assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
    assertEquals("HomeFragment", shown(host).getClass().getSimpleName());
  }

  private static Fragment shown(NavHostFragment host) {
    host.getChildFragmentManager().executePendingTransactions();
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
