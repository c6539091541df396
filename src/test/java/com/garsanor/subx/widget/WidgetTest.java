package com.garsanor.subx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.workers.UpdateWidgetWorker;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upcoming-payments widget: placed, refreshed by its worker, and listing the next bills. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppStart {

  @Test
  public void widgetListsTheNextBillsAndItsWorkerRefreshesIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    start();
    Calendar signUp = Calendar.getInstance();
    signUp.add(Calendar.DAY_OF_MONTH, -3);
    storeMonthlySubscription("Streamly", 9.99, "USD", signUp);

    // The manifest registers the provider (with its widget info) and the row services.
    PackageManager pm = app.getPackageManager();
    assertTrue(pm.getReceiverInfo(new ComponentName(app, UpcomingListAppWidget.class),
        PackageManager.GET_META_DATA).metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
    assertEquals(Manifest.permission.BIND_REMOTEVIEWS,
        pm.getServiceInfo(new ComponentName(app, UpcomingListAppWidgetService.class), 0).permission);

    // Placing the widget runs the provider's onUpdate; the update worker updates it again.
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    int id = shadowOf(manager).createWidget(UpcomingListAppWidget.class, R.layout.upcoming_list_widget);
    // onUpdate set the rows' click template on the list; the worker's update sets it again.
    AdapterView<?> list = shadowOf(manager).getViewFor(id).findViewById(R.id.upcoming_list_widget_list);
    assertNotNull(list.getOnItemClickListener());
    list.setOnItemClickListener(null);
    OneTimeWorkRequest work = OneTimeWorkRequest.from(UpdateWidgetWorker.class);
    WorkManager.getInstance(app).enqueue(work);
    assertTrue(waitFor(() -> workState(app, work) == WorkInfo.State.SUCCEEDED));
    assertNotNull(list.getOnItemClickListener());

    // The host binds the row service and asks its factory for the rows.
    RemoteViewsFactory factory = Robolectric.setupService(UpcomingListAppWidgetService.class)
        .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    factory.onCreate();
    onBackground(() -> { factory.onDataSetChanged(); return null; });
    // The next 20 monthly bills, then the "more" row.
    assertEquals(21, factory.getCount());
    List<String> first = texts(factory.getViewAt(0).apply(app, new FrameLayout(app)));
    assertTrue(first.toString(), first.contains("Streamly") && first.contains("-$9.99")); // an expense: with a minus
  }

  private static WorkInfo.State workState(Application app, OneTimeWorkRequest work) {
    try {
      return WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The widget's add button opens the app on its add flow. */
  @Test
  public void addButtonOpensTheAppsAddFlow() {
    Application app = RuntimeEnvironment.getApplication();
    start();
    int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(UpcomingListAppWidget.class, R.layout.upcoming_list_widget);
    userTap(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.upcoming_list_widget_add));
    MainActivity opened = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    assertTrue(waitFor(() -> opened.getSupportFragmentManager().findFragmentByTag("ServicesFragment") != null));
  }
}
