package com.garsanor.subx.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.ui2.CustomSubFragment;
import com.garsanor.subx.AppStart;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.workers.SeedDatabaseWorker;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import com.garsanor.subx.vo.BillGenerator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The subscription and income forms, opened from the FAB menu as the user does. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppStart {

  @BeforeClass
  public static void quietBackgroundAndFrames() {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    ShadowChoreographer.setPaused(true);
  }

  /** Runs a DAO read off the main thread, as Room wants, until it answers true or ~10 s pass. */
  private static <T> T await(Callable<T> read, java.util.function.Predicate<T> done) throws Exception {
    T value = null;
    for (int i = 0; i < 30; i++) {
      idle();
      value = Executors.newSingleThreadExecutor().submit(read).get();
      if (done.test(value)) break;
      Thread.sleep(100);
    }
    return value;
  }

  private static void save(Toolbar toolbar) {
    toolbar.getMenu().performIdentifierAction(R.id.custom_sub_save, 0);
    idle();
  }

  /** Starts the app, seeds its database as the first run does, waits past the click debounce. */
  private static MainActivity startAndSeed() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Robolectric's JobScheduler never runs the enqueued seeding: run it through the app's factory.
    Executor executor = Executors.newSingleThreadExecutor();
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
        Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, executor,
        new WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), null, null);
    ((SubXApp) activity.getApplication()).daggerAwareWorkerFactory.createWorkerWithDefaultFallback(
        activity, SeedDatabaseWorker.class.getName(), params).startWork().get();
    return activity;
  }

  /** Opens a form from the FAB menu; its root is not attached here, so its bindings run now. */
  private static androidx.fragment.app.Fragment open(MainActivity activity, int option, String tag) {
    activity.findViewById(R.id.activity_fab).performClick();
    idle();
    activity.findViewById(option).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    androidx.fragment.app.Fragment form = activity.getSupportFragmentManager().findFragmentByTag(tag);
    ((androidx.databinding.ViewDataBinding) androidx.databinding.DataBindingUtil.getBinding(form.requireView()))
        .executePendingBindings();
    return form;
  }

  private static <T> T child(androidx.fragment.app.Fragment parent, Class<T> type) {
    for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    return null;
  }

  @Test
  public void addSubscriptionFromFab() throws Exception {
    MainActivity activity = startAndSeed();
    CustomSubFragment form = (CustomSubFragment) open(activity, R.id.activity_add_expenses, "CustomSubFragment");
    // An empty form is refused: the name is reported missing and nothing is stored.
    save(form.getBinding().appBarLayout);
    assertTrue(form.getViewModel().validationError.getValue().getFields().contains(app.ui2.CustomSubField.NAME));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    form.getBinding().customSubNameValueText.setText("Gym");
    form.getBinding().amount.setText("9.5");
    // Billing cycle: the cycle dialog's periods page, monthly.
    form.getBinding().customSubCycle.performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    app.ui2.CustomSubCyclePeriodsFragment periods = child((androidx.fragment.app.Fragment)
        activity.getSupportFragmentManager().findFragmentByTag("CustomSubCycleDialogFragment"),
        app.ui2.CustomSubCyclePeriodsFragment.class);
    ((app.databinding.CustomSubCycleBinding) periods.getBinding6()).fifthCard.performClick();
    idle();
    // Sign-up date: the date picker's confirm button takes today.
    form.getBinding().customSubSignup.performClick();
    idle();
    child(form, com.google.android.material.datepicker.MaterialDatePicker.class).requireView()
        .findViewById(com.google.android.material.R.id.confirm_button).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    save(form.getBinding().appBarLayout);
    app.dao.SubscriptionDao dao = form.getViewModel().subscriptionRepository.dao;
    List<BillGenerator> rows = await(dao::getAllSubscriptions, list -> !list.isEmpty());
    assertEquals(1, rows.size());
    assertEquals("Gym", rows.get(0).getSubscription().getName());
    assertEquals(9.5, rows.get(0).getSubscription().getAmount(), 0.001);
    assertEquals(com.garsanor.subx.vo.RecurrenceInterval.MONTHLY,
        rows.get(0).getSubscription().getBillingCycle().getBillingPeriod());
  }
}
