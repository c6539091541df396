package com.garsanor.subx.workers;

import android.content.Context;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.dao.SubscriptionWriteCallable;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.firebase.FirebaseApp;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: an in-memory database, worker parameters, and running a worker or a suspend call to its end. */
final class WorkerRun {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private WorkerRun() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Also does what the manifest's init providers do when the app starts: Firebase and WorkManager. */
    static SubXDatabase database() {
        if (FirebaseApp.getApps(context()).isEmpty()) {
            FirebaseApp.initializeApp(context());
        }
        try {
            WorkManager.initialize(context(), new Configuration.Builder().setExecutor(EXECUTOR).build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager keeps one instance per test process.
        }
        return Room.inMemoryDatabaseBuilder(context(), SubXDatabase.class).allowMainThreadQueries().build();
    }

    static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, EXECUTOR, new WorkManagerTaskExecutor(EXECUTOR), WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    static WorkerParameters params() {
        return params(Data.EMPTY);
    }

    static ListenableWorker.Result run(ListenableWorker worker) throws Exception {
        return worker.startWork().get();
    }

    /** Runs one suspend DAO call (its last parameter a Continuation) and returns its result. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    /** Seeds the database as the first run does, so that currencies and parameters exist. */
    static SubXDatabase seededDatabase() throws Exception {
        SubXDatabase database = database();
        run(new SeedDatabaseWorker(context(), params(), database));
        return database;
    }

    static Calendar daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** Inserts a 9.99 EUR subscription billed from its sign-up date, the way the form's save does (kind 0 returns the id). */
    static long insertSubscription(SubXDatabase database, String name, SubscriptionStatus status, RecurrenceInterval interval,
            Calendar signUp, Calendar cancellation, boolean notify) throws Exception {
        return insertSubscription(database, name, status, interval, signUp, cancellation, notify, null);
    }

    /** The same, linked to a preset plan of the catalog. */
    static long insertSubscription(SubXDatabase database, String name, SubscriptionStatus status, RecurrenceInterval interval,
            Calendar signUp, Calendar cancellation, boolean notify, Long presetPlanId) throws Exception {
        long eur = database.getCurrencyDao().findByName("EUR").getCurrencyId();
        BillingCycle cycle = new BillingCycle(BillingDateType.SIGN_UP_DATE, interval, CycleBoundary.START_OF_CYCLE,
                CancellationPolicy.ON_END_OF_CYCLE, null, false, null);
        Subscription sub = new Subscription(0L, null, name, "", status, 9.99, cycle, CountryCode.NOREGION, eur, false, null, null, "",
                null, signUp, cancellation, notify, NotificationType.ONE_DAY_BEFORE, presetPlanId, false, null, null, null, null, null);
        return (Long) new SubscriptionWriteCallable(database.getSubscriptionDao(), sub, 0).call();
    }

    /** Waits up to five seconds for work that a worker hands to listeners and background coroutines. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The stored rate of a currency, or null when it has none. */
    @SuppressWarnings("unchecked")
    static Double rate(SubXDatabase database, String currency) {
        for (ExchangeRate rate : (List<ExchangeRate>) database.getExchangeRateDao().getAll()) {
            if (rate.getCurrency().equals(currency)) {
                return rate.getRate();
            }
        }
        return null;
    }
}
