/*
 * Sets up the process when the application starts. onCreate applies any stored night mode, builds
 * the AppComponent, reads from it two single-entry injectors and 22 worker providers, and starts
 * WorkRuntime with a factory over those providers. It then stores static context references, turns
 * on Realtime Database offline persistence and starts the Facebook SDK. The component must exist
 * before any provider is read, and the worker factory before WorkRuntime is initialized.
 * isNightMode is shared: onCreate records the first reading, and onConfigurationChanged compares
 * later readings against it to refresh every UpcomingListAppWidget when dark mode flips.
 */
package com.garsanor.subx;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.c1_2;
import androidx.lifecycle.f0_2;

import com.garsanor.subx.service.SubXFirebaseMessagingService;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.widget.UpcomingListAppWidget;
import com.garsanor.subx.workers.CloudSyncDiffWorker;
import com.garsanor.subx.workers.CloudSyncDownloadWorker;
import com.garsanor.subx.workers.CloudSyncFixWorker;
import com.garsanor.subx.workers.CloudSyncUploadWorker;
import com.garsanor.subx.workers.PeriodicWorker;
import com.garsanor.subx.workers.PresetStatsWorker;
import com.garsanor.subx.workers.ReportsWorker;
import com.garsanor.subx.workers.SeedDatabaseWorker;
import com.garsanor.subx.workers.ShowNotificationsWorker;
import com.garsanor.subx.workers.SubX2PostMigrationWorker;
import com.garsanor.subx.workers.SubscribeToPlanWorker;
import com.garsanor.subx.workers.SyncStatsWorker;
import com.garsanor.subx.workers.UpdateCommonParametersWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker;
import com.garsanor.subx.workers.UpdatePresetsWorker;
import com.garsanor.subx.workers.UpdateRegionScoresWorker;
import com.garsanor.subx.workers.UpdateStatusesWorker;
import com.garsanor.subx.workers.UpdateWidgetWorker;
import com.garsanor.subx.workers.UpgradePlansWorker;
import com.garsanor.subx.workers.UseReminderWorker;
import com.google.common.collect.o0_2;
import com.google.common.collect.t_2;
import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseKt;

import di.ActivityCallbacks;

import util.StringFormatter;

import injection.ActivityInjectorOwner;
import injection.DispatchingInjector;
import injection.ServiceInjectorOwner;

import io.CollectPreconditions;

import java.util.Locale;
import java.util.Objects;

import app.locale.LocaleUtils;

import scheduling.WorkRuntime;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import sync.SyncConfigBuilder;
import sync.SyncConfiguration;

import app.ui.common.ViewBindingsKt;

import app.sync2.WorkerFactory2;

import app.di.AppComponent;
import app.di.AppInjector;

import dagger.android.AndroidInjector;

public final class SubXApp extends Application implements ActivityInjectorOwner, ServiceInjectorOwner {

  /**
   * Both injectors are assigned only in onCreate, so they are null before it runs;
   * activityInjector and androidInjector hand them out.
   */
  public DispatchingInjector mainActivityInjector;
  public DispatchingInjector messagingServiceInjector;

  public static final f0_2 appLifecycleRegistry = new f0_2();

  public static boolean syncEnabled = true;

  public static Locale appLocale;

  public static Context appContext;
  /**
   * Built in onCreate from the 22 worker registrations and passed to WorkRuntime through
   * SyncConfigBuilder.
   */
  public WorkerFactory2 daggerAwareWorkerFactory;

  // Night mode
  public static Boolean isNightMode;

  @Override
  public final void onCreate() {
    super.onCreate();
    // Firebase's init provider does this first on a device (then this is a no-op); a host that runs
    // no content providers, such as Robolectric, starts Firebase here.
    FirebaseApp.initializeApp(this);

    // Apply night mode prefs
    final SharedPreferences p = getSharedPreferences("SubXSharedPreferences", MODE_PRIVATE);
    // -2 is the fallback when the key is absent, so with nothing stored the AppCompat default is
    // left alone; a stored value is applied before any activity is created.
    final int defaultNightMode = p.getInt("default_night_mode", -2);
    if (defaultNightMode != -2) {
      AppCompatDelegate.setDefaultNightMode(defaultNightMode);
    }
    // Records the current dark-mode reading as the baseline that onConfigurationChanged compares
    // against.
    isNightMode = ViewBindingsKt.isDarkMode(this);

    // Init dependency injector
    final c1_2 compatBuilder = new c1_2((StringFormatter) null);
    compatBuilder.c = this;
    if (compatBuilder.b == null) {
      compatBuilder.b = new LocaleUtils(null);
    }

    // The component is built from the prepared builder and published in AppInjector.appComponent;
    // the injectors and worker providers below are all read from this one instance.
    final AppComponent appComponent = new AppComponent(compatBuilder);
    AppInjector.appComponent = appComponent;

    // Each class and provider pair is checked with checkEntryNotNull before the single-pair array
    // (count 1) is passed on, so each injector covers one class: MainActivity here,
    // SubXFirebaseMessagingService below.
    CollectPreconditions.checkEntryNotNull(MainActivity.class, appComponent.mainActivityInjectorProvider);
    mainActivityInjector = new DispatchingInjector(o0_2.b(1, new Object[] {MainActivity.class, appComponent.mainActivityInjectorProvider}, null));
    CollectPreconditions.checkEntryNotNull(SubXFirebaseMessagingService.class, appComponent.messagingServiceInjectorProvider);
    messagingServiceInjector = new DispatchingInjector(o0_2.b(1, new Object[] {SubXFirebaseMessagingService.class, appComponent.messagingServiceInjectorProvider}, null));

    // 22 equals the number of registrations below, from SeedDatabaseWorker to UpdateWidgetWorker.
    CollectPreconditions.checkNonnegative(22, "expectedSize");
    final t_2 workerFactories = new t_2(22);
    // Each call pairs a worker class with the component's provider for it, so a new worker needs
    // its own line here and the count of 22 above raised to match.
    workerFactories.b(SeedDatabaseWorker.class, appComponent.seedDatabaseWorkerProvider);
    workerFactories.b(UpdateStatusesWorker.class, appComponent.updateStatusesWorkerProvider);
    workerFactories.b(UpdateExchangeRatesWorker.class, appComponent.updateExchangeRatesWorkerProvider);
    workerFactories.b(ShowNotificationsWorker.class, appComponent.showNotificationsWorkerProvider);
    workerFactories.b(UpdatePresetsWorker.class, appComponent.updatePresetsWorkerProvider);
    workerFactories.b(PeriodicWorker.class, appComponent.periodicWorkerProvider);
    workerFactories.b(SyncStatsWorker.class, appComponent.syncStatsWorkerProvider);
    workerFactories.b(UpdateRegionScoresWorker.class, appComponent.updateRegionScoresWorkerProvider);
    workerFactories.b(UpdateCommonParametersWorker.class, appComponent.updateCommonParametersWorkerProvider);
    workerFactories.b(UpgradePlansWorker.class, appComponent.upgradePlansWorkerProvider);
    workerFactories.b(CloudSyncUploadWorker.class, appComponent.cloudSyncUploadWorkerProvider);
    workerFactories.b(CloudSyncDownloadWorker.class, appComponent.cloudSyncDownloadWorkerProvider);
    workerFactories.b(CloudSyncDiffWorker.class, appComponent.cloudSyncDiffWorkerProvider);
    workerFactories.b(CloudSyncFixWorker.class, appComponent.cloudSyncFixWorkerProvider);
    workerFactories.b(UpdateLanguageFCMTopicWorker.class, appComponent.updateLanguageFCMTopicWorkerProvider);
    workerFactories.b(UpdateExchangeRatesSecondaryWorker.class, appComponent.updateExchangeRatesSecondaryWorkerProvider);
    workerFactories.b(PresetStatsWorker.class, appComponent.presetStatsWorkerProvider);
    workerFactories.b(SubX2PostMigrationWorker.class, appComponent.subX2PostMigrationWorkerProvider);
    workerFactories.b(ReportsWorker.class, appComponent.reportsWorkerProvider);
    workerFactories.b(UseReminderWorker.class, appComponent.useReminderWorkerProvider);
    workerFactories.b(SubscribeToPlanWorker.class, appComponent.subscribeToPlanWorkerProvider);
    workerFactories.b(UpdateWidgetWorker.class, appComponent.updateWidgetWorkerProvider);
    // Built only after all 22 pairs are in, and it must exist before the configuration below hands
    // it to WorkRuntime.
    daggerAwareWorkerFactory = new WorkerFactory2(workerFactories.a());

    registerActivityLifecycleCallbacks(new ActivityCallbacks(0));

    // The configuration carries the worker factory built above; WorkRuntime.initialize receives it
    // together with the application.
    final SyncConfigBuilder configBuilder = new SyncConfigBuilder();
    configBuilder.workerFactory = daggerAwareWorkerFactory;
    WorkRuntime.initialize(this, new SyncConfiguration(configBuilder));

    // Keep a reference to context
    SubXApp.appContext = this;
    // Both static references point at the Application, which lives as long as the process, so
    // holding it does not keep any activity alive.
    LocaleUtils.appContext = this;

    // Enable offline persistence for the Realtime Database
    DatabaseKt.getDatabase(Firebase.INSTANCE).setPersistenceEnabled(true);

    final LoggingBehavior logging = LoggingBehavior.APP_EVENTS;
    // Its init provider starts the SDK first on a device (then this is a no-op); a host that runs
    // no content providers, such as Robolectric, starts it here.
    FacebookSdk.sdkInitialize(this);
    // Runs after sdkInitialize so that app-event logging starts on an initialized SDK.
    AppEventsLogger.Companion.activateApp(this, null);
  }

  /**
   * Activities are served the injector whose map holds only MainActivity; it is null if asked for
   * before onCreate.
   */
  @Override
  public final DispatchingInjector activityInjector() {
    return mainActivityInjector;
  }

  /**
   * Serves the messaging-service injector through the generic AndroidInjector<Object> type; its
   * map holds only SubXFirebaseMessagingService.
   */
  @Override
  public final AndroidInjector<Object> androidInjector() {
    return messagingServiceInjector;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Follow the system night mode unless a fixed mode was chosen
    final int defaultNightMode = getSharedPreferences("SubXSharedPreferences", MODE_PRIVATE)
        .getInt("default_night_mode", -2);
    // Only stored values 1 and 2 skip the check; any other value, including the -2 returned when
    // nothing is stored, lets widgets follow the dark-mode reading.
    if (defaultNightMode != 1 && defaultNightMode != 2) {
      final boolean isDarkMode = ViewBindingsKt.isDarkMode(this);
      // Changes that leave dark mode as it was, such as a rotation, do nothing; e.g. isNightMode
      // true and isDarkMode false sets the field to false and sends one broadcast.
      if (!Objects.equals(isNightMode, isDarkMode)) {
        isNightMode = isDarkMode;
        Intent intent = new Intent(this, UpcomingListAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Collects the ids of every placed UpcomingListAppWidget; with none placed the array is
        // empty and the broadcast still goes out.
        int[] ids = AppWidgetManager.getInstance(this)
            .getAppWidgetIds(new ComponentName(this, UpcomingListAppWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // The explicit intent carries the standard update action and all ids, so the widget
        // provider gets one update call covering every instance.
        sendBroadcast(intent);
      }
    }
  }

}
