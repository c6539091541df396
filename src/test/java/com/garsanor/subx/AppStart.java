package com.garsanor.subx;

import androidx.work.impl.WorkManagerImpl;

import app.dao.SubscriptionWriteCallable;
import app.di.AppInjector;

import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.*;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the whole app for a test, as the host does: Robolectric has created SubXApp; this
 * launches MainActivity. Three settings belong to the test run, not to the app: Robolectric
 * answers the Firebase Sessions service bind with no binder, the send then fails on a Firebase
 * thread, and Crashlytics ends the JVM when no default handler follows its own; frames do not move
 * the clock (the loading shimmer repeats forever, and each frame would bring the billing client's
 * next reconnection closer); the process is the app's default one, so WorkManager runs work.
 * A test class that starts the app extends this class.
 */
public class AppStart {

  /**
   * WorkManager and Firebase may still hold the instance of an earlier test class's application
   * (whose shared preferences keep the sign-in stand-in's accounts), and the sign-in and database
   * stand-ins an earlier test's account and tree.
   */
  @BeforeClass
  public static void beforeTheFirstStart() {
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    FirebaseApp.clearInstancesForTest();
    ReflectionHelpers.setStaticField(FirebaseAuth.class, "instance", null);
    ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
  }

  @After
  public void afterEachStart() {
    resetStatics();
  }

  public static MainActivity start() {
    return start(null);
  }

  /** Starts the app from an intent, as a notification's link does. */
  public static MainActivity start(android.content.Intent intent) {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    ShadowChoreographer.setPaused(true);
    RuntimeEnvironment.getApplication().getApplicationInfo().processName =
        RuntimeEnvironment.getApplication().getPackageName();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  /** One frame and what the main thread has queued. */
  public static void idle() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }

  /** Lets background work (Room, coroutines, WorkManager) finish, for up to ten seconds. */
  public static boolean waitFor(BooleanSupplier done) {
    for (int i = 0; i < 100; i++) {
      if (done.getAsBoolean()) {
        return true;
      }
      idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return done.getAsBoolean();
  }

  /**
   * Stores an active monthly subscription the way the form's save does (kind 0), once the
   * first-start seeding has stored its currency.
   */
  public static void storeMonthlySubscription(String name, double amount, String currency,
      Calendar signUp) {
    SubXDatabase db = (SubXDatabase) AppInjector.appComponent.cacheProviderSecondary.get();
    waitFor(() -> onBackground(() -> db.getCurrencyDao().findByName(currency)) != null);
    long currencyId = onBackground(() -> db.getCurrencyDao().findByName(currency)).getCurrencyId();
    BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, RecurrenceInterval.MONTHLY,
        CycleBoundary.START_OF_CYCLE, CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
    Subscription sub = new Subscription(0L, null, name, "", SubscriptionStatus.ACTIVE, amount, cycle,
        CountryCode.NOREGION, currencyId, false, null, null, "", null, signUp, null, false,
        NotificationType.ONE_DAY_BEFORE, null, false, null, null, null, null, null);
    onBackground(new SubscriptionWriteCallable(db.getSubscriptionDao(), sub, 0));
  }

  /** The first clickable card under a view: the add row of a list dialog. */
  public static View addRow(View view) {
    if (view instanceof androidx.cardview.widget.CardView && view.hasOnClickListeners()) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = addRow(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts of every text view under a view, in layout order. */
  public static List<String> texts(View view) {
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

  /** Runs a database call off the main thread, as Room requires. */
  public static <T> T onBackground(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get(20, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs after each test that starts the app: WorkManager and the billing client keep their
   * instances in statics that outlive a test's application, and SubXApp initializes WorkManager at
   * each start.
   */
  public static void resetStatics() {
    beforeTheFirstStart();
    ReflectionHelpers.setStaticField(BillingClientLifecycle.class, "INSTANCE", null);
  }
}
