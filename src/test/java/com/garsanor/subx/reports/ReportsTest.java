package com.garsanor.subx.reports;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The Reports tab and the drawer settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

  @BeforeClass
  public static void quietBackgroundAndFrames() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    ShadowChoreographer.setPaused(true);
  }

  private MainActivity activity;

  private static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  private ReportsFragment openReports() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
        .setSelectedItemId(R.id.navigation_reports);
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    host.getChildFragmentManager().executePendingTransactions();
    Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
    return (ReportsFragment) shown;
  }

  @Test
  public void reportsTabStepsThePeriod() {
    ReportsFragment reports = openReports();
    int year = Calendar.getInstance().get(Calendar.YEAR);
    reports.getBinding().executePendingBindings();
    assertEquals(String.valueOf(year), reports.getBinding().headerTitle.getText().toString());
    reports.getBinding().headerLayout.performClick();
    idle();
    reports.getBinding().executePendingBindings();
    assertEquals(String.valueOf(year - 1), reports.getBinding().headerTitle.getText().toString());
    reports.getBinding().detailsLayout.performClick();
    idle();
    reports.getBinding().executePendingBindings();
    assertEquals(String.valueOf(year), reports.getBinding().headerTitle.getText().toString());
  }
}
