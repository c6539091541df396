package com.garsanor.subx;

import androidx.work.impl.WorkManagerImpl;

import com.garsanor.subx.billing.BillingClientLifecycle;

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

  /** WorkManager may still hold the instance of an earlier test class's application. */
  @BeforeClass
  public static void beforeTheFirstStart() {
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
  }

  @After
  public void afterEachStart() {
    resetStatics();
  }

  public static MainActivity start() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    ShadowChoreographer.setPaused(true);
    RuntimeEnvironment.getApplication().getApplicationInfo().processName =
        RuntimeEnvironment.getApplication().getPackageName();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
   * Runs after each test that starts the app: WorkManager and the billing client keep their
   * instances in statics that outlive a test's application, and SubXApp initializes WorkManager at
   * each start.
   */
  public static void resetStatics() {
    beforeTheFirstStart();
    ReflectionHelpers.setStaticField(BillingClientLifecycle.class, "INSTANCE", null);
  }
}
