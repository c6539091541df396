/*
 * Schedules background work through WorkManager when a runs. It creates one request for
 * SeedDatabaseWorker, three one-time requests for exchange rates and region scores that each carry
 * a CONNECTED network constraint, and a periodic request for PeriodicWorker. The last four are
 * each passed a unique name with ExistingWorkPolicy.KEEP, under which WorkManager keeps a pending
 * job of that name rather than the new request.
 */
package app.di;

import android.app.Application;

import com.garsanor.subx.workers.PeriodicWorker;
import com.garsanor.subx.workers.SeedDatabaseWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesSecondaryWorker;
import com.garsanor.subx.workers.UpdateExchangeRatesWorker;
import com.garsanor.subx.workers.UpdateRegionScoresWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class AppWorkScheduler extends v1.z_2 {
    public final Application application;

    public AppWorkScheduler(Application application) {
        this.application = application;
    }

    @Override
    public final void a(a2.c_2 db) {
        Application application = this.application;
        // The seed request is handed over in a one-element list with no name or policy, unlike the
        // requests below.
        androidx.work.WorkRequest create = new j2.v_2(SeedDatabaseWorker.class).a();
        i9.c_2.q(create, "build(...)");
        k2.l_2.p1(application).o1(Collections.singletonList((androidx.work.OneTimeWorkRequest) create));
        // Both constraint sets carry only a CONNECTED network type. The first set is shared by the
        // two exchange-rate requests.
        j2.d_2 constraintsBuilder = new j2.d_2();
        constraintsBuilder.a = androidx.work.NetworkType.CONNECTED;
        j2.e_2 constraintSet = new j2.e_2(constraintsBuilder);
        androidx.work.WorkRequest create2 = ((j2.v_2) ((j2.v_2) new j2.v_2(UpdateExchangeRatesWorker.class).d(constraintSet)).e(30L, TimeUnit.SECONDS)).a();
        i9.c_2.q(create2, "build(...)");
        k2.l_2.p1(application).j0("exchangeRates", androidx.work.ExistingWorkPolicy.KEEP, (androidx.work.OneTimeWorkRequest) create2);
        // The secondary exchange-rate request differs from the primary one by its name and by
        // passing 45 seconds to e instead of 30.
        androidx.work.WorkRequest create3 = ((j2.v_2) ((j2.v_2) new j2.v_2(UpdateExchangeRatesSecondaryWorker.class).e(45L, TimeUnit.SECONDS)).d(constraintSet)).a();
        i9.c_2.q(create3, "build(...)");
        k2.l_2.p1(application).j0("exchangeRatesSecondary", androidx.work.ExistingWorkPolicy.KEEP, (androidx.work.OneTimeWorkRequest) create3);
        j2.d_2 constraintsBuilder2 = new j2.d_2();
        constraintsBuilder2.a = androidx.work.NetworkType.CONNECTED;
        j2.e_2 constraintSet2 = new j2.e_2(constraintsBuilder2);
        androidx.work.WorkRequest create4 = ((j2.v_2) ((j2.v_2) new j2.v_2(UpdateRegionScoresWorker.class).d(constraintSet2)).e(30L, TimeUnit.SECONDS)).a();
        i9.c_2.q(create4, "build(...)");
        k2.l_2.p1(application).j0("regionScores", androidx.work.ExistingWorkPolicy.KEEP, (androidx.work.OneTimeWorkRequest) create4);
        // The result is cast to PeriodicWorkRequest, whose smallest repeat interval in WorkManager
        // is 15 minutes, the value used here.
        androidx.work.WorkRequest create5 = new j2.b0_2(PeriodicWorker.class, 15L, TimeUnit.MINUTES).a();
        i9.c_2.q(create5, "build(...)");
        new k2.e_2(k2.l_2.p1(application), "periodic", androidx.work.ExistingWorkPolicy.KEEP, Collections.singletonList((androidx.work.PeriodicWorkRequest) create5)).P();
    }
}
