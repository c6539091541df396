/*
 * Robolectric tests that launch the main activity through AppStart.start() and drive the app shell
 * around it: the notification permission request and the settings snackbar after a refusal, the
 * widget update broadcast on a night-mode change, the drawer's unread badge fed by messages handed
 * to the messaging service, and the rate prompt's timing against the stored last-shown time. The
 * tests move Robolectric's system clock by hand and poll with AppStart.waitFor, because delayed UI
 * and background work only progress as the clock and main looper advance. Stored state carries
 * across two starts inside one test, and the refusal and rate-prompt tests depend on that.
 */
package com.garsanor.subx.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.widget.TextView;

import app.drawer.MainViewModel;
import app.ui.RateAppDialog;

import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.service.SubXFirebaseMessagingService;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app shell: the notification permission is asked for, and once refused a snackbar leads to
 * the app's settings; a flip of the system night mode refreshes the widget; the rate prompt comes
 * back 12 h after the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppStart {

  @Test
  public void notificationPermissionIsAskedAndOnceRefusedLeadsToSettings() {
    // No rationale flag is set on this first start, so the activity requests the permission
    // directly; Robolectric records that request, and its first permission must be the
    // notification one.
    MainActivity first = AppStart.start();
    assertEquals(Manifest.permission.POST_NOTIFICATIONS,
        Shadows.shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);

    // Refused once: the next start explains and offers the settings instead.
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
    // This second start happens within the same test; with the rationale flag now true, the
    // activity shows a snackbar instead of requesting again.
    MainActivity activity = AppStart.start();
    String blocked = activity.getString(R.string.NOTIFICATIONS_PERMISSION_BLOCKED);
    // Each poll moves the clock 200 ms so the snackbar's delayed show can run, then reads every
    // text under the decor view.
    assertTrue(AppStart.waitFor(() -> {
      ShadowSystemClock.advanceBy(Duration.ofMillis(200));
      return AppStart.texts(activity.getWindow().getDecorView()).contains(blocked);
    }));
    TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
    assertEquals(activity.getString(R.string.NOTIFICATIONS_PERMISSION_SETTINGS), action.getText().toString());
    // The snackbar slides in: its action is tapped once it shows.
    assertTrue(AppStart.waitFor(action::isShown));
    // The tap goes through the helper only once the action is shown, so the click reaches a
    // laid-out view.
    AppStart.userTap(action);
    // getNextStartedActivity returns the intent the tap launched; it must open the app-details
    // settings page with this app's package as a package: URI.
    Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:com.garsanor.subx", settings.getDataString());
  }

  @Test
  public void nightModeFlipRefreshesTheWidget() {
    AppStart.start();
    Application app = RuntimeEnvironment.getApplication();
    // Setting the qualifiers only switches the resources; the application learns of the change
    // through onConfigurationChanged with a copy of the new configuration, and that call is what
    // must send the widget update.
    RuntimeEnvironment.setQualifiers("+night");
    app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
    // Only the first APPWIDGET_UPDATE broadcast is checked; if none was sent, update is null and
    // the next line throws instead of failing an assertion.
    Intent update = Shadows.shadowOf(app).getBroadcastIntents().stream()
        .filter(sent -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())).findFirst().orElse(null);
    assertEquals("com.garsanor.subx.widget.UpcomingListAppWidget", update.getComponent().getClassName());
  }

  @Test
  public void inboxBadgeFollowsNewNotifications() {
    MainActivity activity = AppStart.start();
    // The last-seen marker is loaded before any message arrives, so the badge count is computed
    // against it.
    assertTrue(AppStart.waitFor(() -> activity.getViewModel().notificationsLastSeen.getValue() != null));
    // setupService creates the service directly, so onMessageReceived can be called with messages
    // built in the test instead of delivered ones.
    SubXFirebaseMessagingService messaging = Robolectric.setupService(SubXFirebaseMessagingService.class);
    for (String title : new String[] {"One", "Two"}) {
      messaging.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
          .addData("customNotificationTitle", title).addData("customNotificationDescription", "Text").build());
    }
    TextView badge = activity.getBinding().activityDrawerMoreNotificationsNew;
    // Two messages with distinct titles must raise the badge text to 2.
    assertTrue(AppStart.waitFor(() -> "2".equals(badge.getText().toString())));
  }

  /** Job 82: a start 12 h after the last rate prompt shows the prompt once, and stores when. */
  @Test
  public void ratePromptShowsOnceTwelveHoursAfterTheLastOne() {
    MainActivity first = AppStart.start();
    MainViewModel model = first.getViewModel();
    // Both values are loaded asynchronously from stored parameters; on the first start the promo
    // flag must read "true".
    assertTrue(AppStart.waitFor(() -> model.promoPopup.getValue() != null && model.lastPromoShownDate.getValue() != null));
    assertEquals("true", model.promoPopup.getValue().getValue());
    // Three seconds on the clock give any delayed prompt time to appear, yet the first start must
    // show none.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    AppStart.idle();
    assertNull(first.getSupportFragmentManager().findFragmentByTag("RateAppFragment"));

    // The stored time is 12 h 1 min before now, in epoch milliseconds as text, so the next start
    // sees a gap just over 12 h.
    String last = String.valueOf(System.currentTimeMillis() - Duration.ofHours(12).plusMinutes(1).toMillis());
    // updateSystemParameter is a suspend function, so it runs under runBlocking on a background
    // thread via onBackground, with done as its continuation.
    AppStart.onBackground(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> model
        .getSystemParameterRepository().updateSystemParameter(new SystemParameter("RATE_APP_DIALOG_SHOWN_EXEC_DATE", last), done)));
    MainActivity activity = AppStart.start();
    assertTrue(AppStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("RateAppFragment") != null));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    AppStart.idle();
    // After another 3 s exactly one RateAppDialog must exist, so the prompt was not added twice.
    assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(RateAppDialog.class::isInstance).count());
    // The view model's last-shown value must move away from the seeded one, which shows the new
    // show time was stored.
    assertTrue(AppStart.waitFor(() -> !last.equals(activity.getViewModel().lastPromoShownDate.getValue().getValue())));
  }
}
